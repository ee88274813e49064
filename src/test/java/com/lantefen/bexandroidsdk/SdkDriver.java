package com.lantefen.bexandroidsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lantefen.bexandroidsdk.core.SdkState;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import payservice.PaymentServiceStandIn;

/**
 * Runs the SDK as a device would: starts the stand-in once, points the TEST environment at it,
 * opens each screen that an open screen starts, hands finished screens' results to the screen that
 * started them, and idles the main looper until a condition holds. Prints each screen it opens.
 */
public class SdkDriver {

    public static final PaymentServiceStandIn standIn = new PaymentServiceStandIn();

    static {
        try {
            System.setProperty("bxsdk.test.url", standIn.start());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One open screen. requestCode is negative when the screen was started without asking for a
     * result.
     */
    private static class Screen {
        Activity activity;
        ActivityController<? extends Activity> controller;
        Screen parent;
        Intent request;
        int requestCode;
    }

    /**
     * Oldest first; index 0 is the host, which step never removes.
     */
    private final List<Screen> screens = new ArrayList<>();
    public final HostActivity host;

    public SdkDriver() {
        standIn.reset();
        // a new app process: no session left from an earlier test
        SdkState.getInstance().reset();
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Screen screen = new Screen();
        screen.activity = host;
        screens.add(screen);
    }

    /** The newest open screen. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T top() {
        return (T) screens.get(screens.size() - 1).activity;
    }

    /** Idles until the condition holds, opening started screens and delivering results meanwhile. */
    public void await(Callable<Boolean> condition) {
        // Waits at most 15 seconds of wall time, stepping once before each check.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                step();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out; screens: " + openScreens() + ", listener: " + host.events + ", dialog: " + dialogMessage());
                }
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles until the given screen is on top and returns it. */
    public <T extends Activity> T awaitScreen(final Class<T> type) {
        await(() -> type.isInstance(top()));
        return top();
    }

    /** Turns the device: the screen on top is destroyed and created anew from its saved state. */
    public <T extends Activity> T recreateTop() {
        Screen screen = screens.get(screens.size() - 1);
        // The new instance replaces the old one in the same entry, so its parent link and request
        // are kept.
        screen.activity = screen.controller.recreate().get();
        idle();
        return top();
    }

    public void idle() {
        // A single step, since the condition holds at once.
        await(() -> true);
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idle();
        // Walking down from the top keeps a removal from shifting entries not yet visited.
        for (int i = screens.size() - 1; i > 0; i--) {
            Screen screen = screens.get(i);
            if (screen.activity.isFinishing()) {
                screens.remove(i);
                // A result goes to the parent only for a request code, and only while that parent
                // is still open.
                if (screen.requestCode >= 0 && screens.contains(screen.parent)) {
                    ShadowActivity shadow = shadowOf(screen.activity);
                    shadowOf(screen.parent.activity).receiveResult(screen.request, shadow.getResultCode(), shadow.getResultIntent());
                }
            }
        }
        // Screens are started by the screen on top
        ShadowActivity.IntentForResult started;
        // Starts made by any screen are read through the host's shadow.
        while ((started = shadowOf(host).getNextStartedActivityForResult()) != null) {
            // Takes the same start off the plain queue as well, so getNextStartedActivity shows
            // only starts that were not opened here.
            shadowOf(host).getNextStartedActivity();
            // An intent without a component names no class to build, so it is dropped.
            if (started.intent.getComponent() != null) {
                open(screens.get(screens.size() - 1), started.intent, started.requestCode);
            }
        }
        // Runs what the new screens posted during their setup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private void open(Screen parent, Intent intent, int requestCode) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Screen screen = new Screen();
            screen.parent = parent;
            screen.request = intent;
            screen.requestCode = requestCode;
            screens.add(screen);
            System.out.println("screen: " + type.getSimpleName());
            // The start intent is passed on so the screen gets its extras.
            screen.controller = Robolectric.buildActivity(type, intent).setup();
            screen.activity = screen.controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<String> openScreens() {
        List<String> names = new ArrayList<>();
        for (Screen screen : screens) {
            names.add(screen.activity.getClass().getSimpleName());
        }
        return names;
    }

    /** The newest alert dialog that is showing, or null. */
    public static AlertDialog dialog() {
        // Dialogs stay in this list after they are dismissed, so only the ones still showing
        // count, newest first.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof AlertDialog && dialogs.get(i).isShowing()) {
                return (AlertDialog) dialogs.get(i);
            }
        }
        return null;
    }

    public static String dialogMessage() {
        AlertDialog dialog = dialog();
        // Null when no alert dialog is showing or it has no message view.
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Waits for an alert dialog and taps one of its buttons. */
    public void tapDialog(final int which) {
        await(() -> dialog() != null);
        dialog().getButton(which).performClick();
        // Idling after the tap runs what the button posted.
        idle();
    }
}

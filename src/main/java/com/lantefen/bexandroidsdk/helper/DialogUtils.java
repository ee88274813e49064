/*
 * Shows the SDK's dialogs through TitledDialogBuilder and runs the two flows that need the server.
 * showWebDialog fetches HTML content before showing its dialog, and logout ends the session and
 * finishes the activity. Both network flows show the BaseActivity progress indicator before
 * calling RetrofitProvider and hide it in each ResponseCallback branch. confirmLeave chains its
 * logout button into logout, while showLeaveDialog leaves that action to the caller's listener.
 */
package com.lantefen.bexandroidsdk.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.components.dialogs.TitledDialogBuilder;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.network.bexdomain.BKMNameValuePair;
import com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexrequests.AppParametersRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.AppParametersResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.LogoutResponse;
import com.lantefen.bexandroidsdk.network.ResponseCallback;
import com.lantefen.bexandroidsdk.network.RetrofitProvider;
import com.lantefen.bexandroidsdk.ui.activities.BaseActivity;

public class DialogUtils {
    public static void showWebDialog(Context context, String type, DialogInterface.OnDismissListener dismissListener) {
        // isTerms is used only to pick the bundled fallback page when the request fails.
        boolean isTerms = type.equals("accept_terms");
        View rootView = LayoutInflater.from(context).inflate(R.layout.bxsdk_dialog_webview, null);

        WebView webView = rootView.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Cached content is preferred over the network, so a page already loaded can appear
        // without a new fetch.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebChromeClient(new WebChromeClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webView.setBackgroundColor(Color.TRANSPARENT);

        // The type selects the title. "personal_data" and "accept_terms" have their own titles,
        // and any other value gets the commercial-communication title.
        String title = context.getString(type.equals("personal_data")
                ? R.string.bxsdk_personal_data_dialog_title
                : (type.equals("accept_terms")
                    ? R.string.bxsdk_terms_of_service
                    : R.string.bxsdk_policy_on_commercial_communication));

        // The dialog is created now but shown only from the callback, after the WebView has
        // content to load.
        final AlertDialog dialog = new TitledDialogBuilder(context, title)
                .setView(rootView)
                .setPositiveButton(R.string.bxsdk_dialog_ok, null)
                .setOnDismissListener(dismissListener)
                .create();

        // The type is sent as the single requested key with an empty value. The response is then
        // read back under that same key.
        final BKMNameValuePair[] parameters = new BKMNameValuePair[] { new BKMNameValuePair(type, "") };

        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress();
        }

        RetrofitProvider.getService().requestAppParameters(
                new AppParametersRequest(parameters),
                context.getString(R.string.bxsdk_a_pr_p))
                .enqueue(new ResponseCallback<AppParametersResponse>(context) {
            @Override
            public void onSuccess(AppParametersResponse response) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideProgress();
                }

                String html = response.getValueByKey(type);

                // An empty or missing value leaves the WebView blank but still shows the dialog.
                if (!StringUtils.isNullOrEmpty(html)) {
                    webView.loadData(html, "text/html; charset=UTF-8", "UTF-8");
                }

                dialog.show();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideProgress();
                }

                // On failure a bundled asset is loaded instead. Every type other than
                // "accept_terms" gets the commercial-communication page here, including
                // "personal_data".
                webView.loadUrl("file:///android_asset/htmls/"
                        + (isTerms ? "terms_of_service.html" : "policy_on_commercial_communication.html"));

                dialog.show();
            }
        });
    }

    public static void showMessageDialog(Context context, String title, String message) {
        new TitledDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.bxsdk_dialog_ok), null)
                .show();
    }

    /**
     * The positive button carries the listener but is labelled with the cancel string. The
     * negative button only closes the dialog, and setCancelable(false) blocks back-press
     * dismissal.
     */
    public static void showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener positiveClickListener) {
        new TitledDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.bxsdk_dialog_cancel), positiveClickListener)
                .setNegativeButton(context.getString(R.string.bxsdk_dialog_dismiss), null)
                .show();
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void showErrorDialog(final Context context, String message, boolean finishActivityOnOk) {

        // No dialog is shown for an activity that is already finishing. In that case the message
        // is silently dropped.
        if (!((Activity) context).isFinishing()) {
            new TitledDialogBuilder(context)
                    .setTitle(R.string.bxsdk_error_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.bxsdk_dialog_ok,
                            finishActivityOnOk ? new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    ((Activity) context).finish();
                                }
                            } : null).show();
        }
    }

    public static void logout(final AppCompatActivity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress();
        }

        // The logout request sends the current session key from the SdkState singleton.
        RetrofitProvider.getService().requestLogout(
                SdkState.getInstance().getSessionKey(),
                activity.getString(R.string.bxsdk_lo_p))
                .enqueue(new ResponseCallback<LogoutResponse>(activity) {
            @Override
            public void onSuccess(LogoutResponse response) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideProgress();
                }

                // Local session data is cleared in both branches, so a failed server call still
                // leaves the user logged out on the device.
                SdkState.getInstance().setCards(new CardsMWInfo[0]);
                SdkState.getInstance().reset();

                // Result code 9 tells the caller the server logout succeeded, while the error
                // branch reports RESULT_CANCELED instead.
                activity.setResult(9);
                activity.finish();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideProgress();
                }

                SdkState.getInstance().setCards(new CardsMWInfo[0]);
                SdkState.getInstance().reset();

                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        });
    }

    /**
     * This dialog is not cancelable, so it closes only through one of its two buttons. What logout
     * means is left to onLogoutClicked.
     */
    public static void showLeaveDialog(final AppCompatActivity activity, DialogInterface.OnClickListener onLogoutClicked) {
        final AlertDialog alertDialog = new TitledDialogBuilder(activity)
                .setTitle(R.string.bxsdk_leave_button)
                .setMessage(R.string.bxsdk_warning_question_leave)
                .setPositiveButton(R.string.bxsdk_dialog_logout, onLogoutClicked)
                .setNegativeButton(R.string.bxsdk_dialog_close, null)
                .setCancelable(false)
                .create();

        // The dialog is skipped while the activity finishes, so nothing is shown for an activity
        // on its way out.
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
    }

    public static void showOkDialog(Context context, String title, String message, DialogInterface.OnClickListener positiveClickListener) {
        new TitledDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.bxsdk_dialog_ok), positiveClickListener)
                .show();
    }

    public static void confirmLeave(final AppCompatActivity activity) {
        // Unlike showLeaveDialog, this one stays cancelable by default and always runs logout when
        // its positive button is pressed.
        final AlertDialog alertDialog = new TitledDialogBuilder(activity)
                .setTitle(R.string.bxsdk_leave_button)
                .setMessage(R.string.bxsdk_warning_question_leave)
                .setPositiveButton(R.string.bxsdk_dialog_logout, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        logout(activity);
                    }
                })
                .setNegativeButton(R.string.bxsdk_dialog_close, null)
                .create();

        if (!activity.isFinishing()) {
            alertDialog.show();
        }
    }
}

/*
 * Drives a full payment through the SDK under Robolectric. It first tries empty login fields, then
 * a rejected password, then pays with a saved card, an installment choice and the code read from
 * SdkDriver.standIn. It ends by checking the listener's result and the payment record the service
 * keeps. The static helpers login, payWith and typeOtp are reused by the other job tests. Each
 * helper waits through SdkDriver, so screens the SDK starts are opened before they are touched.
 */
package com.lantefen.bexandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.bexandroidsdk.core.BEXStarter;
import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.ui.activities.LoginActivity;
import com.lantefen.bexandroidsdk.ui.activities.PaymentActivity;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest {

    /**
     * Waits for LoginActivity to be on top before typing, so the helper works right after a start
     * and after a dialog hands control back to the login screen. It only clicks; callers wait for
     * whatever follows.
     */
    static void login(SdkDriver driver, String username, String password) {
        LoginActivity login = driver.awaitScreen(LoginActivity.class);
        ((EditText) login.findViewById(R.id.appedt_user_name)).setText(username);
        ((EditText) login.findViewById(R.id.appedt_password)).setText(password);
        login.findViewById(R.id.appbtn_login).performClick();
    }

    /** Approves the card at the position, picks the installment when asked, and types the OTP. */
    static OtpForPayment payWith(SdkDriver driver, int cardPosition, int installmentChoice) {
        final PaymentActivity payment = driver.awaitScreen(PaymentActivity.class);
        // ViewPager ignores setCurrentItem while it has no adapter, so the card pager must get one
        // before a card can be chosen.
        driver.await(() -> ((ViewPager) payment.findViewById(R.id.pager_cards)).getAdapter() != null);
        ((ViewPager) payment.findViewById(R.id.pager_cards)).setCurrentItem(cardPosition);
        payment.findViewById(R.id.appbtn_approve).performClick();
        // A negative installmentChoice skips the list dialog entirely. Otherwise the index is a
        // row of the dialog's list, passed as both position and id.
        if (installmentChoice >= 0) {
            driver.await(() -> SdkDriver.dialog() != null && SdkDriver.dialog().getListView() != null);
            SdkDriver.dialog().getListView().performItemClick(null, installmentChoice, installmentChoice);
        }
        return driver.awaitScreen(OtpForPayment.class);
    }

    /**
     * Waiting for the reference text first means lastCode() is read after this screen's code
     * request. No button is tapped: callers then wait for the listener, so typing the full code
     * alone is expected to finish the step.
     */
    static void typeOtp(SdkDriver driver, final TextView refInfo, EditText otpInput) {
        driver.await(() -> refInfo.getText().length() > 0);
        otpInput.setText(SdkDriver.standIn.lastCode());
    }

    @Test
    public void payWithSavedCardFromStartToListener() {
        SdkDriver driver = new SdkDriver();
        // The host activity is both the launching context and the listener; calls land in events
        // and the payment result in posResult.
        BEXStarter.startSDKForPayment(driver.host, Environment.TEST, "PAY-100", driver.host);

        login(driver, "", "");
        LoginActivity login = driver.top();
        assertEquals(login.getString(R.string.bxsdk_warning_empty_mail_tckn), ((TextInputLayout) login.findViewById(R.id.txtinp_user_name)).getError());
        assertEquals(login.getString(R.string.bxsdk_warning_empty_password), ((TextInputLayout) login.findViewById(R.id.txtinp_password)).getError());
        // Empty fields must be caught on the screen, before any login call reaches the service.
        assertFalse(SdkDriver.standIn.calls.contains("login"));

        login(driver, "ayse@example.com", "wrong-password");
        // Waits for the alert carrying the service's wrong-password text, taps its positive
        // button, and expects the login screen to stay on top.
        driver.await(() -> "Kullanıcı adı veya şifre hatalı.".equals(SdkDriver.dialogMessage()));
        driver.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(driver.top() instanceof LoginActivity);

        login(driver, "ayse@example.com", "Kx9#mPt2");
        // Chooses the first card and the second row of the installment list; the service is
        // expected to store that row as installment 3.
        OtpForPayment otp = payWith(driver, 0, 1);
        TextView refInfo = otp.findViewById(R.id.apptxt_otp_ref_info);
        typeOtp(driver, refInfo, otp.findViewById(R.id.appedt_otp_input));
        // events is filled by the listener callback, so an entry marks the point where the SDK has
        // reported back to the host.
        driver.await(() -> !driver.host.events.isEmpty());

        System.out.println("listener: " + driver.host.events);
        assertEquals("PAY-100", driver.host.posResult.getToken());
        assertEquals(64, driver.host.posResult.getSignature().length());
        assertEquals("3", SdkDriver.standIn.payment("PAY-100").get("installment").getAsString());
        assertTrue(SdkDriver.standIn.payment("PAY-100").get("paid").getAsBoolean());
        // After idling, every SDK screen must have finished and been dropped by SdkDriver, leaving
        // only the host.
        driver.idle();
        assertEquals(Collections.singletonList("HostActivity"), driver.openScreens());
    }
}

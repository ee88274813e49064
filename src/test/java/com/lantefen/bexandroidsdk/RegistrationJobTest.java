/*
 * Covers registration with a card, started from a payment's login screen and from a consumer
 * submission. The register helper fills the account step, goes back and forward once, and fills
 * the card step. It then checks that the step is not sent while the terms box is unticked, and
 * opens both agreement texts, the second with the service stopped. Last it ticks the terms and
 * types the code. The payment run checks the stored password and arrival at the payment screen;
 * the consumer run checks the listener, the linked user and that only the host is left.
 */
package com.lantefen.bexandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lantefen.bexandroidsdk.core.BEXStarter;
import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.ui.activities.LoginActivity;
import com.lantefen.bexandroidsdk.ui.activities.PaymentActivity;
import com.lantefen.bexandroidsdk.ui.activities.RegisterActivity;
import com.lantefen.bexandroidsdk.ui.activities.otp.BaseOtpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RegistrationJobTest {

    private static void set(RegisterActivity register, int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    /** Fills both steps, reading the terms on the way, and returns the OTP screen. */
    private static BaseOtpActivity register(SdkDriver driver, String email, String tckn) throws Exception {
        final RegisterActivity register = driver.awaitScreen(RegisterActivity.class);
        set(register, R.id.appedt_user_name, email);
        set(register, R.id.appedt_password, "Tb5$kLm9");
        set(register, R.id.appedt_msisdn, "5551234567");
        set(register, R.id.appedt_turkish_identity_number, tckn);
        register.findViewById(R.id.appbtn_continue).performClick();
        // proceed_next exists only while the card step is shown, so its presence marks the second
        // step and its absence the first. Continue is pressed again after the back press without
        // refilling, so the account values must survive the step change.
        driver.await(() -> register.findViewById(R.id.proceed_next) != null);
        register.onBackPressed();
        driver.await(() -> register.findViewById(R.id.proceed_next) == null);
        register.findViewById(R.id.appbtn_continue).performClick();
        driver.await(() -> register.findViewById(R.id.proceed_next) != null);

        set(register, R.id.appedt_f6, "415565");
        set(register, R.id.appedt_l4, "1111");
        set(register, R.id.appedt_cvv, "123");
        // With the terms box still unticked, proceeding must not send the card registration
        // request.
        register.findViewById(R.id.proceed_next).performClick();
        driver.idle();
        // calls is searched as one string, so any recorded call whose text contains that path
        // fails the check.
        assertFalse(SdkDriver.standIn.calls.toString().contains("registration/withCard"));

        // Tapping the terms text must open an alert holding a webview. It is dismissed before the
        // next text is opened, because dialog() returns only a showing alert.
        register.findViewById(R.id.terms_check_text).performClick();
        driver.await(() -> SdkDriver.dialog() != null);
        assertNotNull(SdkDriver.dialog().findViewById(R.id.webview));
        SdkDriver.dialog().dismiss();
        driver.idle();
        // no network: the campaign text still opens
        SdkDriver.standIn.stop();
        register.findViewById(R.id.campaign_check_text).performClick();
        driver.await(() -> SdkDriver.dialog() != null);
        assertNotNull(SdkDriver.dialog().findViewById(R.id.webview));
        SdkDriver.dialog().dismiss();
        // The service runs again before proceeding, as the registration and code requests that
        // follow need it.
        SdkDriver.standIn.start();
        ((AppCompatCheckBox) register.findViewById(R.id.checkbox_terms)).setChecked(true);
        register.findViewById(R.id.proceed_next).performClick();
        // Waits for the shared base type, so the OTP subclass of either flow satisfies it.
        BaseOtpActivity otp = driver.awaitScreen(BaseOtpActivity.class);
        PaymentJobTest.typeOtp(driver, (TextView) otp.findViewById(R.id.apptxt_otp_ref_info), (EditText) otp.findViewById(R.id.appedt_otp_input));
        return otp;
    }

    @Test
    public void registerWithCardInBothFlows() throws Exception {
        SdkDriver driver = new SdkDriver();
        BEXStarter.startSDKForPayment(driver.host, Environment.TEST, "PAY-100", driver.host);
        LoginActivity login = driver.awaitScreen(LoginActivity.class);
        login.findViewById(R.id.appbtn_register).performClick();
        final RegisterActivity register = driver.awaitScreen(RegisterActivity.class);
        // Continue with every field empty must show the empty-mail error. Back then returns to the
        // same LoginActivity instance, which the second attempt reuses.
        register.findViewById(R.id.appbtn_continue).performClick();
        driver.idle();
        assertEquals(register.getString(R.string.bxsdk_warning_empty_mail_address),
                ((com.google.android.material.textfield.TextInputLayout) register.findViewById(R.id.txtinp_user_name)).getError());
        register.onBackPressed();
        driver.awaitScreen(LoginActivity.class);

        login.findViewById(R.id.appbtn_register).performClick();
        register(driver, "yeni@example.com", "98765432150");
        // After the code is accepted, the payment flow goes on to the payment screen rather than
        // reporting to the listener.
        driver.awaitScreen(PaymentActivity.class);
        assertEquals("Tb5$kLm9", SdkDriver.standIn.user("yeni@example.com").get("password").getAsString());

        // A second driver resets SdkDriver.standIn and SdkState, so this run has no session from
        // the first. The consumer start must land on the registration screen directly, since
        // register() waits for it first.
        SdkDriver consumer = new SdkDriver();
        BEXStarter.startSDKForSubmitConsumer(consumer.host, Environment.TEST, "CNS-NEW", consumer.host);
        register(consumer, "diger@example.com", "34567891238");
        consumer.await(() -> !consumer.host.events.isEmpty());
        // Exactly one callback is expected, and its first argument is the first six digits typed
        // on the card step.
        assertEquals(Collections.singletonList("onSuccess(415565, 11)"), consumer.host.events);
        assertEquals("diger@example.com", SdkDriver.standIn.consumer("CNS-NEW").get("linkedUser").getAsString());
        assertEquals(Collections.singletonList("HostActivity"), consumer.openScreens());
    }
}

/*
 * Pins the SDK's start and input rules. It covers BEXStarter's argument checks and
 * InputValidator's identity, email, password and phone rules, with the errors they set on a
 * TextInputLayout. It also covers the OTP screen's timer, short-code handling, SMS consent parsing
 * and resend limit, and the end of a session the service no longer knows. Validator tests use a
 * themed context built in setUp. Screen tests go through SdkDriver, whose constructor resets
 * SdkDriver.standIn and SdkState each time.
 */
package com.lantefen.bexandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.bexandroidsdk.core.BEXStarter;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.helper.InputValidator;
import com.lantefen.bexandroidsdk.ui.activities.PaymentActivity;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForOtpPayment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private Context context;

    @Before
    public void setUp() {
        // TextInputLayout and the inputs are built from this context, so the application is
        // wrapped in the SDK theme rather than used bare.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.bxsdk_AppTheme);
    }

    /**
     * A refused start must leave no started activity on the host and must show the given toast.
     * getNextStartedActivity also consumes an entry, so a stray start fails only the first check
     * after it.
     */
    private static void assertNothingStarted(SdkDriver driver, String toast) {
        assertNull(shadowOf(driver.host).getNextStartedActivity());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void starterRefusesMissingArguments() {
        SdkDriver driver = new SdkDriver();
        HostActivity host = driver.host;
        // The null-activity start has no check of its own. The check after the next call covers
        // both: nothing started, and the latest toast is the environment message.
        BEXStarter.startSDKForPayment(null, Environment.TEST, "PAY-100", host);
        BEXStarter.startSDKForPayment(host, null, "PAY-100", host);
        assertNothingStarted(driver, "Environment null olamaz!!");
        BEXStarter.startSDKForPayment(host, Environment.TEST, null, host);
        assertNothingStarted(driver, "Token empty olamaz!!");
        BEXStarter.startSDKForPayment(host, Environment.TEST, "PAY-100", null);
        assertNothingStarted(driver, "BEXPaymentListener null olamaz!!");
        // An empty token is refused like a null one, with the same message.
        BEXStarter.startSDKForSubmitConsumer(host, Environment.TEST, "", host);
        assertNothingStarted(driver, "Token empty olamaz!!");
        BEXStarter.startSDKForSubmitConsumer(host, Environment.TEST, "CNS-1", null);
        assertNothingStarted(driver, "BEXSubmitConsumerListener null olamaz!!");
        BEXStarter.startSDKForReSubmitConsumer(host, Environment.TEST, "", host);
        assertNothingStarted(driver, "TicketId empty olamaz!!");
        // The OTP-payment start is checked only for a null environment and a null listener.
        BEXStarter.startSDKForOtpPayment(host, null, "OTP-HASH-1", host);
        assertNothingStarted(driver, "Environment null olamaz!!");
        BEXStarter.startSDKForOtpPayment(host, Environment.TEST, "OTP-HASH-1", null);
        assertNothingStarted(driver, "BEXPaymentListener null olamaz!!");
    }

    @Test
    public void identityChecksumAndEmailOrIdentity() {
        // Changing either of the last two digits of the valid number makes it fail. A string
        // starting with 0 is refused by isTcknString.
        assertTrue(InputValidator.isValidTckn(12345678950L));
        assertFalse(InputValidator.isValidTckn(12345678951L));
        assertFalse(InputValidator.isValidTckn(12345678960L));
        assertFalse(InputValidator.isTcknString("02345678950"));

        EditText input = new EditText(context);
        TextInputLayout layout = new TextInputLayout(context);
        // Each case pairs an input with the expected error text, null meaning valid. Ten digits,
        // one short of an identity number, fall under the general invalid mail-or-identity
        // message, not a separate length message.
        String[][] cases = {
                {"ali@example.com", null}, {"12345678950", null},
                {"", context.getString(R.string.bxsdk_warning_empty_mail_tckn)},
                {"ali@example", context.getString(R.string.bxsdk_warning_not_valid_mail_tckn)},
                {"1234567895", context.getString(R.string.bxsdk_warning_not_valid_mail_tckn)}};
        for (String[] c : cases) {
            // The error is cleared before each case so one left by the previous case cannot pass
            // the check.
            layout.setError(null);
            input.setText(c[0]);
            // The input string is the assertion message, so a failure names the case that broke.
            assertEquals(c[0], c[1] == null, InputValidator.validateEmailOrTckn(context, input, layout));
            assertEquals(c[0], c[1], layout.getError() == null ? null : layout.getError().toString());
        }

        input.setText("12345678951");
        // validateTurkishId reports a bad checksum with its own message, different from the
        // mail-or-identity one.
        assertFalse(InputValidator.validateTurkishId(context, input, layout));
        assertEquals(context.getString(R.string.bxsdk_validator_message_turkish_identity_no_non_valid2), layout.getError().toString());
    }

    @Test
    public void passwordClassesAndTheirFieldErrors() {
        // Each row gives a password, the code checkPasswordCode must return, and the field error
        // validatePassword must set; code 0 with null is the only accepted row. An ascending run
        // abcd inside other characters and a falling run 5432 both give 4. Four equal characters
        // give 6, while three give 5. The empty string shares code 1 with Kx9#m but sets the
        // empty-password message.
        String[][] cases = {
                {"Kx9#mPt2", "0", null},
                {"Kx9#m", "1", context.getString(R.string.bxsdk_warning_invalid_password)},
                {"012389", "2", context.getString(R.string.bxsdk_warning_start_zero_password)},
                {"ab12ab12", "3", context.getString(R.string.bxsdk_warning_has_equal_halves_password)},
                {"xabcdy1", "4", context.getString(R.string.bxsdk_warning_sequental_password)},
                {"915432", "4", context.getString(R.string.bxsdk_warning_sequental_password)},
                {"k7777m2", "6", context.getString(R.string.bxsdk_warning_4_duplicate_password)},
                {"917772", "5", context.getString(R.string.bxsdk_warning_duplicate_password)},
                {"ab cd ef", "7", context.getString(R.string.bxsdk_warning_invalid_char_blankspace_password)},
                {"", "1", context.getString(R.string.bxsdk_warning_empty_password)}};
        EditText input = new EditText(context);
        TextInputLayout layout = new TextInputLayout(context);
        for (String[] c : cases) {
            // The code is checked on the raw string before the field is validated, so each code
            // and its message are tied row by row.
            assertEquals(c[0], Integer.parseInt(c[1]), InputValidator.checkPasswordCode(c[0]));
            layout.setError(null);
            input.setText(c[0]);
            assertEquals(c[0], c[2] == null, InputValidator.validatePassword(context, input, layout));
            assertEquals(c[0], c[2], layout.getError() == null ? null : layout.getError().toString());
        }
    }

    @Test
    public void phoneRule() {
        AppCompatEditText input = new AppCompatEditText(context);
        TextInputLayout layout = new TextInputLayout(context);
        // Brackets and spaces are accepted around a ten-digit number starting with 5.
        input.setText("(555) 123 45 67");
        assertTrue(InputValidator.validatePhone(context, input, layout));
        // The failing inputs are a number not starting with 5, nine digits, and empty. Only the
        // error left by the last one, the empty-phone message, is asserted.
        for (String wrong : new String[]{"4551234567", "555123456", ""}) {
            input.setText(wrong);
            assertFalse(wrong, InputValidator.validatePhone(context, input, layout));
        }
        assertEquals(context.getString(R.string.bxsdk_validator_message_phone_empty), layout.getError().toString());
    }

    @Test
    public void otpScreenLengthResendLimitAndSmsConsent() {
        SdkDriver driver = new SdkDriver();
        shadowOf(driver.host.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        BEXStarter.startSDKForOtpPayment(driver.host, Environment.TEST, "OTP-HASH-1", driver.host);
        final OtpForOtpPayment otp = driver.awaitScreen(OtpForOtpPayment.class);
        final TextView refInfo = otp.findViewById(R.id.apptxt_otp_ref_info);
        // The reference text appears once the code has been sent; the timer and consent steps
        // below rely on that code.
        driver.await(() -> refInfo.getText().length() > 0);
        EditText input = otp.findViewById(R.id.appedt_otp_input);
        TextView send = otp.findViewById(R.id.appbtn_otp_send);

        // the code's duration comes in minutes: the timer counts down from 03:00
        final TextView timer = otp.findViewById(R.id.apptxt_otp_timer);
        driver.await(() -> timer.getText().length() > 0);
        // The pattern also accepts 02:50 to 02:59, for when some seconds pass before the timer is
        // read.
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("03:00|02:5\\d"));

        // a short code: the field error, no request, and the button can be tapped again
        input.setText("12");
        send.performClick();
        driver.idle();
        assertEquals(otp.getString(R.string.bxsdk_validator_message_non_valid_otp), ((TextInputLayout) otp.findViewById(R.id.txtinp_otp_input)).getError());
        assertFalse(SdkDriver.standIn.calls.contains("otpPayment/check"));
        assertTrue(send.isEnabled());
        // The label must still be the complete-job text, so a short code does not switch the
        // button to resend.
        assertEquals(otp.getString(R.string.bxsdk_complete_job), send.getText().toString());

        // SMS consent: a message without the reference number is not used, one with it fills the code
        input.setText("");
        // The service's most recent SMS holds this screen's code. It is fed back through consent
        // only after two messages that must not fill the field.
        String sms = SdkDriver.standIn.messages.get(SdkDriver.standIn.messages.size() - 1);
        Intent consent = new Intent("consent");
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        // A SUCCESS status with a consent intent is expected to make the screen launch that intent
        // for a result. receiveResult then returns each message as if the user had allowed it.
        otp.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        driver.idle();
        // A six-digit code in a message without the reference is ignored, and the field stays
        // empty.
        shadowOf(otp).receiveResult(consent, Activity.RESULT_OK, new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "123456 başka bir kod"));
        assertEquals("", input.getText().toString());
        // refNo is the token after "Ref: " in the real message. Sending it alone also fills
        // nothing, so the screen needs the reference and the code in one message.
        String refNo = sms.substring(sms.indexOf("Ref: ") + 5).split(" ")[0];
        shadowOf(otp).receiveResult(consent, Activity.RESULT_OK, new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, refNo));
        assertEquals("", input.getText().toString());
        shadowOf(otp).receiveResult(consent, Activity.RESULT_OK, new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms));
        assertEquals(SdkDriver.standIn.lastCode(), input.getText().toString());
        // Filling the code is enough to submit; the listener then gets onSuccess with no
        // arguments.
        driver.await(() -> !driver.host.events.isEmpty());
        assertEquals(Collections.singletonList("onSuccess()"), driver.host.events);

        // resend: two more codes are allowed, then the dialog closes the screen
        SdkDriver resend = new SdkDriver();
        // The new driver resets SdkDriver.standIn. The loop expects messages to reach 2 and then
        // 3, so this screen's first code counts as 1.
        BEXStarter.startSDKForOtpPayment(resend.host, Environment.TEST, "OTP-HASH-1", resend.host);
        final OtpForOtpPayment second = resend.awaitScreen(OtpForOtpPayment.class);
        final TextView button = second.findViewById(R.id.appbtn_otp_send);
        for (int i = 2; i <= 3; i++) {
            // The test sets the resend label itself before each click rather than waiting for the
            // timer to run out. Each pass waits for a new message and for the label to return to
            // complete-job.
            button.setText(R.string.bxsdk_resend_otp);
            button.performClick();
            final int codes = i;
            resend.await(() -> SdkDriver.standIn.messages.size() == codes && button.getText().toString().equals(second.getString(R.string.bxsdk_complete_job)));
        }
        button.setText(R.string.bxsdk_resend_otp);
        // A fourth request must be refused. The limit dialog appears, its positive button finishes
        // the screen, and no message is added beyond the third.
        button.performClick();
        resend.await(() -> second.getString(R.string.bxsdk_dialog_body_otp_retry_limit_exceeded).equals(SdkDriver.dialogMessage()));
        resend.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(second.isFinishing());
        assertEquals(3, SdkDriver.standIn.messages.size());
    }

    @Test
    public void expiredSessionEndsAsSessionExpiredAndResumeKeepsSessionAlive() {
        SdkDriver driver = new SdkDriver();
        BEXStarter.startSDKForPayment(driver.host, Environment.TEST, "PAY-100", driver.host);
        PaymentJobTest.login(driver, "ayse@example.com", "Kx9#mPt2");
        final PaymentActivity payment = driver.awaitScreen(PaymentActivity.class);
        driver.await(() -> ((ViewPager) payment.findViewById(R.id.pager_cards)).getAdapter() != null);

        // Pausing and then resuming the payment screen must send a keepAlive call to the service.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(payment);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(payment);
        driver.await(() -> SdkDriver.standIn.calls.contains("keepAlive"));

        // After the service is reset, the next approve is expected to meet an expired session. The
        // listener gets onFailure 11, SdkState's token is emptied and its cards are cleared.
        SdkDriver.standIn.reset();
        ((ViewPager) payment.findViewById(R.id.pager_cards)).setCurrentItem(1);
        payment.findViewById(R.id.appbtn_approve).performClick();
        driver.await(() -> !driver.host.events.isEmpty());
        assertEquals(Collections.singletonList("onFailure(11, Oturum süresi dolmuştur)"), driver.host.events);
        assertEquals("", SdkState.getInstance().getToken());
        assertEquals(0, SdkState.getInstance().getCards().length);
        driver.idle();
        // Idling lets SdkDriver drop the finished SDK screens, so only the host remains.
        assertEquals(Collections.singletonList("HostActivity"), driver.openScreens());
    }
}

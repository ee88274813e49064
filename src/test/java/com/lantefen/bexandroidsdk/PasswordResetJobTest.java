/*
 * Covers both password-reset paths. The first test runs the three-step phone reset from the login
 * screen: the username is carried over, a masked phone is chosen, back is pressed from step 3, and
 * the new password leads to the payment screen. The second test resets by email in the payment
 * flow and reaches payment. In the submit-consumer flow the same email reset only shows a dialog,
 * sends a link message and returns to login.
 */
package com.lantefen.bexandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.lantefen.bexandroidsdk.core.BEXStarter;
import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.ui.activities.ForgotPasswordActivity;
import com.lantefen.bexandroidsdk.ui.activities.LoginActivity;
import com.lantefen.bexandroidsdk.ui.activities.PasswordResetActivity;
import com.lantefen.bexandroidsdk.ui.activities.PaymentActivity;
import com.lantefen.bexandroidsdk.ui.activities.ResetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PasswordResetJobTest {

    private static void set(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void resetPasswordInThreeSteps() {
        SdkDriver driver = new SdkDriver();
        BEXStarter.startSDKForPayment(driver.host, Environment.TEST, "PAY-100", driver.host);
        LoginActivity login = driver.awaitScreen(LoginActivity.class);
        set(login, R.id.appedt_user_name, "mehmet@example.com");
        login.findViewById(R.id.appbtn_forgot_password).performClick();

        final PasswordResetActivity reset = driver.awaitScreen(PasswordResetActivity.class);
        // Idle lets the username typed on login be copied into the reset screen.
        driver.idle();
        assertEquals("mehmet@example.com", ((EditText) reset.findViewById(R.id.appedt_user_name)).getText().toString());
        reset.findViewById(R.id.appcmpbtn_continue1).performClick();
        // Step 2 views exist only after continue1's response arrives, so the test waits for the
        // list.
        driver.await(() -> reset.findViewById(R.id.phone_list_view) != null);
        ListView phones = reset.findViewById(R.id.phone_list_view);
        // Entries are masked numbers; item 1 is the one chosen below.
        assertEquals("544*****33", phones.getAdapter().getItem(1));
        // Clicking position 1 with id 1 selects the second number.
        phones.performItemClick(null, 1, 1);
        reset.findViewById(R.id.appcmpbtn_continue2).performClick();
        driver.await(() -> reset.findViewById(R.id.appedt_code) != null);
        // The last space-separated token of the first message is the chosen number in parentheses,
        // showing the code went to that phone.
        assertEquals("(5441112233)", SdkDriver.standIn.messages.get(0).substring(SdkDriver.standIn.messages.get(0).lastIndexOf(' ') + 1));

        // back from step 3 goes to step 2
        reset.onBackPressed();
        // Back from step 3 removes the code field and shows step 2 again; continuing sends a new
        // code.
        driver.await(() -> reset.findViewById(R.id.appedt_code) == null);
        assertNotNull(reset.findViewById(R.id.appcmpbtn_continue2));
        reset.findViewById(R.id.appcmpbtn_continue2).performClick();
        driver.await(() -> reset.findViewById(R.id.appedt_code) != null);

        set(reset, R.id.appedt_code, SdkDriver.standIn.lastCode());
        set(reset, R.id.appedt_password, "Wn3&zQp7");
        set(reset, R.id.appedt_turkish_identity_number, "28174639178");
        reset.findViewById(R.id.appbtn_continue_purchase).performClick();
        // Reaching payment shows that the login with the new password went through.
        driver.awaitScreen(PaymentActivity.class);
        assertEquals("Wn3&zQp7", SdkDriver.standIn.user("mehmet@example.com").get("password").getAsString());
        // No error dialog may have appeared along the way.
        assertNull(SdkDriver.dialogMessage());
    }

    @Test
    public void resetPasswordByEmailInBothFlows() {
        SdkDriver driver = new SdkDriver();
        BEXStarter.startSDKForPayment(driver.host, Environment.TEST, "PAY-100", driver.host);
        LoginActivity login = driver.awaitScreen(LoginActivity.class);
        // ForgotPasswordActivity is started directly, with the username passed as an extra.
        login.startActivity(new Intent(login, ForgotPasswordActivity.class).putExtra("username", "ayse@example.com"));
        driver.awaitScreen(ForgotPasswordActivity.class).findViewById(R.id.appbtn_send_mail).performClick();

        ResetPasswordActivity reset = driver.awaitScreen(ResetPasswordActivity.class);
        set(reset, R.id.appedt_code, SdkDriver.standIn.lastCode());
        set(reset, R.id.appedt_password, "Wn3&zQp7");
        set(reset, R.id.appedt_turkish_identity_number, "12345678950");
        reset.findViewById(R.id.appbtn_continue_purchase).performClick();
        driver.awaitScreen(PaymentActivity.class);
        assertEquals("Wn3&zQp7", SdkDriver.standIn.user("ayse@example.com").get("password").getAsString());

        final SdkDriver consumer = new SdkDriver();
        BEXStarter.startSDKForSubmitConsumer(consumer.host, Environment.TEST, "CNS-1", consumer.host);
        login = consumer.awaitScreen(LoginActivity.class);
        login.startActivity(new Intent(login, ForgotPasswordActivity.class).putExtra("username", "ayse@example.com"));
        consumer.awaitScreen(ForgotPasswordActivity.class).findViewById(R.id.appbtn_send_mail).performClick();
        // In the submit-consumer flow, sending the mail shows a dialog instead of a code screen,
        // and confirming it returns to login.
        consumer.tapDialog(DialogInterface.BUTTON_POSITIVE);
        consumer.awaitScreen(LoginActivity.class);
        // The message list must hold exactly one entry, the reset-link notice; no code is sent in
        // this flow.
        assertEquals(Collections.singletonList("Şifre sıfırlama bağlantısı ayse@example.com adresine gönderildi."), SdkDriver.standIn.messages);
    }
}

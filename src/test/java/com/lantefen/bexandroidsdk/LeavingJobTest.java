/*
 * Walks each way to leave the SDK without finishing a job: the login screen in the payment and
 * submit-consumer flows, the payment OTP screen, the payment screen, the new-card screen and card
 * selection. Each case starts a new SdkDriver, so its host begins with no events. It then checks
 * that the host got exactly one onCancelled and only one screen is left, plus which server calls
 * SdkDriver.standIn recorded.
 */
package com.lantefen.bexandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.lantefen.bexandroidsdk.core.BEXStarter;
import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.ui.activities.AddCardActivity;
import com.lantefen.bexandroidsdk.ui.activities.CardSelectActivity;
import com.lantefen.bexandroidsdk.ui.activities.LoginActivity;
import com.lantefen.bexandroidsdk.ui.activities.PaymentActivity;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LeavingJobTest {

    private static void assertCancelled(SdkDriver driver) {
        // Waits for the first event and for all SDK screens to close. Then it requires the list to
        // be exactly one onCancelled, so any extra or different callback fails.
        driver.await(() -> !driver.host.events.isEmpty() && driver.openScreens().size() == 1);
        assertEquals(Collections.singletonList("onCancelled()"), driver.host.events);
    }

    /**
     * A null user skips login and leaves the driver on the login screen.
     */
    private static SdkDriver startPayment(String user, String password) {
        SdkDriver driver = new SdkDriver();
        BEXStarter.startSDKForPayment(driver.host, Environment.TEST, "PAY-100", driver.host);
        if (user != null) {
            PaymentJobTest.login(driver, user, password);
        }
        return driver;
    }

    @Test
    public void everyWayOutEndsInOnCancelled() {
        // login screen, payment flow: close keeps the screen, logout cancels the payment
        SdkDriver driver = startPayment(null, null);
        driver.awaitScreen(LoginActivity.class).findViewById(R.id.appbtn_cancel_merchant).performClick();
        driver.tapDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(driver.top() instanceof LoginActivity);
        // On the login screen, back plus the positive dialog button is the path that cancels.
        driver.top().onBackPressed();
        driver.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertCancelled(driver);
        // In the payment flow, leaving from login reports the cancellation to the server and marks
        // the payment cancelled.
        assertTrue(SdkDriver.standIn.calls.contains("payment/cancelBeforeLogin"));
        assertTrue(SdkDriver.standIn.payment("PAY-100").has("cancelled"));

        // login screen, submit consumer flow: no request
        driver = new SdkDriver();
        BEXStarter.startSDKForSubmitConsumer(driver.host, Environment.TEST, "CNS-1", driver.host);
        driver.awaitScreen(LoginActivity.class).onBackPressed();
        driver.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertCancelled(driver);
        // This passes after the assertion above only if the new SdkDriver starts with an empty
        // standIn call log.
        assertFalse(SdkDriver.standIn.calls.contains("payment/cancelBeforeLogin"));

        // payment OTP screen: cancel and confirm
        driver = startPayment("ayse@example.com", "Kx9#mPt2");
        // payWith leads to the payment OTP screen, whose cancel toolbar button needs confirmation.
        OtpForPayment otp = PaymentJobTest.payWith(driver, 1, -1);
        otp.findViewById(R.id.toolbar_cancel_payment).performClick();
        driver.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertCancelled(driver);
        assertTrue(SdkDriver.standIn.calls.contains("payment/cancel"));

        // payment screen: back
        driver = startPayment("ayse@example.com", "Kx9#mPt2");
        // Back on the payment screen cancels at once: no dialog is tapped before assertCancelled.
        driver.awaitScreen(PaymentActivity.class).onBackPressed();
        assertCancelled(driver);
        assertTrue(SdkDriver.standIn.payment("PAY-100").has("cancelled"));

        // new card screen of a user without cards: back and confirm
        driver = startPayment("can@example.com", "Lp4$vNx8");
        // This user has no cards, so login leads straight to the new-card screen.
        driver.awaitScreen(AddCardActivity.class).onBackPressed();
        driver.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertCancelled(driver);

        // card selection: back, then logout
        driver = new SdkDriver();
        BEXStarter.startSDKForSubmitConsumer(driver.host, Environment.TEST, "CNS-1", driver.host);
        PaymentJobTest.login(driver, "ayse@example.com", "Kx9#mPt2");
        driver.awaitScreen(CardSelectActivity.class).onBackPressed();
        driver.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertCancelled(driver);
        // Leaving card selection after login logs the user out on the server.
        assertTrue(SdkDriver.standIn.calls.contains("logout"));
    }
}

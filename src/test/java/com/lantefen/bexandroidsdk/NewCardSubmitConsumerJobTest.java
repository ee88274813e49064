/*
 * A user without cards in the submit-consumer flow is taken straight to adding a card. The test
 * checks that a rejected first-six entry disables continue, then adds an accepted card and enters
 * the OTP. The host must receive a single two-argument onSuccess, the consumer must be linked to
 * the user, and only the host screen may remain.
 */
package com.lantefen.bexandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.lantefen.bexandroidsdk.core.BEXStarter;
import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.ui.activities.AddCardActivity;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForAddCardAndSubmitConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NewCardSubmitConsumerJobTest {

    @Test
    public void submitConsumerWithNewCard() {
        SdkDriver driver = new SdkDriver();
        BEXStarter.startSDKForSubmitConsumer(driver.host, Environment.TEST, "CNS-2", driver.host);
        PaymentJobTest.login(driver, "can@example.com", "Lp4$vNx8");

        AddCardActivity addCard = driver.awaitScreen(AddCardActivity.class);
        NewCardPaymentJobTest.typeCard(driver, addCard, "999999", "4321", "123");
        // The rejection dialog is awaited by its exact message, then dismissed.
        driver.await(() -> "Bu kart ile işlem yapılamaz.".equals(SdkDriver.dialogMessage()));
        driver.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(addCard.findViewById(R.id.appbtn_continue).isEnabled());

        NewCardPaymentJobTest.typeCard(driver, addCard, "415565", "4321", "123");
        // Continue enables only after the accepted card's check has finished.
        driver.await(() -> addCard.findViewById(R.id.appbtn_continue).isEnabled());
        addCard.findViewById(R.id.appbtn_continue).performClick();

        OtpForAddCardAndSubmitConsumer otp = driver.awaitScreen(OtpForAddCardAndSubmitConsumer.class);
        PaymentJobTest.typeOtp(driver, (TextView) otp.findViewById(R.id.apptxt_otp_ref_info), (EditText) otp.findViewById(R.id.appedt_otp_input));
        driver.await(() -> !driver.host.events.isEmpty());
        // A single event is expected: the two-string onSuccess with "415565" and "21".
        assertEquals(Collections.singletonList("onSuccess(415565, 21)"), driver.host.events);
        assertEquals("can@example.com", SdkDriver.standIn.consumer("CNS-2").get("linkedUser").getAsString());
        // Idle lets the SDK screens finish closing before openScreens is read.
        driver.idle();
        assertEquals(Collections.singletonList("HostActivity"), driver.openScreens());
    }
}

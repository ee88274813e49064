/*
 * Pays with a card added during the payment. Choosing pager item 2 and approving opens
 * AddCardActivity. There the test checks a rejected first-six entry, the CVC length limits, and a
 * last-four error raised only on continue. After the add-card OTP the payment screen lists four
 * items, and payWith completes the payment with the new card. It ends by checking the token the
 * host received and the first six digits stored for the user's third card.
 */
package com.lantefen.bexandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.bexandroidsdk.core.BEXStarter;
import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.ui.activities.AddCardActivity;
import com.lantefen.bexandroidsdk.ui.activities.PaymentActivity;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForAddCard;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewCardPaymentJobTest {

    /**
     * Idles after first6 so the work triggered by it, such as the card check and the CVC length,
     * finishes before the other fields are typed.
     */
    static void typeCard(SdkDriver driver, AddCardActivity addCard, String first6, String last4, String cvc) {
        ((EditText) addCard.findViewById(R.id.tinpedt_first6)).setText(first6);
        driver.idle();
        ((EditText) addCard.findViewById(R.id.tinpedt_last4)).setText(last4);
        ((EditText) addCard.findViewById(R.id.tinpedt_cvc)).setText(cvc);
    }

    @Test
    public void payWithNewCard() {
        SdkDriver driver = new SdkDriver();
        BEXStarter.startSDKForPayment(driver.host, Environment.TEST, "PAY-100", driver.host);
        PaymentJobTest.login(driver, "ayse@example.com", "Kx9#mPt2");
        final PaymentActivity payment = driver.awaitScreen(PaymentActivity.class);
        final ViewPager pager = payment.findViewById(R.id.pager_cards);
        // The pager adapter is set asynchronously, so setCurrentItem must wait for it.
        driver.await(() -> pager.getAdapter() != null);
        // Item 2 followed by approve leads to the add-card screen, as the next awaitScreen
        // confirms.
        pager.setCurrentItem(2);
        payment.findViewById(R.id.appbtn_approve).performClick();

        AddCardActivity addCard = driver.awaitScreen(AddCardActivity.class);
        // The identity or customer-number field stays hidden on this add-card screen.
        assertEquals(View.GONE, addCard.findViewById(R.id.tinplay_identity_customer_no).getVisibility());
        View continueButton = addCard.findViewById(R.id.appbtn_continue);
        typeCard(driver, addCard, "999999", "4321", "123");
        // The rejection dialog is awaited by its exact message. After it is dismissed, continue
        // must stay disabled.
        driver.await(() -> "Bu kart ile işlem yapılamaz.".equals(SdkDriver.dialogMessage()));
        driver.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(continueButton.isEnabled());

        typeCard(driver, addCard, "375622", "4321", "12345");
        // With first6 375622 the CVC field holds at most four digits: "12345" keeps "1234".
        assertEquals("1234", ((EditText) addCard.findViewById(R.id.tinpedt_cvc)).getText().toString());
        typeCard(driver, addCard, "415565", "43", "1234");
        // With first6 415565 the limit is three: "1234" keeps "123".
        assertEquals("123", ((EditText) addCard.findViewById(R.id.tinpedt_cvc)).getText().toString());
        // Continue becomes enabled even though last4 has only two digits; last4 is checked only on
        // click.
        driver.await(continueButton::isEnabled);
        continueButton.performClick();
        driver.idle();
        assertEquals(addCard.getString(R.string.bxsdk_validator_message_card_number_last4_non_valid),
                ((TextInputLayout) addCard.findViewById(R.id.tinplay_last4)).getError());
        // The error keeps the user on the add-card screen.
        assertTrue(driver.top() instanceof AddCardActivity);

        ((EditText) addCard.findViewById(R.id.tinpedt_last4)).setText("4321");
        continueButton.performClick();
        OtpForAddCard otp = driver.awaitScreen(OtpForAddCard.class);
        PaymentJobTest.typeOtp(driver, (TextView) otp.findViewById(R.id.apptxt_otp_ref_info), (EditText) otp.findViewById(R.id.appedt_otp_input));

        driver.awaitScreen(PaymentActivity.class);
        // After the add-card OTP, the pager is rebuilt with four items before paying.
        driver.await(() -> pager.getAdapter().getCount() == 4);
        OtpForPayment paymentOtp = PaymentJobTest.payWith(driver, 2, 0);
        PaymentJobTest.typeOtp(driver, (TextView) paymentOtp.findViewById(R.id.apptxt_otp_ref_info), (EditText) paymentOtp.findViewById(R.id.appedt_otp_input));
        driver.await(() -> !driver.host.events.isEmpty());
        // The host's PosResult token is the payment id passed to startSDKForPayment.
        assertEquals("PAY-100", driver.host.posResult.getToken());
        // The new card is stored as the user's third card, index 2.
        assertEquals("415565", SdkDriver.standIn.user("ayse@example.com").getAsJsonArray("cards").get(2).getAsJsonObject().get("first6").getAsString());
    }
}

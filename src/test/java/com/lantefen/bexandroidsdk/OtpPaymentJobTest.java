/*
 * Runs the OTP payment three times on one host, so events accumulate across runs. First a cancel,
 * then a wrong code followed by the right one, then an unknown hash. Each run must leave only the
 * host screen open.
 */
package com.lantefen.bexandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.lantefen.bexandroidsdk.core.BEXStarter;
import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForOtpPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OtpPaymentJobTest {

    @Test
    public void otpPaymentCancelWrongCodeSuccessThenUnknownHash() {
        SdkDriver driver = new SdkDriver();
        BEXStarter.startSDKForOtpPayment(driver.host, Environment.TEST, "OTP-HASH-1", driver.host);
        OtpForOtpPayment otp = driver.awaitScreen(OtpForOtpPayment.class);
        otp.findViewById(R.id.toolbar_cancel_payment).performClick();
        driver.tapDialog(DialogInterface.BUTTON_POSITIVE);
        // The cancel is reported synchronously enough that no await is needed before these checks.
        assertEquals(Collections.singletonList("onCancelled()"), driver.host.events);
        assertEquals(Collections.singletonList("HostActivity"), driver.openScreens());

        BEXStarter.startSDKForOtpPayment(driver.host, Environment.TEST, "OTP-HASH-1", driver.host);
        otp = driver.awaitScreen(OtpForOtpPayment.class);
        final TextView refInfo = otp.findViewById(R.id.apptxt_otp_ref_info);
        // Reference info is filled after the OTP is sent, so the test waits for it.
        driver.await(() -> refInfo.getText().length() > 0);
        assertEquals("Üye İşyeri: Kitapçı", ((TextView) otp.findViewById(R.id.apptxt_otp_merchant_info)).getText().toString());
        assertEquals("Tutar: 75.50", ((TextView) otp.findViewById(R.id.apptxt_otp_amount_info)).getText().toString());
        assertEquals("532 *** 4567 numaralı telefonunuza gönderilen doğrulama kodunu girin.",
                ((TextView) otp.findViewById(R.id.apptxt_otp_header_info)).getText().toString());
        String code = SdkDriver.standIn.lastCode();
        // The reference text must end with the fifth space-separated word (index 4) of the newest
        // message sent.
        assertTrue(refInfo.getText().toString().endsWith(SdkDriver.standIn.messages.get(SdkDriver.standIn.messages.size() - 1).split(" ")[4]));

        EditText input = otp.findViewById(R.id.appedt_otp_input);
        // Changes only the first digit so the code is surely wrong: "482913" becomes "982913", and
        // a leading '9' becomes '0'. Setting the text alone submits the code; no button is
        // pressed.
        input.setText((code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        driver.await(() -> "Doğrulama kodu hatalı.".equals(SdkDriver.dialogMessage()));
        driver.tapDialog(DialogInterface.BUTTON_POSITIVE);
        // After the error dialog the input is cleared and the screen stays open for another try.
        assertEquals("", input.getText().toString());
        assertTrue(driver.top() instanceof OtpForOtpPayment);

        input.setText(code);
        // Waits for the second event, because the first onCancelled remains from the earlier run.
        driver.await(() -> driver.host.events.size() == 2);
        assertEquals(Arrays.asList("onCancelled()", "onSuccess()"), driver.host.events);
        driver.idle();
        assertEquals(Collections.singletonList("HostActivity"), driver.openScreens());

        // An unknown hash fails at load. The host then gets onFailure with code 10 and the
        // dialog's message, and the screen closes.
        BEXStarter.startSDKForOtpPayment(driver.host, Environment.TEST, "HASH-UNKNOWN", driver.host);
        driver.awaitScreen(OtpForOtpPayment.class);
        driver.await(() -> "Geçersiz ödeme.".equals(SdkDriver.dialogMessage()));
        driver.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("onCancelled()", "onSuccess()", "onFailure(10, Geçersiz ödeme.)"), driver.host.events);
        assertEquals(Collections.singletonList("HostActivity"), driver.openScreens());
    }
}

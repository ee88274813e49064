/*
 * Exercises the start that resubmits a consumer by ticket. With TCK-1 the flow lands straight on
 * card selection; the second card is approved with the code, and the listener and the ticket's
 * linked card are checked. Tickets that yield no card or are unknown must each end in one
 * onFailure after their dialog is tapped. A ticket that needs login must open the login screen
 * with StarterHandler holding SUBMIT_CONSUMER and that ticket id.
 */
package com.lantefen.bexandroidsdk;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lantefen.bexandroidsdk.core.BEXStarter;
import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.enums.FlowType;
import com.lantefen.bexandroidsdk.helper.StarterHandler;
import com.lantefen.bexandroidsdk.ui.activities.CardSelectAndOtpActivity;
import com.lantefen.bexandroidsdk.ui.activities.LoginActivity;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForSubmitConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ResubmitConsumerJobTest {

    @Test
    public void resubmitConsumerByTicket() {
        SdkDriver driver = new SdkDriver();
        // No login step comes first: with this ticket the first screen expected is card selection.
        BEXStarter.startSDKForReSubmitConsumer(driver.host, Environment.TEST, "TCK-1", driver.host);
        final CardSelectAndOtpActivity cards = driver.awaitScreen(CardSelectAndOtpActivity.class);
        final ViewPager pager = cards.findViewById(R.id.pager_cards);
        driver.await(() -> pager.getAdapter() != null);
        // Position 1 is the second card, which the service is expected to record as C-2 on the
        // ticket.
        pager.setCurrentItem(1);
        cards.findViewById(R.id.appbtn_approve).performClick();

        OtpForSubmitConsumer otp = driver.awaitScreen(OtpForSubmitConsumer.class);
        PaymentJobTest.typeOtp(driver, (TextView) otp.findViewById(R.id.apptxt_otp_ref_info), (EditText) otp.findViewById(R.id.appedt_otp_input));
        driver.await(() -> !driver.host.events.isEmpty());
        assertEquals(Collections.singletonList("onSuccess(540061, 76)"), driver.host.events);
        assertEquals("C-2", SdkDriver.standIn.ticket("TCK-1").get("linkedCard").getAsString());
        driver.idle();
        assertEquals(Collections.singletonList("HostActivity"), driver.openScreens());

        // The same driver and host are reused, so events keeps growing. Each failing start adds
        // one entry once its dialog's positive button is tapped, giving the three entries in order
        // below.
        BEXStarter.startSDKForReSubmitConsumer(driver.host, Environment.TEST, "TCK-EMPTY", driver.host);
        driver.tapDialog(DialogInterface.BUTTON_POSITIVE);
        BEXStarter.startSDKForReSubmitConsumer(driver.host, Environment.TEST, "TCK-UNKNOWN", driver.host);
        driver.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("onSuccess(540061, 76)",
                "onFailure(14, " + cards.getString(R.string.bxsdk_no_card_found_for_resubmit_consumer) + ")",
                "onFailure(20, Geçersiz işlem numarası.)"), driver.host.events);

        // The login case is read from StarterHandler's static fields, so they must still hold the
        // flow and ticket while the login screen is shown.
        BEXStarter.startSDKForReSubmitConsumer(driver.host, Environment.TEST, "TCK-LOGIN", driver.host);
        driver.awaitScreen(LoginActivity.class);
        assertEquals(FlowType.SUBMIT_CONSUMER, StarterHandler.flowType);
        assertEquals("TCK-LOGIN", StarterHandler.ticketId);
    }
}

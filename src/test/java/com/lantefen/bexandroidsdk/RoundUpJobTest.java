/*
 * Checks the round-up sheet offered after an installment is chosen on a payment. Cancel must close
 * it, and recreating the activity with the sheet open must drop it. Choosing a listed merchant
 * must carry the payment on to the code screen. The end state is read from the listener's result
 * and the service's payment record. openSheet repeats the approve, first-row and wait-for-fragment
 * sequence each time the sheet is needed.
 */
package com.lantefen.bexandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lantefen.bexandroidsdk.components.fragments.RoundUpBottomSheetFragment;
import com.lantefen.bexandroidsdk.core.BEXStarter;
import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.ui.activities.PaymentActivity;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundUpJobTest {

    /**
     * The sheet is found by a fragment tag equal to RoundUpBottomSheetFragment's class name. The
     * wait is needed because fragment transactions only run when the looper is idled.
     */
    private static DialogFragment openSheet(SdkDriver driver, final PaymentActivity payment) {
        payment.findViewById(R.id.appbtn_approve).performClick();
        driver.await(() -> SdkDriver.dialog() != null && SdkDriver.dialog().getListView() != null);
        // Row 0 of the installment list is the choice that brings up the sheet in this payment.
        SdkDriver.dialog().getListView().performItemClick(null, 0, 0);
        driver.await(() -> payment.getSupportFragmentManager().findFragmentByTag(RoundUpBottomSheetFragment.class.getName()) != null);
        return (DialogFragment) payment.getSupportFragmentManager().findFragmentByTag(RoundUpBottomSheetFragment.class.getName());
    }

    @Test
    public void roundUpMerchantRidesOnThePayment() {
        SdkDriver driver = new SdkDriver();
        BEXStarter.startSDKForPayment(driver.host, Environment.TEST, "PAY-RU", driver.host);
        PaymentJobTest.login(driver, "ayse@example.com", "Kx9#mPt2");
        final PaymentActivity payment = driver.awaitScreen(PaymentActivity.class);
        driver.await(() -> ((ViewPager) payment.findViewById(R.id.pager_cards)).getAdapter() != null);

        DialogFragment sheet = openSheet(driver, payment);
        // Cancel must remove the fragment, not just hide it, so the tag lookup returns null.
        sheet.getView().findViewById(R.id.roundup_cancel_btn).performClick();
        driver.idle();
        assertNull(payment.getSupportFragmentManager().findFragmentByTag(RoundUpBottomSheetFragment.class.getName()));

        // turning the device with the sheet open: the screen comes back without the sheet and offers it again
        openSheet(driver, payment);
        // recreateTop swaps in a new activity through its controller, so the old payment reference
        // is stale afterwards and every later step uses turned.
        final PaymentActivity turned = driver.recreateTop();
        driver.await(() -> ((ViewPager) turned.findViewById(R.id.pager_cards)).getAdapter() != null);
        assertNull(turned.getSupportFragmentManager().findFragmentByTag(RoundUpBottomSheetFragment.class.getName()));

        sheet = openSheet(driver, turned);
        RecyclerView merchants = sheet.getView().findViewById(R.id.stk_list);
        // RecyclerView creates no child views until it is measured and laid out, so a 1000 by 1000
        // pass is forced before the two merchant rows are counted.
        merchants.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        merchants.layout(0, 0, 1000, 1000);
        assertEquals(2, merchants.getChildCount());
        assertEquals("TEMA Vakfı", ((TextView) merchants.getChildAt(0)).getText().toString());
        // Tapping a merchant row, rather than cancel, moves on to the OTP screen with the round-up
        // attached.
        merchants.getChildAt(0).performClick();

        OtpForPayment otp = driver.awaitScreen(OtpForPayment.class);
        PaymentJobTest.typeOtp(driver, (TextView) otp.findViewById(R.id.apptxt_otp_ref_info), (EditText) otp.findViewById(R.id.appedt_otp_input));
        driver.await(() -> !driver.host.events.isEmpty());
        assertEquals("PAY-RU", driver.host.posResult.getToken());
        // These assertions tie the amount text 150.00 in the result to the long total 15000 that
        // the service stores alongside the merchant.
        assertEquals("150.00", driver.host.posResult.getMd());
        assertEquals("TEMA", SdkDriver.standIn.payment("PAY-RU").get("roundupMerchant").getAsString());
        assertEquals(15000, SdkDriver.standIn.payment("PAY-RU").get("total").getAsLong());
    }
}

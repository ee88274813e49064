/*
 * Runs the SDK's submit-consumer flow end to end under Robolectric. It starts the flow for
 * consumer token CNS-1 and checks that the login screen shows the user name filled in and locked,
 * with the register button hidden. It then logs in, picks the second of three saved cards and
 * approves. Finally it checks the single success callback, the card now linked to the consumer,
 * and that only the host screen stays open.
 */
package com.lantefen.bexandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.lantefen.bexandroidsdk.core.BEXStarter;
import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.ui.activities.CardSelectActivity;
import com.lantefen.bexandroidsdk.ui.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SubmitConsumerJobTest {

    @Test
    public void submitConsumerWithSavedCard() {
        SdkDriver driver = new SdkDriver();
        BEXStarter.startSDKForSubmitConsumer(driver.host, Environment.TEST, "CNS-1", driver.host);

        final LoginActivity login = driver.awaitScreen(LoginActivity.class);
        final EditText userName = login.findViewById(R.id.appedt_user_name);
        driver.await(() -> login.findViewById(R.id.appbtn_register).getVisibility() == View.GONE);
        assertEquals("ayse@example.com", userName.getText().toString());
        assertFalse(userName.isEnabled());

        PaymentJobTest.login(driver, "ayse@example.com", "Kx9#mPt2");
        final CardSelectActivity cardSelect = driver.awaitScreen(CardSelectActivity.class);
        ViewPager pager = cardSelect.findViewById(R.id.pager_cards);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 1 is the second card, so the check below expects C-2 to become the consumer's
        // linked card.
        pager.setCurrentItem(1);
        cardSelect.findViewById(R.id.appbtn_approve).performClick();

        driver.await(() -> !driver.host.events.isEmpty());
        assertEquals(Collections.singletonList("onSuccess(540061, 76)"), driver.host.events);
        assertEquals("C-2", SdkDriver.standIn.consumer("CNS-1").get("linkedCard").getAsString());
        // Pending work runs first, so the screen list is read only after the SDK's screens have
        // had their chance to close.
        driver.idle();
        assertEquals(Collections.singletonList("HostActivity"), driver.openScreens());
    }
}

package com.lantefen.bexandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lantefen.bexandroidsdk.core.BEXStarter;
import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.ui.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void paymentStartOpensLoginScreenAndEmptyTokenOpensNothing() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        BEXStarter.startSDKForPayment(host, Environment.TEST, "", host);
        assertNull(shadowOf(host).getNextStartedActivity());

        BEXStarter.startSDKForPayment(host, Environment.TEST, "PAY-TOKEN", host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        assertNotNull(login.findViewById(R.id.appbtn_login));
        assertEquals("PAY-TOKEN", started.getStringExtra("token"));
    }
}

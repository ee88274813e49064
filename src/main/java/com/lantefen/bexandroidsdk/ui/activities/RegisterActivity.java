/*
 * Hosts the registration steps. It owns one RegistrationWithCardRequest and one RegisterNavigator,
 * both created in onCreate, and the step presenters reach them through the getters. System back is
 * routed to the topmost back-stack fragment, and activity results go to the navigator.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.components.fragments.BaseStepFragment;
import com.lantefen.bexandroidsdk.flow.RegisterNavigator;
import com.lantefen.bexandroidsdk.n.bexrequests.CardAddRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.RegistrationWithCardRequest;

/**
 * Activity for the registration with a card: user information first, card information second.
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Built in onCreate with empty strings, false flags and an attached empty CardAddRequest, then
     * filled step by step. The getters return null before onCreate.
     */
    private RegistrationWithCardRequest registrationRequest;
    private RegisterNavigator navigator;

    public RegistrationWithCardRequest getRegistrationRequest() {
        return registrationRequest;
    }

    public RegisterNavigator getNavigator() {
        return navigator;
    }

    /**
     * Goes one step back.
     */
    public void handleBackPress() {
        // The navigator pops a step or closes the activity.
        navigator.popBackOrFinish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results are handed only to the navigator; super is not called.
        navigator.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getFragmentManager();
        // Takes the name of the newest back-stack entry (count - 1) and uses it as the fragment
        // tag. With an empty back stack the index is -1 and this throws. The cast also requires
        // the fragment to be a BaseStepFragment.
        String tag = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName();
        ((BaseStepFragment) manager.findFragmentByTag(tag)).handleBackPress();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_activity_register);

        registrationRequest = new RegistrationWithCardRequest("", "", "", "", false, false, "MBL_SDK", "MBL_SDK");
        // Attached here so presenters can call getAddCardRequest without a null check.
        registrationRequest.setAddCardRequest(new CardAddRequest());
        navigator = new RegisterNavigator(this);
    }
}

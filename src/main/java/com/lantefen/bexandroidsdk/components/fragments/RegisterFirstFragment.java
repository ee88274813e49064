/*
 * Shows the first registration step. An identity number, a mobile number and a terms-agreed flag
 * are kept in public fields, and a RegisterFirstPresenter built in onCreateView receives every
 * click and back press. The host RegisterActivity is stored in a public field by the factory.
 */
package com.lantefen.bexandroidsdk.components.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.flow.RegisterFirstPresenter;
import com.lantefen.bexandroidsdk.ui.activities.RegisterActivity;

public class RegisterFirstFragment extends BaseStepFragment implements View.OnClickListener {
    /**
     * Both numbers start as empty strings rather than null, so readers of these fields can call
     * string methods on them before any input arrives.
     */
    public String identityNumber = "";
    public String mobileNumber = "";
    public boolean agreedToTerms;
    public RegisterActivity registerActivity;
    RegisterFirstPresenter presenter;

    public static RegisterFirstFragment newInstance(RegisterActivity registerActivity) {
        RegisterFirstFragment fragment = new RegisterFirstFragment();
        fragment.registerActivity = registerActivity;
        return fragment;
    }

    /**
     * The override has an empty body, so any result routed to this fragment is dropped here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    public void handleBackPress() {
        presenter.handleBackPress();
    }

    @Override
    public void onClick(View v) {
        presenter.onClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bxsdk_fragment_register_first, container, false);
        // The presenter receives only this fragment and the root. It reaches the numbers, the
        // terms flag and the activity through the public fields above.
        presenter = new RegisterFirstPresenter(this, root);
        return root;
    }
}

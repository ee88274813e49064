/*
 * Shows the first password-reset step. It inflates its layout and passes every click and back
 * press to an MsisdnEntryPresenter. The factory stores the reset activity and the mobile number in
 * fields. onCreateView then builds the presenter from the inflated root and that number, so the
 * presenter exists only once the view has been created.
 */
package com.lantefen.bexandroidsdk.components.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.flow.MsisdnEntryPresenter;
import com.lantefen.bexandroidsdk.ui.activities.PasswordResetActivity;

public class PasswordResetFirstFragment extends BaseStepFragment implements View.OnClickListener {
    MsisdnEntryPresenter presenter;
    PasswordResetActivity resetActivity;
    private String mobileNumber;

    /**
     * The values go into plain fields, not into an arguments Bundle. A fragment that the system
     * recreates through its no-argument constructor therefore starts with a null activity and a
     * null number.
     */
    public static PasswordResetFirstFragment newInstance(PasswordResetActivity resetActivity, String mobileNumber) {
        PasswordResetFirstFragment frag = new PasswordResetFirstFragment();
        frag.setResetActivity(resetActivity);
        frag.setMobileNumber(mobileNumber);
        return frag;
    }

    @Override
    public void handleBackPress() {
        // presenter is assigned only in onCreateView, so a back press delivered before the view
        // exists throws a NullPointerException.
        presenter.handleBackPress();
    }

    public void setResetActivity(PasswordResetActivity resetActivity) {
        this.resetActivity = resetActivity;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public PasswordResetActivity getResetActivity() {
        return resetActivity;
    }

    @Override
    public void onClick(View v) {
        presenter.onClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bxsdk_fragment_password_reset1, container, false);
        // The presenter gets this fragment, the root view and the number given to newInstance.
        // getResetActivity lets the presenter reach the hosting activity.
        presenter = new MsisdnEntryPresenter(this, root, mobileNumber);
        return root;
    }
}

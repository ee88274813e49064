/*
 * Shows the second password-reset step, where the presenter works from the server's
 * start-forget-password response. The factory stores the activity, that response and the mobile
 * number in fields. onCreateView builds a MsisdnSelectionPresenter from the inflated root and the
 * stored response and number. Clicks and back presses are then passed to that presenter.
 */
package com.lantefen.bexandroidsdk.components.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.flow.MsisdnSelectionPresenter;
import com.lantefen.bexandroidsdk.n.bexresponses.StartForgetPasswordResponse;
import com.lantefen.bexandroidsdk.ui.activities.PasswordResetActivity;

public class PasswordResetSecondFragment extends BaseStepFragment implements View.OnClickListener {
    MsisdnSelectionPresenter presenter;
    private StartForgetPasswordResponse startResponse;
    PasswordResetActivity resetActivity;
    private String mobileNumber;

    /**
     * startResponse is not copied here. The presenter receives the same object once the view is
     * created, so it must be set before onCreateView runs.
     */
    public static PasswordResetSecondFragment newInstance(PasswordResetActivity resetActivity, StartForgetPasswordResponse startResponse, String mobileNumber) {
        PasswordResetSecondFragment frag = new PasswordResetSecondFragment();
        frag.setResetActivity(resetActivity);
        frag.setStartResponse(startResponse);
        frag.setMobileNumber(mobileNumber);
        return frag;
    }

    @Override
    public void handleBackPress() {
        // Back handling is handed to hideOrBack rather than to a handleBackPress method. Like
        // onClick, it needs onCreateView to have run first, because presenter starts out null.
        presenter.hideOrBack();
    }

    public void setStartResponse(StartForgetPasswordResponse startResponse) {
        this.startResponse = startResponse;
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
        View root = inflater.inflate(R.layout.bxsdk_fragment_password_reset2, container, false);
        // The layout must be inflated before this line, because the presenter is built around
        // root. Replacing the fragment's view means building a new presenter as well.
        presenter = new MsisdnSelectionPresenter(this, root, startResponse, mobileNumber);
        return root;
    }
}

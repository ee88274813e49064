/*
 * Runs the password reset screen as a series of fragment steps inside PasswordResetActivity, using
 * the framework FragmentManager. The first step is added in setup with the initial msisdn; later
 * steps replace the frame content and are pushed onto the back stack. Each entry's name matches
 * its fragment tag. Back navigation either asks the current fragment or pops a step, and finishes
 * the activity once only the first step remains.
 */
package com.lantefen.bexandroidsdk.flow;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.enums.ContactType;
import com.lantefen.bexandroidsdk.n.bexrequests.ValidateMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.StartForgetPasswordResponse;
import com.lantefen.bexandroidsdk.components.fragments.BaseStepFragment;
import com.lantefen.bexandroidsdk.components.fragments.PasswordResetFirstFragment;
import com.lantefen.bexandroidsdk.components.fragments.PasswordResetSecondFragment;
import com.lantefen.bexandroidsdk.components.fragments.PasswordResetThirdFragment;
import com.lantefen.bexandroidsdk.ui.activities.PasswordResetActivity;

public class PasswordResetPresenter {


    private PasswordResetActivity activity;

    private String initialMsisdn;
    Toolbar toolbar;


    /**
     * The msisdn and the activity are both stored before setup, because setup builds the toolbar
     * from the activity and passes the msisdn to the first step.
     */
    public PasswordResetPresenter(PasswordResetActivity activity, String msisdn) {
        setInitialMsisdn(msisdn);
        setActivity(activity);
        setup();
    }

    private void setupToolbar() {
        toolbar = this.activity.findViewById(R.id.tlbr_green);

        AppCompatImageView logo = this.activity.findViewById(R.id.toolbar_logo_img);
        logo.setVisibility(View.GONE);
        toolbar.setTitle(R.string.bxsdk_reset_password_1);
        activity.setSupportActionBar(toolbar);

        assert activity.getSupportActionBar() != null;
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    private void setStep(int step) {
    }

    private void setup() {
        setupToolbar();
        showMsisdnStep();
    }


    /**
     * Only request code 2 is handled. Any result other than RESULT_CANCELED is passed back
     * unchanged to this activity's caller, which then finishes; a cancel leaves the user on the
     * current step.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (2 == requestCode) {
            if (resultCode != Activity.RESULT_CANCELED) {
                activity.setResult(resultCode);
                activity.finish();
            }
        }
    }


    public void showResetPasswordStep(ValidateMsisdnForgetPasswordRequest msisdnForgetPasswordRequest, ContactType contactType, String msisdn, boolean tcknRequired) {
        setStep(2);
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.animator.bxsdk_fragment_slide_left_enter,
                R.animator.bxsdk_fragment_slide_left_exit,
                R.animator.bxsdk_fragment_slide_right_enter,
                R.animator.bxsdk_fragment_slide_right_exit);
        // The class name serves as both the fragment tag and the back stack entry name, which
        // handleCurrentStepBackPress relies on to find the fragment.
        transaction.replace(R.id.password_reset_frame, PasswordResetThirdFragment.newInstance(this.activity, msisdnForgetPasswordRequest, contactType, msisdn, tcknRequired), PasswordResetThirdFragment.class.getName());
        transaction.addToBackStack(PasswordResetThirdFragment.class.getName());
        transaction.commit();
    }


    public void showResetCodeStep(StartForgetPasswordResponse forgetPasswordResponse, String initialMsisdn) {
        setStep(1);
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.animator.bxsdk_fragment_slide_left_enter,
                R.animator.bxsdk_fragment_slide_left_exit,
                R.animator.bxsdk_fragment_slide_right_enter,
                R.animator.bxsdk_fragment_slide_right_exit);
        transaction.replace(R.id.password_reset_frame, PasswordResetSecondFragment.newInstance(this.activity, forgetPasswordResponse, initialMsisdn), PasswordResetSecondFragment.class.getName());
        transaction.addToBackStack(PasswordResetSecondFragment.class.getName());
        transaction.commit();
    }

    public void setActivity(PasswordResetActivity activity) {
        this.activity = activity;
    }

    public void setInitialMsisdn(String msisdnFlow) {
        this.initialMsisdn = msisdnFlow;
    }

    /**
     * Takes the top back stack entry (index count - 1) and finds its fragment by the entry name.
     * It needs at least one entry, which showMsisdnStep provides. The entry's fragment must extend
     * BaseStepFragment, since the back press is handed to it.
     */
    public void handleCurrentStepBackPress() {
        int backStackEntryCount = this.activity.getFragmentManager().getBackStackEntryCount() - 1;
        FragmentManager.BackStackEntry entryAt = this.activity.
                getFragmentManager().getBackStackEntryAt(backStackEntryCount);
        BaseStepFragment fragment = (BaseStepFragment) this.activity.getFragmentManager().findFragmentByTag(entryAt.getName());
        fragment.handleBackPress();
    }


    /**
     * A count of 1 means only the first step is left, so the activity closes. For example, on the
     * third step the count is 3, and the pop returns to the second step.
     */
    public void handleBackPress() {
        if (activity.getFragmentManager().getBackStackEntryCount() == 1) {
            this.activity.finish();
        } else {
            setStep(activity.getFragmentManager().getBackStackEntryCount() - 1);
            activity.getFragmentManager().popBackStack();
        }
    }


    public void showMsisdnStep() {
        setStep(0);
        // The first step is added rather than replaced, without custom animations, but it still
        // goes on the back stack, so the count starts at 1 as handleBackPress expects.
        this.activity.getFragmentManager().beginTransaction().add(R.id.password_reset_frame, PasswordResetFirstFragment.newInstance(this.activity, this.initialMsisdn), PasswordResetFirstFragment.class.getName()).addToBackStack(PasswordResetFirstFragment.class.getName()).commit();
    }

}

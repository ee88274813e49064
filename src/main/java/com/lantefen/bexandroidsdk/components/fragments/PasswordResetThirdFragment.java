/*
 * Shows the third password-reset step. A PasswordResetThirdPresenter is driven by the validation
 * request built in an earlier step, the chosen contact type and a flag that says whether an
 * identity number is asked for. The factory copies each value into a field. onCreateView hands the
 * values to the presenter, and onResume tells it when the step becomes visible again. The mobile
 * number is not passed to the presenter; it is only exposed through getMobileNumber.
 */
package com.lantefen.bexandroidsdk.components.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.flow.PasswordResetThirdPresenter;
import com.lantefen.bexandroidsdk.enums.ContactType;
import com.lantefen.bexandroidsdk.n.bexrequests.ValidateMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.ui.activities.PasswordResetActivity;

public class PasswordResetThirdFragment extends BaseStepFragment implements View.OnClickListener {
    PasswordResetThirdPresenter presenter;
    private ValidateMsisdnForgetPasswordRequest validateRequest;
    private ContactType contactType;
    PasswordResetActivity resetActivity;
    private String mobileNumber;
    /**
     * Starts as true, but newInstance always overwrites it with the caller's value. The default
     * matters only for an instance created without the factory, such as one the system recreates.
     */
    private boolean tcknRequired = true;

    /**
     * The arguments are stored in fields in call order before the fragment is attached. None of
     * them is placed in an arguments Bundle.
     */
    public static PasswordResetThirdFragment newInstance(PasswordResetActivity resetActivity, ValidateMsisdnForgetPasswordRequest validateRequest, ContactType contactType, String mobileNumber, boolean tcknRequired) {
        PasswordResetThirdFragment frag = new PasswordResetThirdFragment();
        frag.setResetActivity(resetActivity);
        frag.setValidateRequest(validateRequest);
        frag.setContactType(contactType);
        frag.setMobileNumber(mobileNumber);
        frag.setTcknRequired(tcknRequired);
        return frag;
    }

    @Override
    public void handleBackPress() {
        presenter.handleBackPress();
    }

    public void setContactType(ContactType contactType) {
        this.contactType = contactType;
    }

    public void setValidateRequest(ValidateMsisdnForgetPasswordRequest validateRequest) {
        this.validateRequest = validateRequest;
    }

    public void setResetActivity(PasswordResetActivity resetActivity) {
        this.resetActivity = resetActivity;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setTcknRequired(boolean tcknRequired) {
        this.tcknRequired = tcknRequired;
    }

    public String getMobileNumber() {
        return mobileNumber;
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
        View root = inflater.inflate(R.layout.bxsdk_fragment_password_reset3, container, false);
        // tcknRequired and contactType are read only here. Changing them after the view exists
        // does not reach the presenter already built.
        presenter = new PasswordResetThirdPresenter(this, root, validateRequest, contactType, tcknRequired);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView runs before onResume in the fragment lifecycle, so presenter is set here
        // whenever a view was created.
        presenter.onResumed();
    }
}

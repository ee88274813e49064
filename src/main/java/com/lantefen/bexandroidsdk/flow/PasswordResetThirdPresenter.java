/*
 * Third password-reset step: it reads the one-time code, the new password and, when tcknRequired,
 * the Turkish identity number, then checks them and sends the shared
 * ValidateMsisdnForgetPasswordRequest. The constructor finds the views and makes the fragment the
 * click listener, and the fragment passes clicks to onClick. Continue runs validateInputs and then
 * validateAndLogin, which fills the request and enqueues the call. On success the activity returns
 * the username and the typed password to its caller with result code 13 and finishes. On error it
 * shows a dialog and stays open so the user can retry.
 */
package com.lantefen.bexandroidsdk.flow;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.components.fragments.PasswordResetThirdFragment;
import com.lantefen.bexandroidsdk.enums.ContactType;
import com.lantefen.bexandroidsdk.helper.DeviceInfoBuilder;
import com.lantefen.bexandroidsdk.helper.DialogUtils;
import com.lantefen.bexandroidsdk.helper.InputValidator;
import com.lantefen.bexandroidsdk.helper.PasswordVisibilityToggle;
import com.lantefen.bexandroidsdk.helper.ViewUtils;
import com.lantefen.bexandroidsdk.network.ResponseCallback;
import com.lantefen.bexandroidsdk.network.RetrofitProvider;
import com.lantefen.bexandroidsdk.n.bexrequests.ValidateMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.LoginResponse;
import com.lantefen.bexandroidsdk.ui.activities.PasswordResetActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PasswordResetThirdPresenter {

    private PasswordResetThirdFragment fragment;
    /**
     * Request object received from the caller. validateAndLogin writes the code, password, tckn
     * and device info into it just before each send.
     */
    private ValidateMsisdnForgetPasswordRequest request;
    /**
     * Fixed at construction. It sets whether the identity field is shown, validated and copied
     * into the request, so these three always agree.
     */
    private boolean tcknRequired;
    private TextInputLayout codeLayout, identityLayout, passwordLayout;
    private AppCompatEditText codeInput, identityInput, passwordInput;
    private AppCompatImageButton eyeButton;

    public PasswordResetThirdPresenter(PasswordResetThirdFragment fragment, View view, ValidateMsisdnForgetPasswordRequest request, ContactType contactType, boolean tcknRequired) {
        this.fragment = fragment;
        this.request = request;
        this.tcknRequired = tcknRequired;
        codeLayout = view.findViewById(R.id.txtinp_code);
        codeInput = view.findViewById(R.id.appedt_code);
        identityLayout = view.findViewById(R.id.txtinp_turkish_identity_number);
        identityInput = view.findViewById(R.id.appedt_turkish_identity_number);
        passwordLayout = view.findViewById(R.id.txtinp_password);
        passwordInput = view.findViewById(R.id.appedt_password);
        eyeButton = view.findViewById(R.id.appibtn_eye);

        // GONE hides the field and frees its space. Because of the tcknRequired checks below, a
        // hidden field is never validated or sent.
        identityLayout.setVisibility(tcknRequired ? View.VISIBLE : View.GONE);
        // The eye button and the continue button both report to the fragment. onClick below tells
        // them apart by view id.
        eyeButton.setOnClickListener(fragment);
        view.findViewById(R.id.appbtn_continue_purchase).setOnClickListener(fragment);
    }

    private PasswordResetActivity getActivity() {
        return fragment.getResetActivity();
    }

    /**
     * Uses &= rather than && so every validator runs and each invalid field shows its own error.
     * With a bad code and a bad password, both layouts show errors and the result is false.
     */
    private boolean validateInputs() {
        boolean valid = InputValidator.validatePassResetCode(getActivity(), codeInput, codeLayout, 0);
        valid &= InputValidator.validatePassword(getActivity(), passwordInput, passwordLayout);
        if (tcknRequired) {
            valid &= InputValidator.validateTurkishId(getActivity(), identityInput, identityLayout);
        }
        return valid;
    }

    /**
     * Only the password is URL-encoded before it goes into the request; the code and tckn are sent
     * as typed. If encoding throws, the password stays as the empty string.
     */
    private void validateAndLogin() {
        String encodedPassword = "";
        try {
            // The value is form-encoded with UTF-8, so "a b&c" becomes "a+b%26c".
            encodedPassword = URLEncoder.encode(passwordInput.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        request.setOtpCode(codeInput.getText().toString());
        request.setPassword(encodedPassword);
        if (tcknRequired) {
            request.setTckn(identityInput.getText().toString());
        }
        // Device info is built fresh on each attempt, so a retry after an error carries current
        // values.
        request.setDeviceInfo(DeviceInfoBuilder.build(getActivity()));

        // The progress indicator is shown before enqueueing. Both callbacks hide it first, so it
        // never stays up after a response.
        getActivity().showProgress();
        RetrofitProvider.getService().requestValidateMsisdnForgetPassword(request, getActivity().getString(R.string.bxsdk_rp_v))
                .enqueue(new ResponseCallback<LoginResponse>(getActivity()) {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        getActivity().hideProgress();
                        // The login screen logs in with the new password and opens the next screen
                        Intent intent = new Intent();
                        intent.putExtra("email", response.getUsername());
                        // The password is read again from the input, so the caller gets the plain
                        // text and not the URL-encoded form that was sent.
                        intent.putExtra("pass", passwordInput.getText().toString());
                        getActivity().setResult(13, intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        getActivity().hideProgress();
                        // The error dialog shows the server message. The screen and its inputs
                        // stay as they are, so the user can fix them and press continue again.
                        DialogUtils.showErrorDialog(getActivity(), message, false);
                    }
                });
    }

    public void handleBackPress() {
        // Back handling belongs to the activity, which knows the step order.
        getActivity().handleBackPress();
    }

    public void onResumed() {
        // Focuses the code field and asks for the soft keyboard each time the fragment resumes,
        // including on return from another screen.
        ViewUtils.showKeyboard(codeInput);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.appibtn_eye) {
            PasswordVisibilityToggle.toggleVisibility(eyeButton, passwordInput);
        } else if (view.getId() == R.id.appbtn_continue_purchase && validateInputs()) {
            validateAndLogin();
        }
    }
}

/*
 * Runs the OTP step of registering with a card. The request and response from the registration
 * step arrive in the extras, and the response's OTP mobile info is applied at once. Resending
 * calls requestRegisterWithCardOtp, whose callback replaces the stored response and records a
 * non-TCKN login with the request's email as the username. Verification takes the card uid from
 * the current response.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.os.Bundle;

import com.lantefen.bexandroidsdk.helper.SessionPrefs;
import com.lantefen.bexandroidsdk.n.bexrequests.RegistrationWithCardRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.RegisterWithCardResponse;

public class OtpForRegisterWithCard extends BaseOtpActivity {

    private RegistrationWithCardRequest registerRequest;
    private RegisterWithCardResponse registerResponse;

    @Override
    protected void readArguments(Bundle extras) {
        // Both extras are required: the response is dereferenced just below and in verifyOtp, and
        // the request is dereferenced in submitRequest, so a missing one throws
        // NullPointerException.
        registerResponse = (RegisterWithCardResponse) extras.get("REGISTRATION_CARD_RESPONSE_KEY");
        registerRequest = (RegistrationWithCardRequest) extras.get("REGISTRATION_CARD_REQUEST_KEY");

        setOtpMobileInfo(registerResponse.getOtpMobileInfo());
        applyOtpMobileInfo(registerResponse.getOtpMobileInfo());
    }

    @Override
    protected void submitRequest(boolean skipEmptyOtp) {
        OtpRequestHelper.requestRegisterWithCardOtp(this, registerRequest, t -> {
            // Replacing the stored response matters because verifyOtp reads the card uid from the
            // newest response.
            registerResponse = t;
            SessionPrefs.setTcknLogin(false);
            SessionPrefs.setUsername(registerRequest.getEmail());
        });
    }

    @Override
    protected void setupExtraViews() {
        // no-op
    }

    @Override
    protected void onOtpCancelled() {
        // no-op
    }

    @Override
    protected void verifyOtp() {
        OtpRequestHelper.verifyRegisterWithCardOtp(this, registerResponse.getOtpMobileInfo().getCardInfo().getUid(), otpInput.getText().toString());
    }
}

/*
 * Adds a card through the shared OTP screen: it reads the citizen id, CVV and citizenship flag
 * from the extras, passes them with the card's first six and last four characters to
 * OtpRequestHelper to request the code, and verifies the typed code through the same helper.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.os.Bundle;

public class OtpForAddCard extends BaseOtpActivity {

    private boolean tcCitizen = false;
    private String citId = "";
    private String cvv = "";

    @Override
    protected void readArguments(Bundle extras) {
        citId = extras.getString("CIT_ID_KEY");
        cvv = extras.getString("CC_KEY");
        tcCitizen = extras.getBoolean("IS_TC_CITIZEN_KEY");
    }

    @Override
    protected void submitRequest(boolean skipEmptyOtp) {
        OtpRequestHelper.requestAddCardOtp(this, tcCitizen, citId, first6, last4, cvv);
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
        OtpRequestHelper.verifyAddCardOtp(this, otpInput.getText().toString());
    }
}

/*
 * Adds a card and submits the consumer through the shared OTP screen, reading the same extras as
 * the add-card flow and requesting the code through OtpRequestHelper.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.os.Bundle;

import com.lantefen.bexandroidsdk.helper.StarterHandler;

public class OtpForAddCardAndSubmitConsumer extends BaseOtpActivity {
    protected int cardCount;

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }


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
        OtpRequestHelper.requestAddCardAndSubmitConsumerOtp(this, tcCitizen, citId, first6, last4, cvv);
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
        // Before verifying, stores first6 as StarterHandler.successCode and last4 without its
        // first two characters as successMessage (1234 gives 34); the helper receives the input
        // view itself rather than its text.
        StarterHandler.successCode = first6;
        StarterHandler.successMessage = last4.substring(2);
        OtpRequestHelper.verifyAddCardAndSubmitConsumerOtp(this, otpInput);
    }

    public int getCardCount() {
        return cardCount;
    }
}

/*
 * Submits the consumer through the shared OTP screen using only the first six and last four
 * characters from the base extras; it reads no arguments of its own and hands the input view to
 * OtpRequestHelper for verification.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.os.Bundle;

public class OtpForSubmitConsumer extends BaseOtpActivity {
    @Override
    protected void readArguments(Bundle extras) {
    }

    @Override
    protected void submitRequest(boolean skipEmptyOtp) {
        OtpRequestHelper.requestSubmitConsumerOtp(this, first6, last4);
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
        OtpRequestHelper.verifySubmitConsumerOtp(this, otpInput);
    }
}

/*
 * Runs the OTP step of an OTP payment, overriding the BaseOtpActivity hooks. Requesting and
 * verifying the code both go through OtpRequestHelper's OTP-payment calls. A toolbar cancel button
 * asks for confirmation, then reports the cancellation to StarterHandler and closes the screen. No
 * extras are read, and onCreate initialises SdkState with the application context once the base
 * setup has run.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.core.DebouncedClickListener;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.helper.DialogUtils;
import com.lantefen.bexandroidsdk.helper.StarterHandler;

public class OtpForOtpPayment extends BaseOtpActivity {

    /**
     * Nothing is read because the OTP-payment request needs no values from the launching intent.
     */
    @Override
    protected void readArguments(Bundle extras) {
    }

    @Override
    protected void submitRequest(boolean skipEmptyOtp) {
        // skipEmptyOtp is passed straight through, whereas OtpForPayment ignores it.
        OtpRequestHelper.requestOtpPayment(this, skipEmptyOtp);
    }

    @Override
    protected void setupExtraViews() {
        AppCompatImageButton cancelPayment = findViewById(R.id.toolbar_cancel_payment);
        cancelPayment.setVisibility(View.VISIBLE);
        cancelPayment.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClicked(View v) {
                DialogUtils.showConfirmDialog(OtpForOtpPayment.this,
                        getString(R.string.bxsdk_dialog_title_info),
                        getString(R.string.bxsdk_dialog_message_do_you_want_to_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // notifyCancelled runs before finish(), so the starter hears of
                                // the cancellation before this screen closes.
                                onOtpCancelled();
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    protected void onOtpCancelled() {
        StarterHandler.notifyCancelled();
    }

    @Override
    protected void verifyOtp() {
        // The entered code is sent as typed, with no trimming or empty check at this level.
        OtpRequestHelper.verifyOtpPayment(this, otpInput.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is passed rather than the activity, so SdkState does not keep a
        // reference to this short-lived screen.
        SdkState.getInstance().initContext(getApplicationContext());
    }
}

/*
 * Runs the OTP step of a card payment. It reads the chosen card and the installment count from the
 * extras and uses them to ask OtpRequestHelper for a payment OTP. The typed code is then checked
 * through verifyPaymentOtp. A toolbar cancel button asks for confirmation and then hands the
 * cancellation to PaymentFlow. setPaymentResponse is public, so other code can store a payment
 * completion response on this screen.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.flow.PaymentFlow;
import com.lantefen.bexandroidsdk.core.DebouncedClickListener;
import com.lantefen.bexandroidsdk.helper.DialogUtils;
import com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentCompleteResponse;

public class OtpForPayment extends BaseOtpActivity {

    /**
     * Kept as the string taken from the extras and passed unchanged to the OTP request.
     */
    private String installmentCount;
    private CardsMWInfo cardsInfo;
    private PaymentCompleteResponse paymentResponse;

    @Override
    protected void readArguments(Bundle extras) {
        installmentCount = extras.getString("installmentCount");
        // extras.get returns Object, so an extra of the wrong type throws ClassCastException here,
        // while a missing one leaves cardsInfo null.
        cardsInfo = (CardsMWInfo) extras.get("CardsMWInfo");
    }

    public void setPaymentResponse(PaymentCompleteResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

    @Override
    protected void submitRequest(boolean skipEmptyOtp) {
        // skipEmptyOtp is ignored. The request always passes false and empty strings for its
        // remaining flags and values.
        OtpRequestHelper.requestPaymentOtp(this, cardsInfo, installmentCount, false, "", false, "");
    }

    @Override
    protected void setupExtraViews() {
        AppCompatImageButton cancelPayment = findViewById(R.id.toolbar_cancel_payment);
        cancelPayment.setVisibility(View.VISIBLE);
        cancelPayment.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClicked(View v) {
                DialogUtils.showConfirmDialog(OtpForPayment.this,
                        getString(R.string.bxsdk_dialog_title_info),
                        getString(R.string.bxsdk_dialog_payment_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Unlike OtpForOtpPayment, this handler does not call finish()
                                // itself after cancelling.
                                PaymentFlow.cancelPayment(OtpForPayment.this);
                            }
                        });
            }
        });
    }

    /**
     * Left empty because payment cancellation goes through the toolbar dialog and PaymentFlow
     * instead.
     */
    @Override
    protected void onOtpCancelled() {}

    @Override
    protected void verifyOtp() {
        OtpRequestHelper.verifyPaymentOtp(this, otpInput.getText().toString());
    }
}

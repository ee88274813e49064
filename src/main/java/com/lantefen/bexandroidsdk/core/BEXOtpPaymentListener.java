package com.lantefen.bexandroidsdk.core;

public interface BEXOtpPaymentListener {
    /**
     * Callback executed when the payment is successful
     */
    void onSuccess();

    /**
     * Callback executed when the payment is cancelled
     */
    void onCancelled();

    /**
     * Callback executed when an error occurs
     * @param errorCode integer
     * @param message String
     */
    void onFailure(int errorCode, String message);
}

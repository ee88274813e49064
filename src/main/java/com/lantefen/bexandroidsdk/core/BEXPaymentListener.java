package com.lantefen.bexandroidsdk.core;

import com.lantefen.bexandroidsdk.network.bexdomain.PosResult;

public interface BEXPaymentListener {
    /**
     * This method is executed after completion of the payment works.
     *
     * @param posResult Object
     */
    void onSuccess(PosResult posResult);

    /**
     * This method is executed in the event of a failure during the payment.
     *
     * @param errorCode integer
     * @param message   String
     */
    void onFailure(int errorCode, String message);

    /**
     * This method is executed when the payment is canceled.
     */
    void onCancelled();
}

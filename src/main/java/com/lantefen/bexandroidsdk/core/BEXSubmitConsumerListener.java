package com.lantefen.bexandroidsdk.core;

public interface BEXSubmitConsumerListener {
    /**
     * This method is executed after completion of the registration works.
     *
     * @param verificationHash String
     * @param uid              String
     */
    void onSuccess(String verificationHash, String uid);

    /**
     * This method is executed in the event of a failure on the registration screen.
     *
     * @param errorCode integer
     * @param message   String
     */
    void onFailure(int errorCode, String message);

    /**
     * This method is executed when the registration is canceled.
     */
    void onCancelled();
}

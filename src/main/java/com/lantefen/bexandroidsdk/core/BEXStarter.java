package com.lantefen.bexandroidsdk.core;

import android.content.Context;

import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.helper.StarterHandler;

/**
 * BEX SDK Starter class for all flows.
 */
public class BEXStarter {

    /**
     * This method is used to start setup consumer flow.
     *
     * @param context     Instance of Context
     * @param environment Instance of {@link Environment}
     * @param token       Token that provided by service
     * @param listener    Instance of {@link BEXSubmitConsumerListener}
     */
    public static void startSDKForSubmitConsumer(Context context,
                                                 Environment environment,
                                                 String token,
                                                 BEXSubmitConsumerListener listener) {
        StarterHandler.startSubmitConsumer(context, environment, token, listener);
    }

    /**
     * This method is used to start payment flow.
     *
     * @param context     Instance of Context
     * @param environment Instance of {@link Environment}
     * @param token       Token that provided by service
     * @param listener    Instance of {@link BEXPaymentListener}
     */
    public static void startSDKForPayment(Context context, Environment environment, String token, BEXPaymentListener listener) {
        StarterHandler.startPayment(context, environment, token, listener);
    }

    /**
     * This method is used to start resetup consumer flow.
     *
     * @param context     Instance of Context
     * @param environment Instance of {@link Environment}
     * @param token       Token that provided by service
     * @param listener    Instance of {@link BEXSubmitConsumerListener}
     */
    public static void startSDKForReSubmitConsumer(Context context,
                                                   Environment environment,
                                                   String token,
                                                   BEXSubmitConsumerListener listener) {
        StarterHandler.startResubmitConsumer(context, environment, token, listener);

    }

    /**
     * This method is used for start otp payment flow.
     *
     * @param context     Instance of Context
     * @param environment Instance of {@link Environment}
     * @param paymentHash Payment hash
     * @param listener    Instance of {@link BEXOtpPaymentListener}
     */
    public static void startSDKForOtpPayment(Context context,
                                             Environment environment,
                                             String paymentHash,
                                             BEXOtpPaymentListener listener) {
        StarterHandler.startOtpPayment(context, environment, paymentHash, listener);
    }

}

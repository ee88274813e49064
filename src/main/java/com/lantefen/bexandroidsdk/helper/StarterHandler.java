/*
 * Starts one of four SDK flows and later reports its outcome to the caller's listener. Each start
 * method checks its inputs, stores the listener and flow type, resets the shared static fields,
 * sets the environment on SdkState and launches the flow's first screen. The public static fields
 * hold the token or ticket id and other per-flow values. notifySuccess, notifyFailure and
 * notifyCancelled call back whichever listener matches the current flowType, so a start method
 * must run before any notify call.
 */
package com.lantefen.bexandroidsdk.helper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.core.BEXOtpPaymentListener;
import com.lantefen.bexandroidsdk.core.BEXPaymentListener;
import com.lantefen.bexandroidsdk.core.BEXSubmitConsumerListener;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.enums.FlowType;
import com.lantefen.bexandroidsdk.network.bexdomain.PosResult;
import com.lantefen.bexandroidsdk.ui.activities.CardSelectAndOtpActivity;
import com.lantefen.bexandroidsdk.ui.activities.LoginActivity;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForOtpPayment;

public class StarterHandler {

    /**
     * One slot per listener type, replaced by the next start call of that type and not cleared
     * when another flow starts; dispatch goes by flowType, so a leftover listener of another type
     * is not called.
     */
    private static BEXPaymentListener paymentListener;
    private static BEXSubmitConsumerListener submitConsumerListener;
    private static BEXOtpPaymentListener otpPaymentListener;
    public static String identity;
    public static String email;
    public static String msisdn;
    /**
     * Reset to empty by every start method; notifySuccess hands them to the submit-consumer
     * listener as they stand, so they are empty unless set after the flow starts.
     */
    public static String successCode;
    public static String successMessage;
    /**
     * Null until a start method runs; the notify methods switch on it, and a switch on a null enum
     * throws NullPointerException.
     */
    public static FlowType flowType;
    public static String token;
    public static String ticketId;

    public static void startSubmitConsumer(Context context, Environment environment, String token, BEXSubmitConsumerListener submitConsumerListener) {

        // A null context cannot show a Toast, so this case only logs; the other failed checks show
        // a long Toast. In each case nothing is launched and no listener is called.
        if (context == null) {
            Log.i("StarterHandler", "Context is null");
            return;
        }

        if (environment == null) {
            Toast.makeText(context, "Environment null olamaz!!", Toast.LENGTH_LONG).show();
            return;
        }

        if (StringUtils.isNullOrEmpty(token)) {
            Toast.makeText(context, "Token empty olamaz!!", Toast.LENGTH_LONG).show();
            return;
        }

        if (submitConsumerListener == null) {
            Toast.makeText(context, "BEXSubmitConsumerListener null olamaz!!", Toast.LENGTH_LONG).show();
            return;
        }

        // These assignments come after all the checks, so a rejected call leaves the previous
        // flow's state in place.
        StarterHandler.submitConsumerListener = submitConsumerListener;

        StarterHandler.flowType = FlowType.SUBMIT_CONSUMER;

        Intent intent = new Intent(context, LoginActivity.class);

        // Every field is overwritten so no identity, contact or result value from an earlier flow
        // carries over; the token goes both into this field and into the intent extra keyed by a
        // string resource.
        StarterHandler.token = token;
        StarterHandler.successCode = "";
        StarterHandler.successMessage = "";
        StarterHandler.ticketId = "";
        StarterHandler.identity = "";
        StarterHandler.msisdn = "";
        StarterHandler.email = "";
        intent.putExtra(context.getString(R.string.bxsdk_token_key), token);

        // The environment lives on the SdkState singleton, not in the intent, and is set before
        // the activity starts.
        SdkState.getInstance().setEnvironment(environment);

        context.startActivity(intent);
    }


    /**
     * Same checks and resets as startSubmitConsumer; only the listener slot, FlowType.PAYMENT and
     * the later success callback, which carries a PosResult, differ.
     */
    public static void startPayment(Context context, Environment environment, String token, BEXPaymentListener paymentListener) {

        if (context == null) {
            Log.i("StarterHandler", "Context is null");
            return;
        }

        if (environment == null) {
            Toast.makeText(context, "Environment null olamaz!!", Toast.LENGTH_LONG).show();
            return;
        }

        if (StringUtils.isNullOrEmpty(token)) {
            Toast.makeText(context, "Token empty olamaz!!", Toast.LENGTH_LONG).show();
            return;
        }

        if (paymentListener == null) {
            Toast.makeText(context, "BEXPaymentListener null olamaz!!", Toast.LENGTH_LONG).show();
            return;
        }

        StarterHandler.paymentListener = paymentListener;

        StarterHandler.flowType = FlowType.PAYMENT;

        Intent intent = new Intent(context, LoginActivity.class);

        StarterHandler.token = token;
        StarterHandler.successCode = "";
        StarterHandler.successMessage = "";
        StarterHandler.ticketId = "";
        StarterHandler.identity = "";
        StarterHandler.msisdn = "";
        StarterHandler.email = "";

        intent.putExtra(context.getString(R.string.bxsdk_token_key), token);

        SdkState.getInstance().setEnvironment(environment);

        context.startActivity(intent);
    }

    /**
     * Takes a ticket id in place of a token, clears the token and opens CardSelectAndOtpActivity
     * directly, not LoginActivity, with no intent extra. It shares the submit-consumer listener
     * slot and callbacks with startSubmitConsumer.
     */
    public static void startResubmitConsumer(Context context, Environment environment, String ticketId, BEXSubmitConsumerListener submitConsumerListener) {

        if (context == null) {
            Log.i("StarterHandler", "Context is null");
            return;
        }

        if (environment == null) {
            Toast.makeText(context, "Environment null olamaz!!", Toast.LENGTH_LONG).show();
            return;
        }

        if (StringUtils.isNullOrEmpty(ticketId)) {
            Toast.makeText(context, "TicketId empty olamaz!!", Toast.LENGTH_LONG).show();
            return;
        }

        if (submitConsumerListener == null) {
            Toast.makeText(context, "BEXSubmitConsumerListener null olamaz!!", Toast.LENGTH_LONG).show();
            return;
        }

        StarterHandler.submitConsumerListener = submitConsumerListener;

        StarterHandler.flowType = FlowType.RESUBMIT_CONSUMER;

        Intent intent = new Intent(context, CardSelectAndOtpActivity.class);

        StarterHandler.token = "";
        StarterHandler.successCode = "";
        StarterHandler.successMessage = "";
        StarterHandler.identity = "";
        StarterHandler.msisdn = "";
        StarterHandler.email = "";
        StarterHandler.ticketId = ticketId;

        SdkState.getInstance().setEnvironment(environment);

        context.startActivity(intent);
    }

    /**
     * Payment listeners receive the PosResult; submit and resubmit listeners ignore it and get
     * successCode and successMessage instead, and the OTP payment listener gets no arguments. A
     * missing listener for the current flow, or a flow type outside these cases, makes the call do
     * nothing.
     */
    public static void notifySuccess(PosResult posResult) {
        switch (StarterHandler.flowType) {
            case PAYMENT:
                if (paymentListener == null) {
                    return;
                }

                paymentListener.onSuccess(posResult);
                break;
            case RESUBMIT_CONSUMER:
            case SUBMIT_CONSUMER:
                if (submitConsumerListener == null) {
                    return;
                }

                submitConsumerListener.onSuccess(successCode, successMessage);
                break;
            case OTP_PAYMENT:
                if (otpPaymentListener == null) {
                    return;
                }

                otpPaymentListener.onSuccess();
                break;
            default:
        }
    }

    /**
     * Passes errorCode and message unchanged to the current flow's listener, and returns silently
     * if that listener was never set.
     */
    public static void notifyFailure(int errorCode, String message) {
        switch (StarterHandler.flowType) {
            case PAYMENT:
                if (paymentListener == null) {
                    return;
                }

                paymentListener.onFailure(errorCode, message);
                break;
            case RESUBMIT_CONSUMER:
            case SUBMIT_CONSUMER:
                if (submitConsumerListener == null) {
                    return;
                }

                submitConsumerListener.onFailure(errorCode, message);
                break;
            case OTP_PAYMENT:
                if (otpPaymentListener == null) {
                    return;
                }

                otpPaymentListener.onFailure(errorCode, message);
                break;
            default:
        }
    }

    /**
     * Same dispatch as notifySuccess with no arguments; RESUBMIT_CONSUMER falls through to the
     * SUBMIT_CONSUMER case and shares its listener.
     */
    public static void notifyCancelled() {
        switch (StarterHandler.flowType) {
            case PAYMENT:
                if (paymentListener == null) {
                    return;
                }

                paymentListener.onCancelled();
                break;
            case RESUBMIT_CONSUMER:
            case SUBMIT_CONSUMER:
                if (submitConsumerListener == null) {
                    return;
                }

                submitConsumerListener.onCancelled();
                break;
            case OTP_PAYMENT:
                if (otpPaymentListener == null) {
                    return;
                }

                otpPaymentListener.onCancelled();
                break;
            default:
        }
    }

    /**
     * Like startResubmitConsumer, it stores a ticket id and clears the token, but it opens
     * OtpForOtpPayment and adds a boolean "OTP_PAYMENT_KEY" extra set to true.
     */
    public static void startOtpPayment(Context context, Environment environment, String ticketId, BEXOtpPaymentListener otpPaymentListener) {

        if (context == null) {
            Log.i("StarterHandler", "Context is null");
            return;
        }

        if (environment == null) {
            Toast.makeText(context, "Environment null olamaz!!", Toast.LENGTH_LONG).show();
            return;
        }

        if (StringUtils.isNullOrEmpty(ticketId)) {
            Toast.makeText(context, "Token empty olamaz!!", Toast.LENGTH_LONG).show();
            return;
        }

        if (otpPaymentListener == null) {
            Toast.makeText(context, "BEXPaymentListener null olamaz!!", Toast.LENGTH_LONG).show();
            return;
        }

        StarterHandler.otpPaymentListener = otpPaymentListener;

        StarterHandler.flowType = FlowType.OTP_PAYMENT;

        Intent intent = new Intent(context, OtpForOtpPayment.class);

        StarterHandler.token = "";
        StarterHandler.successCode = "";
        StarterHandler.successMessage = "";
        StarterHandler.ticketId = ticketId;
        StarterHandler.identity = "";
        StarterHandler.msisdn = "";
        StarterHandler.email = "";

        intent.putExtra("OTP_PAYMENT_KEY", true);

        SdkState.getInstance().setEnvironment(environment);

        context.startActivity(intent);
    }
}

/*
 * Pairs a request call and a verify call for each OTP screen type, all static and all going
 * through OtpCallback. A request call sends the screen's data, mostly with the SdkState session
 * key and values held in StarterHandler, and on success hands the returned OtpMobileInfo to the
 * screen through applyOtpMobileInfo. A verify call combines the typed code with the OtpMobileInfo
 * the screen reports, and on success sets a result code and finishes the screen. The registration
 * calls send no session key.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.enums.OtpActionCodes;
import com.lantefen.bexandroidsdk.helper.DeviceInfoBuilder;
import com.lantefen.bexandroidsdk.helper.StarterHandler;
import com.lantefen.bexandroidsdk.network.ResponseCallback;
import com.lantefen.bexandroidsdk.network.RetrofitProvider;
import com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.network.bexdomain.OtpMobileInfo;
import com.lantefen.bexandroidsdk.network.bexdomain.PosResult;
import com.lantefen.bexandroidsdk.n.bexrequests.AddCardAndSubmitConsumerRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CardAddRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckOtpRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.DoPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpInfoRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpMobileAddCardAndSubmitConsumerRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpVerifyRegisterCardAddRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpVerifyRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.QuickPayVerfiyCardRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.RegisterSubmitConsumerAddCardRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.RegistrationWithCardRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.SubmitConsumerForQuickpayRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.AddCardAndSubmitConsumerResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CardAddResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CheckOtpResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.DoPaymentResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.OtpInfoResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentCompleteResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.QuickPayVerfiyCardResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.RegisterWithCardResponse;

import retrofit2.Call;

/**
 * The OTP request and verify calls of each OTP screen.
 */
public class OtpRequestHelper {

    /**
     * Lets a registration screen receive the full response before its OTP info is applied.
     */
    public interface RegisterCallback {
        void onRegistered(RegisterWithCardResponse response);
    }

    /**
     * Hides the progress and shows a failure on the OTP screen: a failed code request closes the
     * screen, a failed verify clears the code for another try.
     */
    private abstract static class OtpCallback<T extends BaseResponse> extends ResponseCallback<T> {
        private final BaseOtpActivity activity;
        private final boolean closeOnError;

        OtpCallback(BaseOtpActivity activity, boolean closeOnError) {
            super(activity);
            this.activity = activity;
            this.closeOnError = closeOnError;
            // Progress is shown when the callback is built, just before enqueue, and each outcome
            // below hides it once.
            activity.showProgress();
        }

        /**
         * Runs after the progress is hidden, only for a successful response.
         */
        abstract void onResult(T response);

        @Override
        public void onSuccess(T response) {
            activity.hideProgress();
            onResult(response);
        }

        @Override
        public void onError(String errorId, String errorDesc) {
            activity.hideProgress();
            activity.showErrorDialogAndClose(errorDesc, closeOnError);
        }
    }

    private static String sessionKey() {
        return SdkState.getInstance().getSessionKey();
    }

    private static String userId() {
        // Returns the SdkState token, which the session calls below send as their user id.
        return SdkState.getInstance().getToken();
    }

    private static OtpVerifyRequest verifyRequest(BaseOtpActivity activity, String userId, String code, OtpActionCodes action) {
        OtpMobileInfo info = activity.getOtpMobileInfo();
        // Combines the typed code with the OTP id and count of the screen's current OtpMobileInfo
        // and the action's code.
        return new OtpVerifyRequest(userId, code, info.getOtpId(), info.getCount(), action.getCode());
    }

    /**
     * Shared end of every successful verify call: the result code is set first, then the screen
     * finishes, so the caller reads it in onActivityResult, with no data intent.
     */
    private static void finishWith(Activity activity, int resultCode) {
        activity.setResult(resultCode);
        activity.finish();
    }

    public static void requestAddCardOtp(final OtpForAddCard activity, boolean tcCitizen, String citId, String first6, String last4, String cvv) {
        // Sends the citizen id, first six and last four digits and cvv with the session user id;
        // on success the screen gets the OTP info to verify against.
        RetrofitProvider.getService().requestCardAdd(sessionKey(),
                new CardAddRequest("", citId, first6, last4, cvv, userId(), tcCitizen, "MBL_SDK", "MBL_SDK"),
                activity.getString(R.string.bxsdk_ca_p)).enqueue(new OtpCallback<CardAddResponse>(activity, true) {
            @Override
            void onResult(CardAddResponse response) {
                activity.applyOtpMobileInfo(response.getOtpMobileInfo());
            }
        });
    }

    public static void verifyAddCardOtp(final OtpForAddCard activity, String code) {
        RetrofitProvider.getService().requestVerifyGeneralOTP(sessionKey(), verifyRequest(activity, userId(), code, OtpActionCodes.ADD_CARD),
                activity.getString(R.string.bxsdk_vo_p)).enqueue(new OtpCallback<BaseResponse>(activity, false) {
            @Override
            void onResult(BaseResponse response) {
                // Ends with result code 7 rather than RESULT_OK.
                finishWith(activity, 7);
            }
        });
    }

    public static void requestAddCardAndSubmitConsumerOtp(final OtpForAddCardAndSubmitConsumer activity, boolean tcCitizen, String citId, String first6, String last4, String cvv) {
        // Same card data as requestAddCardOtp, plus the starter ticket id.
        RetrofitProvider.getService().requestAddCardWithSubmitConsumer(sessionKey(),
                new AddCardAndSubmitConsumerRequest(tcCitizen, citId, first6, last4, cvv, userId(), "MBL_SDK", "", StarterHandler.ticketId),
                activity.getString(R.string.bxsdk_acsc_p)).enqueue(new OtpCallback<AddCardAndSubmitConsumerResponse>(activity, true) {
            @Override
            void onResult(AddCardAndSubmitConsumerResponse response) {
                activity.applyOtpMobileInfo(response.getOtpMobileInfo());
            }
        });
    }

    public static void verifyAddCardAndSubmitConsumerOtp(final OtpForAddCardAndSubmitConsumer activity, AppCompatEditText otpInput) {
        OtpMobileInfo info = activity.getOtpMobileInfo();
        // Besides the code, sends the timestamp and signature from the OTP info's verify response,
        // the device id and the starter token and ticket id, so the OTP info must carry that
        // verify response.
        RetrofitProvider.getService().requestVerifyOtpAddCardWithSubmitConsumer(sessionKey(),
                new OtpMobileAddCardAndSubmitConsumerRequest(userId(), otpInput.getText().toString(), info.getOtpId(), info.getCount(),
                        OtpActionCodes.ADDCARD_WITH_QUICKPAY.getCode(), StarterHandler.token, info.getVerifyOtpWSResponse().getTimestamp(),
                        info.getVerifyOtpWSResponse().getSignature(), true, DeviceInfoBuilder.getUniqueDeviceId(activity), StarterHandler.ticketId),
                activity.getString(R.string.bxsdk_acsc_vo_p)).enqueue(new OtpCallback<BaseResponse>(activity, false) {
            @Override
            void onResult(BaseResponse response) {
                finishWith(activity, Activity.RESULT_OK);
            }
        });
    }

    public static void requestOtpPayment(final OtpForOtpPayment activity, boolean skipEmptyOtp) {
        RetrofitProvider.getService().requestGetOtpInfo(sessionKey(), new OtpInfoRequest(StarterHandler.ticketId),
                activity.getString(R.string.bxsdk_oi_p)).enqueue(new OtpCallback<OtpInfoResponse>(activity, true) {
            @Override
            void onResult(OtpInfoResponse response) {
                // The payment info is shown before the sent OTP info is wrapped and applied.
                activity.showFastPaymentInfo(response.getFastPaymentInfo());
                activity.applyOtpMobileInfo(new OtpMobileInfo(response.getSentOtpInfo()));
            }

            @Override
            public void onError(String errorId, String errorDesc) {
                // Super first hides the progress and shows the closing error dialog; only this
                // request also reports the failure to the starter.
                super.onError(errorId, errorDesc);
                int errorCode;
                try {
                    errorCode = Integer.parseInt(errorId);
                } catch (NumberFormatException ex) {
                    // A non-numeric or null error id becomes -1: "1005" is reported as 1005, "E12"
                    // as -1.
                    errorCode = -1;
                }
                StarterHandler.notifyFailure(errorCode, errorDesc);
            }
        });
    }

    public static void verifyOtpPayment(final OtpForOtpPayment activity, String code) {
        // Only the OTP id comes from the OTP info; the other two values are a fixed 0 and null.
        RetrofitProvider.getService().requestCheckOtp(sessionKey(),
                new CheckOtpRequest(StarterHandler.ticketId, activity.getOtpMobileInfo().getOtpId(), code, 0, null),
                activity.getString(R.string.bxsdk_co_p)).enqueue(new OtpCallback<CheckOtpResponse>(activity, false) {
            @Override
            void onResult(CheckOtpResponse response) {
                // The screen is finished first, then the starter is told of success with no data.
                finishWith(activity, Activity.RESULT_OK);
                StarterHandler.notifySuccess(null);
            }
        });
    }

    public static void requestPaymentOtp(final OtpForPayment activity, CardsMWInfo card, String installmentCount, boolean usePoint, String pointAmount, boolean useCampaign, String campaignCode) {
        // Sends the payment reference from SdkState, the card's first six and last four digits,
        // the installment count as a string, and the point and campaign choices.
        RetrofitProvider.getService().requestDoPayment(sessionKey(),
                new DoPaymentRequest(userId(), StarterHandler.token, SdkState.getInstance().getPaymentReference(), card.getFirst6Digits(),
                        card.getLast4Digits(), installmentCount, usePoint, pointAmount, useCampaign, campaignCode, "", false),
                activity.getString(R.string.bxsdk_py_do)).enqueue(new OtpCallback<DoPaymentResponse>(activity, true) {
            @Override
            void onResult(DoPaymentResponse response) {
                activity.applyOtpMobileInfo(response.getOtpMobileInfo());
            }
        });
    }

    public static void verifyPaymentOtp(final OtpForPayment activity, String code) {
        RetrofitProvider.getService().requestVerifyOtpPayment(sessionKey(), verifyRequest(activity, userId(), code, OtpActionCodes.DO_PAYMENT),
                activity.getString(R.string.bxsdk_py_vo)).enqueue(new OtpCallback<PaymentCompleteResponse>(activity, false) {
            @Override
            void onResult(PaymentCompleteResponse response) {
                // The response is stored on the screen and as a PosResult in SdkState before the
                // screen finishes, so both are set when the caller gets RESULT_OK.
                activity.setPaymentResponse(response);
                SdkState.getInstance().setPosResult(new PosResult(response));
                finishWith(activity, Activity.RESULT_OK);
            }
        });
    }

    /**
     * Sends the registration again, which sends a new code.
     */
    private static void requestRegistrationOtp(final BaseOtpActivity activity, Call<RegisterWithCardResponse> call, final RegisterCallback callback) {
        // Both registration variants send through here, so their failures close the screen like
        // the other request calls.
        call.enqueue(new OtpCallback<RegisterWithCardResponse>(activity, true) {
            @Override
            void onResult(RegisterWithCardResponse response) {
                // The callback sees the response before the screen applies its OTP info.
                callback.onRegistered(response);
                activity.applyOtpMobileInfo(response.getOtpMobileInfo());
            }
        });
    }

    public static void requestRegisterWithCardOtp(OtpForRegisterWithCard activity, RegistrationWithCardRequest request, RegisterCallback callback) {
        // Builds the call here and leaves sending and progress to requestRegistrationOtp, which
        // the submit consumer variant shares.
        requestRegistrationOtp(activity, RetrofitProvider.getService().requestRegisterWithCard(request, activity.getString(R.string.bxsdk_rg_rwc_p)), callback);
    }

    public static void verifyRegisterWithCardOtp(final OtpForRegisterWithCard activity, String uid, String code) {
        // The user id is the uid argument, not the SdkState token used by the session calls.
        RetrofitProvider.getService().requestVerifyOtpRegisterWithCard(verifyRequest(activity, uid, code, OtpActionCodes.REGISTRATION),
                activity.getString(R.string.bxsdk_rg_rwc_vo_p)).enqueue(new OtpCallback<BaseResponse>(activity, false) {
            @Override
            void onResult(BaseResponse response) {
                finishWith(activity, Activity.RESULT_OK);
            }
        });
    }

    public static void requestRegisterSubmitConsumerOtp(OtpForRegisterSubmitConsumer activity, RegisterSubmitConsumerAddCardRequest request, RegisterCallback callback) {
        requestRegistrationOtp(activity, RetrofitProvider.getService().requestRegisterWithCardAndSubmitConsumer(request, activity.getString(R.string.bxsdk_rg_rwcsc_p)), callback);
    }

    public static void verifyRegisterSubmitConsumerOtp(final OtpForRegisterSubmitConsumer activity, String uid, String code) {
        OtpMobileInfo info = activity.getOtpMobileInfo();
        // Uses the CONSUMER_CREATE action with the starter token and device id, and ends with
        // result code 12 on success.
        RetrofitProvider.getService().requestVerifyOtpRegisterAndSubmitWithCard(
                new OtpVerifyRegisterCardAddRequest(uid, code, info.getOtpId(), info.getCount(), OtpActionCodes.CONSUMER_CREATE.getCode(),
                        StarterHandler.token, DeviceInfoBuilder.getUniqueDeviceId(activity)),
                activity.getString(R.string.bxsdk_rg_rwcsc_vo_p)).enqueue(new OtpCallback<BaseResponse>(activity, false) {
            @Override
            void onResult(BaseResponse response) {
                finishWith(activity, 12);
            }
        });
    }

    public static void requestSubmitConsumerOtp(final OtpForSubmitConsumer activity, String first6, String last4) {
        // Sends the first six and last four digits with an empty first value and true; the OTP
        // info comes back for the verify step.
        RetrofitProvider.getService().requestVerifyCardForQuickpay(sessionKey(), new QuickPayVerfiyCardRequest("", first6, last4, true),
                activity.getString(R.string.bxsdk_qp_vc_p)).enqueue(new OtpCallback<QuickPayVerfiyCardResponse>(activity, true) {
            @Override
            void onResult(QuickPayVerfiyCardResponse response) {
                activity.applyOtpMobileInfo(response.getOtpMobileInfo());
            }
        });
    }

    public static void verifySubmitConsumerOtp(final OtpForSubmitConsumer activity, AppCompatEditText otpInput) {
        // The code is read straight from the input, and only the OTP id is taken from the OTP
        // info, along with the starter ticket id.
        RetrofitProvider.getService().requestSubmitConsumerForQuickPay(sessionKey(),
                new SubmitConsumerForQuickpayRequest(StarterHandler.ticketId, activity.getOtpMobileInfo().getOtpId(), otpInput.getText().toString()),
                activity.getString(R.string.bxsdk_qp_sc_p)).enqueue(new OtpCallback<BaseResponse>(activity, false) {
            @Override
            void onResult(BaseResponse response) {
                finishWith(activity, Activity.RESULT_OK);
                // As in verifyOtpPayment, the screen finishes before the starter is notified.
                StarterHandler.notifySuccess(null);
            }
        });
    }
}

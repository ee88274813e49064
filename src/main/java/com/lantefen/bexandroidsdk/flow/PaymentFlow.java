/*
 * Static helpers for the payment steps, each sending one request built from the SdkState session
 * key and token, StarterHandler.token and the stored payment reference. initPayment and
 * proceedPayment replace that reference with any non-empty csrf token they receive, so each later
 * request carries the latest value. proceedPayment opens OtpForPayment on success, and
 * cancelPayment closes the calling activity. findBrand links a selected card to its entry in a
 * verify response.
 */
package com.lantefen.bexandroidsdk.flow;

import android.content.Intent;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.helper.DialogUtils;
import com.lantefen.bexandroidsdk.helper.StarterHandler;
import com.lantefen.bexandroidsdk.helper.StringUtils;
import com.lantefen.bexandroidsdk.network.bexdomain.Brand;
import com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexrequests.CancelPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.InitPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ProceedPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.CancelPaymentResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentVerifyResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.ProceedPaymentResponse;
import com.lantefen.bexandroidsdk.network.ResponseCallback;
import com.lantefen.bexandroidsdk.network.RetrofitProvider;
import com.lantefen.bexandroidsdk.ui.activities.BaseActivity;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForPayment;

public class PaymentFlow {

    /**
     * Called after initPayment has hidden progress and stored any new payment reference.
     */
    public interface PaymentInitCallback {
        void onPaymentVerified(PaymentVerifyResponse response);
    }

    /**
     * Scans the brands in order and returns the first whose card matches both the first six and
     * the last four digits; a card matching on only one of them is skipped. Returns null when
     * nothing matches.
     */
    public static Brand findBrand(PaymentVerifyResponse verifyResponse, CardsMWInfo selectedCard) {
        for (Brand brand : verifyResponse.getBankListHolder().getBrands()) {
            if (brand.getCard().getCcFirst6Digits().equals(selectedCard.getFirst6Digits())
                    && brand.getCard().getCcLast4Digits().equals(selectedCard.getLast4Digits())) {
                return brand;
            }
        }
        return null;
    }

    /**
     * Both callbacks set result 9 and finish, so the activity closes whether the server accepts
     * the cancellation or reports an error.
     */
    public static void cancelPayment(final BaseActivity activity) {
        RetrofitProvider.getService().requestCancelPayment(SdkState.getInstance().getSessionKey(), new CancelPaymentRequest(
                SdkState.getInstance().getToken(),
                StarterHandler.token,
                SdkState.getInstance().getPaymentReference(),
                "MBL_SDK"
        ), activity.getString(R.string.bxsdk_py_can)).enqueue(new ResponseCallback<CancelPaymentResponse>(activity) {
            @Override
            public void onSuccess(CancelPaymentResponse response) {
                activity.setResult(9);
                activity.finish();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                activity.setResult(9);
                activity.finish();
            }
        });
    }

    /**
     * Hides progress in both callbacks, although it does not show progress itself.
     */
    public static void initPayment(final BaseActivity activity, final PaymentInitCallback callback) {
        RetrofitProvider.getService().requestInitPayment(SdkState.getInstance().getSessionKey(), new InitPaymentRequest(
                SdkState.getInstance().getToken(),
                StarterHandler.token,
                SdkState.getInstance().getPaymentReference(),
                "MBL_SDK"
        ), activity.getString(R.string.bxsdk_py_in_pur)).enqueue(new ResponseCallback<PaymentVerifyResponse>(activity) {
            @Override
            public void onSuccess(PaymentVerifyResponse verifyResponse) {
                activity.hideProgress();
                // An empty or missing token keeps the previous payment reference.
                if (!StringUtils.isNullOrEmpty(verifyResponse.getCsrfToken())) {
                    SdkState.getInstance().setPaymentReference(verifyResponse.getCsrfToken());
                }
                callback.onPaymentVerified(verifyResponse);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                activity.hideProgress();
                DialogUtils.showErrorDialog(activity, errorMessage, true);
            }
        });
    }

    /**
     * Normalises inputs before sending. An installmentCount of 0 is sent as "1", and 3 as "3". A
     * saveOrPoint of -1 is sent as 0. The merchant indicator is sent only when roundUp is true,
     * otherwise null.
     */
    public static void proceedPayment(final BaseActivity activity, final CardsMWInfo selectedCard, int installmentCount, int saveOrPoint, boolean roundUp, String roundUpMerchantIndicator) {
        activity.showProgress();
        RetrofitProvider.getService().requestProceedPayment(SdkState.getInstance().getSessionKey(), new ProceedPaymentRequest(
                SdkState.getInstance().getToken(),
                StarterHandler.token,
                SdkState.getInstance().getPaymentReference(),
                selectedCard.getFirst6Digits(),
                selectedCard.getLast4Digits(),
                installmentCount == 0 ? "1" : String.valueOf(installmentCount),
                false,
                "",
                false,
                "",
                "",
                "MBL_SDK",
                SdkState.getInstance().isRegistered(),
                saveOrPoint == -1 ? 0 : saveOrPoint,
                roundUp,
                roundUp ? roundUpMerchantIndicator : null
        ), activity.getString(R.string.bxsdk_py_pr)).enqueue(new ResponseCallback<ProceedPaymentResponse>(activity) {
            @Override
            public void onSuccess(ProceedPaymentResponse response) {
                if (!StringUtils.isNullOrEmpty(response.getCsrfToken())) {
                    SdkState.getInstance().setPaymentReference(response.getCsrfToken());
                }
                // The OTP screen gets the selected card and the response's installment count,
                // merchant name and total amount; the point and campaign extras are fixed to false
                // and empty strings. It is started with request code 3, and progress is hidden
                // only after it starts.
                Intent intent = new Intent(activity, OtpForPayment.class);
                intent.putExtra("installmentCount", response.getInstallmentNumber());
                intent.putExtra("pointUse", false);
                intent.putExtra("pointAmount", "");
                intent.putExtra("CardsMWInfo", selectedCard);
                intent.putExtra("campaignUse", false);
                intent.putExtra("campaignCode", "");
                intent.putExtra("merchantName", response.getMerchantName());
                intent.putExtra("totalAmount", response.getTotalAmount());
                activity.startActivityForResult(intent, 3);
                activity.hideProgress();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Errors hide progress and show the server message with the false dialog flag,
                // unlike initPayment's true.
                activity.hideProgress();
                DialogUtils.showErrorDialog(activity, errorMessage, false);
            }
        });
    }
}

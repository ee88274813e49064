/*
 * Turns Retrofit callbacks for BaseResponse subtypes into two outcomes that a subclass implements:
 * onSuccess for a body whose status is "OK", and onError with an id and a message for everything
 * else. Transport failures, missing bodies and non-2xx responses all report id "0" with a
 * localized message read through the stored context. A server error with id 6 or 3 takes a
 * different path: it empties the cached cards, resets SdkState and finishes the screen. For other
 * server errors, a non-empty CSRF token on the four payment response types is saved as the payment
 * reference before onError runs.
 */
package com.lantefen.bexandroidsdk.network;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.helper.StarterHandler;
import com.lantefen.bexandroidsdk.helper.StringUtils;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.enums.ServiceErrorCode;
import com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.DoPaymentResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentCompleteResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentVerifyResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.ProceedPaymentResponse;
import com.lantefen.bexandroidsdk.ui.activities.CardSelectAndOtpActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback<T extends BaseResponse> implements Callback<T> {

    /**
     * Serves two roles: the source of string resources, and, in the error 6/3 branch, the activity
     * that is finished.
     */
    private Context context;

    public ResponseCallback(Context context) {
        this.context = context;
    }

    /**
     * Runs only when the body's status equals "OK"; every other body goes through the error
     * handling in onResponse.
     */
    public abstract void onSuccess(T response);

    /**
     * errorId is "0" for transport and HTTP-level failures. For server errors it is the server's
     * id, or "0" when that id is null or empty.
     */
    public abstract void onError(String errorId, String errorDesc);

    @Override
    public void onFailure(Call<T> call, Throwable t) {

        // Every branch reports id "0"; only the message resource differs.
        if (t instanceof ConnectException) {
            onError("0", context.getString(R.string.bxsdk_no_connection));
        } else if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
            onError("0", context.getString(R.string.bxsdk_dialog_timeout_exception));
        } else {
            onError("0", context.getString(R.string.bxsdk_dialog_general_network_exception));
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // A null response yields a null body, and the || below short-circuits, so isSuccessful is
        // never called on null. Retrofit gives no body for non-2xx responses, so those also land
        // in the generic error.
        T baseResponse = response == null ? null : response.body();

        if (baseResponse == null || !response.isSuccessful()) {
            onError("0", context.getString(R.string.bxsdk_dialog_general_network_exception));
            return;
        }

        // The constant is on the left of equals, so a null status falls through to error handling
        // instead of throwing.
        if ("OK".equals(baseResponse.getStatus())) {
            onSuccess(baseResponse);
            return;
        }

        // Session expired: clear the cached state and close the screen
        if (StringUtils.equalsNonNull(baseResponse.getErrorId(), "6") || StringUtils.equalsNonNull(baseResponse.getErrorId(), "3")) {
            // Neither onSuccess nor onError runs on this path, so the subclass gets no callback
            // once the screen is finished.
            SdkState.getInstance().setCards(new CardsMWInfo[]{});
            SdkState.getInstance().reset();
            // Only this activity type also notifies the starter with the SESSION_EXPIRED code and
            // message. The casts below require the context to be an AppCompatActivity whenever
            // this branch can be reached.
            if (context instanceof CardSelectAndOtpActivity) {
                StarterHandler.notifyFailure(ServiceErrorCode.SESSION_EXPIRED.getCode(), ServiceErrorCode.SESSION_EXPIRED.getMessage());
            }
            ((AppCompatActivity) context).setResult(10);
            ((AppCompatActivity) context).finish();
            return;
        }

        // The token is stored only when non-empty, so an error response without one keeps the
        // earlier reference. Response types outside these four skip straight to onError.
        if (baseResponse instanceof DoPaymentResponse) {
            DoPaymentResponse doPaymentResponse = (DoPaymentResponse) baseResponse;
            if (!StringUtils.isNullOrEmpty(doPaymentResponse.getCsrfToken()))
                SdkState.getInstance().setPaymentReference(doPaymentResponse.getCsrfToken());

        } else if (baseResponse instanceof PaymentCompleteResponse) {
            PaymentCompleteResponse paymentCompleteResponse = (PaymentCompleteResponse) baseResponse;
            if (!StringUtils.isNullOrEmpty(paymentCompleteResponse.getCsrfToken()))
                SdkState.getInstance().setPaymentReference(paymentCompleteResponse.getCsrfToken());

        } else if (baseResponse instanceof PaymentVerifyResponse) {
            PaymentVerifyResponse paymentVerifyResponse = (PaymentVerifyResponse) baseResponse;
            if (!StringUtils.isNullOrEmpty(paymentVerifyResponse.getCsrfToken()))
                SdkState.getInstance().setPaymentReference(paymentVerifyResponse.getCsrfToken());

        } else if (baseResponse instanceof ProceedPaymentResponse) {
            ProceedPaymentResponse proceedPaymentResponse = (ProceedPaymentResponse) baseResponse;
            if (!StringUtils.isNullOrEmpty(proceedPaymentResponse.getCsrfToken()))
                SdkState.getInstance().setPaymentReference(proceedPaymentResponse.getCsrfToken());
        }

        // Example: errorId "" and errorDesc null give onError("0", generic network message).
        // Example: errorId "12" and errorDesc "x" give onError("12", "x").
        onError(!StringUtils.isNullOrEmpty(baseResponse.getErrorId()) ? baseResponse.getErrorId() : "0",
                StringUtils.isNullOrEmpty(baseResponse.getErrorDesc()) ? context.getString(R.string.bxsdk_dialog_general_network_exception) : baseResponse.getErrorDesc());
    }
}

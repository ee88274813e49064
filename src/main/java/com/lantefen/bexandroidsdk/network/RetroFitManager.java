/*
 * Declares the SDK's HTTP endpoints as a Retrofit interface. Each method builds a Call that sends
 * nothing until the caller enqueues or executes it. Most methods take the endpoint's relative path
 * as an argument instead of fixing it in the annotation. The sToken header carries the session
 * token on in-session calls, while registration, login, password recovery and a few lookups send
 * none. RetrofitProvider.getService() hands out the implementation, as SdkState does for its
 * keep-alive request.
 */
package com.lantefen.bexandroidsdk.network;

import com.lantefen.bexandroidsdk.n.bexrequests.AddCardAndSubmitConsumerRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ApiKeyValidateRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.AppParametersRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CancelPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CardAddRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CardsListRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CardsQueryRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckBinWithTicket;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckCardNumberRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckExistingUserRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckNewUserRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckOtpRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.DoPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.EmailQueryRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.InitConsumerRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.InitPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.LoginRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpInfoRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpMobileAddCardAndSubmitConsumerRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpVerifyRegisterCardAddRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpVerifyRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ProceedPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.QueryEmailForPasswordResetRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.QuickPayVerfiyCardRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.RegisterAndLoginRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.RegisterSubmitConsumerAddCardRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.RegistrationWithCardRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ResetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.RoundUpSTKRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.SelectMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.StartForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.SubmitConsumerForQuickpayRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ValidateMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.AccountResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.AddCardAndSubmitConsumerResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.AppParametersResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CancelPaymentResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CardAddResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CardsResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CheckExistingUserResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CheckOtpResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.DoPaymentResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.EmailQueryResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.LoginResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.LogoutResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.OtpInfoResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentCompleteResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentVerifyResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.ProceedPaymentResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.QuickPayVerfiyCardResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.RegisterWithCardResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.STKMerchantsResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.SelectMsisdnForgetPasswordResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.StartForgetPasswordResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * A path parameter marked encoded = true goes into the URL as given, so a value such as "a/b"
 * keeps its slash and spans two segments, and the caller must pass text that is already URL-safe.
 */
public interface RetroFitManager {

    /**
     * Builds the URL from three parts: Retrofit percent-encodes uid, so a uid of "x/y" becomes
     * "x%2Fy", while path goes in raw, so uid stays one segment and path may span several.
     */
    @GET("user/{uid}/{path}")
    Call<AccountResponse> requestBasicInfo(@Header("sToken") String sToken,  @Path("uid") String uid, @Path(value = "path", encoded = true) String path);

    /**
     * Same URL shape and header as requestBasicInfo and only the response type differs, so the
     * path the caller passes decides which resource is read.
     */
    @GET("user/{uid}/{path}")
    Call<CardsResponse> requestCards(@Header("sToken") String sToken,  @Path("uid") String uid, @Path(value = "path", encoded = true) String path);

    /**
     * Posts the body as the request entity to the caller's path with sToken attached, and most
     * POST methods below follow the same pattern.
     */
    @POST("{path}")
    Call<AddCardAndSubmitConsumerResponse> requestAddCardWithSubmitConsumer(@Header("sToken") String sToken, @Body AddCardAndSubmitConsumerRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<CardAddResponse> requestCardAdd(@Header("sToken") String sToken, @Body CardAddRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<QuickPayVerfiyCardResponse> requestVerifyCardForQuickpay(@Header("sToken") String sToken, @Body QuickPayVerfiyCardRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<CheckOtpResponse> requestCheckOtp(@Header("sToken") String sToken, @Body CheckOtpRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * Answers with a plain BaseResponse, so callers get no endpoint-specific response type.
     */
    @POST("{path}")
    Call<BaseResponse> requestCheckCardNumber(@Header("sToken") String sToken, @Body CheckCardNumberRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * Sends a CheckBinWithTicket body, unlike requestCheckBin below, which sends no body or header
     * and carries everything in the path.
     */
    @POST("{path}")
    Call<BaseResponse> requestCheckBinWithTicket(@Header("sToken") String sToken, @Body CheckBinWithTicket request, @Path(value = "path", encoded = true) String path);

    /**
     * A GET with neither header nor body, so any identifier or query must already be part of the
     * encoded path string.
     */
    @GET("{path}")
    Call<BaseResponse> requestCheckBin(@Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<BaseResponse> requestInitConsumer(@Header("sToken") String sToken, @Body InitConsumerRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * Sent without sToken and answered with the same LoginResponse type as requestLogin.
     */
    @POST("{path}")
    Call<LoginResponse> requestRegisterAndLoginUser(@Body RegisterAndLoginRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * Answered with a PaymentVerifyResponse, the type SdkState keeps through
     * setPaymentVerifyResponse.
     */
    @POST("{path}")
    Call<PaymentVerifyResponse> requestInitPayment(@Header("sToken") String sToken, @Body InitPaymentRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * This call and requestRegisterWithCardAndSubmitConsumer share RegisterWithCardResponse and
     * send no sToken, and they differ only in body type and path.
     */
    @POST("{path}")
    Call<RegisterWithCardResponse> requestRegisterWithCard(@Body RegistrationWithCardRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<RegisterWithCardResponse> requestRegisterWithCardAndSubmitConsumer(@Body RegisterSubmitConsumerAddCardRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<ProceedPaymentResponse> requestProceedPayment(@Header("sToken") String sToken, @Body ProceedPaymentRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<BaseResponse> requestCheckNewUser(@Body CheckNewUserRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<CheckExistingUserResponse> requestCheckExistingUser(@Header("sToken") String sToken, @Body CheckExistingUserRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * requestVerifyGeneralOTP, requestVerifyOtpPayment and requestVerifyOtpRegisterWithCard all
     * post an OtpVerifyRequest, and they differ in path, header and expected response type.
     */
    @POST("{path}")
    Call<BaseResponse> requestVerifyGeneralOTP(@Header("sToken") String sToken, @Body OtpVerifyRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<BaseResponse> requestVerifyOtpAddCardWithSubmitConsumer(@Header("sToken") String sToken, @Body OtpMobileAddCardAndSubmitConsumerRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<STKMerchantsResponse> requestRoundUpSTKByBin(@Header("sToken") String sToken, @Body RoundUpSTKRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * POST counterpart of requestCards, returning the same CardsResponse but taking the query in a
     * CardsListRequest body instead of the URL.
     */
    @POST("{path}")
    Call<CardsResponse> requestCardsWithPost(@Header("sToken") String sToken, @Body CardsListRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<PaymentCompleteResponse> requestVerifyOtpPayment(@Header("sToken") String sToken, @Body OtpVerifyRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * Sends no sToken header, unlike the other OtpVerifyRequest calls, so it needs no session
     * token.
     */
    @POST("{path}")
    Call<BaseResponse> requestVerifyOtpRegisterWithCard(@Body OtpVerifyRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<BaseResponse> requestVerifyOtpRegisterAndSubmitWithCard(@Body OtpVerifyRegisterCardAddRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<DoPaymentResponse> requestDoPayment(@Header("sToken") String sToken, @Body DoPaymentRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<OtpInfoResponse> requestGetOtpInfo(@Header("sToken") String sToken, @Body OtpInfoRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * requestEmailQuery, requestSelectMsisdnForgetPassword and requestStartForgetPassword all send
     * no sToken header.
     */
    @POST("{path}")
    Call<BaseResponse> requestEmailQuery(@Body EmailQueryRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<SelectMsisdnForgetPasswordResponse> requestSelectMsisdnForgetPassword(@Body SelectMsisdnForgetPasswordRequest request, @Path(value = "path", encoded = true) String path);

    /**
     *  Method for start forgetting password process
     */
    @POST("{path}")
    Call<StartForgetPasswordResponse> requestStartForgetPassword(@Body StartForgetPasswordRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * Returns LoginResponse, the same type the login and register-and-login calls return.
     */
    @POST("{path}")
    Call<LoginResponse> requestValidateMsisdnForgetPassword(@Body ValidateMsisdnForgetPasswordRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * Unlike the earlier password recovery calls, this one and requestResetPassword carry sToken,
     * so the caller must supply a token value.
     */
    @POST("{path}")
    Call<EmailQueryResponse> requestQueryEmailForResetPassword(@Header("sToken") String sToken, @Body QueryEmailForPasswordResetRequest request, @Path(value = "path", encoded = true) String path);

    /**
     *  Method for password reset flow.
     */
    @POST("{path}")
    Call<BaseResponse> requestResetPassword(@Header("sToken") String sToken, @Body ResetPasswordRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * This call and requestReSubmitConsumerForQuickPay both take a CardsQueryRequest and no
     * header, but only this one parses card data, while the other reads a BaseResponse.
     */
    @POST("{path}")
    Call<CardsResponse> requestCardsByTicket(@Body CardsQueryRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<BaseResponse> requestReSubmitConsumerForQuickPay(@Body CardsQueryRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * Unlike the resubmit call above, this one requires sToken and its own request type.
     */
    @POST("{path}")
    Call<BaseResponse> requestSubmitConsumerForQuickPay(@Header("sToken") String sToken,
                                                        @Body SubmitConsumerForQuickpayRequest request,
                                                        @Path(value = "path", encoded = true) String path);

    /**
     * Sends no header, and requestLogin, requestRegisterAndLoginUser,
     * requestValidateMsisdnForgetPassword and requestDummyCall all share the LoginResponse type.
     */
    @POST("{path}")
    Call<LoginResponse> requestLogin(@Body LoginRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * Logout is a GET carrying only sToken with no body, so anything else must be in the path.
     */
    @GET("{path}")
    Call<LogoutResponse> requestLogout(@Header("sToken") String sToken, @Path(value = "path", encoded = true) String path);

    /**
     * Sends no header, so app parameters can be fetched without a session token.
     */
    @POST("{path}")
    Call<AppParametersResponse> requestAppParameters(@Body AppParametersRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * SdkState.sendDummyCall issues this with the stored session key and a path from a string
     * resource, and it ignores both success and error.
     */
    @GET("{path}")
    Call<LoginResponse> requestDummyCall(@Header("sToken") String sToken, @Path(value = "path", encoded = true) String path);

    /**
     * Sends no sToken, so whatever is validated travels in the ApiKeyValidateRequest body.
     */
    @POST("{path}")
    Call<BaseResponse> requestApiKeyValidation(@Body ApiKeyValidateRequest request, @Path(value = "path", encoded = true) String path);

    /**
     * requestCancelPayment and requestCancelPaymentBeforeLogin have identical signatures and both
     * send sToken, so only the path the caller passes picks the endpoint.
     */
    @POST("{path}")
    Call<CancelPaymentResponse> requestCancelPayment(@Header("sToken") String sToken, @Body CancelPaymentRequest request, @Path(value = "path", encoded = true) String path);

    @POST("{path}")
    Call<CancelPaymentResponse> requestCancelPaymentBeforeLogin(@Header("sToken") String sToken, @Body CancelPaymentRequest request, @Path(value = "path", encoded = true) String path);
}

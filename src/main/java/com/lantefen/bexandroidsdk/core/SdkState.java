/*
 * Holds the SDK's shared session data in one lazily created instance reached through getInstance.
 * The data covers the session key, token, payment reference, verification and OTP flags, cards,
 * account and citizen details, environment and POS result. Callers write these through setters and
 * read them back elsewhere. trackActivity sends a keep-alive request, with its result ignored,
 * when a token is set and the same activity class is tracked twice in a row. reset clears login
 * and payment state but keeps the session key, cards, account info and environment.
 */
package com.lantefen.bexandroidsdk.core;

import android.app.Activity;
import android.content.Context;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.enums.Environment;
import com.lantefen.bexandroidsdk.helper.StarterHandler;
import com.lantefen.bexandroidsdk.helper.StringUtils;
import com.lantefen.bexandroidsdk.network.ResponseCallback;
import com.lantefen.bexandroidsdk.network.RetrofitProvider;
import com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.network.bexdomain.PosResult;
import com.lantefen.bexandroidsdk.n.bexresponses.AccountResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.LoginResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentVerifyResponse;

import retrofit2.Call;

public class SdkState {

    private boolean verified;
    private Context context;
    private boolean activityResumed;
    /**
     * Set true by setCards even when the array passed is null, and no shown method sets it back to
     * false.
     */
    private boolean cardsLoaded;
    private String sessionKey;
    private String paymentReference;
    private String token;
    private PaymentVerifyResponse paymentVerifyResponse;
    private Environment environment;
    private PosResult posResult;
    private CardsMWInfo[] cards;
    private AccountResponse accountInfo;
    private boolean registered;
    private int citizenType;
    private long citizenId;
    private boolean otpRequired;


    private static SdkState instance;

    /**
     * Starts empty, so the first trackActivity call never matches a class name and sends no
     * keep-alive.
     */
    private String lastActivityName = "";
    private String merchantId = "";

    /**
     * Session key and payment reference start as empty strings, while token stays null until set.
     */
    public SdkState() {
        sessionKey = "";
        paymentReference = "";
    }

    // Keeps the session alive when the same activity is shown again
    private void sendDummyCall(final Activity activity){
        // Reads the session key from the singleton rather than from this object, and takes the
        // endpoint path from a string resource.
        Call<LoginResponse> call = RetrofitProvider.getService().requestDummyCall(SdkState.getInstance().getSessionKey(),
                activity.getString(R.string.bxsdk_dc_p));
        // Both callbacks are empty, so the response and any failure are ignored.
        call.enqueue(new ResponseCallback<LoginResponse>(activity) {
            @Override
            public void onSuccess(LoginResponse response) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }

        });
    }

    public static SdkState getInstance() {
        if (instance == null) {
            instance = new SdkState();
        }

        return instance;
    }

    public void resetToken(){
        token = "";
    }

    public void onActivityPaused(Activity activity){


        activityResumed = false;
    }

    public void initContext(Context context){
        setContext(context);
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public void setPosResult(PosResult posResult) {
        this.posResult = posResult;
    }

    public void setAccountInfo(AccountResponse accountStatus) {
        this.accountInfo = accountStatus;

        // A null account clears accountInfo but keeps the previous citizenId and citizenType.
        if(accountStatus == null){
            return;
        }

        this.citizenId = accountStatus.getCitizenId();
        this.citizenType = accountStatus.getCitizenType();
    }

    public void setPaymentVerifyResponse(PaymentVerifyResponse paymentVerifyResponse) {
        this.paymentVerifyResponse = paymentVerifyResponse;
    }

    public void setPaymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setCards(CardsMWInfo[] cards) {
        this.cards = cards;
        cardsLoaded = true;
    }

    public long getCitizenId() {
        return citizenId;
    }

    /**
     * Example: with a token set, tracking A and then A again sends one keep-alive on the second
     * call, while tracking A and then B sends none and leaves lastActivityName as B.
     */
    public void trackActivity(Activity activity){
        String className = activity.getClass().getName();

        if(!StringUtils.isNullOrEmpty(SdkState.getInstance().getToken())){
            if(lastActivityName.equals(className)){
                sendDummyCall(activity);
            }
        }

        // Updated after the comparison, so the check above sees the previous activity.
        lastActivityName = className;
        activityResumed = true;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setOtpRequired(boolean otpRequired) {
        this.otpRequired = otpRequired;
    }

    public int getCitizenType() {
        return citizenType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Context getContext() {
        return context;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public Environment getEnvironment() {
        // Falls back to PROD when no environment has been set.
        return environment == null ? Environment.PROD : environment;
    }

    public PosResult getPosResult() {
        return posResult;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public CardsMWInfo[] getCards() {
        return cards;
    }

    public String getToken() {
        return token;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isRegistered() {
        return registered;
    }

    /**
     * Leaves sessionKey, cards, accountInfo, verified and environment untouched, and also clears
     * StarterHandler.token.
     */
    public void reset() {
        token = "";
        merchantId = "";
        paymentReference = "";
        registered = false;
        posResult = null;
        StarterHandler.token = null;
    }

}

/*
 * Implements all three SDK listener interfaces. Each callback appends a text form of its arguments
 * to events in arrival order, so tests can compare the whole sequence of callbacks with one
 * assertEquals.
 */
package com.lantefen.bexandroidsdk;

import android.app.Activity;

import com.lantefen.bexandroidsdk.core.BEXOtpPaymentListener;
import com.lantefen.bexandroidsdk.core.BEXPaymentListener;
import com.lantefen.bexandroidsdk.core.BEXSubmitConsumerListener;
import com.lantefen.bexandroidsdk.network.bexdomain.PosResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The host app's part: it starts the SDK with BEXStarter and records what its listener receives.
 */
public class HostActivity extends Activity implements BEXPaymentListener, BEXSubmitConsumerListener, BEXOtpPaymentListener {

    /**
     * Never cleared, so events from several SDK runs on the same host accumulate. Entries look
     * like "onFailure(10, message)".
     */
    public final List<String> events = new ArrayList<>();
    /**
     * Last PosResult passed to onSuccess, kept so tests can read fields such as its token.
     */
    public PosResult posResult;

    @Override
    public void onSuccess(PosResult posResult) {
        this.posResult = posResult;
        // A null result is recorded as "onSuccess(null)" instead of throwing.
        events.add("onSuccess(" + (posResult == null ? "null" : "xid=" + posResult.getXid() + ", signature=" + posResult.getSignature()) + ")");
    }

    @Override
    public void onSuccess(String verificationHash, String uid) {
        events.add("onSuccess(" + verificationHash + ", " + uid + ")");
    }

    @Override
    public void onSuccess() {
        events.add("onSuccess()");
    }

    @Override
    public void onFailure(int errorCode, String message) {
        events.add("onFailure(" + errorCode + ", " + message + ")");
    }

    @Override
    public void onCancelled() {
        events.add("onCancelled()");
    }
}

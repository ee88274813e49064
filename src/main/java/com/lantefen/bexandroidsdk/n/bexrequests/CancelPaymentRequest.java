/*
 * Holds the four strings a payment cancellation request sends: user id, token, csrfToken and
 * channel. The constructor assigns the fields directly rather than through setters, and nothing is
 * checked for null or empty.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class CancelPaymentRequest {

    String userId;
    String token;
    String csrfToken;
    String channel;

    /**
     * All four parameters are Strings, so passing token and csrfToken in swapped order compiles
     * without error.
     */
    public CancelPaymentRequest(String userId, String token, String csrfToken, String channel) {
        this.userId = userId;
        this.token = token;
        this.csrfToken = csrfToken;
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

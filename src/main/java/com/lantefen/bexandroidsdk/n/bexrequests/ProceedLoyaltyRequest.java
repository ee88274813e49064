/*
 * Holds six String values for a loyalty step: a user id, a token, a csrfToken, the first6 and
 * last4 fields and a channel. The constructor sets all six, and each can be replaced later through
 * its setter.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class ProceedLoyaltyRequest {
    String userId;
    String token;
    String csrfToken;
    /**
     * first6 and last4 are plain Strings with no length or digit check, so a value of any length
     * is stored.
     */
    String first6;
    String last4;
    String channel;

    /**
     * Every parameter is a String, so the argument order must match the fields exactly; the
     * compiler cannot catch, for example, token and csrfToken being swapped.
     */
    public ProceedLoyaltyRequest(String userId, String token, String csrfToken, String first6, String last4, String channel) {
        this.userId = userId;
        this.token = token;
        this.csrfToken = csrfToken;
        this.first6 = first6;
        this.last4 = last4;
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public String getFirst6() {
        return first6;
    }

    public String getLast4() {
        return last4;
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

    public void setFirst6(String first6) {
        this.first6 = first6;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

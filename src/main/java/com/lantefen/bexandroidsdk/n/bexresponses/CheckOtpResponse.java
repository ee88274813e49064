/*
 * Gives read-only access to a success flag and a cacheType string; unset, they read false and
 * null.
 */
package com.lantefen.bexandroidsdk.n.bexresponses;

public class CheckOtpResponse extends BaseResponse {
    boolean success;
    String cacheType;

    public String getCacheType() {
        return cacheType;
    }

    public boolean getSuccess() {
        return success;
    }
}

/*
 * Carries the reply to an existing-user check: success, exist and validMerchantType flags, plus
 * identity, msisdn, cacheType and email strings. There are only getters, so the package-private
 * fields can be assigned only from within this package or by reflection. Until then they read
 * false or null.
 */
package com.lantefen.bexandroidsdk.n.bexresponses;

public class CheckExistingUserResponse extends BaseResponse {

    boolean success;
    boolean exist;
    boolean validMerchantType;
    String identity;
    String msisdn;
    String cacheType;
    String email;

    public String getCacheType() {
        return cacheType;
    }

    public String getEmail() {
        return email;
    }

    public String getIdentity() {
        return identity;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public boolean isExist() {
        return exist;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isValidMerchantType() {
        return validMerchantType;
    }

    /**
     * Reads the same success field as isSuccess, so the two accessors always agree.
     */
    public boolean getSuccess() {
        return success;
    }
}

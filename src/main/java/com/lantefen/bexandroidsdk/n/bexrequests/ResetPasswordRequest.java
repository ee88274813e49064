/*
 * Holds the five values of a password reset: idNo, pwd, resetCode, email and a hasCard flag. The
 * constructor sets them together, and each can be changed individually through its setter.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class ResetPasswordRequest {
    String idNo;
    String pwd;
    String resetCode;
    String email;
    /**
     * hasCard is a primitive boolean read through isHasCard, so it can never be null.
     */
    boolean hasCard;

    /**
     * The four Strings are stored as given, with no check.
     */
    public ResetPasswordRequest(String idNo, String pwd, String resetCode, String email, boolean hasCard) {
        this.idNo = idNo;
        this.pwd = pwd;
        this.resetCode = resetCode;
        this.email = email;
        this.hasCard = hasCard;
    }

    public String getEmail() {
        return email;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getPwd() {
        return pwd;
    }

    public String getResetCode() {
        return resetCode;
    }

    public boolean isHasCard() {
        return hasCard;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHasCard(boolean hasCard) {
        this.hasCard = hasCard;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setResetCode(String resetCode) {
        this.resetCode = resetCode;
    }
}

/*
 * Wraps one selectedEncrypt string, and as a subclass of BaseResponse also inherits whatever
 * members that class declares.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;

public class SelectMsisdnForgetPasswordRequest extends BaseResponse {
    String selectedEncrypt;

    /**
     * The value goes through setSelectedEncrypt, which only assigns it.
     */
    public SelectMsisdnForgetPasswordRequest(String selectedEncrypt) {
        this.setSelectedEncrypt(selectedEncrypt);
    }

    public String getSelectedEncrypt() {
        return selectedEncrypt;
    }

    public void setSelectedEncrypt(String selectedEncrypt) {
        this.selectedEncrypt = selectedEncrypt;
    }
}

/*
 * Serializable pair of a phone string and an encrypt string, each kept exactly as set; nothing
 * here encrypts anything or checks how the two relate.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

import java.io.Serializable;

public class UserPhone implements Serializable {
    String encrypt;
    String phone;

    public String getEncrypt() {
        return this.encrypt;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

/*
 * Holds one e-mail string, set only by the constructor; no getters are declared.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class EmailQueryRequest {
    String email;

    public EmailQueryRequest(String email) {
        this.email = email;
    }
}

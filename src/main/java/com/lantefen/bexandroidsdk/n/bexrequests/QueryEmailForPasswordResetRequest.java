/*
 * Holds one e-mail string, set only by the constructor, with no getters.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class QueryEmailForPasswordResetRequest {
    String email;

    public QueryEmailForPasswordResetRequest(String email) {
        this.email = email;
    }
}

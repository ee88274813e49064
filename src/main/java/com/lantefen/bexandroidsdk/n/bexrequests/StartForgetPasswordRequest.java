/*
 * Holds one username string set by the constructor, with no getters.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class StartForgetPasswordRequest {
    String username;

    public StartForgetPasswordRequest(String username) {
        this.username = username;
    }
}

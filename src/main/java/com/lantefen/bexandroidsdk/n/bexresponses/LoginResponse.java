/*
 * Adds a token, user id and username to the BaseResponse fields, each with a getter only.
 */
package com.lantefen.bexandroidsdk.n.bexresponses;

public class LoginResponse extends BaseResponse {
    String token;
    String userId;
    String username;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }
}

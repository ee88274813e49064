/*
 * Holds a token and a ticketId, both set once in the constructor; the class has no getters or
 * setters.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class CheckExistingUserRequest {
    String token;
    String ticketId;

    public CheckExistingUserRequest(String token, String ticketId) {
        this.token = token;
        this.ticketId = ticketId;
    }
}

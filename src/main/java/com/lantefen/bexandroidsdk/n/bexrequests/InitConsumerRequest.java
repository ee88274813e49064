/*
 * Holds a token, user id and ticket id, all three set by the constructor, with no getters.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class InitConsumerRequest {
    String token;
    String userId;
    String ticketId;

    public InitConsumerRequest(String token, String userId, String ticketId) {
        this.token = token;
        this.userId = userId;
        this.ticketId = ticketId;
    }
}

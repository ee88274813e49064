/*
 * Bundles a consumer token, a user id and a ticket id for a card list request. The constructor
 * goes through the setters, so any setter logic also applies at construction.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class CardsListRequest {
    String consumerToken;
    String userId;
    String ticketId;

    /**
     * All three parameters are Strings, in the order token, userId, ticketId, so a swap compiles
     * silently.
     */
    public CardsListRequest(String consumerToken, String userId, String ticketId) {
        this.setConsumerToken(consumerToken);
        this.setUserId(userId);
        this.setTicketId(ticketId);
    }

    public String getConsumerToken() {
        return consumerToken;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getUserId() {
        return userId;
    }

    public void setConsumerToken(String consumerToken) {
        this.consumerToken = consumerToken;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

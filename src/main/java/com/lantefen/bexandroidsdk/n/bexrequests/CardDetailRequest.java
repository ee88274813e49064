/*
 * Carries first6, last4 and userId for a card detail lookup. The card is named by its leading and
 * trailing digits, not by a card id, and the values are stored without checks.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class CardDetailRequest {

    String first6;
    String last4;
    String userId;

    /**
     * userId is the last parameter here, unlike CardDeleteRequest, where it comes first.
     */
    public CardDetailRequest(String first6, String last4, String userId) {
        this.first6 = first6;
        this.last4 = last4;
        this.userId = userId;
    }

    public String getFirst6() {
        return first6;
    }

    public String getLast4() {
        return last4;
    }

    public String getUserId() {
        return userId;
    }

    public void setFirst6(String first6) {
        this.first6 = first6;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Carries a bin string with the ticketId and userId it is checked under. The constructor uses the
 * setters.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class CheckBinWithTicket {
    /**
     * No length or format rule applies; any string, including null or empty, is stored.
     */
    String bin;
    String ticketId;
    String userId;

    public CheckBinWithTicket(String bin, String ticketId, String userId) {
        this.setBin(bin);
        this.setTicketId(ticketId);
        this.setUserId(userId);
    }

    public String getBin() {
        return bin;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getUserId() {
        return userId;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Holds only a ticketId for an otp info request; it offers a setter but no getter.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class OtpInfoRequest {
    String ticketId;

    public OtpInfoRequest(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}

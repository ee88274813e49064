/*
 * Holds a bin and a token; PaymentActivity sends a card's first six digits as the bin.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class RoundUpSTKRequest {
    String bin;
    String token;

    public RoundUpSTKRequest(String bin, String token) {
        this.bin = bin;
        this.token = token;
    }
}

/*
 * Adds the card array; the getter returns the array itself, not a copy.
 */
package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo;

public class CardsResponse extends BaseResponse {
    CardsMWInfo[] cards;

    public CardsMWInfo[] getCards() {
        return cards;
    }
}

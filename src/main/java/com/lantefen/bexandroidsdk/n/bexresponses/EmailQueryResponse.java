package com.lantefen.bexandroidsdk.n.bexresponses;

/**
 * Reports a single hasCard flag that reads false until setHasCard stores a value.
 */
public class EmailQueryResponse extends BaseResponse {
    boolean hasCard;

    public boolean isHasCard() {
        return hasCard;
    }

    public void setHasCard(boolean hasCard) {
        this.hasCard = hasCard;
    }
}

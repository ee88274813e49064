/*
 * Card setting actions, each tied to an integer code from 0 to 9 that follows declaration order.
 */
package com.lantefen.bexandroidsdk.enums;

public enum CardActionCode {
    PRIMARY_ON(0),
    PRIMARY_OFF(1),
    MAIN_CARD_ON(2),
    MAIN_CARD_OFF(3),
    TRANSFER_ENABLE(4),
    TRANSFER_DISABLE(5),
    PAYMENT_ENABLE(6),
    PAYMENT_DISABLE(7),
    LABEL_CHANGE(8),
    UPDATE_MSISDN(9);

    private int code;

    CardActionCode(int code){
        this.code = code;
    }
}

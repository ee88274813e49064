/*
 * Gives integer action codes names as enum constants, numbered 0 to 18 in declaration order; get()
 * turns a code back into its constant.
 */
package com.lantefen.bexandroidsdk.enums;

public enum OtpActionCodes {
    ENABLE_TRANSFER_METHOD(0),
    ENABLE_PAYMENT_METHOD(1),
    NO_ACTION(2),
    UPDATE_MSISDN(3),
    DO_PAYMENT(4),
    ADD_CARD(5),
    DO_TRANSFER(6),
    PLACEHOLDER1(7),
    PLACEHOLDER2(8),
    PLACEHOLDER3(9),
    REGISTRATION(10),
    CONSUMER_CREATE(11),
    ASSIGN_KKB(12),
    ADDCARD_AND_SHOPPING(13),
    GET_TOKEN(14),
    TOKEN_PAYMENT(15),
    JET_PAYMENT(16),
    JET_PAYMENT_OVER_LIMIT(17),
    ADDCARD_WITH_QUICKPAY(18);

    private int value;

    OtpActionCodes(int value) {
        this.value = value;
    }

    /**
     * Scans values() in order and returns the constant whose code matches; for example get(13)
     * returns ADDCARD_AND_SHOPPING, while get(19) throws a RuntimeException.
     */
    public static OtpActionCodes get(int code){
        for (OtpActionCodes actionCode : OtpActionCodes.values()) {
            if(actionCode.getCode() == code){
                return actionCode;
            }
        }

        throw new RuntimeException("Response code not found");
    }

    public int getCode(){
        return value;
    }

    /**
     * Returns the same number as getCode().
     */
    public int getValue() {
        return value;
    }
}

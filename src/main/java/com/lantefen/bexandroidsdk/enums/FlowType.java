/*
 * Flow kinds with integer codes 0 to 3 in declaration order.
 */
package com.lantefen.bexandroidsdk.enums;

public enum FlowType {
    SUBMIT_CONSUMER(0),
    PAYMENT(1),
    RESUBMIT_CONSUMER(2),
    OTP_PAYMENT(3);

    private int code;

    FlowType(int code) {
        this.code = code;
    }
}

package com.lantefen.bexandroidsdk.n.bexresponses;

/**
 * Carries an array of payment type strings. It is null until set, and the getter hands back the
 * stored array itself.
 */
public class PaymentTypesResponse extends BaseResponse {
    String[] paymentTypes;

    public String[] getPaymentTypes() {
        return paymentTypes;
    }

    public void setPaymentTypes(String[] paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

}

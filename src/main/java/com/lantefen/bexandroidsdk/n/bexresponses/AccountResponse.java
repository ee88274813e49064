/*
 * Adds a long citizen id and an int citizen type to the BaseResponse fields.
 */
package com.lantefen.bexandroidsdk.n.bexresponses;

public class AccountResponse extends BaseResponse {
    long citizenId;
    int citizenType;

    public long getCitizenId() {
        return citizenId;
    }

    public int getCitizenType() {
        return citizenType;
    }
}

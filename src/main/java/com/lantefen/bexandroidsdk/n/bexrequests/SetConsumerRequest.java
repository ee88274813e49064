/*
 * Holds a consumer id, an int status and a user id, set together by the constructor and each
 * replaceable through its setter.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class SetConsumerRequest {
    String consumerId;
    /**
     * No allowed range is enforced for status, so any int, including 0 or a negative number, is
     * stored.
     */
    int status;
    String userId;

    /**
     * The two String parameters sit at either end with the int between them, so consumerId and
     * userId can be swapped without a compile error.
     */
    public SetConsumerRequest(String consumerId, int status, String userId) {
        this.consumerId = consumerId;
        this.status = status;
        this.userId = userId;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Queries a card by cardId within a ticket and attaches a DeviceInfo object. The constructor calls
 * the setters in a different order from its parameters, which has no effect because each setter
 * touches only its own field.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

import com.lantefen.bexandroidsdk.network.bexdomain.DeviceInfo;

public class CardsQueryRequest {

    String ticketId;
    String cardId;
    /**
     * Holds the caller's DeviceInfo reference, not a copy, so later changes to that object show in
     * this request.
     */
    DeviceInfo deviceInfo;

    public CardsQueryRequest(String ticketId, String cardId, DeviceInfo deviceInfo) {
        this.setCardId(cardId);
        this.setTicketId(ticketId);
        this.setDeviceInfo(deviceInfo);
    }

    public String getCardId() {
        return cardId;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}

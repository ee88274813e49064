/*
 * Carries a single device type code for an app version request, with a plain getter and setter and
 * no check on the code.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class AppVersionRequest {

    String deviceTypeCode;

    public AppVersionRequest(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }
}

/*
 * Carries a username, password, DeviceInfo and a flow string for a login call. The constructor
 * assigns the fields directly, and nothing here checks the values.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

import com.lantefen.bexandroidsdk.network.bexdomain.DeviceInfo;

public class LoginRequest {

    String username;
    String password;
    /**
     * A reference to the caller's DeviceInfo, not a copy.
     */
    DeviceInfo deviceInfo;
    /**
     * flow is a free-form string; no set of accepted values is enforced here.
     */
    String flow;

    public LoginRequest(String username, String password, DeviceInfo deviceInfo, String flow) {
        this.username = username;
        this.password = password;
        this.deviceInfo = deviceInfo;
        this.flow = flow;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getFlow() {
        return flow;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

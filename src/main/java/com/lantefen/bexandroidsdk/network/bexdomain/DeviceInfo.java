/*
 * Holds a flat set of device and application descriptors in package-private fields. Each field is
 * read and written through its own plain getter and setter, with no validation or conversion.
 * Every value except the jailbreak flag is kept as a String, so numeric-looking values such as a
 * screen density or a version arrive and leave as text. Any field that is never set stays null.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

public class DeviceInfo {
    String appName;
    String appVersion;
    String deviceOs;
    String deviceType;
    String deviceTypeCode;
    /**
     * This is a primitive flag, so an instance whose setJailbreak was never called reports false
     * rather than null.
     */
    boolean jailbreak;
    String screenDensity;
    String sdkVersion;
    String uniqDeviceId;

    public String getAppName() {
        return this.appName;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getDeviceOs() {
        return this.deviceOs;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public String getDeviceTypeCode() {
        return this.deviceTypeCode;
    }

    public String getScreenDensity() {
        return this.screenDensity;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public String getUniqDeviceId() {
        return this.uniqDeviceId;
    }

    /**
     * The accessor uses the is prefix, so JavaBeans-style tools see this property as jailbreak.
     */
    public boolean isJailbreak() {
        return this.jailbreak;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public void setJailbreak(boolean jailbreak) {
        this.jailbreak = jailbreak;
    }

    public void setScreenDensity(String screenDensity) {
        this.screenDensity = screenDensity;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setUniqDeviceId(String uniqDeviceId) {
        this.uniqDeviceId = uniqDeviceId;
    }
}

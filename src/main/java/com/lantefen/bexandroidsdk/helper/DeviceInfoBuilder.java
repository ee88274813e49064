/*
 * Collects app, OS, screen and device facts into a DeviceInfo for the network layer. build calls
 * each getter in turn. The device id is cached through SessionPrefs, so SdkState must already hold
 * a Context. The root check combines a build-tag test with a file-presence test.
 */
package com.lantefen.bexandroidsdk.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.lantefen.bexandroidsdk.network.bexdomain.DeviceInfo;

import java.io.File;

public class DeviceInfoBuilder {

    /**
     * Each field is filled independently. getAppVersion may leave the version null, while the
     * other getters read platform values or fixed strings.
     */
    public static DeviceInfo build(Context context) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setAppName(getAppName(context));
        deviceInfo.setAppVersion(getAppVersion(context));
        deviceInfo.setSdkVersion(getSdkVersion());
        deviceInfo.setDeviceOs(getOsVersion());
        deviceInfo.setDeviceType(getDeviceModel());
        deviceInfo.setDeviceTypeCode(getDeviceTypeCode());
        deviceInfo.setScreenDensity(getScreenDensity(context));
        deviceInfo.setJailbreak(isJailbroken());
        deviceInfo.setUniqDeviceId(getUniqueDeviceId(context));
        return deviceInfo;
    }

    /**
     * Reports true if either check succeeds. The file check runs only when the build tags lack
     * "test-keys".
     */
    private static boolean isJailbroken() {
        return hasTestKeysBuild() || hasBexApkFile();
    }


    private static boolean hasTestKeysBuild() {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    /**
     * Any exception thrown while checking the file is logged and treated as not found, so the
     * method returns false rather than throwing.
     */
    private static boolean hasBexApkFile() {
        try {
            File file = new File("/system/app/BEXApplication.apk");
            if (file.exists()) {
                return true;
            }
        } catch (Exception e) {
            Logger.logDebug("BEXApplication", "check root error");
        }
        return false;
    }


    private static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    // Maps the display density to a density bucket code
    private static String getScreenDensity(Context context) {
        // Thresholds are checked from highest to lowest, so the first match wins. For example,
        // 2.75 gives "4", 1.0 gives "2", and 0.75 falls through every check to "1".
        float density = context.getResources().getDisplayMetrics().density;
        if (density >= 3)
            return "5";
        if (density >= 2)
            return "4";
        if (density >= 1.5)
            return "3";
        if (density >= 1)

            return "2";
        else
            return "1";
    }

    public static String getDeviceTypeCode() {
        return "3";
    }

    public static String getAppName(Context context) {
        String appName = context.getApplicationContext().getApplicationInfo().loadLabel(context.getApplicationContext().getPackageManager()).toString();
        if (appName == null)
            appName = "SDK - UNKNOWN";
        return appName;
    }

    /**
     * Reads ANDROID_ID only when the stored id is null or empty, and saves it. Every call returns
     * the stored value, so later calls reuse the first id.
     */
    public static String getUniqueDeviceId(Context context) {

        if (StringUtils.isNullOrEmpty(SessionPrefs.getUniqueId()))
            SessionPrefs.setUniqueId(Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID));
        return SessionPrefs.getUniqueId();
    }

    public static String getSdkVersion() {

        return "2.1.6";
    }

    private static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static String getAppVersion(Context context) {
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // String.valueOf turns a null versionName into the text "null".
            versionName = String.valueOf(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException exception) {
            // On a missing package, the error is logged and null is returned.
            Logger.logError("", exception.getMessage());
        }
        return versionName;
    }
}

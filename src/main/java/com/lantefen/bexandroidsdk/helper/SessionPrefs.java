/*
 * Stores session values in one private SharedPreferences file, through static getters and setters
 * keyed by "unique", "username" and "tckn_login". Each call looks up the file through SdkState's
 * Context, so that Context must be set before any method runs. Setters use commit, which writes
 * synchronously on the calling thread.
 */
package com.lantefen.bexandroidsdk.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.lantefen.bexandroidsdk.core.SdkState;

public class SessionPrefs {
    private static SharedPreferences getSharedPref() {
        return SdkState.getInstance().getContext().getSharedPreferences("BEX_SHARED_PREF", Context.MODE_PRIVATE);
    }

    public static String getUniqueId() {
        SharedPreferences prefs = getSharedPref();
        // Returns null when no id has been stored yet. DeviceInfoBuilder treats that as a signal
        // to fill it from ANDROID_ID.
        return prefs.getString("unique", null);
    }

    public static void setUniqueId(String uniqueId) {
        SharedPreferences prefs = getSharedPref();
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putString("unique", uniqueId);
        prefEditor.commit();
    }

    public static void setTcknLogin(boolean tcknLogin) {
        SharedPreferences prefs = getSharedPref();
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean("tckn_login", tcknLogin);
        prefEditor.commit();
    }

    public static String getUsername() {
        SharedPreferences prefs = getSharedPref();
        // Returns null if no username has been saved.
        return prefs.getString("username", null);
    }

    public static void setUsername(String username) {
        SharedPreferences prefs = getSharedPref();
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putString("username", username);
        prefEditor.commit();
    }

    public static boolean isTcknLogin() {
        SharedPreferences prefs = getSharedPref();
        // Returns false until a value has been saved.
        return prefs.getBoolean("tckn_login", false);
    }
}

/*
 * Offers static logging methods taking a tag and message. Every body is empty, so calls produce no
 * output.
 */
package com.lantefen.bexandroidsdk.helper;

public class Logger {

    public static void logWarning(String tag, String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }


    public static void logMessage(String message) {
    }
}

/*
 * Provides null-tolerant string checks and defaults, treating only null and "" as empty.
 */
package com.lantefen.bexandroidsdk.helper;

public class StringUtils {

    public static String emptyIfNull(String text) {
        // Both null and "" become "". Whitespace such as " " is kept as-is.
        return defaultIfBlank(text, "");
    }

    public static String defaultIfBlank(String str, String defaultStr) {
        return StringUtils.isNullOrEmpty(str) ? defaultStr : str;
    }

    public static boolean isNullOrEmptyText(CharSequence str) {
        // Converts the sequence to a String, so any CharSequence with no characters counts as
        // empty.
        return (str == null || str.toString().equals(""));
    }

    public static boolean isNullOrEmpty(String str) {
        return (str == null) || str.equals("");
    }

    public static boolean equalsNonNull(String str1, String str2) {
        // Two nulls compare as not equal here, unlike Objects.equals.
        if (str1 == null || str2 == null)
            return false;
        return str1.equals(str2);
    }

}

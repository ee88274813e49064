/*
 * Parses and formats Turkish-lira amounts and builds display text for installment choices and
 * masked card numbers. Every method is static and shares no state, and formatAmount calls
 * getCurrencySymbol only when a symbol is requested.
 */
package com.lantefen.bexandroidsdk.helper;

import android.content.Context;
import android.os.Build;

import com.lantefen.bexandroidsdk.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AmountFormatter {
    /**
     * Every comma and dot is stripped before parsing, so separators never act as a decimal point.
     * With isInCents, "12,50" becomes 1250 / 100 = 12.5, and without it "1.250" becomes 1250.0.
     * Null or non-numeric input throws inside the try and yields 0.0.
     */
    public static double parseAmount(String fullCents, boolean isInCents) {
        try {
            return isInCents
                    ? Double.parseDouble(fullCents.replaceAll("[,.]", "")) / 100.0 : Double.parseDouble(fullCents.replaceAll("[,.]", ""));
        }
        catch (Exception e) {
            return 0.0;
        }
    }

    public static String getCurrencySymbol(Context context) {
        String currencySymbol;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            currencySymbol = context.getString(R.string.bxsdk_tl);
        }
        else {
            currencySymbol = context.getString(R.string.bxsdk_tl_text);
        }

        return currencySymbol;
    }

    public static String formatAmount(Context context, double amount, boolean withDecimals, boolean withSymbol) {
        String formattedAmount = "";

        try {
            String pattern = withDecimals ? "#,###,##0.00" : "#,###,##0";
            // Turkish symbols group thousands with dots and use a comma for decimals, so 1234.56
            // becomes "1.234,56" with decimals and "1.235" without.
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(new Locale("tr", "TR"));
            DecimalFormat decimalFormat = new DecimalFormat(pattern, otherSymbols);
            formattedAmount = decimalFormat.format(amount);
        } catch (Exception e) {
            // The fallback keeps the same comma-decimal style as normal output.
            formattedAmount = withDecimals ? "0,00" : "0";
        }

        String symbol = (withSymbol
                ? " " + getCurrencySymbol(context)
                : "");
        return formattedAmount + symbol;
    }

    public static String formatInstallment(Context context, int installmentCount, String cellText, boolean isPopup) {
        // Counts of zero and one both show the single-payment text. In a popup, larger counts show
        // cellText when it is non-empty and otherwise the bare number.
        if (installmentCount == 0 || installmentCount == 1) {
            return context.getString(R.string.bxsdk_installment_1_exp);
        }
        else {
            if (isPopup) {
                return StringUtils.isNullOrEmpty(cellText) ? String.valueOf(installmentCount) : cellText;
            }
            else {
                return String.valueOf(installmentCount);
            }
        }
    }

    public static String maskCardNumber(String firstSixDigits, String lastFourDigits) {
        firstSixDigits = StringUtils.defaultIfBlank(firstSixDigits, "");
        lastFourDigits = StringUtils.defaultIfBlank(lastFourDigits, "");

        // Missing digits are padded with X up to six and four characters, so "4532" becomes
        // "4532XX".
        String paddedFirstSix = firstSixDigits + "XXXXXX".substring(firstSixDigits.length(), 6);
        String paddedLastFour = lastFourDigits + "XXXX".substring(lastFourDigits.length(), 4);

        String firstFour = paddedFirstSix.substring(0, 4);
        String secondTwo = paddedFirstSix.substring(4, 6);

        return firstFour
                + "  "
                + secondTwo
                + (paddedFirstSix.charAt(0) == '3' ? "****  *" : "**  ****  ")
                + paddedLastFour;
    }
}

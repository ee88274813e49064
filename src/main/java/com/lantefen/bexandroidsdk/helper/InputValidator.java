/*
 * Static helpers that check form input: a required field, a Turkish identity number, passwords,
 * e-mail, e-mail-or-identity, a reset code and a phone number. Each validate method reads the
 * EditText's text and tests it. On failure it sets a string resource as the TextInputLayout's
 * error and returns false; on success it returns true and leaves the layout untouched. The
 * identity checks run a format regex first and only then the checksum in isValidTckn, which
 * isTcknString also uses without any view. Password rules go through checkPasswordCode, which
 * picks a run length and calls classifyPassword, and validatePassword turns the numeric code into
 * a message.
 */
package com.lantefen.bexandroidsdk.helper;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.bexandroidsdk.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {

    /**
     * Accepts any text that StringUtils.isNullOrEmpty does not flag; no format is checked.
     */
    public static boolean validateCustomerNo(Context context, EditText editText, TextInputLayout tilCustomerNo) {

        boolean valid = true;

        String customerNo = StringUtils.emptyIfNull(editText.getText().toString());

        if (StringUtils.isNullOrEmpty(customerNo)) {
            valid = false;
            tilCustomerNo.setError(context.getString(R.string.bxsdk_validator_message_customer_no_non_valid));
        }

        return valid;
    }


    public static boolean validateTurkishId(Context context, EditText editText, TextInputLayout tilTurkishId) {

        boolean valid = true;

        String turkishId = StringUtils.emptyIfNull(editText.getText().toString());

        // Exactly 11 digits with a non-zero first digit; matches() tests the whole string, so any
        // surrounding text fails.
        Pattern pattern = Pattern.compile("[1-9]{1}[0-9]{10}");

        Matcher matcher = pattern.matcher(turkishId);

        // The regex allows only digits before Long.valueOf runs below, so the parse cannot fail; a
        // format error and a checksum error show different messages.
        if (StringUtils.isNullOrEmpty(turkishId) || !matcher.matches()) {
            valid = false;
            tilTurkishId.setError(context.getString(R.string.bxsdk_validator_message_turkish_identity_no_non_valid));
        } else if (!isValidTckn(Long.valueOf(turkishId))) {
            valid = false;
            tilTurkishId.setError(context.getString(R.string.bxsdk_validator_message_turkish_identity_no_non_valid2));
        }

        return valid;
    }

    /**
     * 11 haneli tckn 0 ile başlayamaz.
     * İlk dokuz hanesinin tek hanelerinin (1.,3.,5.,7.,9. haneler) 1 basamaklı
     * sayı toplamı yedi(7) ile çarpılıp çift hanelerinin (2.,4.,6.,8. haneler) toplamı çıkarıldığında,
     * 10'a bölümünden elde edilen kalan onuncu haneyi verir.
     * <p>
     * İlk on hanesinin toplamından elde edilen sayının 10 'a bölümünden kalan sayı onbirinci (11.) haneyi verir.
     */
    public static boolean isValidTckn(Long tckn) {
        try {
            // Converting through Long drops leading zeros, so a number written with a leading 0
            // has fewer than 11 digits and fails the length check.
            String tc = tckn.toString();
            // tckn 11 haneli olmalı
            if (tc.length() == 11) {
                int oddSum = 0;
                int evenSum = 0;
                // Indexes 0, 2, 4, 6, 8 are the 1st, 3rd, 5th, 7th and 9th digits (oddSum);
                // indexes 1, 3, 5, 7 are the 2nd, 4th, 6th and 8th digits (evenSum).
                for (int i = 0; i < 9; i++) {
                    int digit = Integer.valueOf(tc.substring(i, i + 1));
                    if (i % 2 == 0) {
                        oddSum += digit;
                    } else {
                        evenSum += digit;
                    }
                }

                // oddSum + evenSum + the 10th digit is the sum of the first ten digits; its last
                // digit must equal the 11th digit, and this check runs before the 10th-digit
                // check.
                int lastNth = (oddSum + evenSum + Integer.valueOf(tc.substring(9, 10))) % 10;
                if (!tc.substring(10).equals(String.valueOf(lastNth))) {
                    return false;
                }

                //10'uncu Hane Kontrol :10'a bölümünden kalan sayı 10'uncu hanedir.
                int tenNth = (oddSum * 7 - evenSum) % 10;
                // Java's % keeps the sign of the dividend, so a negative difference is shifted
                // into 0..9: oddSum 5 and evenSum 40 give 35 - 40 = -5, -5 % 10 = -5, and adding
                // 10 gives 5.
                if (tenNth < 0) {
                    tenNth += 10;
                    tenNth = tenNth % 10;
                }
                // Reached only after the 11th digit matched, so true means both check digits hold.
                if (tc.substring(9, 10).equals(String.valueOf(tenNth))) {
                    return true;
                }
            }

            return false;

        } catch (Exception e) {
            // Any exception gives false, including the NullPointerException from calling toString
            // on a null argument.
            return false;
        }
    }

    public static int checkPasswordCode(String password) {
        // Digit-only passwords are rejected for runs of 3 sequential or repeated characters, and
        // other passwords only for runs of 4; an empty string counts as digit-only.
        int runLength = isDigitsOnly(password) ? 3 : 4;

        // A length outside 6..20 returns 1 before any other rule is tried.
        if (password.length() < 6 || password.length() > 20) {
            return 1;                                  // Invalide is 1
        }
        return classifyPassword(password, runLength);
    }

    /**
     * True once runLength characters in a row each differ from the one before by exactly one code
     * unit, ascending or descending; any characters count, so "abcd" is caught as well as "4321".
     */
    public static boolean hasSequentialRun(String password, int runLength) {
        int len = password.length();
        // Each counter holds the length of the current run, including its first character, which
        // is why both start at 1.
        int consecutiveNext = 1; // one for descending order, 4321
        int consecutivePrevious = 1; // one for ascending order, 1234

        // Sequental check
        for (int i = 0; i < len - 1; i++) {
            // When one direction continues, the other counter resets, so a zigzag such as "1212"
            // never grows either run past 2. Trace "1234" with runLength 4: consecutivePrevious
            // goes 2, 3, 4 and returns true at i = 2.
            if (password.charAt(i) - password.charAt(i + 1) == 1) {
                consecutiveNext++;
                if (consecutiveNext == runLength) {
                    return true;
                }
                consecutivePrevious = 1;
            } else if (password.charAt(i) - password.charAt(i + 1) == -1) {
                consecutivePrevious++;
                if (consecutivePrevious == runLength) {
                    return true;
                }
                consecutiveNext = 1;
            } else {
                consecutiveNext = 1;
                consecutivePrevious = 1;
            }
        }

        return false;
    }

    /**
     * Only run lengths 3 and 4 are handled, and any other value returns false. The bound len -
     * runLength keeps i + 2 or i + 3 inside the string, and a string shorter than the run skips
     * the loop.
     */
    public static boolean hasRepeatedRun(String password, int runLength) {
        int len = password.length();
        if (runLength == 3) {
            for (int i = 0; i <= len - runLength; i++) {
                char c = password.charAt(i);
                if (c == password.charAt(i + 1) && c == password.charAt(i + 2)) {
                    return true;
                }
            }
        } else if (runLength == 4) {
            for (int i = 0; i <= len - runLength; i++) {
                char c = password.charAt(i);
                if (c == password.charAt(i + 1) && c == password.charAt(i + 2) && c == password.charAt(i + 3)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True for an empty string, since the loop never runs.
     */
    public static boolean isDigitsOnly(String str) {
        for (int x = 0; x < str.length(); x++) {
            char c = str.charAt(x);
            if (!Character.isDigit(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rules are tried in this order and the first failing one decides the code, so a password
     * breaking several gets only the earliest: "111111" has equal halves and returns 3, not 5.
     * Only the space character counts as white space here, not tabs or other blanks.
     */
    public static int classifyPassword(String password, int runLength) {
        if (password.startsWith("0")) {
            return 2;                           // Starting with zero is 2
        }
        // Equal halves
        if (password.length() % 2 == 0 && password.substring(0, password.length() / 2).equals(password.substring(password.length() / 2))) {
            return 3;                           // Equals
        }
        // Sequential run
        if (hasSequentialRun(password, runLength)) {
            return 4;                           // Sequential
        }
        // Repeated chars
        if (hasRepeatedRun(password, runLength)) {
            // The code follows the run length, so digit-only passwords get 5 and all others get 6.
            return runLength == 4 ? 6 : 5;      // Four repeats or three
        }
        // Contains white space
        if (password.contains(" ")) {
            return 7;                           // Has white space
        }

        return 0;
    }

    public static boolean validatePassword(Context context, EditText editText, TextInputLayout tilPassword) {

        boolean valid = true;

        String inputPassword = StringUtils.emptyIfNull(editText.getText().toString());

        // The code is computed before the empty check, but the empty branch is tested first, so an
        // empty input shows the empty-password message and not code 1's. Code 0 matches no branch
        // and leaves valid true.
        int check = checkPasswordCode(inputPassword);

        if (StringUtils.isNullOrEmpty(inputPassword)) {
            valid = false;
            tilPassword.setError(context.getString(R.string.bxsdk_warning_empty_password));
        } else if (check == 1) {
            valid = false;
            tilPassword.setError(context.getString(R.string.bxsdk_warning_invalid_password));
        } else if (check == 2) {
            valid = false;
            tilPassword.setError(context.getString(R.string.bxsdk_warning_start_zero_password));
        } else if (check == 3) {
            valid = false;
            tilPassword.setError(context.getString(R.string.bxsdk_warning_has_equal_halves_password));
        } else if (check == 4) {
            valid = false;
            tilPassword.setError(context.getString(R.string.bxsdk_warning_sequental_password));
        } else if (check == 5) {
            valid = false;
            tilPassword.setError(context.getString(R.string.bxsdk_warning_duplicate_password));
        } else if (check == 6) {
            valid = false;
            tilPassword.setError(context.getString(R.string.bxsdk_warning_4_duplicate_password));
        } else if (check == 7) {
            valid = false;
            tilPassword.setError(context.getString(R.string.bxsdk_warning_invalid_char_blankspace_password));
        }
        return valid;
    }

    /**
     * Checks presence only, without any of the checkPasswordCode rules.
     */
    public static boolean validatePasswordNotEmpty(Context context, EditText editText, TextInputLayout tilPassword) {

        boolean valid = true;

        String inputPassword = StringUtils.emptyIfNull(editText.getText().toString());

        if (StringUtils.isNullOrEmpty(inputPassword)) {
            valid = false;
            tilPassword.setError(context.getString(R.string.bxsdk_warning_empty_password));
        }

        return valid;
    }

    public static boolean validateEmailOrTckn(Context context, EditText editText, TextInputLayout tilEmailOrTckn) {

        boolean valid = true;

        String emailOrTckn = StringUtils.emptyIfNull(editText.getText().toString());

        // Local part of letters, digits, underscore or hyphen in dot-separated groups, then @, a
        // domain, and a final dot with at least two letters; matches() needs the whole string to
        // fit.
        Pattern emailPattern = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9.-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

        // Format only: unlike validateTurkishId, this method never runs the isValidTckn checksum
        // on the identity branch.
        Pattern tcknPattern = Pattern.compile("[1-9]{1}[0-9]{10}");

        Matcher emailMatcher = emailPattern.matcher(emailOrTckn);
        Matcher tcknMatcher = tcknPattern.matcher(emailOrTckn);

        if (StringUtils.isNullOrEmpty(emailOrTckn)) {
            valid = false;
            tilEmailOrTckn.setError(context.getString(R.string.bxsdk_warning_empty_mail_tckn));
        } else if (!emailMatcher.matches() && !tcknMatcher.matches()) {
            valid = false;
            tilEmailOrTckn.setError(context.getString(R.string.bxsdk_warning_not_valid_mail_tckn));
        }

        return valid;
    }

    public static boolean validatePassResetCode(Context context, EditText editText, TextInputLayout tilPassResetCode, int codeLength) {

        boolean valid = true;

        String code = StringUtils.emptyIfNull(editText.getText().toString());

        // A codeLength of 0 turns off the length check and only requires non-empty text;
        // codeLength 6 rejects "12345".
        if (StringUtils.isNullOrEmpty(code) || (codeLength != 0 && code.length() != codeLength)) {
            valid = false;
            tilPassResetCode.setError(context.getString(R.string.bxsdk_validator_message_pass_reset_code));
        }

        return valid;
    }

    public static boolean validatePhone(Context context, AppCompatEditText mEditText, TextInputLayout mTextInputLayoutPhone) {
        boolean isValid = true;
        String number = mEditText.getText().toString().replaceAll(" ", "");
        // Spaces and parentheses are stripped first, so "(555) 000 00 00" becomes "5550000000",
        // which has 10 characters and starts with 5. Other characters such as hyphens stay and
        // count toward the length, and the characters are not checked to be digits.
        String formattedNumber = number.replace("(", "").replace(")", "");
        if (StringUtils.isNullOrEmpty(formattedNumber) || formattedNumber.length() != 10 || formattedNumber.charAt(0) != '5') {
            // One message covers empty input, wrong length and a wrong first character.
            mTextInputLayoutPhone.setError(context.getString(R.string.bxsdk_validator_message_phone_empty));
            isValid = false;
        }
        return isValid;
    }

    public static boolean validateEmail(Context context, EditText editText, TextInputLayout tilEmailOrTckn) {

        boolean valid = true;

        String emailOrTckn = StringUtils.emptyIfNull(editText.getText().toString());

        // Same pattern as validateEmailOrTckn, with e-mail-only messages.
        Pattern emailPattern = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9.-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

        Matcher emailMatcher = emailPattern.matcher(emailOrTckn);

        if (StringUtils.isNullOrEmpty(emailOrTckn)) {
            valid = false;
            tilEmailOrTckn.setError(context.getString(R.string.bxsdk_warning_empty_mail_address));
        } else if (!emailMatcher.matches()) {
            valid = false;
            tilEmailOrTckn.setError(context.getString(R.string.bxsdk_warning_not_valid_mail_address));
        }

        return valid;
    }

    /**
     * Combines the format regex and the checksum without touching any view; && short-circuits, so
     * Long.valueOf runs only on text the regex accepted.
     */
    public static boolean isTcknString(String inputTckn) {

        Pattern tcknPattern = Pattern.compile("[1-9]{1}[0-9]{10}");
        Matcher tcknMatcher = tcknPattern.matcher(inputTckn);

        return tcknMatcher.matches() && isValidTckn(Long.valueOf(inputTckn));

    }

}

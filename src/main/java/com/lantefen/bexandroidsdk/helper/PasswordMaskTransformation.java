/*
 * Supplies a password transformation that masks only a fixed range of character positions and
 * shows every other character as typed.
 */
package com.lantefen.bexandroidsdk.helper;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMaskTransformation extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Wraps the source instead of copying it, so later edits to the field show through the
        // mask.
        return new MaskedCharSequence(source);
    }

    private class MaskedCharSequence implements CharSequence {

        private CharSequence text;

        public MaskedCharSequence(CharSequence text) {
            this.text = text;
        }

        // Characters at positions 2 to 6 are shown as '*'
        @Override
        public char charAt(int index) {
            // Indexes 2 to 6 inclusive are masked. For example, "12345678" displays as "12*****8".
            return (index == 2 | index == 3 | index == 4 |
                    index == 5 | index == 6) ? '*' : text.charAt(index);
        }

        @Override
        public int length() {
            return text.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Returns the original characters, so a substring taken from the wrapper is not
            // masked.
            return text.subSequence(start, end);
        }
    }
}

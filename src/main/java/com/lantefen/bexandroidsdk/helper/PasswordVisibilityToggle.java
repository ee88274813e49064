/*
 * Switches an edit text between masked and plain display and swaps the toggle button's icon to
 * match.
 */
package com.lantefen.bexandroidsdk.helper;

import android.text.method.PasswordTransformationMethod;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.lantefen.bexandroidsdk.R;

public class PasswordVisibilityToggle {

    public static void toggleVisibility(AppCompatImageButton visibilityToggleButton, AppCompatEditText editText) {
        // A non-null transformation means the text is currently masked. Clearing it shows plain
        // text and sets the closed-eye icon. The else branch restores standard masking with the
        // open-eye icon.
        if (editText.getTransformationMethod() != null) {
            editText.setTransformationMethod(null);
            visibilityToggleButton.setImageResource(R.drawable.bxsdk_ic_eye_close);
        }
        else {
            editText.setTransformationMethod(new PasswordTransformationMethod());
            visibilityToggleButton.setImageResource(R.drawable.bxsdk_ic_eye_open);
        }

        // Puts the cursor at the end of the text after the display changes.
        editText.setSelection(editText.getText().length());
    }

}

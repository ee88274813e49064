/*
 * Builds a PasswordResetController from the "email" and "hasCard" intent extras and forwards every
 * click of the screen to it; the activity itself only handles the result of request code 2.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.flow.PasswordResetController;

/**
 * Activity for resetting the password with the code sent by e-mail.
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private PasswordResetController controller;

    @Override
    public void onClick(final View v) {
        controller.onClick(v);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results for any other request code go to the default handling.
        if (2 == requestCode) {
            // Pass any result other than RESULT_CANCELED back and close
            if (resultCode != RESULT_CANCELED) {
                // Only the code is passed back; any data from the returned screen is dropped.
                setResult(resultCode);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_fragment_password_reset3);

        String email = getIntent().getStringExtra("email");
        // A missing "hasCard" extra counts as false.
        boolean hasCard = getIntent().getBooleanExtra("hasCard", false);
        controller = new PasswordResetController(this, email, hasCard);
    }
}

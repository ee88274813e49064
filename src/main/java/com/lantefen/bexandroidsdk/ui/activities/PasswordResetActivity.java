/*
 * Shows the password reset screen and hands its work to a PasswordResetPresenter built with an
 * optional username extra. Activity results and back presses, including the toolbar home button,
 * go to the presenter instead of closing the screen directly.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.flow.PasswordResetPresenter;
import com.lantefen.bexandroidsdk.helper.StringUtils;

/**
 * Activity for the password reset screen.
 */
public class PasswordResetActivity extends BaseActivity {


    private String username;

    /**
     * Password reset presenter
     */
    private PasswordResetPresenter presenter;

    private void initPresenter(){
        presenter = new PasswordResetPresenter(this, username);
    }



    public PasswordResetPresenter getPresenter(){
        return presenter;
    }

    public void handleBackPress(){
        presenter.handleBackPress();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The presenter is null only before onCreate creates it; the base class then handles the
        // result.
        if(presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is never called, so leaving the screen is up to the
        // presenter.
        presenter.handleCurrentStepBackPress();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_activity_password_reset);

        // Read extras
        final Bundle extras = getIntent().getExtras();
        if (extras != null){
            // A missing or empty username extra leaves username null rather than "".
            if(!StringUtils.isNullOrEmpty(extras.getString("username", ""))){
                username = extras.getString("username");
            }
        }

        initPresenter();


    }



    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // for back button press
            case android.R.id.home:
                // Home reuses onBackPressed so both take the presenter's step-back path.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

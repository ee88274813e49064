/*
 * Gives subclasses one lazily built, non-cancelable progress dialog to show and hide around
 * service calls, and reports each resume and pause to the SdkState singleton.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.lantefen.bexandroidsdk.core.SdkState;

/**
 * Base of the SDK screens: the progress dialog of the service calls, and the screen tracking that
 * keeps the session alive.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // Showing is skipped when the activity is finishing or the dialog is already up, so
        // repeated calls don't stack.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkState.getInstance().trackActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkState.getInstance().onActivityPaused(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog does not outlive the activity's window.
        hideProgress();
        super.onDestroy();
    }
}

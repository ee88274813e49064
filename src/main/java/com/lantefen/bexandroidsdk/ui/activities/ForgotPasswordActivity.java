package com.lantefen.bexandroidsdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.flow.ForgotPasswordEmailPresenter;

/**
 * Activity for the forgot password screen.
 */
public class ForgotPasswordActivity extends BaseActivity {

	private String username;
	

	/*
	 * Presenter
	 */
	private ForgotPasswordEmailPresenter presenter;

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		if (2 == requestCode) {
			// Pass any result other than RESULT_CANCELED back and close
			if (resultCode != RESULT_CANCELED) {
				setResult(resultCode);
				finish();
			}
		} else{
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bxsdk_activity_forgot_password);

		// Read username from intent if available
		Bundle extras = getIntent().getExtras();
		if (extras != null){

			username = extras.getString("username");

		}



		presenter = new ForgotPasswordEmailPresenter(this, username);


	}
}

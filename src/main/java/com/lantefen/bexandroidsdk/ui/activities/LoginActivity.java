/*
 * Decides whether login runs on a token from the intent extras or on a ticket already held by
 * StarterHandler, records that choice in StarterHandler.token, and passes clicks, back presses,
 * resume and results to LoginPresenter. A non-empty token wins over a ticket; with neither,
 * failure is reported.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.enums.ServiceErrorCode;
import com.lantefen.bexandroidsdk.flow.LoginPresenter;
import com.lantefen.bexandroidsdk.helper.StarterHandler;
import com.lantefen.bexandroidsdk.helper.StringUtils;

/**
 * Activity for the login screen.
 */
public final class LoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * QP token received from intent
	 */
	protected String token;

	/**
	 * Login presenter
	 */
	private LoginPresenter presenter;

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Results that arrive before onCreate has built the presenter fall back to the base
		// handling.
		if(presenter != null) {
			presenter.onActivityResult(requestCode, resultCode, data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	@Override
	public void onBackPressed() {
		presenter.showLeaveDialog();
	}

	@Override
	public void onClick(final View v) {
		presenter.handleClick(v);
	}

	@Override
	public void onCreate(final Bundle bundle) {

		SdkState.getInstance().initContext(getApplicationContext());

		super.onCreate(bundle);

		// Read token from intent if available, otherwise a ticket is required
		final Bundle extras = getIntent().getExtras();
		if(extras != null && !StringUtils.isNullOrEmpty(extras.getString("token"))){
			token = extras.getString("token");
			StarterHandler.token = token;
		} else if(!StringUtils.isNullOrEmpty(StarterHandler.ticketId)){
			// Clears a token left from an earlier run so the ticket is used.
			StarterHandler.token = null;
			token = null;
		} else {
			StarterHandler.notifyFailure(ServiceErrorCode.INVALID_TOKEN.getCode(), ServiceErrorCode.INVALID_TOKEN.getMessage());
			// finish does not stop onCreate, so the layout and presenter are still built below.
			finish();
		}

		setContentView(R.layout.bxsdk_activity_login);



		presenter = new LoginPresenter(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.onResume();
	}
}

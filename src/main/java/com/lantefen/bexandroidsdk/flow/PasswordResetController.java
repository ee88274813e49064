/*
 * Drives a password-reset screen: it binds the activity's fields and buttons, validates input when
 * continue is tapped, sends the reset request, then logs in with the new password and loads
 * account data before opening the next screen. Control runs as a chain of asynchronous callbacks.
 * resetPassword success calls login, and login success calls handleLoginResponse, which stores the
 * new session key and token in SdkState. loadBasicInfo then opens the next screen directly or, for
 * the consumer flow, loads cards first. StarterHandler.flowType picks both that branch and the
 * activity that showNextScreen starts.
 */
package com.lantefen.bexandroidsdk.flow;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.components.dialogs.TitledDialogBuilder;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.helper.DeviceInfoBuilder;
import com.lantefen.bexandroidsdk.helper.DialogUtils;
import com.lantefen.bexandroidsdk.helper.InputValidator;
import com.lantefen.bexandroidsdk.helper.Logger;
import com.lantefen.bexandroidsdk.helper.PasswordVisibilityToggle;
import com.lantefen.bexandroidsdk.helper.SessionPrefs;
import com.lantefen.bexandroidsdk.helper.StarterHandler;
import com.lantefen.bexandroidsdk.helper.StringUtils;
import com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexrequests.LoginRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ResetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.AccountResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CardsResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.LoginResponse;
import com.lantefen.bexandroidsdk.network.ResponseCallback;
import com.lantefen.bexandroidsdk.network.RetrofitProvider;
import com.lantefen.bexandroidsdk.ui.activities.CardSelectActivity;
import com.lantefen.bexandroidsdk.ui.activities.PaymentActivity;
import com.lantefen.bexandroidsdk.ui.activities.ResetPasswordActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public class PasswordResetController {

    private ResetPasswordActivity activity;
    private AppCompatEditText passwordInput, codeInput, identityInput;
    private TextInputLayout passwordLayout, codeLayout, identityLayout;
    private AppCompatImageButton eyeButton;
    /**
     * When false, the identity field is hidden, skipped by validation, and sent as an empty string
     * with a false flag in the reset request.
     */
    private boolean identityRequired;
    private String username;
    /**
     * Matches exactly 11 digits whose first digit is 1-9, so "12345678901" matches and
     * "01234567890" does not. It is used to record whether the logged-in username has this form.
     */
    private Pattern identityPattern = Pattern.compile("[1-9]{1}[0-9]{10}");


    /**
     * The fields must be set before bindViews, because bindViews reads activity to find views and
     * identityRequired to set the identity field's visibility.
     */
    public PasswordResetController(ResetPasswordActivity activity, String username, boolean identityRequired) {
        setActivity(activity);
        setUsername(username);
        setIdentityRequired(identityRequired);
        bindViews();
    }

    /**
     * Sends the URL-encoded new password, the code, the username and, only when required, the
     * identity number. On success it moves on to login with the same password. On failure it hides
     * progress and shows the server's message in a dialog.
     */
    private void resetPassword() {
        activity.showProgress();
        String encodedPassword = "";
        try {
            // URL encoding turns, for example, "a b&c" into "a+b%26c"; login encodes the password
            // the same way.
            encodedPassword = URLEncoder.encode(passwordInput.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        RetrofitProvider.getService().requestResetPassword(
                SdkState.getInstance().getSessionKey(),
                new ResetPasswordRequest(
                        identityRequired ? identityInput.getText().toString() : "",
                        encodedPassword,
                        codeInput.getText().toString(),
                        username,
                        identityRequired
                ),
                activity.getString(R.string.bxsdk_rp_p)
        ).enqueue(new ResponseCallback<BaseResponse>(activity) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Progress is hidden here because login shows its own indicator straight away.
                activity.hideProgress();
                login();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                activity.hideProgress();

                new TitledDialogBuilder(activity)
                        .setTitle(R.string.bxsdk_error_title).setMessage(errorMessage)
                        .setPositiveButton(R.string.bxsdk_ok_button, null)
                        .show();
            }
        });
    }

    /**
     * Replaces the session key with the returned token and stores the user id as the SdkState
     * token. loadBasicInfo and loadCards send both values, so they must be set before
     * loadBasicInfo runs.
     */
    private void handleLoginResponse(LoginResponse response) {
        SessionPrefs.setUsername(response.getUsername());
        SessionPrefs.setTcknLogin(identityPattern.matcher(response.getUsername()).matches());

        SdkState.getInstance().setSessionKey(response.getToken());
        SdkState.getInstance().setToken(response.getUserId());
        loadBasicInfo();
    }

    private void setActivity(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    private void setIdentityRequired(boolean identityRequired) {
        this.identityRequired = identityRequired;
    }

    private void bindViews() {
        codeLayout = activity.findViewById(R.id.txtinp_code);
        identityLayout = activity.findViewById(R.id.txtinp_turkish_identity_number);
        passwordLayout = activity.findViewById(R.id.txtinp_password);
        // The layout's built-in toggle is turned off; eyeButton together with
        // PasswordVisibilityToggle controls visibility instead.
        passwordLayout.setPasswordVisibilityToggleEnabled(false);
        codeInput = activity.findViewById(R.id.appedt_code);
        identityInput = activity.findViewById(R.id.appedt_turkish_identity_number);
        passwordInput = activity.findViewById(R.id.appedt_password);
        eyeButton = activity.findViewById(R.id.appibtn_eye);
        AppCompatButton continueButton = activity.findViewById(R.id.appbtn_continue_purchase);

        // The activity is registered as the click listener, not this class, so clicks reach
        // onClick only through the activity.
        eyeButton.setOnClickListener(activity);
        continueButton.setOnClickListener(activity);

        if (!identityRequired) {
            identityInput.setVisibility(View.GONE);
        } else {
            identityInput.setVisibility(View.VISIBLE);
        }

        // Each watcher clears its layout's error as soon as the text changes, so a message set by
        // validateInputs disappears once the user edits that field.
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordLayout.setErrorEnabled(false);
                passwordLayout.setError(null);
                // The eye button is shown only while the password holds at least one character,
                // e.g. hidden again after the last character is deleted.
                eyeButton.setVisibility(passwordInput.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                codeLayout.setErrorEnabled(false);
                codeLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        identityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                identityLayout.setErrorEnabled(false);
                identityLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Validation runs first so every invalid field shows its error together; the network request
     * is sent only when all checks pass.
     */
    private void submitIfValid() {
        if (!validateInputs())
            return;

        resetPassword();
    }

    private void togglePasswordVisibility() {
        PasswordVisibilityToggle.toggleVisibility(eyeButton, passwordInput);
    }

    /**
     * Hides the progress left visible by the login chain and picks the next activity from
     * flowType: PAYMENT opens PaymentActivity, SUBMIT_CONSUMER opens CardSelectActivity, and any
     * other type notifies cancellation through StarterHandler.
     */
    private void showNextScreen() {
        activity.hideProgress();

        Intent nextActivityIntent = null;

        switch (StarterHandler.flowType) {
            case PAYMENT:
                nextActivityIntent = new Intent(activity, PaymentActivity.class);
                break;

            case SUBMIT_CONSUMER:
                nextActivityIntent = new Intent(activity, CardSelectActivity.class);
                break;

            default:
                StarterHandler.notifyCancelled();
        }
        activity.startActivityForResult(nextActivityIntent, 2);
    }

    /**
     * Uses the session key and token stored by handleLoginResponse; a null response stores an
     * empty card array instead of calling getCards.
     */
    private void loadCards() {
        RetrofitProvider.getService().requestCards(SdkState.getInstance().getSessionKey(),
                SdkState.getInstance().getToken(),
                activity.getString(R.string.bxsdk_crd_p)
        ).enqueue(new ResponseCallback<CardsResponse>(activity) {
            @Override
            public void onSuccess(CardsResponse response) {
                CardsMWInfo[] cards = new CardsMWInfo[0];

                if (response != null) {
                    cards = response.getCards();
                }
                SdkState.getInstance().setCards(cards);
                showNextScreen();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Logger.logWarning(getClass().getName(), errorMessage);
                DialogUtils.showErrorDialog(activity, errorMessage, true);
            }
        });
    }

    /**
     * Logs in with the username and the password just set, plus device details from
     * DeviceInfoBuilder. On success progress stays visible through loadBasicInfo and loadCards
     * until showNextScreen hides it; on error it is hidden here.
     */
    private void login() {
        String encodedPassword = "";
        try {
            encodedPassword = URLEncoder.encode(passwordInput.getText().toString(), "UTF-8");

        } catch (UnsupportedEncodingException e) {
            Logger.logMessage(e.getLocalizedMessage());
        }

        activity.showProgress();
        String action = activity.getResources().getString(R.string.bxsdk_li_p);
        RetrofitProvider.getService().requestLogin(new LoginRequest(
                username,
                encodedPassword,
                DeviceInfoBuilder.build(activity),
                "MBL_SDK"
        ), action).enqueue(new ResponseCallback<LoginResponse>(activity) {
            @Override
            public void onSuccess(LoginResponse response) {
                handleLoginResponse(response);
                SessionPrefs.setUsername(response.getUsername());
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                activity.hideProgress();
                DialogUtils.showErrorDialog(activity, errorMessage, false);
            }
        });
    }

    /**
     * Stores the account info, then branches on flowType: PAYMENT goes straight to showNextScreen,
     * SUBMIT_CONSUMER loads cards first, and any other type does nothing further here.
     */
    private void loadBasicInfo() {
        RetrofitProvider.getService().requestBasicInfo(SdkState.getInstance().getSessionKey(), SdkState.getInstance().getToken(),
                activity.getString(R.string.bxsdk_bi_p)
        ).enqueue(new ResponseCallback<AccountResponse>(activity) {
            @Override
            public void onSuccess(AccountResponse response) {
                SdkState.getInstance().setAccountInfo(response);
                switch (StarterHandler.flowType) {
                    case PAYMENT:
                        showNextScreen();
                        break;
                    case SUBMIT_CONSUMER:
                        loadCards();
                        break;
                }

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                DialogUtils.showErrorDialog(activity, errorMessage, true);
            }
        });
    }

    /**
     * Checks all fields without stopping at the first failure, so each invalid field gets its own
     * error. The identity value is checked by length only: "1234567890" (10 characters) fails,
     * while any 11 characters pass.
     */
    private boolean validateInputs() {
        boolean validation = true;
        if (!InputValidator.validatePasswordNotEmpty(activity, passwordInput, passwordLayout))
            validation = false;

        if (codeInput.length() == 0) {
            validation = false;

            codeLayout.setError(activity.getString(R.string.bxsdk_warning_empty_code));
        }

        // The identity check is skipped entirely when the field is hidden.
        if (identityRequired) {
            if (StringUtils.isNullOrEmpty(identityInput.getText().toString()) || identityInput.getText().toString().length() != 11) {
                validation = false;
                identityLayout.setError(activity.getString(R.string.bxsdk_validator_message_turkish_identity_no_non_valid));
            }
        }

        return validation;
    }

    /**
     * Clicks are dispatched by view id; ids other than the eye and continue buttons only get the
     * tap lock below.
     */
    public void onClick(final View view) {
        if (view.getId() == R.id.appibtn_eye) {
            togglePasswordVisibility();
        } else if (view.getId() == R.id.appbtn_continue_purchase) {
            submitIfValid();
        }

        // Briefly disable the view to ignore repeated taps
        view.setClickable(false);
        // The Handler is bound to the calling thread's looper, the main thread for click events,
        // so clickability is restored there after 300 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 300);
    }

    /**
     * Later requests read the current value, so a change after construction affects both the reset
     * and the login.
     */
    public void setUsername(String username) {
        this.username = username;
    }
}

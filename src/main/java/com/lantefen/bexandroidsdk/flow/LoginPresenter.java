/*
 * Runs the SDK login screen: it binds the views of a LoginActivity, restores the last username,
 * validates input and sends the login request. A successful login stores the session key and user
 * id in the SdkState singleton and loads account info. For SUBMIT_CONSUMER it then loads cards
 * before opening card selection; for PAYMENT it goes straight to the payment screen. Every child
 * activity it starts uses request code 2, so its result comes back through onActivityResult and
 * becomes a StarterHandler success, failure or cancel notification. State is shared through the
 * static StarterHandler fields, SdkState and SessionPrefs.
 */
package com.lantefen.bexandroidsdk.flow;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.enums.FlowType;
import com.lantefen.bexandroidsdk.enums.ServiceErrorCode;
import com.lantefen.bexandroidsdk.helper.DeviceInfoBuilder;
import com.lantefen.bexandroidsdk.helper.DialogUtils;
import com.lantefen.bexandroidsdk.helper.InputValidator;
import com.lantefen.bexandroidsdk.helper.Logger;
import com.lantefen.bexandroidsdk.helper.PasswordMaskTransformation;
import com.lantefen.bexandroidsdk.helper.PasswordVisibilityToggle;
import com.lantefen.bexandroidsdk.helper.SessionPrefs;
import com.lantefen.bexandroidsdk.helper.StarterHandler;
import com.lantefen.bexandroidsdk.helper.StringUtils;
import com.lantefen.bexandroidsdk.network.RetrofitProvider;
import com.lantefen.bexandroidsdk.network.ResponseCallback;
import com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexrequests.CancelPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CardsListRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckExistingUserRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.LoginRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.AccountResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CancelPaymentResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CardsResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CheckExistingUserResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.LoginResponse;
import com.lantefen.bexandroidsdk.presentation.adapters.DomainAdapter;
import com.lantefen.bexandroidsdk.components.dialogs.TitledDialogBuilder;
import com.lantefen.bexandroidsdk.ui.activities.BaseActivity;
import com.lantefen.bexandroidsdk.ui.activities.CardSelectActivity;
import com.lantefen.bexandroidsdk.ui.activities.LoginActivity;
import com.lantefen.bexandroidsdk.ui.activities.PasswordResetActivity;
import com.lantefen.bexandroidsdk.ui.activities.PaymentActivity;
import com.lantefen.bexandroidsdk.ui.activities.RegisterActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class LoginPresenter {

    private TextInputLayout userNameLayout;
    private AppCompatAutoCompleteTextView userNameView;
    private TextInputLayout passwordLayout;

    private AppCompatEditText passwordInput;

    private AppCompatImageButton eyeButton;
    private AppCompatButton registerButton;

    private LoginActivity activity;

    /**
     * Read in onResume, which resets the SdkState token while this is true and then sets it back
     * to true. A result code of 7 clears it, so only the next resume keeps the token.
     */
    private boolean clearSessionOnResume = true;
    /**
     * Makes the username watcher's first-edit handling run once. The 11/13 result branch also sets
     * it, so text filled in there is not cleared.
     */
    private boolean userNameTouched = false;


    private Pattern msisdnPattern;


    public LoginPresenter(LoginActivity activity) {
        msisdnPattern = Pattern.compile("[1-9]{1}[0-9]{10}");
        // The activity must be set before init, because bindViews and checkExistingUser read it.
        setActivity(activity);
        init();
    }


    /**
     * Called only from init in the SUBMIT_CONSUMER flow. It copies identity, email and msisdn from
     * the response into StarterHandler and locks the username field when an identity came back. It
     * opens registration if the user does not exist, and otherwise hides the register button. An
     * invalid merchant type or an error only hides progress.
     */
    private void checkExistingUser() {
        CheckExistingUserRequest request = new CheckExistingUserRequest(StarterHandler.token,
                StarterHandler.ticketId);
        RetrofitProvider.getService().requestCheckExistingUser(SdkState.getInstance().getSessionKey(), request, activity.getString(R.string.bxsdk_check_existing_user_req)).enqueue(new ResponseCallback<CheckExistingUserResponse>(activity) {
            @Override
            public void onSuccess(CheckExistingUserResponse response) {
                activity.hideProgress();
                if (!response.isValidMerchantType()) {
                    return;
                }
                StarterHandler.identity = response.getIdentity();
                StarterHandler.email = response.getEmail();
                StarterHandler.msisdn = response.getMsisdn();
                // The username watcher also reads StarterHandler.identity, so a server-supplied
                // identity set here is not cleared on the first edit.
                if (!StringUtils.isNullOrEmpty(StarterHandler.identity)) {
                    userNameView.setText(StarterHandler.identity);
                    userNameView.setEnabled(false);
                }
                if (!response.isExist()) {
                    openRegister();
                } else {
                    registerButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorCode, String message) {
                activity.hideProgress();
            }
        });
    }


    /**
     * Saves the username exactly as typed, and whether it matched msisdnPattern, so the next
     * bindViews can mask it. The response token becomes the SdkState session key and the user id
     * becomes the SdkState token. loadBasicInfo then continues the chain with both values.
     */
    private void saveLoginSession(LoginResponse response) {
        SessionPrefs.setUsername(userNameView.getText().toString());
        SessionPrefs.setTcknLogin(msisdnPattern.matcher(userNameView.getText().toString()).matches());
        SdkState.getInstance().setSessionKey(response.getToken());
        SdkState.getInstance().setToken(response.getUserId());
        loadBasicInfo();
    }

    private void setActivity(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs both validators even when the first fails, so both layouts can show their errors at
     * once. Focus goes to the first failing field, with the username first. For example, if both
     * fail, the username field gets focus; if only the password fails, the password field gets
     * focus.
     */
    private boolean validateFields(BaseActivity activity, AppCompatAutoCompleteTextView userNameView, TextInputLayout userNameLayout, AppCompatEditText passwordInput, TextInputLayout passwordLayout) {
        boolean validations = true;
        boolean userNameResult;
        boolean result;
        userNameResult = InputValidator.validateEmailOrTckn(activity, userNameView, userNameLayout);
        if (!userNameResult) {
            validations = false;
        }
        result = InputValidator.validatePasswordNotEmpty(activity, passwordInput, passwordLayout);
        if (!result) {
            validations = false;
        }
        if (!validations) {
            if (!userNameResult) {
                userNameView.requestFocus();
            } else {
                passwordInput.requestFocus();
            }
        }
        return validations;
    }

    private void openPasswordReset() {
        Intent openPasswordResetIntent = new Intent(this.activity, PasswordResetActivity.class);
        // The username is passed on only when it is non-empty and not a TCKN string per
        // InputValidator, so a number-style login opens the reset screen blank.
        if (!StringUtils.isNullOrEmpty(userNameView.getText().toString()) && !InputValidator.isTcknString(userNameView.getText().toString())) {
            openPasswordResetIntent.putExtra("username",
                    userNameView.getText().toString());
        }
        activity.startActivityForResult(openPasswordResetIntent, 2);
    }

    /**
     * Order matters here. The saved username is written at 237, before the username watcher is
     * attached at 240, so restoring it does not count as the user's first edit. The password
     * watcher is attached earlier, because nothing is written to that field here.
     */
    private void bindViews() {
        userNameLayout = activity.findViewById(R.id.txtinp_user_name);
        userNameView = activity.findViewById(R.id.appedt_user_name);

        passwordLayout = activity.findViewById(R.id.txtinp_password);
        // The layout's built-in toggle is turned off; the separate eye button takes its place and
        // stays hidden until the password has text.
        passwordLayout.setPasswordVisibilityToggleEnabled(false);

        passwordInput = activity.findViewById(R.id.appedt_password);


        eyeButton = activity.findViewById(R.id.appibtn_eye);
        eyeButton.setVisibility(View.GONE);
        registerButton = activity.findViewById(R.id.appbtn_register);

        registerButton.setOnClickListener(activity);
        eyeButton.setOnClickListener(activity);
        activity.findViewById(R.id.appbtn_login)
                .setOnClickListener(activity);
        activity
                .findViewById(R.id.appbtn_forgot_password)
                .setOnClickListener(activity);
        activity
                .findViewById(R.id.appbtn_cancel_merchant)
                .setOnClickListener(activity);
        // The register button is hidden whenever a ticket id is present; checkExistingUser may
        // later hide it too.
        registerButton.setVisibility((!StringUtils.isNullOrEmpty(StarterHandler.ticketId) ? View.GONE : View.VISIBLE));

        TextWatcher userNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                userNameLayout.setErrorEnabled(false);
                userNameLayout.setError(null);
                // On the first keystroke the mask is removed and the cursor moves to the end. If
                // the saved login matched msisdnPattern and no server identity was set, the whole
                // saved value is cleared instead of being edited.
                if (!userNameTouched) {
                    userNameView.setTransformationMethod(null);
                    userNameView.setSelection(userNameView.getText().length());
                    if (StringUtils.isNullOrEmpty(StarterHandler.identity) && SessionPrefs.isTcknLogin()) {
                        userNameView.getText().clear();
                    }
                    userNameTouched = true;
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        };


        TextWatcher passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                passwordLayout.setErrorEnabled(false);
                passwordLayout.setError(null);
                // The eye button is shown only while the password holds at least one character.
                eyeButton.setVisibility(passwordInput.length() < 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        passwordInput.addTextChangedListener(passwordWatcher);


        // Restores the last username, masked with PasswordMaskTransformation if that login matched
        // msisdnPattern, and moves focus to the password field.
        if (!StringUtils.isNullOrEmpty(SessionPrefs.getUsername())) {
            userNameView.setTransformationMethod(SessionPrefs.isTcknLogin() ? new PasswordMaskTransformation() : null);
            userNameView.setText(SessionPrefs.getUsername());
            passwordInput.requestFocus();
        }
        userNameView.addTextChangedListener(userNameWatcher);

        // Autocomplete suggestions for the username field come from the bxsdk_domains string array
        // through DomainAdapter.
        String[] domains = activity.getResources().getStringArray(R.array.bxsdk_domains);

        DomainAdapter adapter = new DomainAdapter(activity,
                android.R.layout.simple_list_item_1, new ArrayList<String>(Arrays.asList(domains)));

        userNameView.setAdapter(adapter);

    }

    private void attemptLogin() {
        if (validateFields(activity, userNameView, userNameLayout, passwordInput, passwordLayout)) {
            login();
        }
    }

    /**
     * Maps the flow type to the next activity: PAYMENT opens PaymentActivity and SUBMIT_CONSUMER
     * opens CardSelectActivity. Request code 2 routes their results to onActivityResult. Any other
     * flow type notifies StarterHandler of a cancel.
     */
    private void navigateNext() {
        activity.hideProgress();
        Intent intent = null;
        switch (StarterHandler.flowType) {
            case PAYMENT:
                intent = new Intent(this.activity, PaymentActivity.class);
                break;
            case SUBMIT_CONSUMER:
                intent = new Intent(this.activity, CardSelectActivity.class);
                break;
            default:
                StarterHandler.notifyCancelled();
        }
        this.activity.startActivityForResult(intent, 2);
    }

    private void openRegister() {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivityForResult(intent, 2);
    }


    /**
     * Sends the session key, StarterHandler token, SdkState token (the user id saved at login) and
     * ticket id. A null response stores an empty array, so SdkState receives no null card array
     * from this path.
     */
    private void loadCards() {
        RetrofitProvider.getService().requestCardsWithPost(SdkState.getInstance().getSessionKey(), new CardsListRequest(StarterHandler.token,
                SdkState.getInstance().getToken(), StarterHandler.ticketId), activity.getString(R.string.bxsdk_crd_mtc)).enqueue(new ResponseCallback<CardsResponse>(activity) {
            @Override
            public void onSuccess(CardsResponse response) {
                CardsMWInfo[] cardsMwInfo = new CardsMWInfo[0];
                if (response != null) {
                    cardsMwInfo = response.getCards();
                }
                SdkState.getInstance().setCards(cardsMwInfo);
                navigateNext();
            }

            @Override
            public void onError(String errorCode, String message) {
                Logger.logWarning(getClass().getName(), message);
                DialogUtils.showErrorDialog(activity, message, true);
            }
        });
    }


    /**
     * The password is URL-encoded as UTF-8 before it is sent; for example "a b&c" becomes
     * "a+b%26c". UTF-8 is supported on every Java platform, so the empty-password fallback applies
     * only if encoding throws. This request carries no session key, unlike the calls that follow
     * it. Progress shown here is hidden on error or in navigateNext.
     */
    private void login() {
        String password;

        try {
            password = URLEncoder.encode(passwordInput.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.logMessage(e.getLocalizedMessage());
            password = "";
        }

        activity.showProgress();
        String action = activity.getResources().getString(R.string.bxsdk_li_p);
        RetrofitProvider.getService().requestLogin(new LoginRequest(userNameView.getText().toString(),
                password, DeviceInfoBuilder.build(activity), "MBL_SDK"), action).enqueue(new ResponseCallback<LoginResponse>(activity) {
            @Override
            public void onSuccess(LoginResponse response) {
                saveLoginSession(response);
            }

            @Override
            public void onError(String errorCode, String message) {
                activity.hideProgress();
                DialogUtils.showErrorDialog(activity, message, false);
            }
        });
    }


    /**
     * Uses the session key and user id saved by saveLoginSession and stores the account response
     * in SdkState. PAYMENT navigates at once; SUBMIT_CONSUMER first fetches cards through
     * loadCards.
     */
    private void loadBasicInfo() {
        RetrofitProvider.getService().requestBasicInfo(SdkState.getInstance().getSessionKey(),
                SdkState.getInstance().getToken(), activity.getString(R.string.bxsdk_bi_p)).enqueue(new ResponseCallback<AccountResponse>(activity) {
            @Override
            public void onSuccess(AccountResponse response) {
                SdkState.getInstance().setAccountInfo(response);
                switch (StarterHandler.flowType) {
                    case PAYMENT:
                        navigateNext();
                        break;
                    case SUBMIT_CONSUMER:
                        loadCards();
                        break;
                }
            }

            @Override
            public void onError(String errorCode, String message) {
                DialogUtils.showErrorDialog(activity, message, true);
            }
        });
    }


    private void togglePasswordVisibility() {
        PasswordVisibilityToggle.toggleVisibility(eyeButton, passwordInput);
    }

    /**
     * The verified flag is reset on every construction. The existing-user check runs only for
     * SUBMIT_CONSUMER, after the views it fills are bound.
     */
    private void init() {
        bindViews();
        SdkState.getInstance().setVerified(false);
        if (StarterHandler.flowType == FlowType.SUBMIT_CONSUMER)
            checkExistingUser();
    }


    /**
     * Handles only request code 2. RESULT_OK and 12 report success with the SdkState POS result, 9
     * reports a cancel, and 10 reports SESSION_EXPIRED; these and the 5 branch finish the activity
     * at 407. Code 7 navigates again and keeps the token on the next resume. Codes 11 and 13 log
     * in again with returned credentials. Both of these stay on this screen, and any other code
     * also returns without finishing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (2 == requestCode) {
            int errorCode;
            if (resultCode == Activity.RESULT_OK) {
                StarterHandler.notifySuccess(SdkState.getInstance().getPosResult());
            } else if (resultCode == 5) {
                // If the data, errorId or error is missing or empty, INTERNAL_SYSTEM_ERROR is
                // reported instead. An errorId that is not an integer, such as "abc", is reported
                // as -1 with the returned error text.
                if (data == null || StringUtils.isNullOrEmpty(data.getStringExtra("errorId")) || StringUtils.isNullOrEmpty(data.getStringExtra("error"))) {
                    errorCode = ServiceErrorCode.INTERNAL_SYSTEM_ERROR.getCode();
                    StarterHandler.notifyFailure(errorCode, ServiceErrorCode.INTERNAL_SYSTEM_ERROR.getMessage());
                } else {
                    int code = -1;
                    try {
                        code = Integer.parseInt(data.getStringExtra("errorId"));
                    } catch (NumberFormatException e) {
                    }
                    StarterHandler.notifyFailure(code, data.getStringExtra("error"));
                }
            } else if (resultCode == 9) {
                StarterHandler.notifyCancelled();
            } else if (resultCode == 10) {
                errorCode = ServiceErrorCode.SESSION_EXPIRED.getCode();
                StarterHandler.notifyFailure(errorCode, ServiceErrorCode.SESSION_EXPIRED.getMessage());
            } else if (resultCode == 7) {
                SdkState.getInstance().setVerified(false);
                navigateNext();
                clearSessionOnResume = false;
                return;
            } else if (resultCode == 11 || resultCode == 13) {
                String email = data.getStringExtra("email");
                String pass = data.getStringExtra("pass");
                // The touched flag is set first so the watcher does not treat setText as a first
                // edit and clear it. The mask is removed so the returned email shows in plain
                // text.
                userNameTouched=true;
                userNameView.setTransformationMethod(null);
                userNameView.setText(email);
                userNameView.setSelection(userNameView.getText().length());
                passwordInput.setText(pass);
                attemptLogin();
                return;
            } else if (resultCode == 12) {
                StarterHandler.notifySuccess(SdkState.getInstance().getPosResult());
            } else {
                return;
            }
            activity.finish();
        }
    }

    /**
     * Dispatches by view id, then makes the clicked view unclickable for 300 ms to absorb repeated
     * taps. The Handler is bound to the current thread's looper; click callbacks arrive on the
     * main thread.
     */
    public void handleClick(final View view) {
        if (view.getId() == R.id.appbtn_login) {
            attemptLogin();
        } else if (view.getId() == R.id.appbtn_register) {
            openRegister();
        } else if (view.getId() == R.id.appibtn_eye) {
            togglePasswordVisibility();
        } else if (view.getId() == R.id.appbtn_forgot_password) {
            openPasswordReset();
        } else if (view.getId() == R.id.appbtn_cancel_merchant) {
            showLeaveDialog();
        }

        view.setClickable(false);
        new Handler().postDelayed(() -> view.setClickable(true), 300);
    }

    /**
     * The positive button ends the flow. SUBMIT_CONSUMER notifies the cancel at once and finishes
     * the activity from a background thread after 200 ms. PAYMENT first sends a cancel-payment
     * request with the StarterHandler token, then does the same on both success and error. For
     * other flow types the button does nothing beyond closing the dialog, and the negative button
     * only closes it.
     */
    public void showLeaveDialog() {
        new TitledDialogBuilder(activity)
                .setTitle(R.string.bxsdk_leave_button)
                .setMessage(R.string.bxsdk_warning_question_leave)
                .setPositiveButton(
                        R.string.bxsdk_dialog_logout,
                        (dialog, which) -> {
                            if (StarterHandler.flowType == FlowType.SUBMIT_CONSUMER) {
                                new Thread(() -> {
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    activity.finish();
                                }).start();
                                StarterHandler.notifyCancelled();
                            } else if (StarterHandler.flowType == FlowType.PAYMENT) {
                                activity.showProgress();
                                RetrofitProvider.getService().requestCancelPaymentBeforeLogin(SdkState.getInstance().getSessionKey(), new CancelPaymentRequest("", StarterHandler.token, "", "MBL_SDK"), activity.getString(R.string.bxsdk_py_can_b_l)).enqueue(new ResponseCallback<CancelPaymentResponse>(activity) {
                                    @Override
                                    public void onSuccess(CancelPaymentResponse response) {
                                        activity.hideProgress();
                                        new Thread(() -> {
                                            try {
                                                Thread.sleep(200);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            activity.finish();
                                        }).start();
                                        StarterHandler.notifyCancelled();
                                    }

                                    @Override
                                    public void onError(String errorCode, String message) {
                                        activity.hideProgress();
                                        new Thread(() -> {
                                            try {
                                                Thread.sleep(200);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            activity.finish();
                                        }).start();
                                        StarterHandler.notifyCancelled();
                                    }
                                });
                            }
                        })
                .setNegativeButton(R.string.bxsdk_dialog_close, null)
                .create().show();

    }

    /**
     * Masking is reapplied on every resume, so a password shown with the eye button comes back
     * hidden. When the focused field has text, the cursor moves to its end.
     */
    public void onResume() {
        if (clearSessionOnResume) {
            SdkState.getInstance().resetToken();
        }
        clearSessionOnResume = true;

        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        if (passwordInput.hasFocus() && passwordInput.getText().length() != 0) {
            passwordInput.setSelection(
                    passwordInput.getText().length());
        }
    }
}

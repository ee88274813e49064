/*
 * Runs the forgot-password email screen. It pre-fills the email field, clears the field error on
 * every edit, and on continue picks one of two backend requests from the shared
 * StarterHandler.flowType. In the PAYMENT flow it queries the email with the SdkState session key,
 * then opens ResetPasswordActivity for a result. In the SUBMIT_CONSUMER flow it asks for a reset
 * email, shows an info dialog, and stores the username and closes the screen once OK is tapped.
 * Both error paths hide the progress indicator and show the server's message.
 */
package com.lantefen.bexandroidsdk.flow;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.core.DebouncedClickListener;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.helper.InputValidator;
import com.lantefen.bexandroidsdk.helper.SessionPrefs;
import com.lantefen.bexandroidsdk.helper.StarterHandler;
import com.lantefen.bexandroidsdk.helper.StringUtils;
import com.lantefen.bexandroidsdk.helper.DialogUtils;
import com.lantefen.bexandroidsdk.helper.ViewUtils;
import com.lantefen.bexandroidsdk.network.RetrofitProvider;
import com.lantefen.bexandroidsdk.network.ResponseCallback;
import com.lantefen.bexandroidsdk.n.bexrequests.EmailQueryRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.QueryEmailForPasswordResetRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.EmailQueryResponse;
import com.lantefen.bexandroidsdk.ui.activities.ForgotPasswordActivity;
import com.lantefen.bexandroidsdk.ui.activities.ResetPasswordActivity;
import com.google.android.material.textfield.TextInputLayout;

public class ForgotPasswordEmailPresenter {

    private ForgotPasswordActivity activity;
    private TextInputLayout emailInputLayout;
    private AppCompatEditText emailEditText;
    private String email;

    /**
     * The order matters: setupViews looks up views through activity and pre-fills from email, so
     * both must be assigned before it runs.
     */
    public ForgotPasswordEmailPresenter(ForgotPasswordActivity activity,String email){
        this.setActivity(activity);
        this.setEmail(email);
        this.setupViews();
    }

    private void setupViews() {
        emailInputLayout = activity.findViewById(R.id.txtinp_user_name);
        emailEditText = activity.findViewById(R.id.appedt_user_name);
        AppCompatButton continueButton = activity.findViewById(R.id.appbtn_send_mail);

        // A null or empty email leaves the field blank, so null never reaches setText.
        emailEditText.setText(StringUtils.isNullOrEmpty(email)?"":email);
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any keystroke removes the previous validation error, so the message only shows
                // until the user starts correcting the input.
                emailInputLayout.setErrorEnabled(false);
                emailInputLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        continueButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClicked(View view) {
                // Any flow type other than these two makes the button do nothing.
                switch (StarterHandler.flowType){
                    case PAYMENT:
                        checkEmailForReset();
                        break;
                    case SUBMIT_CONSUMER:
                        sendResetEmail();
                        break;
                }

            }
        });

    }

    /**
     * Calling this after construction only changes the field, because setupViews has already
     * copied the old value into the text box.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    private void setActivity(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    private void sendResetEmail(){
        // A validation failure returns before the keyboard is hidden or progress is shown, so no
        // request is sent.
        if(!InputValidator.validateEmail(activity,emailEditText,emailInputLayout))
            return;
        ViewUtils.hideKeyboard(emailEditText);
        activity.showProgress();
        // The email is read from the text box at click time, not from the email field, so user
        // edits are what get sent.
        RetrofitProvider.getService().requestEmailQuery(new EmailQueryRequest(emailEditText.getText().toString()),activity.getString(R.string.bxsdk_eq_p))
                .enqueue(new ResponseCallback<BaseResponse>(activity) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Progress is hidden before the dialog appears, so the spinner never sits
                        // behind it.
                        activity.hideProgress();
                        DialogUtils.showOkDialog(activity,activity.getString(R.string.bxsdk_dialog_title_info),activity.getString(R.string.bxsdk_forgot_pass_success_text),new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The username is saved only when the dialog's button is tapped,
                                // using whatever the text box holds at that moment, and the
                                // activity finishes right after.
                                SessionPrefs.setUsername(emailEditText.getText().toString());
                                activity.finish();

                            }
                        });
                    }

                    @Override
                    public void onError(String code, String message) {
                        activity.hideProgress();
                        DialogUtils.showMessageDialog(activity,activity.getString(R.string.bxsdk_error_title),message);

                    }
                });
    }


    /**
     * Differs from sendResetEmail in two ways: it keeps the keyboard open and sends the SdkState
     * session key with the request.
     */
    private void checkEmailForReset(){
        if(!InputValidator.validateEmail(activity,emailEditText,emailInputLayout))
            return;
        activity.showProgress();
        RetrofitProvider.getService().requestQueryEmailForResetPassword(SdkState.getInstance().getSessionKey(),new QueryEmailForPasswordResetRequest(emailEditText.getText().toString()),activity.getString(R.string.bxsdk_fp_q_e))
                .enqueue(new ResponseCallback<EmailQueryResponse>(activity) {
                    @Override
                    public void onSuccess(EmailQueryResponse response) {
                        activity.hideProgress();
                        Intent intent = new Intent(activity, ResetPasswordActivity.class);
                        // The response's hasCard flag and the email text travel to
                        // ResetPasswordActivity as "hasCard" and "email" extras.
                        intent.putExtra("hasCard", response.isHasCard());
                        intent.putExtra("email", emailEditText.getText().toString());
                        // ForgotPasswordActivity is not finished here, so the result comes back to
                        // it with request code 2.
                        activity.startActivityForResult(intent,2);
                    }

                    @Override
                    public void onError(String code, String message) {
                        activity.hideProgress();
                        DialogUtils.showMessageDialog(activity,activity.getString(R.string.bxsdk_error_title),message);

                    }
                });
    }
}

/*
 * Handles the first password-reset step, where the user enters an email or TCKN. The constructor
 * finds the views, stores the initial value and wires the fields. Continue-button clicks go to the
 * fragment, which acts as the click listener, while onClick here validates the input and starts
 * the forget-password request. A successful response sends the reset activity's presenter either
 * to the code step or to the password step. Every view that reaches the tail of onClick is made
 * unclickable for 300 ms.
 */
package com.lantefen.bexandroidsdk.flow;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.components.fragments.PasswordResetFirstFragment;
import com.lantefen.bexandroidsdk.enums.ContactType;
import com.lantefen.bexandroidsdk.helper.DialogUtils;
import com.lantefen.bexandroidsdk.helper.InputValidator;
import com.lantefen.bexandroidsdk.helper.StarterHandler;
import com.lantefen.bexandroidsdk.helper.StringUtils;
import com.lantefen.bexandroidsdk.network.RetrofitProvider;
import com.lantefen.bexandroidsdk.network.ResponseCallback;
import com.lantefen.bexandroidsdk.n.bexrequests.StartForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ValidateMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.StartForgetPasswordResponse;
import com.google.android.material.textfield.TextInputLayout;

public class MsisdnEntryPresenter {

    private TextInputLayout inputLayout;
    private AppCompatButton continueButton;
    private AppCompatEditText editText;
    private PasswordResetFirstFragment listener;
    private String initialValue;

    /**
     * Views and initialValue are stored before setupFields, because setupFields reads all of them.
     */
    public MsisdnEntryPresenter(PasswordResetFirstFragment listener, View view, String initialValue){

        this.setListener(listener);
        this.setInputLayout(view.findViewById(R.id.txtinp_user_name));
        this.setEditText(view.findViewById(R.id.appedt_user_name));
        this.setContinueButton(view.findViewById(R.id.appcmpbtn_continue1));
        this.setInitialValue(initialValue);
        this.setupFields();

    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    private void setInputLayout(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    private void setListener(PasswordResetFirstFragment listener) {
        this.listener = listener;
    }


    private void setEditText(AppCompatEditText editText) {
        this.editText = editText;
    }

    private void setContinueButton(AppCompatButton continueButton) {
        this.continueButton = continueButton;
    }

    private void setupFields() {

        // An empty or null initial value leaves the field as the layout inflated it.
        if(!StringUtils.isNullOrEmpty(initialValue))
            this.editText.setText(initialValue);

        // Puts the cursor after any pre-filled text; "abc" gives selection 3. With an empty field
        // it is 0.
        this.editText.setSelection(this.editText.getText().length());
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputLayout.setErrorEnabled(false);
                inputLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clicks go to the fragment, not to this class, so onClick only runs when the fragment
        // passes them on.
        this.continueButton.setOnClickListener(this.listener);

        // A non-empty StarterHandler.identity replaces the initial value and locks the field. This
        // runs after the watcher is attached, so the setText also clears any error.
        if (!StringUtils.isNullOrEmpty(StarterHandler.identity)) {
            editText.setText(StarterHandler.identity);
            editText.setEnabled(false);
        }


    }

    public void handleBackPress() {
        // Back handling is delegated entirely to the fragment's reset activity.
        this.listener.getResetActivity().handleBackPress();
    }

    public void onClick(final View view){

        // Only the continue button starts a request; any other view only gets the temporary click
        // block below.
        if (view.getId() == R.id.appcmpbtn_continue1) {
                // Failed validation returns here, so the click block further down is skipped and
                // the button stays clickable.
                if(!InputValidator.validateEmailOrTckn( this.listener.getResetActivity(), this.editText, this.inputLayout))
                    return;

                this.listener.getResetActivity().showProgress();

                RetrofitProvider.getService()
                    .requestStartForgetPassword(new StartForgetPasswordRequest(this.editText.getText().toString()), this.listener.getString(R.string.bxsdk_rp_s))
                    .enqueue(new ResponseCallback<StartForgetPasswordResponse>(this.listener.getResetActivity()){
                        @Override
                        public void onSuccess(StartForgetPasswordResponse response) {
                            listener.getResetActivity().hideProgress();
                            // tckn stays "" unless the input passes isTcknString, so an email
                            // input sends an empty tckn to either step.
                            String tckn = "";
                            if(InputValidator.isTcknString(editText.getText().toString())){
                                tckn = editText.getText().toString();
                            }
                            // isSended false leads to the code-entry step with the raw response.
                            // True skips straight to the new-password step.
                            if(!response.isSended()){
                                listener.getResetActivity().getPresenter().showResetCodeStep(response, tckn);
                            }
                            else {
                                // Only the tckn is filled in; the other arguments are empty
                                // strings and a null.
                                ValidateMsisdnForgetPasswordRequest requestParams = new ValidateMsisdnForgetPasswordRequest(tckn,
                                        "", "", null);
                                listener.getResetActivity().getPresenter().showResetPasswordStep(
                                        requestParams,
                                        response.getProccesType().equals("EMAIL") ? ContactType.EMAIL : ContactType.PHONE,
                                        response.getProccesType().equals("EMAIL") ? response.getEmail() : response.getMsisdn(),
                                        response.isTcknRequired()
                                );
                            }
                        }

                        @Override
                        public void onError(String code, String message) {
                            listener.getResetActivity().hideProgress();
                            DialogUtils.showMessageDialog(listener.getResetActivity(),listener.getString(R.string.bxsdk_error_title),message);
                        }
                    });

        }
        // Disables the view immediately. The posted Runnable re-enables it 300 ms later on the
        // thread whose Looper the no-argument Handler captured.
        view.setClickable(false);

        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        view.setClickable(true);
                    }
                },
                300);
    }
}

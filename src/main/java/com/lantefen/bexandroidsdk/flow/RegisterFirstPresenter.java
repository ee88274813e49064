/*
 * First registration step: it validates email, password, phone and an identity value, then asks
 * the server whether this user is new. A checkbox decides whether the identity value is checked as
 * a customer number or as a Turkish identity number, and the same choice is sent as the
 * citizenship flag. Only after the server accepts does onSuccess copy the values into the
 * RegistrationWithCardRequest owned by RegisterActivity and move the navigator forward. The whole
 * registration flow reads that shared request.
 */
package com.lantefen.bexandroidsdk.flow;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.components.fragments.RegisterFirstFragment;
import com.lantefen.bexandroidsdk.helper.DialogUtils;
import com.lantefen.bexandroidsdk.helper.InputValidator;
import com.lantefen.bexandroidsdk.network.ResponseCallback;
import com.lantefen.bexandroidsdk.network.RetrofitProvider;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckNewUserRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.RegistrationWithCardRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.ui.activities.RegisterActivity;
import com.google.android.material.textfield.TextInputLayout;

public class RegisterFirstPresenter {

    private RegisterFirstFragment fragment;
    private TextInputLayout emailLayout, passwordLayout, msisdnLayout, identityLayout;
    private AppCompatEditText emailInput, passwordInput, msisdnInput, identityInput;
    /**
     * When checked, the user is not a citizen: the identity field is validated as a customer
     * number and tcCitizen is sent as false.
     */
    private AppCompatCheckBox notCitizenCheckBox;

    public RegisterFirstPresenter(RegisterFirstFragment fragment, View view) {
        this.fragment = fragment;
        emailLayout = view.findViewById(R.id.txtinp_user_name);
        emailInput = view.findViewById(R.id.appedt_user_name);
        passwordLayout = view.findViewById(R.id.txtinp_password);
        passwordInput = view.findViewById(R.id.appedt_password);
        msisdnLayout = view.findViewById(R.id.txtinp_msisdn);
        msisdnInput = view.findViewById(R.id.appedt_msisdn);
        identityLayout = view.findViewById(R.id.txtinp_turkish_identity_number);
        identityInput = view.findViewById(R.id.appedt_turkish_identity_number);
        notCitizenCheckBox = view.findViewById(R.id.appcbx_not_citizen_turkish);
        view.findViewById(R.id.appbtn_continue).setOnClickListener(fragment);
    }

    private RegisterActivity getActivity() {
        return fragment.registerActivity;
    }

    /**
     * &= runs every validator so all invalid fields show errors together. Exactly one of the two
     * identity validators runs, chosen by the checkbox.
     */
    private boolean validateInputs() {
        boolean valid = InputValidator.validateEmail(getActivity(), emailInput, emailLayout);
        valid &= InputValidator.validatePassword(getActivity(), passwordInput, passwordLayout);
        valid &= InputValidator.validatePhone(getActivity(), msisdnInput, msisdnLayout);
        if (notCitizenCheckBox.isChecked()) {
            valid &= InputValidator.validateCustomerNo(getActivity(), identityInput, identityLayout);
        } else {
            valid &= InputValidator.validateTurkishId(getActivity(), identityInput, identityLayout);
        }
        return valid;
    }

    private void checkNewUser() {
        // Email, phone, identity and citizenship are captured before the call. The values checked
        // by the server are therefore the same ones later stored, even if the fields are edited
        // while the request is pending.
        final String email = emailInput.getText().toString();
        final String msisdn = msisdnInput.getText().toString();
        final String identity = identityInput.getText().toString();
        final boolean tcCitizen = !notCitizenCheckBox.isChecked();

        getActivity().showProgress();
        // Constructor order is msisdn, identity, email, citizenship flag. This differs from the
        // order of the local variables.
        RetrofitProvider.getService().requestCheckNewUser(new CheckNewUserRequest(msisdn, identity, email, tcCitizen),
                getActivity().getString(R.string.bxsdk_rg_cnu_p)).enqueue(new ResponseCallback<BaseResponse>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse response) {
                getActivity().hideProgress();
                // This is the activity's single shared instance, so these setters change state
                // that the rest of the registration flow reads.
                RegistrationWithCardRequest request = getActivity().getRegistrationRequest();
                request.setEmail(email);
                // Unlike the captured fields, the password is read when the response arrives.
                request.setPassword(passwordInput.getText().toString());
                request.setMsisdn(msisdn);
                // Identity and citizenship go into the nested card request.
                // RegisterActivity.onCreate attaches it, so getAddCardRequest is set by the time
                // this runs.
                request.getAddCardRequest().setTckn(identity);
                request.getAddCardRequest().setTcCitizen(tcCitizen);
                // The step only advances after the server accepts the check. On error the user
                // stays here with the dialog.
                getActivity().getNavigator().showNextFragment();
            }

            @Override
            public void onError(String errorCode, String message) {
                getActivity().hideProgress();
                DialogUtils.showErrorDialog(getActivity(), message, false);
            }
        });
    }

    public void handleBackPress() {
        // Back goes through the navigator so the step stack stays consistent.
        getActivity().getNavigator().handleBack();
    }

    public void onClick(View view) {
        // && skips the server check when validation fails.
        if (view.getId() == R.id.appbtn_continue && validateInputs()) {
            checkNewUser();
        }
    }
}

/*
 * Runs the card step of a registration form, binding the card-number, CVV and consent views found
 * in the given root view, checking them as the user types and on submit, and sending the card data
 * to the server. Typing in the first-six field sets the CVV length and, at six characters, starts
 * a BIN check whose result enables or disables the proceed button. The fragment is the click
 * listener for the proceed button and the three text links, and handleClick handles those four
 * ids. handleClick fills the activity's shared registration request, posts it according to
 * StarterHandler.flowType, and opens the matching OTP screen. Progress is shown through
 * RegisterActivity casts, so the fragment must be attached to that activity.
 */
package com.lantefen.bexandroidsdk.flow;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.components.fragments.RegisterSecondFragment;
import com.lantefen.bexandroidsdk.enums.FlowType;
import com.lantefen.bexandroidsdk.helper.DialogUtils;
import com.lantefen.bexandroidsdk.helper.SessionPrefs;
import com.lantefen.bexandroidsdk.helper.StarterHandler;
import com.lantefen.bexandroidsdk.helper.ViewUtils;
import com.lantefen.bexandroidsdk.network.ResponseCallback;
import com.lantefen.bexandroidsdk.network.RetrofitProvider;
import com.lantefen.bexandroidsdk.n.bexrequests.RegisterSubmitConsumerAddCardRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.RegisterWithCardResponse;
import com.lantefen.bexandroidsdk.ui.activities.RegisterActivity;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForRegisterSubmitConsumer;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForRegisterWithCard;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;

public class CardRegistrationController {

    /**
     * Static, so the card type is shared by every instance and kept between controllers; it starts
     * false, so the first non-'3' digit does not clear the CVV.
     */
    private static boolean amexCard;
    private RegisterSecondFragment fragment;

    private View rootView;

    private TextInputLayout firstSixLayout;
    private AppCompatEditText firstSixInput;
    private TextInputLayout lastFourLayout;
    private AppCompatEditText lastFourInput;
    private TextInputLayout cvvLayout;
    private AppCompatEditText cvvInput;

    private AppCompatCheckBox termsCheckBox;
    private AppCompatCheckBox campaignCheckBox;

    private AppCompatButton proceedButton;
    private CoordinatorLayout coordinatorLayout;

    /**
     * Only set when submit finds the terms box unchecked; the terms checkbox listener dismisses
     * it.
     */
    private Snackbar snackbar;

    /**
     * Guard so that only one web dialog from the text links is open at a time; reset in each
     * dialog's dismiss listener.
     */
    private boolean dialogShowing;

    /**
     * The fragment and root view must be stored before bindViews, which reads both.
     */
    public CardRegistrationController(RegisterSecondFragment fragment, View rootView) {

        setFragment(fragment);
        setRootView(rootView);
        bindViews();
    }

    private void bindViews() {

        firstSixLayout = rootView.findViewById(R.id.txtinp_f6);
        firstSixInput = rootView.findViewById(R.id.appedt_f6);
        lastFourLayout = rootView.findViewById(R.id.txtinp_l4);
        lastFourInput = rootView.findViewById(R.id.appedt_l4);
        cvvLayout =  rootView.findViewById(R.id.txtinp_cvv);
        cvvInput = rootView.findViewById(R.id.appedt_cvv);

        termsCheckBox = rootView.findViewById(R.id.checkbox_terms);
        campaignCheckBox = rootView.findViewById(R.id.checkbox_campaign);
        AppCompatTextView checkBoxTermsText =  rootView.findViewById(R.id.terms_check_text);
        AppCompatTextView checkBoxCampaignText = rootView.findViewById(R.id.campaign_check_text);
        AppCompatTextView personalDataText = rootView.findViewById(R.id.personal_data_info);

        proceedButton = rootView.findViewById(R.id.proceed_next);
        coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);

        // Proceed clicks go to the fragment rather than to this class; handleClick matches them by
        // the proceed_next id.
        proceedButton.setOnClickListener(fragment);

        dialogShowing = false;
        termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box, including through the snackbar's own OK action, hides the
                // terms warning; unchecking leaves any warning as it is.
                if (snackbar != null && isChecked) {
                    snackbar.dismiss();
                }
            }
        });

        checkBoxTermsText.setOnClickListener(fragment);
        checkBoxCampaignText.setOnClickListener(fragment);
        personalDataText.setOnClickListener(fragment);

        firstSixInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the field's error so that a stale validation message does not
                // stay while the user corrects it.
                firstSixLayout.setErrorEnabled(false);
                firstSixLayout.setError(null);

                // Card numbers starting with '3' take a four-digit CVV
                if (firstSixInput.getText() != null && firstSixInput.getText().length() != 0) {
                    // Runs on every change while the field is not empty, so the CVV filter is set
                    // again on each keystroke; for example "4…" gives false and a 3-digit CVV, and
                    // "3…" gives true and a 4-digit CVV.
                    boolean isAmex = firstSixInput.getText().toString().charAt(0) == '3';
                    applyCvvLength(isAmex);
                }

                // Every edit that leaves exactly six characters sends a new BIN request, not only
                // the first time six is reached.
                if (firstSixInput.length() == 6) {
                    checkBin();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lastFourInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the last-four error on any edit.
                lastFourLayout.setErrorEnabled(false);
                lastFourLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cvvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires when applyCvvLength empties the field, so a CVV error disappears
                // along with the old CVV.
                cvvLayout.setErrorEnabled(false);
                cvvLayout.setError(null);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void setFragment(RegisterSecondFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Example: the flag is false and the user types '3' first, so the type differs, the CVV is
     * emptied, the flag becomes true and the limit becomes 4; typing '3' again leaves the CVV and
     * only sets the filter again.
     */
    private void applyCvvLength(boolean amex) {
        // The entered CVV is cleared whenever the card type changes
        if (amex != amexCard) {
            // A CVV typed for the old length could be one digit too long or short for the new one,
            // so it is dropped before the limit changes.
            cvvInput.setText("");
            amexCard = amex;
        }
        // setFilters replaces any filters already on the field, so the old length limit does not
        // remain.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(amex ? 4 : 3);
        cvvInput.setFilters(filters);
    }

    private void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Every check runs, with no early exit, so all invalid fields show their errors at once;
     * returns true only when all four checks pass.
     */
    private boolean validateInputs() {
        boolean fieldCorrect = true;

        if (firstSixInput.getText().length() != 6) {
            fieldCorrect = false;
            firstSixLayout.setErrorEnabled(true);
            firstSixLayout.setError(fragment.getString(R.string.bxsdk_validator_message_card_number_first6_non_valid));
        }

        if (lastFourInput.getText().length() != 4) {
            fieldCorrect = false;
            lastFourLayout.setErrorEnabled(true);
            lastFourLayout.setError(fragment.getString(R.string.bxsdk_validator_message_card_number_last4_non_valid));
        }

        // The expected CVV length follows the static card-type flag set by applyCvvLength: 4
        // digits when it is true, 3 when it is false.
        if ((amexCard && cvvInput.length() != 4) || (!amexCard && cvvInput.length() != 3)) {
            fieldCorrect = false;
            cvvLayout.setError(fragment.getString(R.string.bxsdk_validator_message_cvv_non_valid));
        }

        if (!termsCheckBox.isChecked()) {

            // The warning is indefinite and only goes away when the terms box is checked or the
            // snackbar is dismissed; its OK action checks the box for the user.
            snackbar = Snackbar.make(coordinatorLayout, R.string.bxsdk_warning_user_agreement_not_checked, Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.bxsdk_red))
                    .setAction(R.string.bxsdk_dialog_ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ViewUtils.hideKeyboard(fragment.getActivity());
                            // Setting the box checked fires the checkbox listener, which dismisses
                            // this snackbar.
                            termsCheckBox.setChecked(true);
                        }
                    });

            snackbar.show();


            // The terms check only fails validation; it does not set a field error.
            fieldCorrect = false;
        }

        return fieldCorrect;
    }

    /**
     * Sends the six typed digits to the server and gates the proceed button on the answer;
     * progress stays shown until one of the two callbacks hides it.
     */
    private void checkBin() {

        ((RegisterActivity) fragment.getActivity()).showProgress();

        // Both paths are built from formatted string resources; only the submit-consumer path
        // includes StarterHandler.token.
        final String submitConsumerPath = fragment.getString(R.string.bxsdk_rg_ch_b_str, StarterHandler.token, firstSixInput.getText());
        final String paymentPath = fragment.getString(R.string.bxsdk_rg_ch_b_pym, firstSixInput.getText());

        // The payment path is used only for FlowType.PAYMENT, and every other flow type uses the
        // submit-consumer path.
        Call<BaseResponse> call = RetrofitProvider.getService().requestCheckBin(StarterHandler.flowType == FlowType.PAYMENT ? paymentPath : submitConsumerPath);
        call.enqueue(new ResponseCallback<BaseResponse>(fragment.getActivity()) {
            @Override
            public void onSuccess(final BaseResponse response) {

                ((RegisterActivity) fragment.getActivity()).hideProgress();
                // A BIN the server accepts is the only place in this class that turns the proceed
                // button on.
                proceedButton.setEnabled(true);

            }

            @Override
            public void onError(final String responseCode, final String info) {
                ((RegisterActivity) fragment.getActivity()).hideProgress();
                // A rejected BIN keeps the user from proceeding until a later six-digit edit
                // passes.
                proceedButton.setEnabled(false);
                DialogUtils.showOkDialog(fragment.getActivity(), fragment.getString(R.string.bxsdk_error_title), info,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismissing the error brings the keyboard back on the first-six
                                // field so the digits can be corrected.
                                ViewUtils.showKeyboard(firstSixInput);
                            }
                        });
            }
        });
    }

    /**
     * After validation passes, the proceed path copies the form into the activity's registration
     * request before sending it, so the OTP screen receives the same request object that was
     * posted.
     */
    public void handleClick(final View view) {

        if (view.getId() == R.id.proceed_next) {

            if (!validateInputs()) {
                // This early return skips the 300 ms click block at the end, so a failed submit
                // can be tapped again at once.
                return;
            }

            ((RegisterActivity) fragment.getActivity()).getRegistrationRequest().setAcceptTerms(termsCheckBox.isChecked());
            ((RegisterActivity) fragment.getActivity()).getRegistrationRequest().setSendCampaignMail(campaignCheckBox.isChecked());

            ((RegisterActivity) fragment.getActivity()).getRegistrationRequest().getAddCardRequest().setFirst6(firstSixInput.getText().toString());
            ((RegisterActivity) fragment.getActivity()).getRegistrationRequest().getAddCardRequest().setLast4(lastFourInput.getText().toString());
            ((RegisterActivity) fragment.getActivity()).getRegistrationRequest().getAddCardRequest().setCvv(cvvInput.getText().toString());
            ((RegisterActivity) fragment.getActivity()).getRegistrationRequest().getAddCardRequest().setChannel("MBL_SDK");

            ((RegisterActivity) fragment.getActivity()).showProgress();
            // Only PAYMENT and SUBMIT_CONSUMER send a request here; for any other value the
            // progress shown above is not hidden in this method.
            switch (StarterHandler.flowType) {
                case PAYMENT:
                    Call<RegisterWithCardResponse> cardResponse = RetrofitProvider.getService().requestRegisterWithCard(((RegisterActivity) fragment.getActivity()).getRegistrationRequest(), fragment.getString(R.string.bxsdk_rg_rwc_p));
                    cardResponse.enqueue(new ResponseCallback<RegisterWithCardResponse>(fragment.getActivity()) {
                        @Override
                        public void onSuccess(final RegisterWithCardResponse response) {
                            ((RegisterActivity) fragment.getActivity()).hideProgress();

                            // Keeps card details for later screens, e.g. first six "453212" and
                            // last four "5678" store "453212" and "78"; substring(2) relies on
                            // validation having required four characters.
                            StarterHandler.successCode = firstSixInput.getText().toString();
                            StarterHandler.successMessage = lastFourInput.getText().toString().substring(2);

                            Intent intent = new Intent(fragment.getActivity(), OtpForRegisterWithCard.class);
                            intent.putExtra("skip_first_otp_call", true);
                            SessionPrefs.setTcknLogin(false);
                            SessionPrefs.setUsername(((RegisterActivity) fragment.getActivity()).getRegistrationRequest().getEmail());
                            intent.putExtra("REGISTRATION_CARD_REQUEST_KEY", ((RegisterActivity) fragment.getActivity()).getRegistrationRequest());
                            intent.putExtra("REGISTRATION_CARD_RESPONSE_KEY", response);
                            // Request code 4 marks the payment registration OTP result, and 5
                            // marks the submit-consumer one.
                            fragment.getActivity().startActivityForResult(intent, 4);

                        }

                        @Override
                        public void onError(final String responseCode, final String info) {
                            ((RegisterActivity) fragment.getActivity()).hideProgress();
                            // Errors only show a dialog; the form keeps its values so the user can
                            // retry.
                            DialogUtils.showErrorDialog(fragment.getActivity(), info, false);
                        }
                    });

                    break;
                case SUBMIT_CONSUMER:
                    // The submit-consumer call wraps the same registration request together with
                    // StarterHandler.token.
                    RegisterSubmitConsumerAddCardRequest submitConsumerAddCardRequest = new RegisterSubmitConsumerAddCardRequest(((RegisterActivity) fragment.getActivity()).getRegistrationRequest(), StarterHandler.token);
                    Call<RegisterWithCardResponse> cardSCResponse = RetrofitProvider.getService().requestRegisterWithCardAndSubmitConsumer(submitConsumerAddCardRequest, fragment.getString(R.string.bxsdk_rg_rwcsc_p));
                    cardSCResponse.enqueue(new ResponseCallback<RegisterWithCardResponse>(fragment.getActivity()) {
                        @Override
                        public void onSuccess(final RegisterWithCardResponse response) {
                            ((RegisterActivity) fragment.getActivity()).hideProgress();
                            StarterHandler.successCode = firstSixInput.getText().toString();
                            StarterHandler.successMessage = lastFourInput.getText().toString().substring(2);

                            SessionPrefs.setTcknLogin(false);
                            SessionPrefs.setUsername(((RegisterActivity) fragment.getActivity()).getRegistrationRequest().getEmail());

                            Intent intent = new Intent(fragment.getActivity(), OtpForRegisterSubmitConsumer.class);
                            intent.putExtra("skip_first_otp_call", true);
                            intent.putExtra("REGISTRATION_CARD_REQUEST_KEY", ((RegisterActivity) fragment.getActivity()).getRegistrationRequest());
                            intent.putExtra("REGISTRATION_CARD_RESPONSE_KEY", response);
                            // Unlike the payment branch, the session preferences are set here
                            // before the intent is built; both branches store the same values.
                            fragment.getActivity().startActivityForResult(intent, 5);

                        }

                        @Override
                        public void onError(final String responseCode, final String info) {
                            ((RegisterActivity) fragment.getActivity()).hideProgress();
                            DialogUtils.showErrorDialog(fragment.getActivity(), info, false);
                        }
                    });

                    break;
            }
        } else if (view.getId() == R.id.campaign_check_text) {

            // A second tap while any of the three web dialogs is open is ignored.
            if (!dialogShowing) {
                dialogShowing = true;
                // The key string is passed to DialogUtils exactly as written.
                DialogUtils.showWebDialog(fragment.getActivity(), "send_campain_mail_text",
                        new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialogShowing = false;
                            }
                        });
            }

        } else if (view.getId() == R.id.terms_check_text) {

            if (!dialogShowing) {
                dialogShowing = true;
                DialogUtils.showWebDialog(fragment.getActivity(), "accept_terms",
                        new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialogShowing = false;
                            }
                        });
            }

        } else if (view.getId() == R.id.personal_data_info) {

            if (!dialogShowing) {
                dialogShowing = true;
                DialogUtils.showWebDialog(fragment.getActivity(), "personal_data",
                        new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialogShowing = false;
                            }
                        });
            }
        }

        // Ignore repeated taps on the same view for a short moment
        view.setClickable(false);
        // The no-argument Handler posts to the calling thread's looper, which is the UI thread for
        // click callbacks, so the view becomes clickable again after 300 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 300);
    }

    /**
     * Back presses go to the activity, which handles navigation between registration steps.
     */
    public void handleBackPress() {
        ((RegisterActivity) fragment.getActivity()).handleBackPress();
    }

}

/*
 * Collects the card's first 6 and last 4 digits, the CVC and an identity or customer number, then
 * hands them to CardRequestHelper for checking and submission. Text watchers clear field errors
 * and move focus forward. When six digits are entered, a BIN or card check runs, chosen by
 * StarterHandler's flow type and ticket. The static isAmex flag links the first-digit check, the
 * CVC length filter and the submit calls. Results coming back from the card selection screen are
 * mapped to this activity's own result before it finishes.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.flow.CardRequestHelper;
import com.lantefen.bexandroidsdk.helper.DialogUtils;
import com.lantefen.bexandroidsdk.helper.StarterHandler;
import com.lantefen.bexandroidsdk.helper.StringUtils;
import com.lantefen.bexandroidsdk.core.DebouncedClickListener;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.enums.FlowType;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Add card view with first 6, last 4 digit, cvc and customer no information. Clears input errors
 * while typing. Checks BIN and card according to the flow type. Submits the card on the done
 * action and resets customer no information if its status is changed. Automatically changes text
 * length and hint of customer no according to its status.
 */
public final class AddCardActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {

    /**
     * Static, so its value is shared by all instances and outlives this activity. It starts false,
     * so the first Amex card seen is what clears the CVC field.
     */
    private static boolean isAmex;
    private AppCompatButton continueButton;
    private AppCompatEditText cvcEdit;
    private TextInputLayout cvcLayout;
    private AppCompatEditText customerNoEdit;
    private TextInputLayout customerNoLayout;
    private AppCompatEditText first6Edit;
    private TextInputLayout first6Layout;
    private AppCompatEditText last4Edit;
    private TextInputLayout last4Layout;
    private AppCompatCheckBox notCitizenCheckBox;

    /**
     * Sets the CVC length filter by card brand: 4 digits for AmericanExpress, 3 otherwise. Clears
     * the CVC input if the brand changes.
     *
     * @param isBrandAmex Indicates card is AmericanExpress brand or not.
     */
    private void applyCvcLength(final boolean isBrandAmex) {
        // Clearing only when the brand changes keeps a CVC typed for the same brand. For example,
        // changing the first digit from 4 to 3 flips false to true and empties the CVC.
        if (isBrandAmex != isAmex) {
            cvcEdit.setText("");
            isAmex = isBrandAmex;
        }

        final int maxLength;
        if (isBrandAmex) {
            maxLength = 4;
        } else {
            maxLength = 3;
        }
        // This replaces every filter on the CVC field, and runs on each keystroke in the first-6
        // field while it is not empty.
        cvcEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Initialize view with layout resource.
     */
    private void bindViews() {
        // Each cast must match the widget type in the layout, or it throws ClassCastException.
        first6Layout = (TextInputLayout) findViewById(R.id.tinplay_first6);
        first6Edit = (AppCompatEditText) findViewById(R.id.tinpedt_first6);
        last4Layout = (TextInputLayout) findViewById(R.id.tinplay_last4);
        last4Edit = (AppCompatEditText) findViewById(R.id.tinpedt_last4);
        cvcLayout = (TextInputLayout) findViewById(R.id.tinplay_cvc);
        cvcEdit = (AppCompatEditText) findViewById(R.id.tinpedt_cvc);
        customerNoLayout = (TextInputLayout) findViewById(R.id.tinplay_identity_customer_no);
        customerNoEdit = (AppCompatEditText) findViewById(R.id.tinpedt_identity_customer_no);
        notCitizenCheckBox = (AppCompatCheckBox) findViewById(R.id.appcbx_not_citizen_turkish);
        continueButton = (AppCompatButton) findViewById(R.id.appbtn_continue);
    }

    /**
     * Passes the result of the card flow on to the caller and finishes. A verified user asked to
     * restart is sent back to card selection instead.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request code 2 is the one this class uses to start CardSelectActivity. Any other code
        // goes to super.
        if (2 == requestCode) {
            switch (resultCode) {
                case RESULT_OK:
                    setResult(RESULT_OK);
                    break;

                case 10:
                    setResult(10);
                    break;

                case 5:
                    // Copies the error extras from the returned data into this activity's own
                    // intent and passes it on, so data must not be null for result 5.
                    getIntent().putExtra("errorId", data.getStringExtra("errorId"));
                    getIntent().putExtra("error", data.getStringExtra("error"));
                    setResult(5, getIntent());
                    break;

                case 6:
                    // Reopens card selection with the same request code and returns without
                    // finishing, so this activity stays open to receive the next result.
                    if (SdkState.getInstance().isVerified()) {
                        startActivityForResult(new Intent(AddCardActivity.this, CardSelectActivity.class), 2);
                        return;
                    }
                    setResult(6);
                    break;

                case 7:
                    // Result 7 is passed on only for verified users. Otherwise it is reported as
                    // 6.
                    if (SdkState.getInstance().isVerified()) {
                        setResult(7);
                    } else {
                        setResult(6);
                    }
                    break;

                // An unknown result code leaves this activity open and sets no result.
                default:
                    return;
            }
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Asks a verified user to confirm cancelling before leaving.
     */
    @Override
    public void onBackPressed() {
        if (SdkState.getInstance().isVerified()) {
            // The message depends on the flow type. On confirm, a PAYMENT flow hands off to
            // cancelPaymentBeforeLogin, and other flows return result 9 and finish.
            DialogUtils.showConfirmDialog(AddCardActivity.this, getString(R.string.bxsdk_dialog_title_info), getString(StarterHandler.flowType == FlowType.PAYMENT ? R.string.bxsdk_dialog_payment_cancel : R.string.bxsdk_dialog_consume_cancel), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int which) {
                    if (StarterHandler.flowType == FlowType.PAYMENT) {
                        CardRequestHelper.cancelPaymentBeforeLogin(AddCardActivity.this);
                    } else {
                        setResult(9);
                        finish();
                    }
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clears the customer no input and its error. Changes its length limit and hint with the
     * checkbox status.
     */
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        customerNoLayout.setErrorEnabled(false);
        customerNoLayout.setError(null);
        customerNoEdit.setText("");
        // Checked removes all filters, so length is unlimited. Unchecked limits the field to 11
        // characters.
        customerNoEdit.setFilters(isChecked ? new InputFilter[0] : new InputFilter[]{new InputFilter.LengthFilter(11)});
        customerNoLayout.setHint(getString(isChecked ? R.string.bxsdk_customer_no : R.string.bxsdk_turkish_identity_no));
    }

    /**
     * Creates view of the activity with given layout. Initializes views and gives initial
     * conditions to them. Adds text change and click listeners.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_activity_add_card);
        bindViews();

        // Runs the same submission as the keyboard done action in onEditorAction. isAmex tells the
        // helper which CVC length applies.
        continueButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClicked(View v) {
                CardRequestHelper.submitAddCard(AddCardActivity.this, first6Layout, first6Edit, last4Layout, last4Edit, cvcLayout, cvcEdit, customerNoLayout, customerNoEdit, notCitizenCheckBox, isAmex);
            }
        });
        notCitizenCheckBox.setOnCheckedChangeListener(this);
        customerNoEdit.setOnEditorActionListener(this);

        first6Edit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable s) {
            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                first6Layout.setErrorEnabled(false);
                first6Layout.setError(null);

                // A first digit of '3' counts as Amex. For example, "37" applies a 4-digit CVC
                // limit. Emptying the field skips this step, so the last brand stays in effect.
                if (first6Edit.getText() != null && first6Edit.getText().length() != 0) {
                    applyCvcLength(first6Edit.getText().toString().charAt(0) == '3');
                }

                // Runs each time the length becomes exactly 6, including after an edit. PAYMENT
                // checks the card number, other flows check the BIN, and a non-empty ticketId
                // selects the ticketed BIN check.
                if (first6Edit.length() == 6) {
                    if (StarterHandler.flowType == FlowType.PAYMENT) {
                        CardRequestHelper.checkCardNumber(AddCardActivity.this, first6Edit, continueButton);
                    } else if (StringUtils.isNullOrEmpty(StarterHandler.ticketId)) {
                        CardRequestHelper.checkBin(AddCardActivity.this, first6Edit, continueButton);
                    } else {
                        CardRequestHelper.checkBinWithTicket(AddCardActivity.this, first6Edit, continueButton);
                    }
                }
            }
        });
        last4Edit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable s) {
            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                last4Layout.setErrorEnabled(false);
                last4Layout.setError(null);

                // Moves focus to the CVC once four digits are in.
                if (last4Edit.length() == 4) {
                    cvcEdit.requestFocus();
                }
            }
        });
        cvcEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable s) {
            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                cvcLayout.setErrorEnabled(false);
                cvcLayout.setError(null);

                // && binds tighter than ||, so focus moves when three digits are entered for a
                // non-Amex card or four for an Amex card.
                if (!isAmex && cvcEdit.length() == 3 || isAmex && cvcEdit.length() == 4) {
                    customerNoEdit.requestFocus();
                }
            }
        });
        customerNoEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable s) {
            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                customerNoLayout.setErrorEnabled(false);
                customerNoLayout.setError(null);
            }
        });

        // A citizenType of 1 fills the field with the stored citizen id, then disables and hides
        // it. A value of 2 pre-checks the non-citizen box. The box is enabled and shown only for
        // 0.
        final int citizenType = SdkState.getInstance().getCitizenType();
        // The change listener is already set at this point. For citizenType 2, checking the box
        // clears the field, drops the 11-character filter and switches to the customer-no hint.
        notCitizenCheckBox.setChecked(citizenType == 2);
        customerNoLayout.setEnabled(citizenType != 1);
        customerNoEdit.setEnabled(customerNoLayout.isEnabled());
        customerNoEdit.setFocusable(customerNoLayout.isEnabled());
        // This runs after setChecked, so the checkbox callback cannot wipe the prefilled id.
        customerNoEdit.setText(citizenType == 1 ? String.valueOf(SdkState.getInstance().getCitizenId()) : "");
        notCitizenCheckBox.setEnabled(citizenType == 0);
        notCitizenCheckBox.setVisibility(notCitizenCheckBox.isEnabled() ? View.VISIBLE : View.GONE);
        customerNoLayout.setVisibility(!customerNoLayout.isEnabled() ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the done action submits. Returning false leaves the event unconsumed, so the keyboard's
     * default handling still runs.
     */
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                CardRequestHelper.submitAddCard(AddCardActivity.this, first6Layout, first6Edit, last4Layout, last4Edit, cvcLayout, cvcEdit, customerNoLayout, customerNoEdit, notCitizenCheckBox, isAmex);
                break;

            default:
                break;
        }
        return false;
    }
}

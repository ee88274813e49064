/*
 * Runs the shared screen for entering a one-time code. Subclasses supply how the code is requested
 * and verified; this class handles the countdown, the send/resend button, the input length limit
 * and SMS autofill. onCreate binds the views, lets the subclass read its extras, then requests the
 * first code unless the intent marks a retry. When a request's details arrive, applyOtpMobileInfo
 * stores them, fills the header and reference texts and starts the countdown; at expiry the button
 * turns into a resend button. The button's current label decides whether a press verifies or
 * re-requests, and resendCount caps re-requests at allowedAttempts.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.components.dialogs.TitledDialogBuilder;
import com.lantefen.bexandroidsdk.helper.StringUtils;
import com.lantefen.bexandroidsdk.helper.ViewUtils;
import com.lantefen.bexandroidsdk.network.bexdomain.FastPaymentInfo;
import com.lantefen.bexandroidsdk.network.bexdomain.OtpMobileInfo;
import com.lantefen.bexandroidsdk.ui.activities.BaseActivity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseOtpActivity extends BaseActivity {

    /**
     * Recreated by each startTimer call and cleared by cancelTimer; it carries both the per-second
     * tick task and the one-shot expiry task.
     */
    private Timer timer;
    /**
     * Milliseconds counted from the start of the code's validity; the timer thread writes it and
     * reads it back in the same tick to compute what is left.
     */
    private long elapsedMillis;
    /**
     * Validity window in milliseconds, set from getOtpDurInMin in applyOtpMobileInfo, e.g. 3
     * minutes gives 180000.
     */
    private int totalDuration;
    /**
     * Offset handed to startTimer from onCreate; the countdown is only started there when it is
     * below totalDuration.
     */
    private long remainingMillis;
    /**
     * Reset to 0 for each applied code and raised once per verification attempt.
     */
    int submitCount = 0;
    protected AppCompatTextView headerInfoText;
    protected AppCompatTextView timerText;
    protected TextInputLayout otpInputLayout;
    protected AppCompatEditText otpInput;
    protected AppCompatTextView merchantInfoText;
    protected AppCompatTextView amountInfoText;
    protected AppCompatTextView refInfoText;
    protected AppCompatTextView bankInfoText;
    protected AppCompatButton sendButton;

    /**
     * First six and last four characters taken from the intent extras F_EXTRA_KEY and L_EXTRA_KEY;
     * subclasses send them with their requests.
     */
    protected String first6;
    protected String last4;
    /**
     * Upper bound for resendCount before a resend press shows the limit dialog; starts at 3 and is
     * replaced by the server value in applyOtpMobileInfo.
     */
    private int allowedAttempts = 3;
    /**
     * Details of the last requested code (length, position in the SMS, reference number,
     * duration); null until set, which several methods check for.
     */
    private OtpMobileInfo otpMobileInfo;

    /**
     * Ties the consent screen's result in onActivityResult back to the launch made by the
     * receiver.
     */
    private final int smsConsentRequestCode = 1559;
    /**
     * Number of code requests counted so far, including the first one, or the one counted in
     * onCreate on a retry launch.
     */
    private int resendCount = 0;

    /**
     * Handles the SMS User Consent broadcast: on success it launches the system consent screen,
     * whose result arrives in onActivityResult. Other status codes, such as a timeout, are
     * ignored.
     */
    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                    if (smsRetrieverStatus != null) {
                        switch (smsRetrieverStatus.getStatusCode()) {
                            case CommonStatusCodes.SUCCESS:

                                // Get consent intent
                                Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                                startActivityForResult(consentIntent, smsConsentRequestCode);
                                break;
                        }
                    }
                }
            }
        }
    };

    /**
     * Counts down from millis already elapsed: a per-second task shows the time left as mm:ss and
     * a one-shot task fires when totalDuration is reached. Any earlier timer is cancelled first so
     * two countdowns never run at once.
     */
    private void startTimer(final long millis) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();

        // Starts one second short because the first tick runs immediately and adds 1000. With
        // millis 0 and totalDuration 180000, the first tick shows 03:00 and the next shows 02:59.
        elapsedMillis = millis - 1000;

        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                elapsedMillis = elapsedMillis + 1000;

                // Breaks the time left into whole minutes and seconds, e.g. 125000 gives 2 and 5,
                // shown as 02:05.
                final int timerValue = (int) (totalDuration - elapsedMillis);
                final int seconds = (timerValue / 1000) % 60;
                final int minutes = (timerValue / 1000) / 60;

                // Timer tasks run on a background thread, so the view update is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timerText.setText(new StringBuilder()
                                .append(minutes <= 9 ? "0" + minutes : minutes)
                                .append(":")
                                .append(seconds <= 9 ? "0" + seconds : seconds));
                    }
                });

            }
        }, 0, 1000);

        // Fires once the rest of the window has passed; it stops the ticks and switches the label
        // to resend, so the next press requests a new code.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                cancelTimer();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resetTimerView();
                    }
                });
            }
        }, totalDuration - millis);
    }

    /**
     * skipEmptyOtp goes to the subclass unchanged; the counter is raised after the request is sent
     * and is compared with allowedAttempts in onSendClicked.
     */
    private void requestOtp(boolean skipEmptyOtp) {
        submitRequest(skipEmptyOtp);
        resendCount++;
    }

    private void resetTimerView() {
        timerText.setText("00:00");
        // onSendClicked checks this label to choose the resend branch.
        sendButton.setText(R.string.bxsdk_resend_otp);
    }

    /**
     * Uses the layout's toolbar as the action bar, with an empty title and an up arrow, then gives
     * the subclass its hook to add views.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.tlbr_green_payment);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        assert ab != null;
        ab.setDisplayHomeAsUpEnabled(true);

        setupExtraViews();
    }

    /**
     * Must run after setContentView because it looks up views of bxsdk_activity_otp; it also wires
     * the input watcher, the button and the toolbar.
     */
    private void bindViews() {
        headerInfoText = findViewById(R.id.apptxt_otp_header_info);
        timerText = findViewById(R.id.apptxt_otp_timer);
        otpInputLayout = findViewById(R.id.txtinp_otp_input);
        otpInput = findViewById(R.id.appedt_otp_input);
        refInfoText = findViewById(R.id.apptxt_otp_ref_info);
        merchantInfoText = findViewById(R.id.apptxt_otp_merchant_info);
        amountInfoText = findViewById(R.id.apptxt_otp_amount_info);
        bankInfoText = findViewById(R.id.apptxt_otp_bank_info);
        sendButton = findViewById(R.id.appbtn_otp_send);

        otpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int onStart, int before, int count) {
                // Any edit clears an earlier validation error.
                otpInputLayout.setErrorEnabled(false);
                otpInputLayout.setError(null);
                // Typing or autofilling the last expected character submits without a button
                // press; nothing happens until OTP info is known.
                if (otpMobileInfo != null && s.length() == otpMobileInfo.getOtpLenght())
                    onSendClicked();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendClicked();
            }
        });
        setupToolbar();
    }

    /**
     * The button's label acts as its state: the complete-job label verifies and the resend label
     * asks for a new code. The button is disabled first so a second press cannot submit again.
     * Only the resend and fallback branches re-enable it here; after verifyOtp it stays disabled
     * until something such as showErrorDialogAndClose re-enables it.
     */
    private void onSendClicked() {
        sendButton.setEnabled(false);
        ViewUtils.hideKeyboard(otpInput);
        if (StringUtils.equalsNonNull(sendButton.getText().toString(), getString(R.string.bxsdk_complete_job))
                && isOtpValid()) {
            submitCount++;
            verifyOtp();
        } else if (StringUtils.equalsNonNull(sendButton.getText().toString(), getString(R.string.bxsdk_resend_otp))) {
            sendButton.setEnabled(true);

            // With allowedAttempts 3, the first request and two resends bring resendCount to 3, so
            // the next press shows the limit dialog.
            if (resendCount < allowedAttempts) {
                requestOtp(false);
            } else {
                // The dialog cannot be cancelled, and dismissing it closes the activity.
                new TitledDialogBuilder(BaseOtpActivity.this)
                        .setTitle(R.string.bxsdk_error_title)
                        .setCancelable(false)
                        .setMessage(R.string.bxsdk_dialog_body_otp_retry_limit_exceeded)
                        .setPositiveButton(R.string.bxsdk_dialog_ok, null)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        })
                        .show();
            }
        } else {
            // Also reached when the label is complete-job but the code has the wrong length;
            // isOtpValid has already shown the error.
            sendButton.setEnabled(true);
        }
    }

    /**
     * startSmsUserConsent with a null sender waits for a code-bearing SMS from any sender, and
     * SEND_PERMISSION limits the receiver to broadcasts from Play services. Called from onResume
     * and paired with unregisterReceiver in onPause.
     */
    private void registerSmsReceiver() {
        SmsRetriever.getClient(this).startSmsUserConsent(null);
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        this.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    /**
     * Names the card's bank as sender, or a fixed fallback name when any link of that chain is
     * null or the name is empty.
     */
    private void updateBankInfo() {
        if (otpMobileInfo != null && otpMobileInfo.getCardInfo() != null &&
                otpMobileInfo.getCardInfo().getBankShortName() != null && !otpMobileInfo.getCardInfo().getBankShortName().isEmpty()) {
            bankInfoText.setText(getString(R.string.bxsdk_senderText, otpMobileInfo.getCardInfo().getBankShortName()));
        } else {
            bankInfoText.setText(getString(R.string.bxsdk_senderText, "Bankanız"));
        }
    }

    /**
     * Expects otpMobileInfo and its verify response to be set.
     */
    private void updateMsisdnInfo() {

        // Skipped for a zero length, where resetOtpInput's filter would block all input and the
        // cleared text would already match the expected length in the text watcher.
        if (otpMobileInfo.getOtpLenght() != 0)
            resetOtpInput();

        String rawMsisdn = otpMobileInfo.getVerifyOtpWSResponse().getMsisdn();
        String msisdn;

        if (StringUtils.isNullOrEmpty(rawMsisdn)) {
            headerInfoText.setText(getString(R.string.bxsdk_otp_label_warning1_part2));
            return;
        }

        // An 11-digit number with a leading 0 loses that 0, e.g. 05551112233 becomes 5551112233.
        if (rawMsisdn.length() == 11 && rawMsisdn.charAt(0) == '0')
            msisdn = otpMobileInfo.getVerifyOtpWSResponse().getMsisdn().substring(1);
        else
            msisdn = rawMsisdn;

        // Keeps the first three characters and everything from index 6 on, hiding indices 3 to 5:
        // 5551112233 becomes 555 *** 2233. Shorter numbers are shown as they are.
        if (msisdn.length() >= 10)
            msisdn = msisdn.substring(0, 3) + " *** " + msisdn.substring(6, msisdn.length());

        headerInfoText.setText(getString(R.string.bxsdk_otp_label_warning1_part1, msisdn));
    }

    private void startFirstTimer() {
        sendButton.setText(R.string.bxsdk_complete_job);
        startTimer(0);
    }

    /**
     * Called from onCreate, after the views are bound and before the first request, with non-null
     * extras; subclasses read their own keys here.
     */
    protected abstract void readArguments(Bundle extras);

    /**
     * Shows or hides the merchant and amount rows separately, hiding each when the info or that
     * field is null or empty.
     */
    protected void showFastPaymentInfo(FastPaymentInfo fastPaymentInfo) {
        if (fastPaymentInfo != null && fastPaymentInfo.getMerchantName() != null && !fastPaymentInfo.getMerchantName().isEmpty()) {
            merchantInfoText.setVisibility(View.VISIBLE);
            merchantInfoText.setText(getString(R.string.bxsdk_merchantText, fastPaymentInfo.getMerchantName()));
        } else {
            merchantInfoText.setVisibility(View.GONE);
        }

        if (fastPaymentInfo != null && fastPaymentInfo.getAmount() != null && !fastPaymentInfo.getAmount().isEmpty()) {
            amountInfoText.setVisibility(View.VISIBLE);
            amountInfoText.setText(getString(R.string.bxsdk_amountText, fastPaymentInfo.getAmount()));
        } else {
            amountInfoText.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the info without touching views or the timer, unlike applyOtpMobileInfo.
     */
    public void setOtpMobileInfo(OtpMobileInfo mobileInfo) {
        this.otpMobileInfo = mobileInfo;
    }


    public void showErrorDialog(String message, DialogInterface.OnDismissListener listener) {
        new TitledDialogBuilder(BaseOtpActivity.this)
                .setTitle(R.string.bxsdk_error_title)
                .setMessage(message)
                .setPositiveButton(R.string.bxsdk_dialog_ok, null)
                .setOnDismissListener(listener)
                .show();
    }

    /**
     * On dismiss it always re-enables the send button and clears the code, then either closes the
     * activity or brings the keyboard back for another try.
     */
    public void showErrorDialogAndClose(String message, boolean isCloseActivity) {
        new TitledDialogBuilder(this)
                .setTitle(R.string.bxsdk_error_title)
                .setMessage(message)
                .setPositiveButton(R.string.bxsdk_dialog_ok, null)
                .setOnDismissListener(dialog -> {
                    sendButton.setEnabled(true);
                    resetOtpInput();
                    if (isCloseActivity)
                        finish();
                    else
                        ViewUtils.showKeyboard(otpInput);
                })
                .show();
    }

    /**
     * Called with each new code's details: updates the limits and texts and restarts the
     * countdown. A resendCount above 1 means a re-request was counted, so a toast confirms the new
     * code.
     */
    protected void applyOtpMobileInfo(OtpMobileInfo otpMobileInfo) {
        if (resendCount > 1)
            Toast.makeText(this, R.string.bxsdk_toast_otp_resend, Toast.LENGTH_SHORT).show();

        this.otpMobileInfo = otpMobileInfo;
        totalDuration = otpMobileInfo.getOtpDurInMin() * 60 * 1000;
        // From here on the resend limit follows the latest response instead of the default of 3.
        allowedAttempts = otpMobileInfo.getAllowedOtpAttempts();
        submitCount = 0;

        updateMsisdnInfo();
        refInfoText.setText(getString(R.string.bxsdk_referenceText, otpMobileInfo.getRefNo()));
        updateBankInfo();

        // Restarts from zero, cancelling any countdown still running for an earlier code.
        startFirstTimer();
        ViewUtils.showKeyboard(otpInput);
    }

    /**
     * Called once from onCreate unless the launch is a retry, and again on each permitted resend.
     */
    protected abstract void submitRequest(boolean skipEmptyOtp);

    public OtpMobileInfo getOtpMobileInfo() {
        return otpMobileInfo;
    }

    protected abstract void setupExtraViews();

    /**
     * Requires otpMobileInfo to be set; marks the input layout with an error when the typed length
     * differs from getOtpLenght.
     */
    public boolean isOtpValid() {
        boolean isValid = true;
        if (otpInput.length() != otpMobileInfo.getOtpLenght()) {
            otpInputLayout.setError(getString(R.string.bxsdk_validator_message_non_valid_otp));
            isValid = false;
        }
        return isValid;
    }

    /**
     * Runs after the back-confirm dialog's cancel button has let the activity go back.
     */
    protected abstract void onOtpCancelled();

    /**
     * Caps the field at the expected code length, or at 8 before any OTP info has arrived.
     */
    public void resetOtpInput() {
        otpInput.setText("");
        otpInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(otpMobileInfo == null ? 8 : otpMobileInfo.getOtpLenght())});
    }

    /**
     * Called from onSendClicked once the length check passes and submitCount has been raised.
     */
    protected abstract void verifyOtp();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the SMS consent screen are handled here.
        switch (requestCode) {
            case smsConsentRequestCode:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Get SMS message content
                    String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    if (message != null) {
                        // Fill in the one-time code only when the message carries the expected reference number

                        if (otpMobileInfo != null && otpMobileInfo.getRefNo() != null
                                && message.contains(otpMobileInfo.getRefNo())
                                && !isFinishing()
                                && otpMobileInfo.getOtpIndex() + otpMobileInfo.getOtpLenght() <= message.length()) {
                            // Cuts the code from a fixed position: otpIndex 20 with length 6 takes
                            // characters 20 to 25. The bound check keeps substring from throwing
                            // on a shorter message.
                            String otp = message.substring(otpMobileInfo.getOtpIndex(), otpMobileInfo.getOtpIndex() + otpMobileInfo.getOtpLenght());
                            otpInput.setText(otp);
                            // Puts the cursor at the end; setting the text also runs the text
                            // watcher, which submits when the length matches.
                            otpInput.setSelection(otpInput.length());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Asks for confirmation before leaving; the keyboard is hidden while the dialog shows and
     * comes back if the user stays.
     */
    @Override
    public void onBackPressed() {
        ViewUtils.hideKeyboard(otpInput);
        new TitledDialogBuilder(BaseOtpActivity.this)
                .setTitle(R.string.bxsdk_dialog_title_confirm)
                .setMessage(R.string.bxsdk_dialog_message_do_you_want_to_cancel)
                .setPositiveButton(R.string.bxsdk_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Default back handling runs first, then the subclass hook.
                        BaseOtpActivity.super.onBackPressed();
                        onOtpCancelled();
                    }
                })
                .setNegativeButton(R.string.bxsdk_dialog_dismiss, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ViewUtils.showKeyboard(otpInput);
                    }
                })
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_activity_otp);
        // Views are bound before readArguments because a subclass may call applyOtpMobileInfo
        // there, and that method writes to them.
        bindViews();

        Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to request, so the activity closes.
        if (extras != null) {
            first6 = extras.getString("F_EXTRA_KEY");
            last4 = extras.getString("L_EXTRA_KEY");
            // A retry launch counts toward the resend limit without requesting a code here.
            boolean isRetryCall = extras.getBoolean("skip_first_otp_call", false);

            readArguments(extras);

            // Placed after readArguments, which may have set totalDuration; startTimer replaces
            // any countdown already running.
            if (remainingMillis < totalDuration)
                startTimer(remainingMillis);
            if (isRetryCall) {
                resendCount++;
            } else requestOtp(true);
        } else
            finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so its tasks do not touch views after destruction.
        cancelTimer();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with registerSmsReceiver in onResume, so the receiver is live only while the
        // activity is in front.
        unregisterReceiver(smsReceiver);
    }


    @Override
    protected void onResume() {
        super.onResume();
        registerSmsReceiver();
    }

    /**
     * Also called from the expiry task on the timer thread.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}

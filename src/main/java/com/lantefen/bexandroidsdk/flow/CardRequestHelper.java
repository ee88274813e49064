/*
 * Static helpers that send card-related requests for an activity and turn each reply into UI
 * changes. Every network call is enqueued asynchronously on RetrofitProvider's service with a
 * ResponseCallback bound to the activity. Five of the six network calls show progress before
 * sending and hide it in both outcomes. Shared state flows through StarterHandler and SdkState:
 * the token, ticket id and session key are read from them. Successful card steps write the card's
 * first six digits and a tail of its last digits into StarterHandler. Card entry is validated
 * locally first, and then an OTP activity is opened with request code 2.
 */
package com.lantefen.bexandroidsdk.flow;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.components.adapters.CardPagerAdapter;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.helper.DeviceInfoBuilder;
import com.lantefen.bexandroidsdk.helper.DialogUtils;
import com.lantefen.bexandroidsdk.helper.StarterHandler;
import com.lantefen.bexandroidsdk.helper.ViewUtils;
import com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexrequests.CancelPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CardsQueryRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckBinWithTicket;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckCardNumberRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.InitConsumerRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CancelPaymentResponse;
import com.lantefen.bexandroidsdk.network.RetrofitProvider;
import com.lantefen.bexandroidsdk.network.ResponseCallback;
import com.lantefen.bexandroidsdk.ui.activities.BaseActivity;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForAddCard;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForAddCardAndSubmitConsumer;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForSubmitConsumer;
import com.lantefen.bexandroidsdk.ui.customviews.CardViewPager;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;

public class CardRequestHelper {
    public static void checkBin(BaseActivity baseActivity, AppCompatEditText cardNumberInput, AppCompatButton confirmButton) {
        baseActivity.showProgress();
        // The request path is the string resource formatted with the token and the current
        // card-number text. The text is read at call time, so later edits do not change this
        // request.
        String path = baseActivity.getString(R.string.bxsdk_rg_ch_b_str, StarterHandler.token, cardNumberInput.getText());

        Call<BaseResponse> baseResponseCall = RetrofitProvider.getService().requestCheckBin(path);
        baseResponseCall.enqueue(new ResponseCallback<BaseResponse>(baseActivity) {
            @Override
            public void onSuccess(BaseResponse object) {
                baseActivity.hideProgress();
                // The confirm button is enabled only by a successful check. Any error disables it,
                // so the user cannot confirm a card the server rejected.
                confirmButton.setEnabled(true);
            }

            @Override
            public void onError(String errorCode, String message) {
                baseActivity.hideProgress();
                confirmButton.setEnabled(false);
                DialogUtils.showOkDialog(baseActivity, baseActivity.getString(R.string.bxsdk_error_title), message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Focus returns to the card-number field only after the user taps OK on
                        // the error dialog.
                        ViewUtils.requestFocus(cardNumberInput);
                    }
                });
            }
        });
    }

    public static void checkBinWithTicket(BaseActivity baseActivity, AppCompatEditText cardNumberInput, AppCompatButton confirmButton) {
        baseActivity.showProgress();
        String url = baseActivity.getString(R.string.bxsdk_ch_b_tic);
        // Unlike checkBin, this variant sends the card number, ticket id and token in a request
        // body and passes the session key separately. The endpoint comes from a string resource.
        RetrofitProvider.getService().requestCheckBinWithTicket(SdkState.getInstance().getSessionKey(),
                new CheckBinWithTicket(
                        cardNumberInput.getText().toString(),
                        StarterHandler.ticketId,
                        SdkState.getInstance().getToken()
                ),
                url
        ).enqueue(new ResponseCallback<BaseResponse>(baseActivity) {
            @Override
            public void onSuccess(BaseResponse object) {
                baseActivity.hideProgress();
                confirmButton.setEnabled(true);
            }

            @Override
            public void onError(String errorCode, String message) {
                baseActivity.hideProgress();
                confirmButton.setEnabled(false);
                DialogUtils.showOkDialog(baseActivity, baseActivity.getString(R.string.bxsdk_error_title), message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ViewUtils.requestFocus(cardNumberInput);
                    }
                });
            }
        });
    }

    public static void checkCardNumber(BaseActivity baseActivity, AppCompatEditText cardNumberInput, AppCompatButton confirmButton) {
        baseActivity.showProgress();
        Call<BaseResponse> baseResponseCall = RetrofitProvider.getService().requestCheckCardNumber(
                SdkState.getInstance().getSessionKey(),
                new CheckCardNumberRequest("",
                        null,
                        cardNumberInput.getText().toString(),
                        "",
                        null,
                        SdkState.getInstance().getToken()),
                baseActivity.getString(R.string.bxsdk_chc_p));
        baseResponseCall.enqueue(new ResponseCallback<BaseResponse>(baseActivity) {
            @Override
            public void onSuccess(BaseResponse object) {
                baseActivity.hideProgress();
                confirmButton.setEnabled(true);
            }

            @Override
            public void onError(String errorCode, String message) {
                baseActivity.hideProgress();
                confirmButton.setEnabled(false);
                DialogUtils.showOkDialog(baseActivity, baseActivity.getString(R.string.bxsdk_error_title), message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ViewUtils.requestFocus(cardNumberInput);
                    }
                });
            }
        });
    }

    /**
     * Starts the consumer flow for the card shown in the pager. The current pager item is read
     * only when the reply arrives, so a swipe during the request changes which card is used.
     */
    public static void initConsumer(BaseActivity baseActivity, CardPagerAdapter cardsAdapter, CardViewPager cardPager) {
        baseActivity.showProgress();
        RetrofitProvider.getService().requestInitConsumer(SdkState.getInstance().getSessionKey(),
                new InitConsumerRequest(StarterHandler.token, "", ""), baseActivity.getString(R.string.bxsdk_ic_p))
                .enqueue(new ResponseCallback<BaseResponse>(baseActivity) {
                             @Override
                             public void onSuccess(BaseResponse object) {
                                 baseActivity.hideProgress();
                                 CardsMWInfo card = cardsAdapter.getCard(cardPager.getCurrentItem());
                                 Intent intent = new Intent(baseActivity, OtpForSubmitConsumer.class);
                                 intent.putExtra("F_EXTRA_KEY", card.getFirst6Digits());
                                 // The first six digits are kept both as an intent extra and in
                                 // StarterHandler.successCode, for whatever reads the outcome
                                 // later.
                                 StarterHandler.successCode = card.getFirst6Digits();
                                 intent.putExtra("L_EXTRA_KEY", card.getLast4Digits());
                                 // substring(2) drops the first two characters, so a last-four
                                 // value of "1234" stores "34". The value must be at least two
                                 // characters long.
                                 StarterHandler.successMessage = card.getLast4Digits().substring(2);
                                 // Request code 2 is also used by submitAddCard, so the host's
                                 // onActivityResult cannot tell these two OTP launches apart by
                                 // code alone.
                                 baseActivity.startActivityForResult(intent, 2);
                             }

                             @Override
                             public void onError(String errorCode, String message) {
                                 baseActivity.hideProgress();
                                 DialogUtils.showMessageDialog(baseActivity, baseActivity.getString(R.string.bxsdk_error_title), message);
                             }
                         }
                );
    }

    /**
     * No progress indicator is shown, and the reply is not inspected.
     */
    public static void cancelPaymentBeforeLogin(BaseActivity baseActivity) {
        Call<CancelPaymentResponse> cancelPaymentResponseCall = RetrofitProvider.getService().requestCancelPaymentBeforeLogin(
                SdkState.getInstance().getSessionKey(),
                new CancelPaymentRequest(
                        "",
                        StarterHandler.token,
                        "",
                        "MBL_SDK"
                ),
                baseActivity.getString(R.string.bxsdk_py_can_b_l));

        cancelPaymentResponseCall.enqueue
                        (new ResponseCallback<CancelPaymentResponse>(baseActivity) {
                             @Override
                             public void onSuccess(CancelPaymentResponse object) {
                                 // Both outcomes set result code 9 and finish, so the screen
                                 // closes as a cancel whether or not the server accepted the
                                 // cancel request.
                                 baseActivity.setResult(9);
                                 baseActivity.finish();
                             }

                             @Override
                             public void onError(String errorcode, String message) {
                                 //cancel event
                                 baseActivity.setResult(9);
                                 baseActivity.finish();
                             }
                         }
                );
    }

    public static void resubmitConsumerForQuickPay(BaseActivity baseActivity, CardPagerAdapter registeredCardsAdapter, CardViewPager cardPager) {
        baseActivity.showProgress();
        // The card is captured before sending, unlike initConsumer, so moving the pager during the
        // request does not change which card the success values describe.
        final CardsMWInfo card = registeredCardsAdapter.getCard(cardPager.getCurrentItem());
        Call<BaseResponse> call = RetrofitProvider.getService().requestReSubmitConsumerForQuickPay(
                new CardsQueryRequest(StarterHandler.ticketId, card.getCardId(), DeviceInfoBuilder.build(baseActivity)),
                baseActivity.getString(R.string.bxsdk_ric_p)
        );
        call.enqueue(new ResponseCallback<BaseResponse>(baseActivity) {
                             @Override
                             public void onSuccess(BaseResponse object) {
                                 baseActivity.hideProgress();
                                 StarterHandler.successCode = card.getFirst6Digits();
                                 // Same tail rule as initConsumer: a last value of "9876" stores
                                 // "76" as the success message.
                                 StarterHandler.successMessage = card.getLast4Digits().substring(2);
                                 // The login screen reads RESULT_OK, tells the listener and closes too
                                 baseActivity.setResult(BaseActivity.RESULT_OK);
                                 baseActivity.finish();
                             }

                             @Override
                             public void onError(String errorCode, String message) {
                                 baseActivity.hideProgress();
                                 DialogUtils.showMessageDialog(baseActivity, baseActivity.getString(R.string.bxsdk_error_title), message);
                             }
                         }
        );
    }

    public static void submitAddCard(BaseActivity baseActivity, TextInputLayout firstSixLayout, AppCompatEditText firstSixInput, TextInputLayout lastFourLayout, AppCompatEditText lastFourInput, TextInputLayout cvvLayout, AppCompatEditText cvvInput, TextInputLayout identityNoLayout, AppCompatEditText identityNoInput, AppCompatCheckBox noCitizenCheckbox, boolean allowFourDigitCvv) {
        // Nothing happens unless every field passes validation. Failing fields have already been
        // marked with errors by then.
        if (validateCardFields(baseActivity, firstSixLayout, firstSixInput, lastFourLayout, lastFourInput, cvvLayout, cvvInput, identityNoLayout, identityNoInput, noCitizenCheckbox, allowFourDigitCvv)) {
            Intent intent = null;
            // PAYMENT opens OtpForAddCard and SUBMIT_CONSUMER opens
            // OtpForAddCardAndSubmitConsumer. Both receive the same extras.
            switch (StarterHandler.flowType) {
                case PAYMENT:
                    intent = new Intent(baseActivity, OtpForAddCard.class);
                    break;
                case SUBMIT_CONSUMER:
                    intent = new Intent(baseActivity, OtpForAddCardAndSubmitConsumer.class);
                    break;
            }

            // The checkbox marks a non-citizen, so the citizen flag is its negation: checked sends
            // false.
            intent.putExtra("IS_TC_CITIZEN_KEY", !noCitizenCheckbox.isChecked());
            intent.putExtra("CC_KEY", cvvInput.getText().toString());
            intent.putExtra("CIT_ID_KEY", identityNoInput.getText().toString());
            intent.putExtra("F_EXTRA_KEY", firstSixInput.getText().toString());
            intent.putExtra("L_EXTRA_KEY", lastFourInput.getText().toString());
            baseActivity.startActivityForResult(intent, 2);
        }
    }

    /**
     * The card checks run one after another so that every failing field among first six, last four
     * and CVV gets its own error at once. For example, "45454", "1234" and "12" mark the first-six
     * and CVV layouts and return false. The identity check instead returns false at once. It runs
     * only while the identity field is enabled.
     */
    private static boolean validateCardFields(BaseActivity baseActivity, TextInputLayout firstSixLayout, AppCompatEditText firstSixInput, TextInputLayout lastFourLayout, AppCompatEditText lastFourInput, TextInputLayout cvvLayout, AppCompatEditText cvvInput, TextInputLayout identityNoLayout, AppCompatEditText identityNoInput, AppCompatCheckBox noCitizenCheckbox, boolean allowFourDigitCvv) {
        boolean isValid = true;
        if (firstSixInput.length() != 6) {
            firstSixLayout.setError(baseActivity.getString(R.string.bxsdk_validator_message_card_number_first6_non_valid));
            isValid = false;
        }
        if (lastFourInput.length() != 4) {
            lastFourLayout.setError(baseActivity.getString(R.string.bxsdk_validator_message_card_number_last4_non_valid));
            isValid = false;
        }
        // The CVV length is exact in both modes: with allowFourDigitCvv true, "123" fails and only
        // a length of 4 passes; with it false, only a length of 3 passes.
        if ((allowFourDigitCvv && cvvInput.length() != 4) || (!allowFourDigitCvv && cvvInput.length() != 3)) {
            cvvLayout.setError(baseActivity.getString(R.string.bxsdk_validator_message_cvv_non_valid));
            isValid = false;
        }
        if (identityNoInput.isEnabled()) {
            // A citizen needs exactly 11 characters, so a 10-character entry fails. A non-citizen,
            // checked below, needs only a non-empty entry.
            if(!noCitizenCheckbox.isChecked() && identityNoInput.length() != 11) {
                identityNoLayout.setError(baseActivity.getString(R.string.bxsdk_validator_message_turkish_identity_no_non_valid));
                return false;
            } else if(noCitizenCheckbox.isChecked() && identityNoInput.length() == 0) {
                identityNoLayout.setError(baseActivity.getString(R.string.bxsdk_validator_message_customer_no_non_valid));
                return false;
            }
        }

        // Reached only when the identity field is disabled or passes its check. The result then
        // depends on the card checks alone.
        return isValid;
    }
}

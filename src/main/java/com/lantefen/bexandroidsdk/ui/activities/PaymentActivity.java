/*
 * Loads the payment through PaymentFlow with this activity as callback, builds a pager of the
 * returned cards plus a synthetic card labelled "ADD", and routes both the approve button and page
 * taps through one click handler that reads the pager's current page. A chosen card goes through
 * the installment choice, then an optional round-up lookup, then PaymentFlow.proceedPayment; the
 * ADD page opens AddCardActivity instead. The verify response is kept in a field and in SdkState
 * for the later steps.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.components.adapters.CardPagerAdapter;
import com.lantefen.bexandroidsdk.components.dialogs.TitledDialogBuilder;
import com.lantefen.bexandroidsdk.components.fragments.RoundUpBottomSheetFragment;
import com.lantefen.bexandroidsdk.core.DebouncedClickListener;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.flow.PaymentFlow;
import com.lantefen.bexandroidsdk.helper.AmountFormatter;
import com.lantefen.bexandroidsdk.helper.StarterHandler;
import com.lantefen.bexandroidsdk.network.ResponseCallback;
import com.lantefen.bexandroidsdk.network.RetrofitProvider;
import com.lantefen.bexandroidsdk.network.bexdomain.Brand;
import com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.network.bexdomain.Installment;
import com.lantefen.bexandroidsdk.network.bexdomain.MerchantSTKInfo;
import com.lantefen.bexandroidsdk.n.bexrequests.RoundUpSTKRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentVerifyResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.STKMerchantsResponse;
import com.lantefen.bexandroidsdk.ui.customviews.CardViewPager;

import java.util.ArrayList;

/**
 * Payment screen: the cards of the payment followed by an add card entry, the installment choice
 * and the round-up choice, then the payment OTP. Results of the next screens are passed on.
 */
public final class PaymentActivity extends BaseActivity implements CardPagerAdapter.CardSelectListener, PaymentFlow.PaymentInitCallback {

    private CardViewPager pager;
    /**
     * Null until the first onPaymentVerified, so the approve handler needs a finished load.
     */
    private CardPagerAdapter cardsAdapter;
    private AppCompatButton approveButton;
    private AppCompatTextView infoText;
    /**
     * Read by chooseInstallment and proceed; replaced on each reload.
     */
    private PaymentVerifyResponse verifyResponse;

    private void loadPayment() {
        // Used both from onCreate and after a card is added, so every load starts the same way.
        showProgress();
        PaymentFlow.initPayment(this, this);
    }

    @Override
    public void onPaymentVerified(PaymentVerifyResponse response) {
        verifyResponse = response;
        SdkState.getInstance().setPaymentVerifyResponse(response);

        final ArrayList<CardsMWInfo> cardsList = new ArrayList<CardsMWInfo>();
        // A null list and null entries are dropped, so the pager holds only real cards before the
        // add entry.
        if (response.getCardMobileList() != null) {
            for (CardsMWInfo c : response.getCardMobileList()) {
                if (c != null) {
                    cardsList.add(c);
                }
            }
        }
        final CardsMWInfo addCard = new CardsMWInfo();
        addCard.setCardLabel("ADD");
        // The add entry always comes last, so the array has at least one element.
        cardsList.add(addCard);
        final CardsMWInfo[] cards = cardsList.toArray(new CardsMWInfo[cardsList.size()]);

        cardsAdapter = new CardPagerAdapter(this, cards);
        cardsAdapter.setCardSelectListener(this);
        // Keeps every page built, since the limit equals the page count.
        pager.setOffscreenPageLimit(cards.length);
        pager.setAdapter(cardsAdapter);
        // Sets the button and info texts for page 0 directly rather than waiting for a page
        // change.
        onPageSelected(0);

        // Length 1 means only the add entry, as with an empty card list: the session is marked
        // verified in SdkState and approve is clicked, which opens the add card screen at once.
        if (cards.length == 1) {
            SdkState.getInstance().setVerified(true);
            approveButton.performClick();
        }
    }

    private void onPageSelected(int position) {
        // The ADD page shows the add card button text and the no-card hint; any other page shows
        // the submit text and the select-card hint.
        boolean add = "ADD".equals(cardsAdapter.getCard(position).getCardLabel());
        approveButton.setText(add ? R.string.bxsdk_add_card : R.string.bxsdk_submit_button);
        infoText.setText(add ? R.string.bxsdk_quickpayment_no_card_info_msg : R.string.bxsdk_quickpayment_select_card_info_msg);
    }

    /**
     * Asks for the installment count when the card's brand offers more than one.
     */
    private void chooseInstallment(final CardsMWInfo card) {
        Brand brand = PaymentFlow.findBrand(verifyResponse, card);
        final Installment[] installments = brand == null ? null : brand.getInsts();
        // No dialog when there is nothing to choose: no brand or no installments proceeds with
        // count 0, and exactly one proceeds with that installment's count.
        if (installments == null || installments.length <= 1) {
            proceed(card, installments == null || installments.length == 0 ? 0 : installments[0].getNofInst());
            return;
        }
        String[] items = new String[installments.length];
        for (int i = 0; i < installments.length; i++) {
            // Joins the count, " x " and the formatted per-installment amount; formatInstallment
            // then turns this into the row text.
            String cellText = installments[i].getNofInst() + " x " + AmountFormatter.formatAmount(this,
                    AmountFormatter.parseAmount(installments[i].getAmountInst(), true), true, true);
            items[i] = AmountFormatter.formatInstallment(this, installments[i].getNofInst(), cellText, true);
        }
        new TitledDialogBuilder(this)
                .setTitle(R.string.bxsdk_installment_title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row index maps straight to the installments array: with counts 1, 3
                        // and 6, the second row proceeds with 3.
                        proceed(card, installments[which].getNofInst());
                    }
                })
                .show();
    }

    /**
     * Offers the round-up merchants when both the merchant and the card take round-up.
     */
    private void proceed(final CardsMWInfo card, final int installmentCount) {
        // Without round-up on both sides the payment proceeds at once, with the round-up flag
        // false and no merchant indicator.
        if (!verifyResponse.isStkMerchant() || !card.isRoundupFlag()) {
            PaymentFlow.proceedPayment(this, card, installmentCount, -1, false, null);
            return;
        }
        showProgress();
        // The card's first six digits are sent as the bin, together with the starter token.
        RetrofitProvider.getService().requestRoundUpSTKByBin(SdkState.getInstance().getSessionKey(),
                new RoundUpSTKRequest(card.getFirst6Digits(), StarterHandler.token), getString(R.string.bxsdk_py_ru_p))
                .enqueue(new ResponseCallback<STKMerchantsResponse>(this) {
                    @Override
                    public void onSuccess(STKMerchantsResponse response) {
                        hideProgress();
                        RoundUpBottomSheetFragment.newInstance(new RoundUpBottomSheetFragment.RoundUpSelectionListener() {
                            @Override
                            public void onMerchantSelected(MerchantSTKInfo info) {
                                // Only a merchant chosen in the sheet sends the flag true, with
                                // that merchant's indicator.
                                PaymentFlow.proceedPayment(PaymentActivity.this, card, installmentCount, -1, true, info.getMerchantIndicator());
                            }
                        }, response).show(getSupportFragmentManager(), RoundUpBottomSheetFragment.class.getName());
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        hideProgress();
                        // A failed lookup still proceeds, without round-up, so it never blocks the
                        // payment.
                        PaymentFlow.proceedPayment(PaymentActivity.this, card, installmentCount, -1, false, null);
                    }
                });
    }

    @Override
    public void onCardSelected(CardsMWInfo card) {
        // Uses the same path as the approve button, which acts on the pager's current page.
        approveButton.performClick();
    }

    /**
     * Reloads the cards after a card is added, passes every other result on and finishes.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Decided by result code alone, whatever request started the returned screen;
        // RESULT_CANCELED keeps this screen open for another choice.
        if (resultCode == 6) {
            loadPayment();
        } else if (resultCode != RESULT_CANCELED) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity here; it only calls PaymentFlow.cancelPayment.
        PaymentFlow.cancelPayment(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_activity_card_select);
        // Views are looked up before the listeners and before loadPayment, whose callback uses
        // them.
        pager = findViewById(R.id.pager_cards);
        approveButton = findViewById(R.id.appbtn_approve);
        infoText = findViewById(R.id.apptxt_info_msg);
        approveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClicked(View v) {
                CardsMWInfo card = cardsAdapter.getCard(pager.getCurrentItem());
                if ("ADD".equals(card.getCardLabel())) {
                    // Request code 2; the outcome comes back through onActivityResult.
                    startActivityForResult(new Intent(PaymentActivity.this, AddCardActivity.class), 2);
                } else {
                    chooseInstallment(card);
                }
            }
        });
        // Wires swipes to the same text update used for the first page.
        pager.addOnPageChangeListener(new CardViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PaymentActivity.this.onPageSelected(position);
            }
        });
        loadPayment();
    }
}

package com.lantefen.bexandroidsdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.components.adapters.CardPagerAdapter;
import com.lantefen.bexandroidsdk.core.DebouncedClickListener;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.flow.CardRequestHelper;
import com.lantefen.bexandroidsdk.helper.DialogUtils;
import com.lantefen.bexandroidsdk.helper.ScalePageTransformer;
import com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.ui.customviews.CardViewPager;

import java.util.ArrayList;

/**
 * Card carousel view with bottom information text and one button. Card carousel created from offset
 * view pager and filled with the stored cards followed by an add card entry. Changes the button and
 * information text according to the selected card.
 */
public final class CardSelectActivity extends BaseActivity implements ViewPager.OnPageChangeListener, CardPagerAdapter.CardSelectListener {
    private AppCompatButton approveButton;
    private CardPagerAdapter cardsAdapter;
    private AppCompatTextView infoText;
    private CardViewPager pager;

    /**
     * Creates array for pager adapter and returns it: the non-null stored cards followed by an add
     * card entry.
     *
     * @return Models of the stored cards plus the add card entry.
     */
    private CardsMWInfo[] loadCards() {
        CardsMWInfo[] cards = SdkState.getInstance().getCards();
        if (cards == null || cards.length == 0) {
            cards = new CardsMWInfo[1];
        }
        final ArrayList<CardsMWInfo> cardsList = new ArrayList<CardsMWInfo>();
        for (final CardsMWInfo c : cards) {
            if (c != null) {
                cardsList.add(c);
            }
        }
        final CardsMWInfo card = new CardsMWInfo();
        card.setCardLabel("ADD");
        cardsList.add(card);
        return cardsList.toArray(new CardsMWInfo[cardsList.size()]);
    }

    /**
     * Initialize views and gives cards to adapter. Sets listeners and information texts. Opens the
     * add card view directly when there is no stored card.
     */
    private void setupViews() {
        pager = (CardViewPager) findViewById(R.id.pager_cards);
        approveButton = (AppCompatButton) findViewById(R.id.appbtn_approve);
        approveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClicked(View v) {
                if ("ADD".equals(cardsAdapter.getCard(pager.getCurrentItem()).getCardLabel())) {
                    startActivityForResult(new Intent(CardSelectActivity.this, AddCardActivity.class), 2);
                } else {
                    CardRequestHelper.resubmitConsumerForQuickPay(CardSelectActivity.this, cardsAdapter, pager);
                }
            }
        });

        final CardsMWInfo[] cards = loadCards();
        cardsAdapter = new CardPagerAdapter(this, cards);
        cardsAdapter.setCardSelectListener(this);

        pager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.bxsdk_viewpager_margin));
        pager.setPageTransformer(false, new ScalePageTransformer());
        pager.setOffscreenPageLimit(cards.length);
        pager.addOnPageChangeListener(this);
        pager.setAdapter(cardsAdapter);
        approveButton.setText("ADD".equals(loadCards()[0].getCardLabel()) ? R.string.bxsdk_add_card : R.string.bxsdk_submit_button);

        infoText = (AppCompatTextView) findViewById(R.id.apptxt_info_msg);
        infoText.setText("ADD".equals(loadCards()[0].getCardLabel()) ? R.string.bxsdk_quickpayment_no_card_info_msg : R.string.bxsdk_quickpayment_select_card_info_msg);

        if (cards.length == 1 && "ADD".equals(cards[0].getCardLabel())) {
            SdkState.getInstance().setVerified(true);
            approveButton.performClick();
        }
    }

    /**
     * Performs approve button click after every card selection.
     */
    @Override
    public void onCardSelected(CardsMWInfo cardMWInfo) {
        approveButton.performClick();
    }

    /**
     * Sets result to parent and finishes itself according to the result of the add card view. A
     * restart request rebuilds the card views instead.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (2 == requestCode) {
            switch (resultCode) {
                case RESULT_OK:
                    setResult(RESULT_OK);
                    break;

                case 5:
                    if (data != null) {
                        getIntent().putExtra("errorId", data.getStringExtra("errorId"));
                        getIntent().putExtra("error", data.getStringExtra("error"));
                    } else {
                        getIntent().putExtra("errorId", "0");
                        getIntent().putExtra("error", getString(R.string.bxsdk_dialog_general_network_exception));
                    }
                    setResult(5, getIntent());
                    break;

                case 6:
                    setupViews();
                    return;

                case 9:
                    setResult(9);
                    break;

                case 10:
                    setResult(10);
                    break;

                default:
                    return;
            }
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows pop-up dialog to confirm back-press action.
     */
    @Override
    public void onBackPressed() {
        DialogUtils.confirmLeave(CardSelectActivity.this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_activity_card_select);
        setupViews();
    }

    public void onPageScrollStateChanged(final int state) {
    }

    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    /**
     * Changes approve button and information texts with given card label to indicate pressing add
     * card or approve.
     */
    public void onPageSelected(final int position) {
        approveButton.setText("ADD".equals(cardsAdapter.getCard(position).getCardLabel()) ? R.string.bxsdk_add_card : R.string.bxsdk_submit_button);
        infoText.setText("ADD".equals(cardsAdapter.getCard(position).getCardLabel()) ? R.string.bxsdk_quickpayment_no_card_info_msg : R.string.bxsdk_quickpayment_select_card_info_msg);
    }
}

/*
 * Shows the cards returned for the current ticket in a swipeable pager and hands the chosen card
 * to CardRequestHelper. onCreate hides the main layout and calls requestCards. On success the
 * cards are stored in SdkState, and initViewPager reads them back from there to build the adapter,
 * so setCards must run before initViewPager. Page changes swap the button and info texts, and
 * tapping a card clicks the approve button. Failures, an empty card list and a confirmed back
 * press end the screen and report to StarterHandler, while error code 48 restarts at
 * LoginActivity.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.core.DebouncedClickListener;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.enums.FlowType;
import com.lantefen.bexandroidsdk.components.adapters.CardPagerAdapter;
import com.lantefen.bexandroidsdk.flow.CardRequestHelper;
import com.lantefen.bexandroidsdk.network.ResponseCallback;
import com.lantefen.bexandroidsdk.network.RetrofitProvider;
import com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexrequests.CardsQueryRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.CardsResponse;
import com.lantefen.bexandroidsdk.ui.customviews.CardViewPager;
import com.lantefen.bexandroidsdk.helper.ScalePageTransformer;
import com.lantefen.bexandroidsdk.helper.DeviceInfoBuilder;
import com.lantefen.bexandroidsdk.helper.DialogUtils;
import com.lantefen.bexandroidsdk.helper.StarterHandler;

/**
 * Listens to its own pager for page changes and to the adapter for card taps.
 */
public final class CardSelectAndOtpActivity extends BaseActivity implements ViewPager.OnPageChangeListener, CardPagerAdapter.CardSelectListener {

    private CardViewPager cardPager;
    private AppCompatButton approveButton;
    private CardPagerAdapter cardAdapter;
    private RelativeLayout mainLayout;
    private AppCompatTextView infoText;

    /**
     * Get Card for view pager
     *
     */
    private CardsMWInfo[] getCards() {
        // Reads the shared list that requestCards stored just before calling initViewPager.
        return SdkState.getInstance().getCards();

    }

    /**
     * Init view pager
     */
    private void initViewPager() {
        cardPager = (CardViewPager) findViewById(R.id.pager_cards);
        approveButton = (AppCompatButton) findViewById(R.id.appbtn_approve);
        // The handler reads the cardAdapter field at click time, so assigning it a few lines later
        // is enough; the id check passes only for the approve button itself.
        approveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClicked(View v) {
                if (v.getId() == R.id.appbtn_approve) {
                    CardRequestHelper.initConsumer(CardSelectAndOtpActivity.this, cardAdapter, cardPager);
                }
            }
        });

        final CardsMWInfo[] cards = getCards();
        cardAdapter = new CardPagerAdapter(this, cards);

        cardAdapter.setCardSelectListener(this);
        cardPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.bxsdk_viewpager_margin));
        cardPager.setPageTransformer(false, new ScalePageTransformer());
        // Setting the off-screen limit to the card count keeps every card page alive while
        // swiping; for example, 3 cards give a limit of 3.
        cardPager.setOffscreenPageLimit(cards.length);
        cardPager.addOnPageChangeListener(this);
        cardPager.setAdapter(cardAdapter);
        approveButton.setText(R.string.bxsdk_submit_button);
        infoText = (AppCompatTextView) findViewById(R.id.apptxt_info_msg);
        infoText.setText(R.string.bxsdk_quickpayment_select_card_info_msg);
        // Ends the progress shown in requestCards once the pager is ready.
        hideProgress();

    }
    /**
     * Requests the cards for the ticket
     */
    private void requestCards() {
        showProgress();
        RetrofitProvider.getService().requestCardsByTicket(new CardsQueryRequest(StarterHandler.ticketId, null, DeviceInfoBuilder.build(this)),
                this.getString(R.string.bxsdk_crd_b_t_p)).enqueue(new ResponseCallback<CardsResponse>(this) {
            @Override
            public void onSuccess(CardsResponse response) {

                // An empty list ends the flow with failure code 14 once the dialog is confirmed,
                // instead of building an empty pager.
                if (response.getCards().length == 0) {
                    DialogUtils.showOkDialog(CardSelectAndOtpActivity.this, getString(R.string.bxsdk_error_title), getString(R.string.bxsdk_no_card_found_for_resubmit_consumer), (dialog, which) -> {
                        finish();
                        StarterHandler.notifyFailure(14, getString(R.string.bxsdk_no_card_found_for_resubmit_consumer));
                    });
                } else {
                    SdkState.getInstance().setCards(response.getCards());

                    // The layout hidden in onCreate becomes visible only once cards exist.
                    mainLayout.setVisibility(View.VISIBLE);
                    initViewPager();
                }
            }

            @Override
            public void onError(String code, String message) {
                hideProgress();
                mainLayout.setVisibility(View.GONE);
                // Code 48 clears the token and reruns login in the submit-consumer flow; with no
                // token extra, LoginActivity then goes on with the stored ticket.
                if ("48".equals(code)) {
                    StarterHandler.flowType = FlowType.SUBMIT_CONSUMER;
                    Intent intent = new Intent(CardSelectAndOtpActivity.this, LoginActivity.class);
                    StarterHandler.token = null;
                    startActivity(intent);
                    finish();
                } else {
                    DialogUtils.showOkDialog(CardSelectAndOtpActivity.this, getString(R.string.bxsdk_error_title), message, (dialog, which) -> {
                        finish();
                        // Non-numeric codes are reported as -1, so "E12" becomes -1 while "51"
                        // becomes 51.
                        int errorCode;
                        try {
                            errorCode = Integer.parseInt(code);
                        } catch (NumberFormatException ex) {
                            errorCode = -1;
                        }
                        StarterHandler.notifyFailure(errorCode, message);
                    });
                }
            }
        });
    }

    @Override
    public void onCardSelected(CardsMWInfo card) {
        // Routes a card tap through the approve button's listener, so a tap and a button press
        // both lead to the same CardRequestHelper call.
        approveButton.performClick();
    }

    /**
     * Closes once the OTP screen has submitted the consumer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves this screen open for another try.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Only confirming the dialog finishes the screen and reports cancellation; dismissing it
        // keeps the screen open.
        DialogUtils.showLeaveDialog(CardSelectAndOtpActivity.this,
                (dialog, which) -> {
                    finish();
                    StarterHandler.notifyCancelled();
                });
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_activity_card_select);
        // Stays hidden until requestCards succeeds, so no empty pager is ever shown.
        mainLayout =  findViewById(R.id.main_rl);
        mainLayout.setVisibility(View.GONE);
        // Prepares the shared state before the request, since a successful response writes the
        // cards into SdkState.
        SdkState.getInstance().initContext(getApplicationContext());
        requestCards();

    }

    public void onPageScrollStateChanged(int state) {
        //Default irremovable method
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //Default irremovable method
    }

    /**
     * An ADD card item changes the
     * button text and info message
     *
     * @param position
     */

    public void onPageSelected(int position) {
        // Any label other than exactly "ADD" restores the submit text and the select-card message.
        approveButton.setText("ADD".equals(cardAdapter.getCard(position).getCardLabel()) ? R.string.bxsdk_add_card : R.string.bxsdk_submit_button);
        infoText.setText("ADD".equals(cardAdapter.getCard(position).getCardLabel()) ? R.string.bxsdk_quickpayment_no_card_info_msg : R.string.bxsdk_quickpayment_select_card_info_msg);
    }


}

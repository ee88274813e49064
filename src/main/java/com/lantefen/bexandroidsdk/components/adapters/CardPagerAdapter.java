/*
 * Keeps the array it is given, so the page count is fixed for the adapter's life, and builds each
 * page as a new centered text view that is also its own page key: added to the container when
 * instantiated, removed when destroyed. The listener is read at tap time, so a listener set after
 * pages exist still receives their taps.
 */
package com.lantefen.bexandroidsdk.components.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.helper.AmountFormatter;
import com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo;

/**
 * Pages of the card carousel: a masked card number for each card, the add card entry for the
 * card labelled "ADD". A tap on a page reports its card to the listener.
 */
public class CardPagerAdapter extends PagerAdapter {

    public interface CardSelectListener {
        void onCardSelected(CardsMWInfo card);
    }

    private final Context context;
    private final CardsMWInfo[] cards;
    private CardSelectListener cardSelectListener;

    public CardPagerAdapter(Context context, CardsMWInfo[] cards) {
        this.context = context;
        this.cards = cards;
    }

    public CardsMWInfo getCard(int position) {
        // A position outside 0 to getCount() - 1 throws ArrayIndexOutOfBoundsException.
        return cards[position];
    }

    public void setCardSelectListener(CardSelectListener cardSelectListener) {
        this.cardSelectListener = cardSelectListener;
    }

    @Override
    public int getCount() {
        return cards.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final CardsMWInfo card = cards[position];
        AppCompatTextView cardView = new AppCompatTextView(context);
        cardView.setGravity(Gravity.CENTER);
        // Only the exact, case-sensitive label "ADD" shows the add card text; any other card shows
        // its label, a line break, then the masked number.
        cardView.setText("ADD".equals(card.getCardLabel())
                ? context.getString(R.string.bxsdk_add_card)
                : card.getCardLabel() + "\n" + AmountFormatter.maskCardNumber(card.getFirst6Digits(), card.getLast4Digits()));
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set do nothing.
                if (cardSelectListener != null) {
                    cardSelectListener.onCardSelected(card);
                }
            }
        });
        container.addView(cardView);
        return cardView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

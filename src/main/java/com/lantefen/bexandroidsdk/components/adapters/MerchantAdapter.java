/*
 * Shows a list of MerchantSTKInfo as padded text rows in a RecyclerView and reports the tapped
 * row's merchant to the listener given at construction. Rows are built in code, bound with the
 * merchant name, and get a fresh click listener on each bind.
 */
package com.lantefen.bexandroidsdk.components.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lantefen.bexandroidsdk.network.bexdomain.MerchantSTKInfo;

import java.util.List;

/**
 * Round-up merchants of the bottom sheet; a tap selects the merchant.
 */
public class MerchantAdapter extends RecyclerView.Adapter<MerchantAdapter.MerchantHolder> {

    public interface MerchantSelectionListener {
        void onMerchantSelected(MerchantSTKInfo info);
    }

    static class MerchantHolder extends RecyclerView.ViewHolder {
        MerchantHolder(AppCompatTextView itemView) {
            super(itemView);
        }
    }

    private final Context context;
    private final List<MerchantSTKInfo> merchants;
    private final MerchantSelectionListener listener;

    public MerchantAdapter(Context context, List<MerchantSTKInfo> merchants, MerchantSelectionListener listener) {
        this.context = context;
        this.merchants = merchants;
        this.listener = listener;
    }

    @Override
    public MerchantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppCompatTextView view = new AppCompatTextView(context);
        // setPadding takes raw pixels, so the 24 is not scaled by screen density.
        view.setPadding(24, 24, 24, 24);
        return new MerchantHolder(view);
    }

    @Override
    public void onBindViewHolder(MerchantHolder holder, int position) {
        final MerchantSTKInfo merchant = merchants.get(position);
        ((AppCompatTextView) holder.itemView).setText(merchant.getMerchantName());
        // The click listener is replaced on every bind so a recycled row reports the merchant it
        // now shows, not the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMerchantSelected(merchant);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called for it.
        return merchants == null ? 0 : merchants.size();
    }
}

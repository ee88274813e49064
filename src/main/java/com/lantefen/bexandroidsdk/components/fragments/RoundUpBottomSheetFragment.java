/*
 * Shows a bottom sheet with a two-column grid of round-up merchants taken from an
 * STKMerchantsResponse. Picking a merchant forwards it to a RoundUpSelectionListener and closes
 * the sheet. The response and the listener live only in fields set by newInstance, so a recreated
 * instance finds them null and dismisses itself at once. Once the first layout pass has run, the
 * sheet is forced fully open.
 */
package com.lantefen.bexandroidsdk.components.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.components.adapters.MerchantAdapter;
import com.lantefen.bexandroidsdk.network.bexdomain.MerchantSTKInfo;
import com.lantefen.bexandroidsdk.n.bexresponses.STKMerchantsResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RoundUpBottomSheetFragment extends BottomSheetDialogFragment implements MerchantAdapter.MerchantSelectionListener {

    /**
     * The caller implements this to receive the merchant chosen in the grid. It is called at most
     * once per open sheet, because selection also dismisses.
     */
    public interface RoundUpSelectionListener {
        void onMerchantSelected(MerchantSTKInfo info);
    }

    /**
     * Neither field is saved in a Bundle. Both are null after the system recreates the fragment.
     */
    private RoundUpSelectionListener listener;
    private STKMerchantsResponse merchantsResponse;

    public static RoundUpBottomSheetFragment newInstance(RoundUpSelectionListener listener, STKMerchantsResponse merchantsResponse) {
        RoundUpBottomSheetFragment fragment = new RoundUpBottomSheetFragment();
        fragment.listener = listener;
        fragment.merchantsResponse = merchantsResponse;
        return fragment;
    }

    @Override
    public void onMerchantSelected(MerchantSTKInfo info) {
        // The listener is notified before dismiss, so it runs while the fragment is still
        // attached.
        listener.onMerchantSelected(info);
        dismiss();
    }

    @Override
    public int getTheme() {
        // Returning the theme here also feeds onCreateDialog, which passes getTheme to the dialog
        // it builds.
        return R.style.bxsdk_BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached. Dialogs are only created while it
        // is attached.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bxsdk_fragment_roundup_bottom, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // recreated by the system (rotation, process restore) without its merchants and listener
        if (merchantsResponse == null) {
            dismiss();
            return;
        }
        // expand the sheet fully once it has been laid out
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed on its first call, so the sheet is expanded only once
                // and not again after every later layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // design_bottom_sheet is the Material library's container for the sheet content
                // inside a BottomSheetDialog. BottomSheetBehavior.from needs that container, not
                // this fragment's own root view.
                FrameLayout bottomSheet =  getDialog().findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // With skipCollapsed set, dragging the expanded sheet down hides it rather than
                // stopping at the collapsed peek height.
                behavior.setSkipCollapsed(true);
            }
        });
        // The fragment passes itself as the adapter's selection listener, so taps come back
        // through onMerchantSelected above.
        MerchantAdapter adapter = new MerchantAdapter(getContext(), merchantsResponse.getMerchantInfoList(),this);
        RecyclerView recyclerView = view.findViewById(R.id.stk_list);
        // A span count of 2 lays the merchants out two per row. For example, five merchants fill
        // three rows, and the last row has one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // Cancel closes the sheet without calling the listener, so the caller gets no selection.
        view.findViewById(R.id.roundup_cancel_btn).setOnClickListener(v -> dismiss());
    }
}

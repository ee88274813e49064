/*
 * Drives a dropdown for choosing one phone number during password reset, then submits the choice.
 * The constructor binds views found under the given root view, sends button clicks to the
 * fragment, and fills the list from the start response. onClick then checks the view id and either
 * toggles the dropdown or submits. The row click listener and submitSelection share selectedIndex,
 * which reads entries at the same position from two lists in the response. On success, control
 * passes to the activity's presenter for the reset step; on error, a dialog shows the server
 * message.
 */
package com.lantefen.bexandroidsdk.flow;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.flow.adapters.PhoneListAdapter;
import com.lantefen.bexandroidsdk.components.fragments.PasswordResetSecondFragment;
import com.lantefen.bexandroidsdk.core.SdkState;
import com.lantefen.bexandroidsdk.enums.ContactType;
import com.lantefen.bexandroidsdk.helper.DialogUtils;
import com.lantefen.bexandroidsdk.helper.ViewCollapseAnimation;
import com.lantefen.bexandroidsdk.network.RetrofitProvider;
import com.lantefen.bexandroidsdk.network.ResponseCallback;
import com.lantefen.bexandroidsdk.n.bexrequests.SelectMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ValidateMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.SelectMsisdnForgetPasswordResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.StartForgetPasswordResponse;

public class MsisdnSelectionPresenter {

    /**
     * Fragment that gets the button clicks and supplies the activity, the progress display and
     * string resources.
     */
    private PasswordResetSecondFragment listener;
    private StartForgetPasswordResponse response;
    private String selectedMsisdn = "";
    private PhoneListAdapter adapter;
    private AppCompatButton dropdownButton, continueButton;
    private AppCompatTextView selectionLabel;
    private AppCompatImageView arrowImage;
    private ListView listView;
    private RelativeLayout dropdownLayout;

    /**
     * Position shared by the row click and submitSelection. It stays 0 until a row is picked, so
     * continuing right away submits the first number.
     */
    private int selectedIndex = 0;
    private boolean dropdownOpen = false;


    /**
     * While the dropdown layout is visible, back closes it instead of leaving the step; otherwise
     * the activity handles the back press.
     */
    public void hideOrBack() {
        if (this.dropdownLayout.getVisibility() == View.VISIBLE) {

            toggleDropdown();

        } else {
            this.listener.getResetActivity().handleBackPress();
        }
    }

    public MsisdnSelectionPresenter(PasswordResetSecondFragment listener, View view, StartForgetPasswordResponse response, String selectedMsisdn) {
        this.setListener(listener);
        this.setDropdownButton(view.findViewById(R.id.drop_down_btn));
        this.setContinueButton(view.findViewById(R.id.appcmpbtn_continue2));
        this.setSelectionLabel(view.findViewById(R.id.selection_label));
        this.setArrowImage(view.findViewById(R.id.down_arrow));
        this.setListView(view.findViewById(R.id.phone_list_view));
        this.setDropdownLayout(view.findViewById(R.id.rl_dropdownList));
        this.setResponse(response);
        this.setSelectedMsisdn(selectedMsisdn);

        // Clicks go to the fragment, not to this class, so they reach onClick below only if the
        // fragment passes them on.
        this.continueButton.setOnClickListener(listener);
        this.dropdownButton.setOnClickListener(listener);
        // Must run after setResponse and the view setters, because it reads the number list and
        // writes to the label and the list view.
        this.setupDropdownList();

    }

    private void submitSelection() {
        this.listener.getResetActivity().showProgress();

        // The request carries the encrypted entry at selectedIndex, so the encrypted list and the
        // number list must line up position by position.
        SelectMsisdnForgetPasswordRequest req = new SelectMsisdnForgetPasswordRequest(this.response.getEncryptedList().get(selectedIndex));
        RetrofitProvider.getService().requestSelectMsisdnForgetPassword(req, this.listener.getString(R.string.bxsdk_rp_ph_s))
                .enqueue(new ResponseCallback<SelectMsisdnForgetPasswordResponse>(this.listener.getResetActivity()) {
                    @Override
                    public void onSuccess(SelectMsisdnForgetPasswordResponse response) {
                        listener.getResetActivity().hideProgress();
                        // The citizen id becomes a string by appending an empty string; the other
                        // fields are left empty and null here.
                        ValidateMsisdnForgetPasswordRequest requestParams = new ValidateMsisdnForgetPasswordRequest(SdkState.getInstance().getCitizenId() + "",
                                "", "", null);
                        // Passes the readable number at the same index to the next step, together
                        // with the response's isTcknRequired flag.
                        listener.getResetActivity().getPresenter().showResetPasswordStep(
                                requestParams,
                                ContactType.PHONE,
                                MsisdnSelectionPresenter.this.response.getMsisdnList().get(selectedIndex),
                                MsisdnSelectionPresenter.this.response.isTcknRequired()
                        );
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Progress is hidden on both paths, so a failed call does not leave the
                        // progress display on screen.
                        listener.getResetActivity().hideProgress();
                        DialogUtils.showErrorDialog(listener.getResetActivity(), message, false);
                    }
                });

    }


    private void toggleDropdown() {

        // Passes the layout and the dropdown button to the animation. Whether it opens or closes
        // depends on ViewCollapseAnimation, and hideOrBack checks visibility rather than
        // dropdownOpen.
        ViewCollapseAnimation animation = new ViewCollapseAnimation(this.dropdownLayout, 200, dropdownButton);

        this.dropdownOpen = true;

        dropdownLayout.startAnimation(animation);

    }

    private void setupDropdownList() {

        // Shows the first number before any choice, matching selectedIndex 0. An empty number list
        // would make get(0) throw here.
        this.selectionLabel.setText(this.response.getMsisdnList().get(0));
        adapter = new PhoneListAdapter(this.listener.getResetActivity(), response.getMsisdnList());
        this.listView.setAdapter(adapter);

        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Storing the position lets submitSelection look up both the encrypted and the
                // readable entry. The dropdown is then toggled, so picking a row closes it.
                selectedIndex = position;
                selectionLabel.setText(response.getMsisdnList().get(selectedIndex));
                toggleDropdown();
            }
        });

    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setDropdownLayout(RelativeLayout dropdownLayout) {
        this.dropdownLayout = dropdownLayout;
    }


    public void setContinueButton(AppCompatButton continueButton) {
        this.continueButton = continueButton;
    }

    public void setArrowImage(AppCompatImageView arrowImage) {
        this.arrowImage = arrowImage;
    }

    public void setSelectionLabel(AppCompatTextView selectionLabel) {
        this.selectionLabel = selectionLabel;
    }

    public void setListener(PasswordResetSecondFragment listener) {
        this.listener = listener;
    }

    public void setResponse(StartForgetPasswordResponse response) {
        this.response = response;
    }

    public void setSelectedMsisdn(String selectedMsisdn) {
        this.selectedMsisdn = selectedMsisdn;
    }

    public void setDropdownButton(AppCompatButton dropdownButton) {
        this.dropdownButton = dropdownButton;
    }

    /**
     * Checks the view id; clicks on any other view do nothing.
     */
    public void onClick(View view) {

        if (view.getId() == R.id.appcmpbtn_continue2) {
            submitSelection();
        } else if (view.getId() == R.id.drop_down_btn) {
            toggleDropdown();
        }
    }

}

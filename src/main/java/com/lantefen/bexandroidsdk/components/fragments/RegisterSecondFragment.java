/*
 * Shows the second registration step. A CardRegistrationController is built from the inflated
 * layout and receives every click through handleClick and every back press. Activity results sent
 * to this fragment are dropped by an empty override.
 */
package com.lantefen.bexandroidsdk.components.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.flow.CardRegistrationController;
import com.lantefen.bexandroidsdk.ui.activities.RegisterActivity;

public class RegisterSecondFragment extends BaseStepFragment implements View.OnClickListener {
    CardRegistrationController controller;

    public static RegisterSecondFragment newInstance(RegisterActivity registerActivity) {
        // The fragment is returned without any fields set. Everything the step needs is reached by
        // the controller from this fragment and its view.
        return new RegisterSecondFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void handleBackPress() {
        controller.handleBackPress();
    }

    @Override
    public void onClick(View v) {
        controller.handleClick(v);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bxsdk_fragment_register_second, container, false);
        // controller stays null until this line runs. onClick and handleBackPress depend on the
        // view having been created.
        controller = new CardRegistrationController(this, root);
        return root;
    }
}

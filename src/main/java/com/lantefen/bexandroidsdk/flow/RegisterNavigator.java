/*
 * Runs the two-step registration screen flow of a RegisterActivity by swapping fragments in
 * R.id.register_frame, and turns results from activities it launched into the activity's own
 * result. The constructor stores the activity and at once adds the first fragment, so the
 * activity's fragment manager must be usable by then. showNextFragment pushes the second fragment,
 * and handleBack and popBackOrFinish each step back one screen.
 */
package com.lantefen.bexandroidsdk.flow;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.components.fragments.RegisterFirstFragment;
import com.lantefen.bexandroidsdk.components.fragments.RegisterSecondFragment;
import com.lantefen.bexandroidsdk.ui.activities.RegisterActivity;

public class RegisterNavigator {

    private RegisterActivity activity;

    public RegisterNavigator(RegisterActivity activity) {
        setActivity(activity);
        showInitialScreen();
    }

    private void showInitialScreen() {
        addInitialFragment();
    }

    public void handleBack() {
        // The first fragment is the only entry counted here, so popping it would leave an empty
        // frame; the activity is finished instead.
        if (activity.getFragmentManager().getBackStackEntryCount() == 1) {
            activity.finish();
        } else {
            activity.getFragmentManager().popBackStack();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 4, only RESULT_OK goes on, and it returns the request's email and
        // password under result code 11. For request code 5, result 13 returns the credentials and
        // 12 returns an empty intent; either code is passed on unchanged.
        if (4 == requestCode) {
            if (resultCode != Activity.RESULT_OK)
                return;
            Intent intent = new Intent();
            intent.putExtra("email", activity.getRegistrationRequest().getEmail());
            intent.putExtra("pass", activity.getRegistrationRequest().getPassword());
            activity.setResult(11, intent);
        } else if (5 == requestCode) {
            Intent intent;
            switch (resultCode) {
                case 13:
                    intent = new Intent();
                    intent.putExtra("email", activity.getRegistrationRequest().getEmail());
                    intent.putExtra("pass", activity.getRegistrationRequest().getPassword());
                    break;

                case 12:
                    intent = new Intent();
                    break;

                default:
                    return;
            }
            activity.setResult(resultCode, intent);
        } else {
            return;
        }
        // Reached only once a result has been set; other request codes and ignored result codes
        // return early and leave the activity open.
        activity.finish();
    }

    public void setActivity(RegisterActivity activity) {
        this.activity = activity;
    }

    public void popBackOrFinish() {
        if (activity.getFragmentManager().getBackStackEntryCount() == 1) {
            activity.finish();
        } else {
            activity.getFragmentManager().popBackStack();
        }
    }

    public void addInitialFragment() {
        // Putting this on the back stack makes the count 1 after construction, which the count
        // checks in handleBack and popBackOrFinish depend on.
        activity.getFragmentManager().beginTransaction().add(
                R.id.register_frame, RegisterFirstFragment.newInstance(activity), RegisterFirstFragment.class.getName()
        ).addToBackStack(RegisterFirstFragment.class.getName()).commit();
    }

    public void showNextFragment() {
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        // The left pair runs when this screen is pushed, and the right pair runs when back pops
        // it.
        transaction.setCustomAnimations(
                R.animator.bxsdk_fragment_slide_left_enter,
                R.animator.bxsdk_fragment_slide_left_exit,
                R.animator.bxsdk_fragment_slide_right_enter,
                R.animator.bxsdk_fragment_slide_right_exit
        );
        // Replace removes the first fragment's view; popping this back-stack entry restores it.
        transaction.replace(R.id.register_frame, RegisterSecondFragment.newInstance(activity),
                RegisterSecondFragment.class.getName()
        );
        transaction.addToBackStack(RegisterSecondFragment.class.getName());
        transaction.commit();
    }

}

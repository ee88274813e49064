/*
 * Static helpers that show or hide the soft keyboard through InputMethodManager. The Activity
 * overload falls back to the decor view because hiding needs a window token even when no view has
 * focus.
 */
package com.lantefen.bexandroidsdk.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // getCurrentFocus returns null when nothing is focused, so the decor view supplies the
        // window token instead.
        hideKeyboard(view != null ? view : activity.getWindow().getDecorView());
    }

    public static void showKeyboard(View view) {
        // Focus is requested first because showSoftInput acts on the view receiving input.
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void requestFocus(View view) {
        // Same as showKeyboard: focusing a view here always opens the keyboard too.
        showKeyboard(view);
    }
}

/*
 * Runs onViewClicked for each tap, then disables the view and re-enables it 500 ms later so repeat
 * taps are ignored.
 */
package com.lantefen.bexandroidsdk.core;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public abstract void onViewClicked(View v);

    @Override
    public void onClick(final View v) {
        onViewClicked(v);
        // Disabling comes after the handler, so an exception thrown by onViewClicked skips the
        // lockout.
        v.setEnabled(false);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
            }
        }, 500);
    }

}

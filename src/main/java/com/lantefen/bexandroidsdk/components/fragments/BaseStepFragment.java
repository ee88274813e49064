/*
 * Abstract base for step fragments. Each subclass must supply its own back-press handling through
 * handleBackPress.
 */
package com.lantefen.bexandroidsdk.components.fragments;

import android.app.Fragment;
import android.os.Bundle;

public abstract class BaseStepFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract void handleBackPress();
}

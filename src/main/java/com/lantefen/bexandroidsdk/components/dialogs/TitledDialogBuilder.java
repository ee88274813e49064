/*
 * Builds AlertDialogs whose title is a custom view inflated from the SDK layout and filled with
 * the given text; the context-only constructor keeps the default title handling.
 */
package com.lantefen.bexandroidsdk.components.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.bexandroidsdk.R;

public class TitledDialogBuilder extends AlertDialog.Builder {
    public TitledDialogBuilder(Context context) {
        super(context);
    }

    public TitledDialogBuilder(Context context, String title) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent, the layout's root layout attributes are not applied when inflating.
        View titleView = inflater.inflate(R.layout.bxsdk_dialog_title, null);
        ((AppCompatTextView) titleView.findViewById(R.id.apptxt_dialog_title)).setText(title);
        // A custom title view overrides any plain title set later.
        setCustomTitle(titleView);
    }
}

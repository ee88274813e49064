package com.lantefen.bexandroidsdk.flow.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Masked phone numbers of the password reset dropdown.
 */
public class PhoneListAdapter extends ArrayAdapter<String> {

    public PhoneListAdapter(Context context, List<String> msisdnList) {
        super(context, android.R.layout.simple_list_item_1, msisdnList);
    }
}

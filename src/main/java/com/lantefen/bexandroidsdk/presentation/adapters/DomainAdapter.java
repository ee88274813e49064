/*
 * Starts with no items; only the filter fills the list, replacing it each time with suggestions
 * built from the held domain list.
 */
package com.lantefen.bexandroidsdk.presentation.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes the domain of a typed e-mail address: "ali@g" suggests "ali@gmail.com".
 */
public class DomainAdapter extends ArrayAdapter<String> {

    private final List<String> domains;

    public DomainAdapter(Context context, int resource, List<String> domains) {
        super(context, resource, new ArrayList<String>());
        this.domains = domains;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> suggestions = new ArrayList<>();
                String text = constraint == null ? "" : constraint.toString();
                int at = text.indexOf('@');
                // At least one character must come before the first '@': "@g" or text without '@'
                // yields no suggestions, while "ali@" matches every non-empty domain.
                if (at > 0) {
                    String typedDomain = text.substring(at + 1);
                    for (String domain : domains) {
                        if (domain.startsWith(typedDomain) && !domain.equals(typedDomain)) {
                            suggestions.add(text.substring(0, at + 1) + domain);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = suggestions;
                results.count = suggestions.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering and replaces the shown items with
                // the new suggestions.
                clear();
                addAll((List<String>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}

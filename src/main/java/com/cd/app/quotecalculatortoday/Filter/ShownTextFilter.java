package com.cd.app.quotecalculatortoday.Filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rows whose shown text contains the query, ignoring case; an empty query brings the
 * whole list back. The subclass gives a row's shown text and hands the result to its adapter.
 */
public abstract class ShownTextFilter<T> extends Filter {
    private final List<T> all;

    protected ShownTextFilter(List<T> all) {
        this.all = all;
    }

    /** The texts that the row shows, one a line, so that a query does not match across two. */
    protected abstract String shownText(T row);

    protected abstract void show(List<T> rows);

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<T> rows = new ArrayList<>();
        String query = constraint == null ? "" : constraint.toString().toLowerCase();
        for (T row : all) {
            if (query.isEmpty() || shownText(row).toLowerCase().contains(query)) {
                rows.add(row);
            }
        }
        FilterResults results = new FilterResults();
        results.values = rows;
        results.count = rows.size();
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        show((List<T>) results.values);
    }
}

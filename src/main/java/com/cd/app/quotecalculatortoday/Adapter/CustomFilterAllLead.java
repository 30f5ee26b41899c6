/*
 * Filters the all-leads list by each lead's title, unpacked into its shown text; matches go back
 * to MyAdapterAllLead as both its items and its groups.
 */
package com.cd.app.quotecalculatortoday.Adapter;

import com.cd.app.quotecalculatortoday.Filter.ShownTextFilter;
import com.cd.app.quotecalculatortoday.Model.ExistingLeadGetterSetter;

import java.util.ArrayList;
import java.util.List;

/** Searches the all-leads list by the name, amount financed and date that its group rows show. */
class CustomFilterAllLead extends ShownTextFilter<ExistingLeadGetterSetter> {
    private final MyAdapterAllLead adapter;

    CustomFilterAllLead(ArrayList<ExistingLeadGetterSetter> filterList, MyAdapterAllLead adapter) {
        super(filterList);
        this.adapter = adapter;
    }

    @Override
    protected String shownText(ExistingLeadGetterSetter lead) {
        // The -1 limit keeps empty fields, so "Ann&TLee&T500&T" still gives four parts; a title
        // with fewer than three &T markers throws here.
        String[] parts = lead.getTitle().split("&T", -1);
        return parts[0] + " " + parts[1] + "\n" + parts[2] + "\n" + parts[3];
    }

    @Override
    protected void show(List<ExistingLeadGetterSetter> rows) {
        adapter.items = rows;
        adapter.setGroups(rows);
    }
}

/*
 * Plugs leads into ShownTextFilter; matches become AdapterLeadList's items and the list redraws.
 */
package com.cd.app.quotecalculatortoday.Filter;

import com.cd.app.quotecalculatortoday.Adapter.AdapterLeadList;
import com.cd.app.quotecalculatortoday.Model.LeadListModel;

import java.util.ArrayList;
import java.util.List;

/** Searches the lead list by the name, mobile and company that its cards show. */
public class CustomFilterLeadList extends ShownTextFilter<LeadListModel> {
    private final AdapterLeadList adapter;

    public CustomFilterLeadList(ArrayList<LeadListModel> filterList, AdapterLeadList adapter) {
        super(filterList);
        this.adapter = adapter;
    }

    @Override
    protected String shownText(LeadListModel lead) {
        // First and last name share a line, so "Ann Lee" matches a query "ann lee"; mobile and
        // company follow on their own lines.
        return lead.firstName + " " + lead.lastName + "\n" + lead.mobileNo + "\n" + lead.company;
    }

    @Override
    protected void show(List<LeadListModel> rows) {
        // Assigns the matched rows directly, without copying.
        adapter.items = rows;
        adapter.notifyDataSetChanged();
    }
}

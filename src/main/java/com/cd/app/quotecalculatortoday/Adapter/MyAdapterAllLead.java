/*
 * Drives an expandable list in which each group is a lead shown by TitleViewHolder, using the
 * titlenamelead layout, and each child is one calculation result shown by SubTitleViewHolder,
 * using subtitlecalculator_result. The ExpandableRecyclerViewAdapter base class maps flat
 * positions to a group and child index and then calls the two bind methods here. Groups are
 * expected to be ExistingLeadGetterSetter, whose items are CalculatorResultGeterSeter records.
 * getFilter creates a CustomFilterAllLead over the group list on first use and reuses it.
 */
package com.cd.app.quotecalculatortoday.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.cd.app.quotecalculatortoday.Model.CalculatorResultGeterSeter;
import com.cd.app.quotecalculatortoday.Model.ExistingLeadGetterSetter;
import com.cd.app.quotecalculatortoday.R;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

public class MyAdapterAllLead extends ExpandableRecyclerViewAdapter<TitleViewHolder, SubTitleViewHolder> implements Filterable {

    /**
     * The same list object is handed to the base class and later to the filter; getFilter casts it
     * to ArrayList of ExistingLeadGetterSetter, so an ArrayList must be passed in.
     */
    public List<? extends ExpandableGroup> items = new ArrayList<>();
    private Context context;
    CustomFilterAllLead filter;
    public MyAdapterAllLead(Context context, List<? extends ExpandableGroup> items) {
        super(items);
        this.context = context;
        this.items = items;


    }

    @Override
    public TitleViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {

        View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.titlenamelead, parent, false);
        return new TitleViewHolder(titleView);
    }

    @Override
    public SubTitleViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View subTitleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtitlecalculator_result, parent, false);
        return new SubTitleViewHolder(subTitleView);

    }

    @Override
    public void onBindChildViewHolder(SubTitleViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {

        // The cast requires every group to be an ExistingLeadGetterSetter, and childIndex indexes
        // into that group's own items, not the flat list.
        final CalculatorResultGeterSeter geterSeter = ((ExistingLeadGetterSetter)group).getItems().get(childIndex);
        holder.setCustomerName(geterSeter.getCustomerName());
        // The id must be set on every bind, because the child's Detail button reads the id back
        // from this label when tapped.
        holder.setId(geterSeter.getId());

        holder.setRepaymentValue(geterSeter.getRepaymentValue());
        holder.setLoanFacilityType(geterSeter.getLoanFacilityType());
        holder.setGoodsType(geterSeter.getGoodsType());




    }

    @Override
    public void onBindGroupViewHolder(TitleViewHolder holder, int flatPosition, ExpandableGroup group) {
        // The group title is split into name, amount and date inside TitleViewHolder.
        holder.setLeadTitle(context,group);
    }

    @Override
    public Filter getFilter() {
        // Created once with the list held at that time and returned unchanged afterwards.
        if (filter == null) {
            filter = new CustomFilterAllLead((ArrayList<ExistingLeadGetterSetter>) items, MyAdapterAllLead.this);
        }
        return filter;
    }
}

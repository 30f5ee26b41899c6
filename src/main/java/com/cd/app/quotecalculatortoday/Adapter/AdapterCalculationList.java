/*
 * Shows ModelCalculationList rows as cards whose repayment, loan, goods and weekly repayment
 * labels take the model's text unchanged, with no number formatting. onCreateViewHolder inflates
 * the subtitlecalculator_result layout into a CalculationViewHolder, and onBindViewHolder fills
 * the four labels and attaches a click handler that only shows a toast. getFilter builds a
 * CustomFilterCalculationList over the adapter's list on first use and hands back that same filter
 * on every later call.
 */
package com.cd.app.quotecalculatortoday.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.cd.app.quotecalculatortoday.Filter.CustomFilterCalculationList;
import com.cd.app.quotecalculatortoday.Model.LeadListModel;
import com.cd.app.quotecalculatortoday.Model.ModelCalculationList;
import com.cd.app.quotecalculatortoday.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterCalculationList extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    CustomFilterCalculationList filter;
    /**
     * Holds the caller's list object; getFilter casts it to ArrayList, so the constructor must
     * receive an ArrayList or the first getFilter call throws ClassCastException.
     */
    public List<ModelCalculationList> items = new ArrayList<>();
    private int animation_type = 0;
    private int lastPosition = -1;
    private boolean on_attach = true;
    private Context ctx;
    public AdapterCalculationList(Context context, List<ModelCalculationList> items) {
        this.items = items;

        ctx = context;
    }



    /**
     * Uses the same layout as SubTitleViewHolder in the expandable lead list and reads three of
     * the same view ids, plus repaymentWeekly, which that holder does not read.
     */
    public class CalculationViewHolder extends RecyclerView.ViewHolder {
        public TextView goods,id,repayment,repaymentWeekly,loan;
        public CalculationViewHolder(View v) {
            super(v);

            repayment = (TextView) v.findViewById(R.id.repaymnetValueCard);
            loan = (TextView) v.findViewById(R.id.loanFacilityTypeCard);
            goods = (TextView) v.findViewById(R.id.goodsTypeCard);
            repaymentWeekly = (TextView) v.findViewById(R.id.repaymentWeekly);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtitlecalculator_result, parent, false);
        return new CalculationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : "+position);
        if (holder instanceof CalculationViewHolder) {
            final CalculationViewHolder viewHolder = (CalculationViewHolder) holder;

            // The row is read by the bound position, so items must have at least position + 1
            // entries when binding runs.
            ModelCalculationList lead = items.get(position);

            viewHolder.repayment.setText(lead.repayment);
            viewHolder.loan.setText(lead.loan);
            viewHolder.goods.setText(lead.goods);
            viewHolder.repaymentWeekly.setText(lead.repaymentWeekly);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Toast.makeText(view.getContext(), "Card CLicked", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public interface OnItemClickListener {
        void onItemClick(View view, LeadListModel obj, int pos);
    }

    @Override
    public Filter getFilter() {
        // The filter is created once with the list held at that moment; assigning a new list to
        // items later does not change the filter's source.
        if (filter == null) {
            filter = new CustomFilterCalculationList((ArrayList<ModelCalculationList>) items, AdapterCalculationList.this);
        }
        return filter;
    }
}

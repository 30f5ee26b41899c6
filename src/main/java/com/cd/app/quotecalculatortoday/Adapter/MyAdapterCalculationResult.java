/*
 * Shows CalculatorResultGeterSeter records as calculatorresultcard cards with customer name,
 * repayment, loan facility type, goods type and id text. onBindViewHolder fills the
 * MyHolderCalculatorResult labels from the record at the bound position and sets a click handler
 * on the card. A tap starts AllCalculationResultDetail with the record id as the "Id" intent
 * extra, then finishes this activity and every activity below it in the same task affinity.
 * getFilter creates a CustomFilterCalculatorResult over the list passed at construction on first
 * use.
 */
package com.cd.app.quotecalculatortoday.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.cd.app.quotecalculatortoday.AllCalculationResultDetail;
import com.cd.app.quotecalculatortoday.Filter.CustomFilterCalculatorResult;
import com.cd.app.quotecalculatortoday.Holder.MyHolderCalculatorResult;
import com.cd.app.quotecalculatortoday.Model.CalculatorResultGeterSeter;
import com.cd.app.quotecalculatortoday.R;

import java.util.ArrayList;

public class MyAdapterCalculationResult extends RecyclerView.Adapter<MyHolderCalculatorResult> implements Filterable {
    Context c;
    /**
     * The list read by binding and by getItemCount; it is public, so other code can replace it
     * directly.
     */
    public ArrayList<CalculatorResultGeterSeter> calculationResults;
    CustomFilterCalculatorResult filter;
    ArrayList<CalculatorResultGeterSeter> filterList;

    public MyAdapterCalculationResult(Context ctx, ArrayList<CalculatorResultGeterSeter> calculationResults)
    {
       this.c = ctx;
       this.calculationResults = calculationResults;
       // filterList and calculationResults start as the same list object, and the filter is given
       // that object as its source.
       this.filterList  = calculationResults;

    }

    @Override
    public MyHolderCalculatorResult onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the card's own layout_ attributes are not applied
        // against the RecyclerView.
        View v  = LayoutInflater.from(parent.getContext()).inflate(R.layout.calculatorresultcard,null);

        return new MyHolderCalculatorResult(v);
    }

    @Override
    public void onBindViewHolder(MyHolderCalculatorResult myHolderCalculatorResult, final int i) {

        // Every label reads calculationResults at index i, the position being bound.
        myHolderCalculatorResult.customerName.setText(calculationResults.get(i).getCustomerName());
        myHolderCalculatorResult.repaymentValue.setText(calculationResults.get(i).getRepaymentValue());
        myHolderCalculatorResult.loanFacilityTypevalue.setText(calculationResults.get(i).getLoanFacilityType());
        myHolderCalculatorResult.goodstypevalue.setText(calculationResults.get(i).getGoodsType());
        myHolderCalculatorResult.idvalue.setText(calculationResults.get(i).getId());

        // The listener captures i as it was at bind time and reads the record at that index when
        // tapped.
        myHolderCalculatorResult.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent  = new Intent(view.getContext(), AllCalculationResultDetail.class);
                intent.putExtra("Id",calculationResults.get(i).getId());
                // After starting the detail screen the context is cast to Activity to finish it
                // and its affinity, so the list must be shown in an Activity.
                view.getContext().startActivity(intent);
                ((Activity)view.getContext()).finish();
                ((Activity)view.getContext()).finishAffinity();
            }
        });


    }

    @Override
    public int getItemCount() {
        return calculationResults.size();
    }

    @Override
    public Filter getFilter() {
        // Built once with filterList, which is the same list object first passed to the
        // constructor.
        if (filter == null) {
            filter = new CustomFilterCalculatorResult(filterList, MyAdapterCalculationResult.this);
        }
        return filter;
    }
}

/*
 * Shows CalculatorResultGeterSeter records as calculatorresultcard cards, with the repayment text
 * prefixed by a dollar sign and a space. A tap on a card stores the record id in the
 * "Calculation_RecordId" preferences under "Id", which are the same file and key used by
 * AdapterAllCalculation and SubTitleViewHolder. It then starts AllCalculationResultDetailByShared
 * and finishes this activity and its task affinity. filterList starts as the same list object as
 * calculationResults and is given to CustomFilterCalculatorResultByShared the first time getFilter
 * runs.
 */
package com.cd.app.quotecalculatortoday.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.cd.app.quotecalculatortoday.AllCalculationResultDetailByShared;
import com.cd.app.quotecalculatortoday.Filter.CustomFilterCalculatorResultByShared;
import com.cd.app.quotecalculatortoday.Holder.MyHolderCalculatorResult;
import com.cd.app.quotecalculatortoday.Model.CalculatorResultGeterSeter;
import com.cd.app.quotecalculatortoday.R;

import java.util.ArrayList;

public class MyAdapterCalculationResultByShared extends RecyclerView.Adapter<MyHolderCalculatorResult> implements Filterable {
    Context c;
    /**
     * The list read by binding and by getItemCount; it is public, so other code can swap it
     * without the adapter knowing.
     */
    public ArrayList<CalculatorResultGeterSeter> calculationResults;
    CustomFilterCalculatorResultByShared filter;
    ArrayList<CalculatorResultGeterSeter> filterList;

    public MyAdapterCalculationResultByShared(Context ctx, ArrayList<CalculatorResultGeterSeter> calculationResults)
    {
       this.c = ctx;
       this.calculationResults = calculationResults;
       this.filterList  = calculationResults;

    }

    @Override
    public MyHolderCalculatorResult onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root means the card's own layout_ attributes are not applied against the
        // RecyclerView parent.
        View v  = LayoutInflater.from(parent.getContext()).inflate(R.layout.calculatorresultcard,null);

        return new MyHolderCalculatorResult(v);
    }

    @Override
    public void onBindViewHolder(MyHolderCalculatorResult myHolderCalculatorResult, final int i) {

        myHolderCalculatorResult.customerName.setText(calculationResults.get(i).getCustomerName());
        // The raw text is prefixed without any number formatting, so "1200" shows "$ 1200" and a
        // null value shows "$ null".
        myHolderCalculatorResult.repaymentValue.setText("$ "+calculationResults.get(i).getRepaymentValue());
        myHolderCalculatorResult.loanFacilityTypevalue.setText(calculationResults.get(i).getLoanFacilityType());
        myHolderCalculatorResult.goodstypevalue.setText(calculationResults.get(i).getGoodsType());
        myHolderCalculatorResult.idvalue.setText(calculationResults.get(i).getId());

        // The listener captures i at bind time and reads the record at that index when tapped.
        myHolderCalculatorResult.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No extras are put on the intent; the id reaches the next screen only through the
                // preference written below.
                Intent intent  = new Intent(view.getContext(), AllCalculationResultDetailByShared.class);


                SharedPreferences pref = view.getContext().getSharedPreferences("Calculation_RecordId", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("Id", calculationResults.get(i).getId());

                // apply updates the in-memory preferences at once, so the id is stored before
                // startActivity.
                editor.apply();

                // The casts that follow need the view's context to be an Activity.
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
        // Created once from filterList and returned unchanged on every later call.
        if (filter == null) {
            filter = new CustomFilterCalculatorResultByShared(filterList, MyAdapterCalculationResultByShared.this);
        }
        return filter;
    }
}

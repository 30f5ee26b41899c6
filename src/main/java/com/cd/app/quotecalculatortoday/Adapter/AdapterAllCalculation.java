/*
 * Binds a list of LeadListModel records into cards showing a name, a term text, and repayment and
 * weekly repayment amounts formatted as currency. onCreateViewHolder inflates the
 * allcalculationlistcard layout into a CalculationViewHolder, and onBindViewHolder fills its
 * labels and attaches a click handler. The click writes the record's id into the
 * "Calculation_RecordId" preferences under "Id", starts AllCalculationResultDetailByShared and
 * finishes the current activity, so the id travels only through that preference and not through
 * the intent. getCurrency turns numeric text into a grouped two-decimal string for both amount
 * labels.
 */
package com.cd.app.quotecalculatortoday.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cd.app.quotecalculatortoday.AllCalculationResultDetailByShared;
import com.cd.app.quotecalculatortoday.Filter.CustomFilterLeadList;
import com.cd.app.quotecalculatortoday.Model.LeadListModel;
import com.cd.app.quotecalculatortoday.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterAllCalculation  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    CustomFilterLeadList filter;
    /**
     * Holds the caller's list object itself, so binding and getItemCount see whatever that list
     * contains at the time they run.
     */
    public List<LeadListModel> items = new ArrayList<>();
    private int animation_type = 0;
    private int lastPosition = -1;
    private boolean on_attach = true;
    private Context ctx;
    public AdapterAllCalculation(Context context, List<LeadListModel> items) {
        this.items = items;
        ctx = context;
    }



    /**
     * Only firstName, term, repayment and repaymentWeekly are looked up in the card layout, and
     * binding writes only these four.
     */
    public class CalculationViewHolder extends RecyclerView.ViewHolder {
        public TextView firstName,id,term,repayment,repaymentWeekly,lastName,name;
        public CalculationViewHolder(View v) {
            super(v);


            firstName = (TextView) v.findViewById(R.id.nameTitleCard);
            term = (TextView) v.findViewById(R.id.term);
            repayment = (TextView) v.findViewById(R.id.repayment);
            repaymentWeekly = (TextView) v.findViewById(R.id.repaymentWeekly);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.allcalculationlistcard, parent, false);
        return new CalculationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : "+position);
        if (holder instanceof CalculationViewHolder) {
            final CalculationViewHolder viewHolder = (CalculationViewHolder) holder;

           // Declared final so the click listener created below can capture the record for this
           // position.
           final  LeadListModel calc = items.get(position);
            Log.i("TAG", "onBindViewHolder: "+items.get(position));


            // Any exception while filling the labels is swallowed, so labels after the failing
            // step keep whatever text the recycled holder last showed, and the card still gets its
            // click handler.
            try
            {


                    viewHolder.firstName.setText(calc.getFirstName());

                    DecimalFormat decimalFormat = new DecimalFormat("##.00");


                    viewHolder.term.setText(calc.getMobile());

                    // getCurrency returns null for text that does not parse, and the label is
                    // then left empty.
                    String repayment = getCurrency(calc.getCompany());
                    // The dollar sign is added only when formatting succeeded; for example a
                    // company value of "1234.5" shows "$1,234.50".
                    viewHolder.repayment.setText(repayment == null ? "" : "$"+repayment);
                String repaymentWeekly = getCurrency(calc.getRepaymentWeekly());
                viewHolder.repaymentWeekly.setText(repaymentWeekly == null ? "" : "$"+repaymentWeekly);


            }catch (Exception e) {
            }




            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The intent carries no extras; the detail screen is started with the id
                    // written to preferences just below.
                    Intent intent  = new Intent(view.getContext(), AllCalculationResultDetailByShared.class);

                     String id = calc.id;



                    SharedPreferences pref = view.getContext().getSharedPreferences("Calculation_RecordId", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("Id", id);

                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the id is stored before the next activity is started.
                    editor.apply();

                    // The following finish casts the view's context to Activity, so the list must
                    // be shown inside an Activity or the click throws ClassCastException.
                    view.getContext().startActivity(intent);
                    ((Activity)view.getContext()).finish();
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

    /**
     * Parses the text with Double.parseDouble and formats it with comma grouping and exactly two
     * decimals; null or non-numeric input throws inside the try, is logged, and the method returns
     * null. For example "56000" becomes "56,000.00" and "0.5" becomes "0.50", because the zero
     * before the point forces a leading digit.
     */
    private String getCurrency(String cashAmount){
        Log.i("TAG", "getCurrency:--> "+cashAmount);
        String incashAmt = null;

        try
        {


            DecimalFormat formatter = new DecimalFormat("###,###,##0.00");

            incashAmt = formatter.format(Double.parseDouble(cashAmount));


        }catch (Exception ee)
        {
            Log.i("TAG", "getCurrency :exception  "+ee);
        }

        return incashAmt;
    }
}

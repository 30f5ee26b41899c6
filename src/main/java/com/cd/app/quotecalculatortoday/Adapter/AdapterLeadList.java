/*
 * Lists leads as cards showing the full name, mobile number and a company name shortened to fit.
 * onCreateViewHolder inflates the leadlistcard layout into a LeadViewHolder, and onBindViewHolder
 * fills the labels and attaches a click handler. The click stores the lead's id in the
 * "recordId_Pref" preferences under "leadID", opens CalculationList and finishes the current
 * activity, so the next screen is reached with the id in preferences rather than in intent extras.
 * getFilter creates a CustomFilterLeadList over the same list object on first use and reuses it
 * afterwards.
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
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.cd.app.quotecalculatortoday.CalculationList;
import com.cd.app.quotecalculatortoday.Filter.CustomFilterLeadList;
import com.cd.app.quotecalculatortoday.Model.LeadListModel;
import com.cd.app.quotecalculatortoday.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterLeadList extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    CustomFilterLeadList filter;
    /**
     * getFilter casts this list to ArrayList, so the constructor must be given an ArrayList for
     * filtering to work.
     */
    public List<LeadListModel> items = new ArrayList<>();
    private int animation_type = 0;
    private int lastPosition = -1;
    private boolean on_attach = true;
    private Context ctx;
    public AdapterLeadList(Context context, List<LeadListModel> items) {
        this.items = items;

        ctx = context;
    }



    /**
     * Only firstName, mobile and company are looked up; the card shows first and last name
     * together in the firstName label.
     */
    public class LeadViewHolder extends RecyclerView.ViewHolder {
        public TextView firstName,id,mobile,company,lastName,name;
        public LeadViewHolder(View v) {
            super(v);


            firstName = (TextView) v.findViewById(R.id.nameTitleCard);
            mobile = (TextView) v.findViewById(R.id.mobile_number);
            company = (TextView) v.findViewById(R.id.company);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.leadlistcard, parent, false);
        return new LeadViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : "+position);
        if (holder instanceof LeadViewHolder) {
            final LeadViewHolder viewHolder = (LeadViewHolder) holder;

           final  LeadListModel lead = items.get(position);

            // String concatenation turns a null first or last name into the text "null" rather
            // than failing.
            viewHolder.firstName.setText(lead.firstName+" "+lead.lastName);
            viewHolder.mobile.setText(lead.mobileNo);

            // Names longer than 25 characters are cut to their first 24 plus "...", so a
            // 30-character company shows as 27 characters, while a 25-character name is shown
            // whole. A null company throws NullPointerException here, which ends the bind before
            // the click handler is set.
            if(lead.company.length() > 25){

                String tile = lead.company;
               // Since this branch needs a length over 25, Math.min always yields 24 here.
               String title_min = tile.substring(0,Math.min(tile.length(),24));

                viewHolder.company.setText(title_min+"...");
            }
            else {
                viewHolder.company.setText(lead.company);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The intent has no extras; CalculationList is started after the lead id is
                    // written to preferences below.
                    Intent intent  = new Intent(view.getContext(), CalculationList.class);

                     String id = lead.id;
                    Log.i("TAG", "onClick: "+id);

                    SharedPreferences pref = view.getContext().getSharedPreferences("recordId_Pref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("leadID", id);

                    // apply updates the in-memory preferences at once, so the id is stored before
                    // startActivity runs.
                    editor.apply();

                    // The next finish call casts the context to Activity, so the list must live in
                    // an Activity.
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
     * Built once on first call with the list held at that moment, then returned on every later
     * call.
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilterLeadList((ArrayList<LeadListModel>) items, AdapterLeadList.this);
        }
        return filter;
    }
}

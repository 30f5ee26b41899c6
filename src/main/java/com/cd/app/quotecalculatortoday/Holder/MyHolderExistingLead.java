/*
 * Binds the views of one existing-lead card in a RecyclerView list and sends taps on the card to
 * an ItemClickListener. The constructor looks up each TextView once, so the adapter only has to
 * fill them when it binds a row; setItemClickListener then supplies the callback that onClick
 * calls with the holder's layout position.
 */
package com.cd.app.quotecalculatortoday.Holder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cd.app.quotecalculatortoday.ClickListener.ItemClickListener;
import com.cd.app.quotecalculatortoday.R;

public class MyHolderExistingLead extends RecyclerView.ViewHolder implements View.OnClickListener {
    public CardView cardView;
    public TextView firstName;
    public TextView lastName;
    public TextView companyName;
    public TextView leadStatus;
    public TextView idvalue1;
    public ItemClickListener itemClickListener;

    public MyHolderExistingLead(View itemView) {
        super(itemView);
        cardView = (CardView) itemView.findViewById(R.id.existingLeadCard);
        firstName = (TextView) itemView.findViewById(R.id.first_nameCard);
        lastName = (TextView) itemView.findViewById(R.id.last_name_Card);
        companyName = (TextView) itemView.findViewById(R.id.company_Card);
        leadStatus = (TextView) itemView.findViewById(R.id.lead_status);
        idvalue1 = (TextView) itemView.findViewById(R.id.idOfCard);


        // The holder handles clicks on the whole row view, so a tap anywhere on the card reaches
        // onClick.
        itemView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // setItemClickListener must be called before the first tap, or this throws
        // NullPointerException. The layout position may lag the adapter position during pending
        // updates.
        itemClickListener.onItemClick(v, getLayoutPosition());
    }

    public void setItemClickListener(ItemClickListener ic) {
        this.itemClickListener = ic;
    }
}

package com.cd.app.quotecalculatortoday.Holder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cd.app.quotecalculatortoday.ClickListener.ItemClickListener;
import com.cd.app.quotecalculatortoday.R;

/**
 * Row holder for one saved calculation. A tap anywhere on the row is reported.
 */
public class MyHolderCalculatorResult extends RecyclerView.ViewHolder implements View.OnClickListener {
    public CardView cardView;
    public TextView customerName;
    public TextView repaymentValue;
    public TextView loanFacilityTypevalue;
    public TextView goodstypevalue;
    public TextView idvalue;
    ItemClickListener itemClickListener;


    public MyHolderCalculatorResult(View itemView) {
        super(itemView);
        // The inflated row layout must contain every one of these ids, otherwise the matching
        // field stays null.
        cardView = (CardView) itemView.findViewById(R.id.allcalcCard);
        customerName = (TextView) itemView.findViewById(R.id.customerNameCard);
        repaymentValue = (TextView) itemView.findViewById(R.id.repaymnetValueCard);
        loanFacilityTypevalue = (TextView) itemView.findViewById(R.id.loanFacilityTypeCard);
        goodstypevalue = (TextView) itemView.findViewById(R.id.goodsTypeCard);
        idvalue = (TextView) itemView.findViewById(R.id.idOfRecords);


        // Registered before any listener exists, so a tap can arrive before
        // setItemClickListener is called.
        itemView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // setItemClickListener must be called first, or this throws NullPointerException.
        // The layout position can differ from the adapter position while an update is pending.
        itemClickListener.onItemClick(v, getLayoutPosition());
    }

    public void setItemClickListener(ItemClickListener ic) {
        this.itemClickListener = ic;
    }
}

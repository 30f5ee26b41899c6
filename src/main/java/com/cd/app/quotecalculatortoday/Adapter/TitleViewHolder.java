/*
 * Group header holder for MyAdapterAllLead, showing a lead's name, amount financed and modified
 * date, all taken from the group title, plus an arrow that turns when the group opens or closes.
 * setLeadTitle splits the title on "&T" and fills the three labels, and expand and collapse each
 * turn the arrow half a turn.
 */
package com.cd.app.quotecalculatortoday.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cd.app.quotecalculatortoday.Model.ExistingLeadGetterSetter;
import com.cd.app.quotecalculatortoday.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

class TitleViewHolder extends GroupViewHolder {

    TextView titleName,_account_fin,_modify_date;
    CardView cardClick;

    ImageView arrow;

    public TitleViewHolder(View itemView) {
        super(itemView);

        titleName = (TextView) itemView.findViewById(R.id.nameTitleCard);
        _account_fin = (TextView) itemView.findViewById(R.id._account_fin);
        _modify_date = (TextView) itemView.findViewById(R.id._modify_date);
        arrow = (ImageView) itemView.findViewById(R.id.list_item_genre_arrow1);
        cardClick = (CardView) itemView.findViewById(R.id.existingLeadCard);

    }

    /**
     * Only ExistingLeadGetterSetter groups are handled; for any other group the labels keep their
     * previous text.
     */
    public void setLeadTitle(Context context, ExpandableGroup lead) {

        if (lead instanceof ExistingLeadGetterSetter) {

            try {

                // title holds the four parts joined by "&T"
                String[] group_Names = lead.getTitle().split("&T");

                // A title with fewer than four parts throws ArrayIndexOutOfBoundsException, which
                // the empty catch swallows, leaving the labels unchanged. For example
                // "Ann&TLee&T5000&Tx" gives name "Ann Lee", amount "5000" and date "x".
                String firstName = group_Names[0];
                String lastName = group_Names[1];
                String amountFinanced = group_Names[2];
                String modifiedDate = group_Names[3];


                // With an empty first name the space is left out, so "" and "Lee" show as "Lee"
                // rather than " Lee".
                if(!firstName.isEmpty()){

                    titleName.setText(firstName+" "+lastName);
                }
                else {
                    titleName.setText(firstName+lastName);
                }

                _modify_date.setText(modifiedDate);
                _account_fin.setText(amountFinanced);


            }catch (Exception ew){

            }


        }
    }


    @Override
    public void expand() {
        // Both expand and collapse add 180 degrees, so the arrow flips on every toggle; the stored
        // angle keeps growing (180, 360, 540) but looks the same every full turn.
        arrow.setRotation(arrow.getRotation()+180);

    }

    @Override
    public void collapse() {
        arrow.setRotation(arrow.getRotation()+180);

    }
}

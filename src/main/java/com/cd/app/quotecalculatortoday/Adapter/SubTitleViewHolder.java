/*
 * Child row holder for MyAdapterAllLead, showing one calculation's customer name, repayment, loan
 * facility type, goods type and id. The adapter calls the setters on each bind, while the Detail
 * button is wired once in the constructor. On a tap the button reads the id back from the id
 * label, writes it to the "Calculation_RecordId" preferences under "Id" and starts
 * AllCalculationResultDetailByShared without finishing the current screen.
 */
package com.cd.app.quotecalculatortoday.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cd.app.quotecalculatortoday.AllCalculationResultDetailByShared;
import com.cd.app.quotecalculatortoday.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

class SubTitleViewHolder extends ChildViewHolder {
    /**
     * The id label is both shown and used as the source of the record id for the Detail button.
     */
    TextView customerName,repaymentValue,loanFacilityType,goodsType,id;

    public SubTitleViewHolder(View itemView) {
        super(itemView);
        customerName = (TextView) itemView.findViewById(R.id.customerNameCard);
        repaymentValue = (TextView) itemView.findViewById(R.id.repaymnetValueCard);
        loanFacilityType = (TextView) itemView.findViewById(R.id.loanFacilityTypeCard);
        goodsType = (TextView) itemView.findViewById(R.id.goodsTypeCard);
        id = (TextView) itemView.findViewById(R.id.idOfRecords);

        Button detailShow  = (Button) itemView.findViewById(R.id.detailShow);

        // The listener is attached once per holder rather than per bind; it reads the label at
        // click time, so a recycled holder always sends the record bound to it most recently.
        detailShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.i("TAG", "onClick Detail: ");

                Intent intent  = new Intent(view.getContext(), AllCalculationResultDetailByShared.class);

                SharedPreferences pref = view.getContext().getSharedPreferences("Calculation_RecordId", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // Whatever text the id label shows is stored, so the value given to setId on the
                // last bind decides which record opens.
                editor.putString("Id", id.getText().toString());

                editor.apply();

                // Unlike the other adapters' clicks, this one leaves the current activity running.
                view.getContext().startActivity(intent);


            }
        });
    }

    public void setCustomerName(String customerNames) {
        customerName.setText(customerNames);
    }


    /**
     * Must be called on every bind, because the Detail button reads this label rather than holding
     * its own copy of the id.
     */
    public void setId(String ids) {
        id.setText(ids);
    }

    public void setRepaymentValue(String repaymentValues)
    {
        repaymentValue.setText(repaymentValues);
    }

    public void setLoanFacilityType(String loanFacilityTypes)
    {
        loanFacilityType.setText(loanFacilityTypes);
    }
    public void setGoodsType(String goodsTypes)
    {
        goodsType.setText(goodsTypes);
    }
}

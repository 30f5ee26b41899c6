/*
 * Same matching as for MyAdapterCalculationResult, but it feeds
 * MyAdapterCalculationResultByShared.
 */
package com.cd.app.quotecalculatortoday.Filter;

import com.cd.app.quotecalculatortoday.Adapter.MyAdapterCalculationResultByShared;
import com.cd.app.quotecalculatortoday.Model.CalculatorResultGeterSeter;

import java.util.ArrayList;
import java.util.List;

/** Searches calculation results by the name, repayment, facility and goods type their cards show. */
public class CustomFilterCalculatorResultByShared extends ShownTextFilter<CalculatorResultGeterSeter> {
    private final MyAdapterCalculationResultByShared adapter;

    public CustomFilterCalculatorResultByShared(ArrayList<CalculatorResultGeterSeter> filterList, MyAdapterCalculationResultByShared adapter) {
        super(filterList);
        this.adapter = adapter;
    }

    @Override
    protected String shownText(CalculatorResultGeterSeter row) {
        // Name, repayment, facility type and goods type joined by newlines; for a name of "Ann
        // Lee" a query "ann" matches in any case.
        return row.getCustomerName() + "\n" + row.getRepaymentValue() + "\n" + row.getLoanFacilityType() + "\n" + row.getGoodsType();
    }

    @Override
    protected void show(List<CalculatorResultGeterSeter> rows) {
        // A fresh ArrayList of the matches is handed over, then notifyDataSetChanged redraws the
        // cards from it.
        adapter.calculationResults = new ArrayList<>(rows);
        adapter.notifyDataSetChanged();
    }
}

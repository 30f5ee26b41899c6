/*
 * Plugs the calculation rows into ShownTextFilter: matching is by the three shown values, and the
 * result replaces AdapterCalculationList's items.
 */
package com.cd.app.quotecalculatortoday.Filter;

import com.cd.app.quotecalculatortoday.Adapter.AdapterCalculationList;
import com.cd.app.quotecalculatortoday.Model.ModelCalculationList;

import java.util.ArrayList;
import java.util.List;

/** Searches a calculation list by the repayment, facility and goods type that its rows show. */
public class CustomFilterCalculationList extends ShownTextFilter<ModelCalculationList> {
    private final AdapterCalculationList adapter;

    public CustomFilterCalculationList(ArrayList<ModelCalculationList> filterList, AdapterCalculationList adapter) {
        super(filterList);
        this.adapter = adapter;
    }

    @Override
    protected String shownText(ModelCalculationList row) {
        // Repayment 120, loan Lease and goods Car give "120\nLease\nCar", matched
        // case-insensitively.
        return row.repayment + "\n" + row.loan + "\n" + row.goods;
    }

    @Override
    protected void show(List<ModelCalculationList> rows) {
        adapter.items = rows;
        // The list is swapped before the refresh so rebinding reads the filtered rows.
        adapter.notifyDataSetChanged();
    }
}

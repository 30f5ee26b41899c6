package com.cd.app.quotecalculatortoday.Model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * A lead of the all-leads list with its saved quotes. The title joins first name, last name,
 * amount financed and modified date with "&T", the way TitleViewHolder splits it.
 */
public class ExistingLeadGetterSetter extends ExpandableGroup<CalculatorResultGeterSeter> {

    public ExistingLeadGetterSetter(String firstName, String lastName, List<CalculatorResultGeterSeter> items,
                                    String amountFinanced, String modifiedDate) {
        super(firstName + "&T" + lastName + "&T" + amountFinanced + "&T" + modifiedDate, items);
    }
}

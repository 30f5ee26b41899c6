package com.cd.app.quotecalculatortoday.Model;

/**
 * One row of AdapterLeadList (a lead: name, mobile, company) or of AdapterAllCalculation (a saved
 * quote: its name in firstName, its term in mobileNo and its monthly repayment in company).
 */
public class LeadListModel {
    public String id;
    public String firstName;
    public String lastName;
    public String mobileNo;
    public String company;
    public String repaymentWeekly;

    public LeadListModel(String id, String firstName, String lastName, String mobileNo, String company, String repaymentWeekly) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobileNo = mobileNo;
        this.company = company;
        this.repaymentWeekly = repaymentWeekly;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMobile() {
        return mobileNo;
    }

    public String getCompany() {
        return company;
    }

    public String getRepaymentWeekly() {
        return repaymentWeekly;
    }
}

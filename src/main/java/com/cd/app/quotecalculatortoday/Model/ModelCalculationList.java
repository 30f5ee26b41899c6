/*
 * Plain holder for four display strings of one calculation: repayment, loan, goods and weekly
 * repayment.
 */
package com.cd.app.quotecalculatortoday.Model;

public class ModelCalculationList {
    /**
     * The fields are public, so callers can skip the getters and setters. Both paths read and
     * write the same values.
     */
    public String repayment;
    public String loan;
    public String goods;
    public String repaymentWeekly;

    public String getRepayment() {
        return repayment;
    }

    public void setRepayment(String repayment) {
        this.repayment = repayment;
    }

    public String getLoan() {
        return loan;
    }

    public void setLoan(String loan) {
        this.loan = loan;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getRepaymentWeekly() {
        return repaymentWeekly;
    }

    public void setRepaymentWeekly(String repaymentWeekly) {
        this.repaymentWeekly = repaymentWeekly;
    }
}

/*
 * Carries one saved calculation result (customer name, repayment, facility type, goods type and
 * record id) as strings, and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the five fields, and the Parcel constructor, reached through CREATOR,
 * reads them back.
 */
package com.cd.app.quotecalculatortoday.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class CalculatorResultGeterSeter implements Parcelable {

    /**
     * Android requires this static CREATOR field to rebuild instances from a Parcel and to
     * allocate typed arrays.
     */
    public static final Creator<CalculatorResultGeterSeter> CREATOR = new Creator<CalculatorResultGeterSeter>() {
        @Override
        public CalculatorResultGeterSeter createFromParcel(Parcel in) {
            return new CalculatorResultGeterSeter(in);
        }

        @Override
        public CalculatorResultGeterSeter[] newArray(int size) {
            return new CalculatorResultGeterSeter[size];
        }
    };
    private String customerName;
    private String repaymentValue;
    private String loanFacilityType;
    private String goodsType;
    private String Id;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getRepaymentValue() {
        return repaymentValue;
    }

    public void setRepaymentValue(String repaymentValue) {
        this.repaymentValue = repaymentValue;
    }

    public String getLoanFacilityType() {
        return loanFacilityType;
    }

    public void setLoanFacilityType(String loanFacilityType) {
        this.loanFacilityType = loanFacilityType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public CalculatorResultGeterSeter(String customerName, String repaymentValue, String loanFacilityType, String goodsType, String id) {
        this.customerName = customerName;
        this.repaymentValue = repaymentValue;
        this.loanFacilityType = loanFacilityType;
        this.goodsType = goodsType;
        Id = id;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is customerName, Id, loanFacilityType, goodsType, repaymentValue, which
        // is not the constructor's order. The Parcel constructor reads in this same sequence, so
        // reordering only one side would put values in the wrong fields; for example, the id would
        // land in customerName.
        dest.writeString(customerName);
        dest.writeString(Id);
        dest.writeString(loanFacilityType);
        dest.writeString(goodsType);
        dest.writeString(repaymentValue);
    }

    protected CalculatorResultGeterSeter(Parcel in) {
        customerName = in.readString();
        Id = in.readString();
        loanFacilityType = in.readString();
        goodsType = in.readString();
        repaymentValue = in.readString();
    }
}

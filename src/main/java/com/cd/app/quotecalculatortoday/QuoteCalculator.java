package com.cd.app.quotecalculatortoday;

import android.app.ProgressDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Quote calculator activity. Holds the view references, lead and user
 * details, rate and balloon settings, and repayment state used by the
 * quote screen.
 */
public class QuoteCalculator extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    TextView username,loanFacilityType,goodsType,termValue,state,assetsUsed,asstesNew,baloon0,baloon10,baloon20,baloon30,baloon40,baloon50,repayment_label,financedError;
    TextView _nsw, _vic, _qld, _nt, _wa, _tas, _act;
    TextView rentalStandardTextView,rentalApplyToBuyTextView,chattelMortageTextView,leaseTextView,repaymentAdvancetextView,repaymentArrearTextView,term_24_textView, term_36_textView, term_48_textView, term_60_textView;
    TextView state_nsw_textView, state_vic_textView, state_qld_textView, state_nt_textView, state_wa_textView, state_sa_textView, state_tas_textView, state_ac_textView;
    TextView repaymentTextViewWeekly,repaymentTextViewMonthaly;
    TextView repaymentFrequencyW,repatmentFrequency,navshowpass,navshowname;
    CardView ballooncard1,ballooncard2,ballooncard3,ballooncard4,ballooncard5,ballooncard6,ballooncard7,ballooncard8,rentalStandardCardView,rentalApplyToBuyCardView,chattelMortageCardView,leaseCardview;
    CardView repaymentAdvanceCardView,repaymentArrearCardView,repaymentFrequencywCard,repayment_FrequencyCard;
    CardView term_24_CardView, term_36_CardView, term_48_CardView, term_60_CardView;
    CardView state_nsw_CardView, state_vic_CardView, state_qld_CardView, state_nt_CardView, state_wa_CardView, state_sa_CardView, state_tas_CardView, state_ac_CardView,assetsUsedCard;
    CardView assetsCardNew;
    EditText totalAmountFinanced,quoteName,establishmentFeeValue,ppsrFeeValue,paymentToOwnValue;
    CheckBox ppsrFeeCheckBox,establishmentFeeCheckBox;
    public ProgressDialog dialogSave;
    public ProgressDialog dialoglead;
    CoordinatorLayout layout;
    Spinner repaymentType,goodsSpinner,programParner;
    Button calculateButton, editButtonMain;
    DiscreteSeekBar AmmountFinancedBySlider;
    EditText AmmountFinancedBySliderValue;
    ImageView homeButton,resetButton,editButton,navigationButton,shareButton;
    Button saveButton;
    NestedScrollView nestedScrollView;
    int repaymentTypeValue = 1;
/**
 * This is kept apart from mLastClickTime, so a time stored for one does not affect the other. Both
 * start at zero.
 */
private long mLastClickTime = 0;
private long mLastClickTimeSave = 0;

    /**
     * The defaults are Advance, Chattel Mortgage, a 24 month term and ACT. They match the labels
     * of the advance, chattel mortgage, term_24 and ACT views.
     */
    String repaymentTypeText = "Advance", loanFacilityTypeText = "Chattel Mortgage", termValueText = "24", stateValueText = "ACT", goodsTypeText = "";
    double newTermValue;
    String assetTypeText = "Used",AmmountFinancedBySliderValueStr = "";
    /**
     * This starts at 0, the lowest of the baloon0 to baloon50 options.
     */
    int baloonTextValue = 0;
    /**
     * These are boxed Booleans, so unboxing one after it is set to null throws a
     * NullPointerException. Keep them assigned.
     */
    Boolean ppsrFeeTestCheck = false,establishmentFeeTestCheck = false,settingAvailable = false;
    double rate = 0.00,brokerageValue = 0.00;
    int termValueBySpinner = 0;
    /**
     * A long holds whole numbers only, so any fractional part is dropped when an amount is stored
     * here.
     */
    long amountTotalFinanced = 0;
    /**
     * These are periods per year: 12 for monthly and 52 for weekly.
     */
    double frequencyValueMonthly = 12,frequencyValueWeekly = 52;
    /**
     * These and the other String fields without an initializer stay null until assigned.
     */
    String Instance_url, acess_token, entryDate, usernameValue;
/**
 * leadId and LeadId differ only in case and are separate fields. Assigning one leaves the other
 * unchanged.
 */
String leadId;
    String userId,recordId,AbnNumber,FirstName,LastName,emailAddress,company,phoneNumber,partnerId,partnerName,LeadOwnerId,MobileNumber,LeadId;
    String vendorUserId;
    String position;
    /**
     * One group of settings per amount band in the names, each with balloon 0 to 50, a base rate
     * and a brokerage. The spelling differs between groups, so use each name exactly as declared.
     */
    String VEN3__Default_Base_Rate__c,VEN3__Default_Brokerage_Rate__c,
            VEN3__Program_Partner__c,VEN3__Asset_Type__c,
            VEN3__Facility_Type__c,VEN3__Goods_Type__c,
            VEN3__Term_months__c,VEN3__Payments_to_Own__c,
            VEN3__Establishment_Fee__c,VEN3__PPSR_Fee__c,
            VEN3__User__c,

            VEN3__X50Kto100K_Balloon_0__c,
            VEN3__X50Kto100K_Balloon_10__c,
            VEN3__X50Kto100K_Balloon20__c,
            VEN3__X50Kto100K_Balloon_30__c,
            VEN3__X50Kto100K_Balloon_40__c,
            VEN3__X50Kto100K_Balloon_50__c,
            VEN3__X50Kto100K_Base_Rate__c,
            VEN3__X50Kto100K_Brokerage__c,

            VEN3__X5Kto50K_Balloon_0__c,
            VEN3__X5Kto50K_Balloon_10__c,
            VEN3__X5Kto50K_Balloon_20__c,
            VEN3__X5Kto50K_Balloon_30__c,
            VEN3__X5Kto50K_Balloon_40__c,
            VEN3__X5Kto50K_Balloon_50__c,
            VEN3__X5Kto50K_Base_Rate__c,
            VEN3__X5Kto50K_Brokerage__c,

            VEN3__X100Kto150K_Balloon_0__c,
            VEN3__X100Kto150K_Balloon_10__c,
            VEN3__X100Kto150K_Balloon_20__c,
            VEN3__X100Kto150K_Balloon_30__c,
            VEN3__X100Kto150K_Balloon_40__c,
            VEN3__X100Kto150K_Balloon_50__c,
            VEN3__X100Kto150K_Base_Rate__c,
            VEN3__X100Kto150K_Brokerage__c,

            VEN3__X150Kto250K_Balloon_0__c,
            VEN3__X150Kto250K_Balloon_10__c,
            VEN3__X150Kto250_Balloon_20__c,
            VEN3__X150Kto250_Balloon_30__c,
            VEN3__X150Kto250_Balloon_40__c,
            VEN3__X150Kto250_Balloon_50__c,
            VEN3__X150Kto250K_Base_Rate__c,
            VEN3__X150Kto250_Brokerage__c,

            VEN3__X250Kto500K_Balloon_0__c,
            VEN3__X250Kto500K_Balloon_10__c,
            VEN3__X250Kto500K_Balloon_20__c,
            VEN3__X250Kto500K_Balloon_30__c,
            VEN3__X250Kto500K_Balloon_40__c,
            VEN3__X250Kto500K_Balloon_50__c,
            VEN3__X250Kto500K_Base_Rate__c,
            VEN3__X250Kto500K_Brokerage__c,

            VEN3__X500Kto999K_Balloon_0__c,
            VEN3__X500Kto999K_Balloon_10__c,
            VEN3__X500Kto999K_Balloon_20__c,
            VEN3__X500Kto999K_Balloon_30__c,
            VEN3__X500Kto999K_Balloon_40__c,
            VEN3__X500Kto999K_Balloon_50__c,
            VEN3__X500Kto999K_Base_Rate__c,
            VEN3__X500Kto999K_Brokerage__c,

            VEN3__X1000KAbove_Balloon_0__c,
            VEN3__X1000KAbove_Balloon_10__c,
            VEN3__X1000KAbove_Balloon_20__c,
            VEN3__X1000KAbove_Balloon_30__c,
            VEN3__X1000KAbove_Balloon_40__c,
            VEN3__X1000KAbove_Balloon_50__c,
            VEN3__X1000KAbove_Base_Rate__c,
            VEN3__X1000KAbove_Brokerage__c;

String NPSMB_1st ,NPSMB_2nd,NPSMB_3rd,NPSMB_4th,NPSMB_5th,NPSMB_6th,
        NPSBR_1st,NPSBR_2nd,NPSBR_3rd,NPSBR_4th,NPSBR_5th,NPSBR_6th;

    String VEN3__Default_Balloon_0__c,VEN3__Default_Balloon_10__c,VEN3__Default_Balloon_20__c,VEN3__Default_Balloon_30__c,VEN3__Default_Balloon_40__c,VEN3__Default_Balloon_50__c;

    double repaymentAmountWeekly=0,repaymentAmountMonthly=0;

/**
 * This also starts at "24", like termValueText. The two are separate fields, so changing one does
 * not update the other.
 */
String termValueOnSelection = "24";

    ProgressDialog dialogTerm;

    /**
     * This starts as an empty list, not null, so it can be read before anything is added.
     */
    List<String> goodsList = new ArrayList<>();

}

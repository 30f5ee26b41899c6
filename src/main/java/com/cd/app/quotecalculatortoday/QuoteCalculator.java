/*
 * Runs a finance quote screen. The user picks balloon percent, term, facility, asset type, payment
 * timing and state on highlight cards, enters an amount by slider or text with optional fees, and
 * presses calculate. Calculate checks the inputs, posts to the VendorCalc endpoint for calculator
 * settings, takes the rate fields for the amount's band and computes weekly and monthly repayments
 * with getRepaymentAmount. With no stored lead id, a good result chains getRecordType into
 * addCalculationRest and the save button opens LeadProfile; with a lead id, save posts through
 * addCalculationRestWithLead. Shared preferences carry login, token, lead and profile values in
 * and out.
 */
package com.cd.app.quotecalculatortoday;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quote calculator activity. Holds the view references, lead and user
 * details, rate and balloon settings, and repayment state used by the
 * quote screen.
 */
public class QuoteCalculator extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * View references filled once in onCreate and then read by the click listeners and the network
     * callbacks. After a successful calculation getSettingByRest disables most of them or makes
     * them unclickable, and the edit button turns them back on. The named labels pair with the
     * cards declared below, so each choice group is changed through both a card and its label.
     */
    TextView username,loanFacilityType,goodsType,termValue,state,assetsUsed,asstesNew,baloon0,baloon10,baloon20,baloon30,baloon40,baloon50,repayment_label,financedError;
    /**
     * These state rows belong to the dialog opened from the state text view; they are looked up
     * again each time that dialog opens, so the listeners always act on the dialog currently
     * shown.
     */
    TextView _nsw, _vic, _qld, _nt, _wa, _tas, _act;
    TextView rentalStandardTextView,rentalApplyToBuyTextView,chattelMortageTextView,leaseTextView,repaymentAdvancetextView,repaymentArrearTextView,term_24_textView, term_36_textView, term_48_textView, term_60_textView;
    TextView state_nsw_textView, state_vic_textView, state_qld_textView, state_nt_textView, state_wa_textView, state_sa_textView, state_tas_textView, state_ac_textView;
    TextView repaymentTextViewWeekly,repaymentTextViewMonthaly;
    TextView repaymentFrequencyW,repatmentFrequency,navshowemail,navshowname;
    /**
     * Each balloon, facility, term, state, asset and repayment choice is a CardView paired with a
     * TextView. The chosen card gets the buttonshapewithoutbackground drawable and its label the
     * highlight colour; every other card in the same group gets the white drawable and its label
     * the plain colour. A listener that changes a choice has to restyle the whole group, or two
     * cards would look chosen at once.
     */
    CardView ballooncard1,ballooncard2,ballooncard3,ballooncard4,ballooncard5,ballooncard6,ballooncard7,ballooncard8,rentalStandardCardView,rentalApplyToBuyCardView,chattelMortageCardView,leaseCardview;
    CardView repaymentAdvanceCardView,repaymentArrearCardView,repaymentFrequencywCard,repayment_FrequencyCard;
    CardView term_24_CardView, term_36_CardView, term_48_CardView, term_60_CardView;
    CardView state_nsw_CardView, state_vic_CardView, state_qld_CardView, state_nt_CardView, state_wa_CardView, state_sa_CardView, state_tas_CardView, state_ac_CardView,assetsUsedCard;
    CardView assetsCardNew;
    /**
     * Text inputs. quoteName must not be empty for calculate to run and is sent as CalcName. The
     * two fee fields hold plain numbers that the check boxes and the slider parse with
     * Double.parseDouble before adding them to the total.
     */
    EditText totalAmountFinanced,quoteName,establishmentFeeValue,ppsrFeeValue,paymentToOwnValue;
    CheckBox ppsrFeeCheckBox,establishmentFeeCheckBox;
    /**
     * dialogSave covers a calculation and the requests it chains into; dialoglead covers a save
     * made with a lead. Both are non-cancelable, so the matching request callbacks must close
     * them.
     */
    public ProgressDialog dialogSave;
    public ProgressDialog dialoglead;
    /**
     * Anchor view for the snackbars shown by the settings request and the lead save.
     */
    CoordinatorLayout layout;
    Spinner repaymentType,goodsSpinner,programParner;
    Button calculateButton, editButtonMain;
    /**
     * Slider whose progress is copied into the amount text and the total on every change; reset
     * sets it to 5000.
     */
    DiscreteSeekBar AmmountFinancedBySlider;
    EditText AmmountFinancedBySliderValue;
    ImageView homeButton,resetButton,editButton,navigationButton,shareButton;
    Button saveButton;
    NestedScrollView nestedScrollView;
    /**
     * Payment timing passed as the type argument of getRepaymentAmount: 1 while Advance is chosen,
     * which divides the payment by one plus the period rate, and 0 for Arrear, which leaves it as
     * computed.
     */
    int repaymentTypeValue = 1;
/**
 * Time of the last accepted save-button press, taken from SystemClock.elapsedRealtime, which keeps
 * counting through sleep and ignores wall-clock changes. A press within 1000 ms of it is dropped.
 */
private long mLastClickTime = 0;
/**
 * Same role for the calculate button. Each button keeps its own stamp, so a press on one never
 * blocks a press on the other.
 */
private long mLastClickTimeSave = 0;

    /**
     * Initial choices match the cards highlighted in onCreate: Advance, Chattel Mortgage, 24
     * months and ACT. goodsTypeText stays empty until the goods spinner moves past its
     * placeholder, and the calculate button refuses to run while it is empty.
     */
    String repaymentTypeText = "Advance", loanFacilityTypeText = "Chattel Mortgage", termValueText = "24", stateValueText = "ACT", goodsTypeText = "";
    /**
     * Number of weekly periods in the chosen term, computed in getSettingByRest; for 24 months it
     * is (24 / 12) * 52 = 104.
     */
    double newTermValue;
    /**
     * assetTypeText starts as Used to match the highlighted card and is sent as AssetType.
     * AmmountFinancedBySliderValueStr is the amount text with its grouping commas removed,
     * captured on each calculate press and reused by getSettingByRest and by both save requests.
     */
    String assetTypeText = "Used",AmmountFinancedBySliderValueStr = "";
    /**
     * Balloon percent chosen on the cards: 0, 10, 20, 30, 40 or 50. It selects which band balloon
     * setting is read and sizes the balloon amount, e.g. 10 on 20000 gives 20000 * 10 / 100 =
     * 2000.
     */
    int baloonTextValue = 0;
    /**
     * ppsrFeeTestCheck and establishmentFeeTestCheck mirror the two fee check boxes, so the slider
     * listener knows which fees to add to the total. settingAvailable records whether the last
     * settings response held at least one record.
     */
    Boolean ppsrFeeTestCheck = false,establishmentFeeTestCheck = false,settingAvailable = false;
    /**
     * brokerageValue is only written when both the band's brokerage and base rate texts are
     * present; otherwise the value from the previous calculation in this screen stays in use.
     */
    double rate = 0.00,brokerageValue = 0.00;
    /**
     * Term in months parsed from termValueText; it is the period count of the monthly repayment
     * and the base of the weekly count.
     */
    int termValueBySpinner = 0;
    /**
     * Whole-dollar amount parsed in getSettingByRest. It picks the rate band, feeds both repayment
     * calls and, in the save requests, the balloon amount.
     */
    long amountTotalFinanced = 0;
    /**
     * Payments per year. The per-period rate is the annual rate divided by these, and the weekly
     * period count is whole years times 52.
     */
    double frequencyValueMonthly = 12,frequencyValueWeekly = 52;
    /**
     * Filled from the AccessToken, Profile and LoginDetails preferences in onCreate; each is null
     * when its key is absent.
     */
    String Instance_url, acess_token, entryDate, usernameValue;
/**
 * Lead chosen on an earlier screen, read from the LeadIdCheck preferences in onCreate. When
 * present, the save button posts through addCalculationRestWithLead and a calculation does not
 * chain into getRecordType; when null, save opens LeadProfile instead.
 */
String leadId;
    /**
     * Login and lead-profile values copied out of shared preferences in onCreate; userId is read
     * again from LoginDetails each time a save request builds its parameters.
     */
    String userId,recordId,AbnNumber,FirstName,LastName,emailAddress,company,phoneNumber,partnerId,partnerName,LeadOwnerId,MobileNumber,LeadId;
    String vendorUserId;
    String position;
    /**
     * Calculator setting values as the server returns them: one group per amount band, each with
     * six balloon figures, a base rate and a brokerage, plus default values. getSettingByRest
     * stores each as text, or as an empty string when the key is absent, and only the group of the
     * matching band is parsed into numbers.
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

    /**
     * Default balloon settings, copied from the settings response alongside the band fields.
     */
    String VEN3__Default_Balloon_0__c,VEN3__Default_Balloon_10__c,VEN3__Default_Balloon_20__c,VEN3__Default_Balloon_30__c,VEN3__Default_Balloon_40__c,VEN3__Default_Balloon_50__c;

    /**
     * Results of the last calculation before currency formatting; both save requests send them as
     * plain numbers through String.valueOf.
     */
    double repaymentAmountWeekly=0,repaymentAmountMonthly=0;

String termValueOnSelection = "24";

    /**
     * Shown at the end of onCreate and dismissed on each path of the goods-type request, so the
     * form is blocked until the goods list arrives or the request fails.
     */
    ProgressDialog dialogTerm;
    /**
     * One queue serves every request of this screen; it is stopped when the screen is destroyed.
     */
    RequestQueue requestQueue;

    /**
     * Backing list of the goods spinner. Index 0 is the placeholder added in onCreate, and the
     * spinner listener treats position 0 as no selection.
     */
    List<String> goodsList = new ArrayList<>();

    /**
     * Wires the form in one pass: reads login, token, lead and profile values from preferences,
     * finds every view, highlights the default choices so they match the field defaults, and
     * attaches the listeners that keep those fields in step with the cards. It ends by showing
     * dialogTerm and starting the goods-type request. Nothing is calculated here; the calculate
     * button drives getSettingByRest.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the entrance animation for this screen; it runs before the layout is inflated.
        overridePendingTransition(R.anim.left_back_in, R.anim.left_back_out);
        setContentView(R.layout.activity_quote_calculator);
        // Updates the security provider before any request exists; the first request of this
        // screen is queued only at the end of onCreate.
        updateAndroidSecurityProvider(this);
        // A missing key yields null, which marks the no-lead path for both the save button and the
        // end of a calculation.
        leadId = getSharedPreferences("LeadIdCheck", MODE_PRIVATE).getString("leadId", null);
        Log.i("TAG", "onCreate leadId====: " + leadId);
        // Its text becomes calcRepaymentFrequency in both save requests.
        repayment_label = (TextView) findViewById(R.id.repaymentLabel);
        //----------------------------------------
        SharedPreferences tokenPreferences = getSharedPreferences("AccessToken", MODE_PRIVATE);
        // Both token values default to null when no login has stored them.
        acess_token = tokenPreferences.getString("accessToken", null);
        Instance_url = tokenPreferences.getString("instanceurl", null);
        SharedPreferences loginPreferences = getSharedPreferences("LoginDetails", MODE_PRIVATE);
        // userId and vendorUserId read the same id key; vendorUserId is the one both save requests
        // send.
        userId = loginPreferences.getString("id", null);
        // partnerId is sent with the goods-type and settings requests and saved as
        // CalcProgramPartner; partnerName becomes the single item of the program partner spinner.
        partnerId = loginPreferences.getString("partnerId", null);
        partnerName = loginPreferences.getString("partnerName", null);
        usernameValue = loginPreferences.getString("username", null);
        vendorUserId = loginPreferences.getString("id", null);
        Log.i("TAG", "partnerId: " + partnerId);
        Log.i("TAG", "partnerName: " + partnerName);
        Log.i("TAG", "vendorUserId: " + vendorUserId);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Blank title, so only the custom header views show in the toolbar.
        toolbar.setTitle("");
        layout = (CoordinatorLayout) findViewById(R.id.layout);

        goodsSpinner = findViewById(R.id.spinner);
        // Placeholder kept at index 0; getGoodsType appends the server's goods after it, and the
        // spinner listener maps position 0 back to an empty goodsTypeText.
        goodsList.add("Please select goods type");

        // Shown by the amount text watcher while the amount lies outside 5000 to 1000000, hidden
        // once it is back inside.
        financedError = findViewById(R.id.financederror);
        homeButton=findViewById(R.id.homeButtonImage);

        establishmentFeeCheckBox = findViewById(R.id.establishmentfeeCheckBox);
        ppsrFeeCheckBox = findViewById(R.id.ppsrfeeCheckBox);

        ppsrFeeValue = (EditText) findViewById(R.id.ppsrFeeBySlider);
        // The Button with id editButton, shown after a calculation; the ImageView field editButton
        // found later refers to a different view, editCalculation.
        editButtonMain = findViewById(R.id.editButton);


        quoteName = findViewById(R.id.quoteName);

        //------------------cards id------------
        ballooncard1 =findViewById(R.id.balloon1_card);
        // Cards 1 to 6 stand for 0 to 50 percent in steps of 10. Cards 7 and 8 are given the white
        // drawable here and by every balloon listener, so they never look chosen.
        ballooncard2 =findViewById(R.id.balloon2_card);
        ballooncard3 =findViewById(R.id.balloon3_card);
        ballooncard4 =findViewById(R.id.balloon4_card);
        ballooncard5 =findViewById(R.id.balloon5_card);
        ballooncard6 =findViewById(R.id.balloon6_card);
        ballooncard7 = findViewById(R.id.balloon7_card);
        ballooncard8 = findViewById(R.id.balloon8_card);

     //-----------------text id-----------
        baloon0 = findViewById(R.id.balloon1_text);
        // balloon1_text to balloon6_text map to baloon0 to baloon50, in the same order as the
        // percent each card sets.
        baloon10 = findViewById(R.id.balloon2_text);
        baloon20 = findViewById(R.id.balloon3_text);
        baloon30 = findViewById(R.id.balloon4_text);
        baloon40 = findViewById(R.id.balloon5_text);
        baloon50 = findViewById(R.id.balloon6_text);

       // defaults
        baloon0.setTextColor(Color.parseColor("#001477"));
        // Card 1 starts highlighted because baloonTextValue starts at 0; the labels of the other
        // five keep their layout colour until some card is clicked.
        ballooncard1.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
        ballooncard2.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        ballooncard3.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        ballooncard4.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        ballooncard5.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        ballooncard6.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        ballooncard7.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        ballooncard8.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
     // click listener
        ballooncard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each balloon listener follows one pattern: set baloonTextValue to its percent,
                // give its own label the highlight colour and the other five the plain colour,
                // then give its card the filled drawable and all seven others the white one.
                // Exactly one card looks chosen afterwards, which keeps the screen in step with
                // the value getSettingByRest reads.
                baloonTextValue = 0;
                //-------------for Color of text
                baloon0.setTextColor(Color.parseColor("#001477"));
                baloon10.setTextColor(Color.parseColor("#A9A9A9"));
                baloon20.setTextColor(Color.parseColor("#A9A9A9"));
                baloon30.setTextColor(Color.parseColor("#A9A9A9"));
                baloon40.setTextColor(Color.parseColor("#A9A9A9"));
                baloon50.setTextColor(Color.parseColor("#A9A9A9"));

                ballooncard1.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                ballooncard2.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard3.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard4.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard5.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard6.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard7.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard8.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
            }

        });
        ballooncard2.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                // Ten percent: with 50000 financed the balloon amount passed to the repayment
                // calls is 50000 * 10 / 100 = 5000.
                baloonTextValue = 10;

                //-------------for Color of text
                    baloon0.setTextColor(Color.parseColor("#A9A9A9"));
                baloon10.setTextColor(Color.parseColor("#001477"));
                baloon20.setTextColor(Color.parseColor("#A9A9A9"));
                baloon30.setTextColor(Color.parseColor("#A9A9A9"));
                baloon40.setTextColor(Color.parseColor("#A9A9A9"));
                baloon50.setTextColor(Color.parseColor("#A9A9A9"));
                ballooncard1.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard2.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                ballooncard3.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard4.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard5.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard6.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard7.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard8.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
            }
        });

        ballooncard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Twenty percent selects each band's 20 percent balloon setting and, with 30000
                // financed, a balloon amount of 6000.
                baloonTextValue = 20;
                //-------------for Color of text
                baloon0.setTextColor(Color.parseColor("#A9A9A9"));
                baloon10.setTextColor(Color.parseColor("#A9A9A9"));
                baloon20.setTextColor(Color.parseColor("#001477"));
                baloon30.setTextColor(Color.parseColor("#A9A9A9"));
                baloon40.setTextColor(Color.parseColor("#A9A9A9"));
                baloon50.setTextColor(Color.parseColor("#A9A9A9"));

                ballooncard1.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard2.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard3.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                ballooncard4.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard5.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard6.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard7.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard8.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
            }
        });

        ballooncard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Thirty percent: with 120000 financed the balloon amount is 120000 * 30 / 100 =
                // 36000.
                baloonTextValue = 30;
                //-------------for Color of text
                baloon0.setTextColor(Color.parseColor("#A9A9A9"));
                baloon10.setTextColor(Color.parseColor("#A9A9A9"));
                baloon20.setTextColor(Color.parseColor("#A9A9A9"));
                baloon30.setTextColor(Color.parseColor("#001477"));
                baloon40.setTextColor(Color.parseColor("#A9A9A9"));
                baloon50.setTextColor(Color.parseColor("#A9A9A9"));

                ballooncard1.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard2.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard3.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard4.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                ballooncard5.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard6.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard7.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard8.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
            }

        });

        ballooncard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forty percent: with 75000 financed the balloon amount is 75000 * 40 / 100 =
                // 30000.
                baloonTextValue = 40;

                //-------------for Color of text
                baloon0.setTextColor(Color.parseColor("#A9A9A9"));
                baloon10.setTextColor(Color.parseColor("#A9A9A9"));
                baloon20.setTextColor(Color.parseColor("#A9A9A9"));
                baloon30.setTextColor(Color.parseColor("#A9A9A9"));
                baloon40.setTextColor(Color.parseColor("#001477"));
                baloon50.setTextColor(Color.parseColor("#A9A9A9"));

                ballooncard1.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard2.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard3.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard4.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard5.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                ballooncard6.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard7.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard8.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
            }
        });

        ballooncard6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Fifty percent, the largest choice; half the amount is passed as the future value
                // of both repayment calls.
                baloonTextValue = 50;
                //-------------for Color of text
                baloon0.setTextColor(Color.parseColor("#A9A9A9"));
                baloon10.setTextColor(Color.parseColor("#A9A9A9"));
                baloon20.setTextColor(Color.parseColor("#A9A9A9"));
                baloon30.setTextColor(Color.parseColor("#A9A9A9"));
                baloon40.setTextColor(Color.parseColor("#A9A9A9"));
                baloon50.setTextColor(Color.parseColor("#001477"));

                ballooncard1.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard2.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard3.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard4.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard5.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard6.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                ballooncard7.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                ballooncard8.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
            }
        });


        // Called on each selection change, including the first one the spinner reports after
        // getGoodsType gives it an adapter. It recolours the shown item text and copies the
        // trimmed choice into goodsTypeText, the value sent as CalcGoodsType to both the settings
        // and the save requests.
        goodsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                // Position 0 is the placeholder, so choosing it clears goodsTypeText and the
                // calculate button's field check then rejects the form.
                if (position > 0) {
                    goodsTypeText = item.toString().trim();
                    Log.i("TAG", "onItemSelected position: "+position);
                    Log.i("TAG", "onItemSelected item: "+item);
                } else {
                    goodsTypeText="";
                    Log.i("TAG", "onItemSelected position ww: "+position);
                    Log.i("TAG", "onItemSelected item ww: "+item);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        establishmentFeeValue = (EditText) findViewById(R.id.establishmentFeeValue);
        // Spinner that only ever lists Advance and is disabled below; the Advance and Arrear cards
        // are what change repaymentTypeValue and repaymentTypeText.
        repaymentType = (Spinner) findViewById(R.id.repaymentTypeSpinner); // spinners
        state = (TextView) findViewById(R.id.stateSpinner);
        // Amount text box. The slider writes into it, and the text watcher added later rewrites it
        // with grouping commas and toggles financedError.
        AmmountFinancedBySliderValue = (EditText) findViewById(R.id.AmmountFinancedBySlider);
        AmmountFinancedBySlider = (DiscreteSeekBar) findViewById(R.id.rangeSeekbarAmmountFinanced);
        paymentToOwnValue = (EditText) findViewById(R.id.paymentToOwnBySlider);

        navigationButton = (ImageView) findViewById(R.id.navigationButton);
        // Toggles the drawer on the end side. A view keeps a single click listener, so the
        // identical listener set after the drawer toggle replaces this one.
        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

                if (!drawer.isDrawerOpen(Gravity.END)) {
                    drawer.openDrawer(Gravity.END);
                } else {
                    drawer.closeDrawer(Gravity.END);
                }
            }
        });

        final DrawerLayout drawer;
            // getting values from shared preferences
            SharedPreferences sp = getSharedPreferences("LoginDetails", MODE_PRIVATE);
            // Missing keys give empty text, so the drawer header shows blank lines instead of
            // null.
            final String nav_name = sp.getString("name", "");
            final String nav_email = sp.getString("email", "");

            // setting the app bar
            drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

            // Overrides the toggle's item handling: for the home item it opens or closes the
            // right-hand drawer, and it always returns false, so the item is reported as not
            // consumed.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
                @Override
                public boolean onOptionsItemSelected(MenuItem item) {
                    if (item != null) {
                        int id = item.getItemId();
                        if (id == android.R.id.home) {

                            if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                                drawer.closeDrawer(Gravity.RIGHT);
                            } else {
                                drawer.openDrawer(Gravity.RIGHT);
                            }
                        }
                    }
                    return false;
                }
            };
            // With the toggle's indicator switched off, navigationButton is the visible way to
            // open the drawer.
            toggle.setDrawerIndicatorEnabled(false);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
            // Makes the toolbar the action bar after the toggle has been tied to it and synced.
            setSupportActionBar(toolbar);

            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            View header = navigationView.getHeaderView(0);
            navshowname = (TextView) header.findViewById(R.id.userName);
            navshowname.setText(nav_name);
            navshowemail = (TextView) header.findViewById(R.id.userEmail);
            navshowemail.setText(nav_email);

            // Replaces the earlier listener on the same button with the same behaviour, looking
            // the drawer up again on each click.
            navigationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                    if (!drawer.isDrawerOpen(Gravity.END)) {
                        drawer.openDrawer(Gravity.END);
                    } else {
                        drawer.closeDrawer(Gravity.END);
                    }
                }
            });
            // Menu picks are handled by onNavigationItemSelected in this class.
            navigationView.setNavigationItemSelectedListener(this);

            // hide the new lead option
                navigationView.getMenu().findItem(R.id.newlead).setVisible(false);

            // state cards
            state_ac_CardView =  findViewById(R.id.state_ac_CardView);
            state_nsw_CardView = findViewById(R.id.state_nsw_CardView);
            state_nt_CardView = findViewById(R.id.state_nt_CardView);
            state_qld_CardView = findViewById(R.id.state_qld_CardView);
            state_tas_CardView = findViewById(R.id.state_tas_CardView);
            state_vic_CardView = findViewById(R.id.state_vic_CardView);
            state_wa_CardView = findViewById(R.id.state_wa_CardView);
            state_sa_CardView = findViewById(R.id.state_sa_CardView);

            //----------textviews------------------------------
            state_ac_textView = findViewById(R.id.state_ac_textView);
            state_nsw_textView = findViewById(R.id.state_nsw_textView);
            state_nt_textView = findViewById(R.id.state_nt_textView);
            state_qld_textView = findViewById(R.id.state_qld_textView);
            state_tas_textView = findViewById(R.id.state_tas_textView);
            state_vic_textView = findViewById(R.id.state_vic_textView);
            state_wa_textView = findViewById(R.id.state_wa_textView);
            state_sa_textView = findViewById(R.id.state_sa_textView);

       //------------------------------------------------------------
        assetsCardNew = findViewById(R.id.assetsCardNew);
        // textviews of assets type
        asstesNew = findViewById(R.id.asstesNew);
        // Asset type starts on Used, matching assetTypeText.
        assetsUsedCard = findViewById(R.id.assetsUsedCard);
        assetsUsed = findViewById(R.id.assetsUsed);
        assetsUsed.setTextColor(Color.parseColor("#001477"));
        asstesNew.setTextColor(Color.parseColor("#A9A9A9"));

        assetsUsedCard.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
        assetsCardNew.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);


        assetsCardNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting New changes assetTypeText, which the settings request sends as
                // AssetType, so it can change which setting record the server returns.
                assetsCardNew.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                assetsUsedCard.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                asstesNew.setTextColor(Color.parseColor("#001477"));
                assetsUsed.setTextColor(Color.parseColor("#A9A9A9"));
                assetTypeText = "New";


            }
        });


        assetsUsedCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Used branch mirrors the New branch, restoring the starting choice.
                assetsUsedCard.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                assetsCardNew.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                asstesNew.setTextColor(Color.parseColor("#A9A9A9"));
                assetsUsed.setTextColor(Color.parseColor("#001477"));
                assetTypeText = "Used";

            }
        });



        // ACT starts highlighted to match stateValueText; the other state labels keep their layout
        // colour until a card is clicked.
        state_ac_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
        state_ac_textView.setTextColor(Color.parseColor("#001477"));

        state_nsw_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);


        state_nt_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);


        state_qld_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);

        state_tas_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);

        state_vic_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);


        state_sa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);


        state_wa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);


        // repayment advance and arrear
        repaymentAdvanceCardView = (CardView) findViewById(R.id.repaymentAdvanceCardView);
        repaymentArrearCardView = (CardView) findViewById(R.id.repaymentArrearCardView);


        //field
        repaymentAdvancetextView = (TextView) findViewById(R.id.repaymentAdvancetextView);
        repaymentArrearTextView = (TextView) findViewById(R.id.repaymentArrearTextView);
        // Advance is the starting choice, matching repaymentTypeValue 1 and repaymentTypeText
        // Advance.
        repaymentAdvanceCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
        repaymentAdvancetextView.setTextColor(Color.parseColor("#001477"));

        repaymentArrearCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        repaymentArrearTextView.setTextColor(Color.parseColor("#A9A9A9"));





        // click listener
        repaymentAdvanceCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Advance: type 1, so getRepaymentAmount divides the end-of-period payment by one
                // plus the period rate; repaymentTypeText Advance is saved as CalcRepaymentType.
                repaymentAdvanceCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                repaymentAdvancetextView.setTextColor(Color.parseColor("#001477"));

                repaymentArrearCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                repaymentArrearTextView.setTextColor(Color.parseColor("#A9A9A9"));
                repaymentTypeValue = 1 ;
                repaymentTypeText = "Advance" ;
            }
        });


        repaymentArrearCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Arrear: type 0 leaves the end-of-period payment unchanged; at a period rate of
                // 0.01 an Arrear payment is 1.01 times the Advance one.
                repaymentArrearCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                repaymentArrearTextView.setTextColor(Color.parseColor("#001477"));

                repaymentAdvanceCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                repaymentAdvancetextView.setTextColor(Color.parseColor("#A9A9A9"));
                repaymentTypeValue = 0 ;
                repaymentTypeText = "Arrear" ;
            }
        });

        state_ac_CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each state listener sets stateValueText to its code and restyles all eight state
                // cards so that only its own looks chosen.
                stateValueText = "ACT";
                state_ac_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                state_ac_textView.setTextColor(Color.parseColor("#001477"));
                state_nsw_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_nsw_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_nt_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_nt_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_qld_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_qld_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_tas_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_tas_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_vic_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_vic_textView.setTextColor(Color.parseColor("#A9A9A9"));

                state_wa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_wa_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_sa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_sa_textView.setTextColor(Color.parseColor("#A9A9A9"));
            }
        });

        state_nsw_CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stateValueText = "NSW";
                state_ac_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_ac_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_nsw_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                state_nsw_textView.setTextColor(Color.parseColor("#001477"));
                state_nt_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_nt_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_qld_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_qld_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_tas_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_tas_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_vic_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_vic_textView.setTextColor(Color.parseColor("#A9A9A9"));

                state_wa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_wa_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_sa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_sa_textView.setTextColor(Color.parseColor("#A9A9A9"));
            }
        });

        state_nt_CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stateValueText = "NT";
                state_ac_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_ac_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_nsw_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_nsw_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_nt_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                state_nt_textView.setTextColor(Color.parseColor("#001477"));
                state_qld_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_qld_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_tas_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_tas_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_vic_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_vic_textView.setTextColor(Color.parseColor("#A9A9A9"));

                state_wa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_wa_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_sa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_sa_textView.setTextColor(Color.parseColor("#A9A9A9"));
            }
        });

        state_qld_CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stateValueText = "QLD";
                state_ac_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_ac_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_nsw_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_nsw_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_nt_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_nt_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_qld_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                state_qld_textView.setTextColor(Color.parseColor("#001477"));
                state_tas_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_tas_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_vic_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_vic_textView.setTextColor(Color.parseColor("#A9A9A9"));

                state_wa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_wa_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_sa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_sa_textView.setTextColor(Color.parseColor("#A9A9A9"));
            }
        });

        state_tas_CardView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                stateValueText = "TAS";
                state_ac_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_ac_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_nsw_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_nsw_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_nt_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_nt_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_qld_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_qld_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_tas_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                state_tas_textView.setTextColor(Color.parseColor("#001477"));
                state_vic_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_vic_textView.setTextColor(Color.parseColor("#A9A9A9"));

                state_wa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_wa_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_sa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_sa_textView.setTextColor(Color.parseColor("#A9A9A9"));
            }
        });

        state_vic_CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                stateValueText = "VIC";
                state_ac_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_ac_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_nsw_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_nsw_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_nt_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_nt_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_qld_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_qld_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_tas_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_tas_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_vic_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                state_vic_textView.setTextColor(Color.parseColor("#001477"));

                state_wa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_wa_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_sa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_sa_textView.setTextColor(Color.parseColor("#A9A9A9"));
            }
        });

        state_wa_CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                stateValueText = "WA";
                state_ac_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_ac_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_nsw_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_nsw_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_nt_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_nt_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_qld_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_qld_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_tas_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_tas_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_vic_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_vic_textView.setTextColor(Color.parseColor("#A9A9A9"));

                state_wa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                state_wa_textView.setTextColor(Color.parseColor("#001477"));
                state_sa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_sa_textView.setTextColor(Color.parseColor("#A9A9A9"));
            }
        });

        state_sa_CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stateValueText="SA";
                state_ac_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_ac_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_nsw_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_nsw_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_nt_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_nt_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_qld_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_qld_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_tas_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_tas_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_vic_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_vic_textView.setTextColor(Color.parseColor("#A9A9A9"));

                state_wa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                state_wa_textView.setTextColor(Color.parseColor("#A9A9A9"));
                state_sa_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                state_sa_textView.setTextColor(Color.parseColor("#001477"));
            }
        });


        //--------------------term cards----------------
        term_24_CardView = (CardView) findViewById(R.id.term_24_CardView);
        term_36_CardView = (CardView) findViewById(R.id.term_36_CardView);
        term_48_CardView = (CardView) findViewById(R.id.term_48_CardView);
        term_60_CardView = (CardView) findViewById(R.id.term_60_CardView);

      //----------------text-----------------
        term_24_textView = (TextView) findViewById(R.id.term_24_textView);
        term_36_textView = (TextView) findViewById(R.id.term_36_textView);
        term_48_textView = (TextView) findViewById(R.id.term_48_textView);
        term_60_textView = (TextView) findViewById(R.id.term_60_textView);


        // 24 months starts highlighted, matching termValueText.
        term_24_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
        term_24_textView.setTextColor(Color.parseColor("#001477"));

        term_36_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        term_36_textView.setTextColor(Color.parseColor("#A9A9A9"));


        term_48_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        term_48_textView.setTextColor(Color.parseColor("#A9A9A9"));

        term_60_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        term_60_textView.setTextColor(Color.parseColor("#A9A9A9"));

        term_24_CardView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (termValueText!="24")
                {
                 // The chosen term becomes termValueText, sent as Term to the settings request,
                 // parsed as the monthly period count and saved as Term.
                 termValueText ="24";
                 //-----------------1------
                    term_24_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                    term_24_textView.setTextColor(Color.parseColor("#001477"));

                    term_36_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                    term_36_textView.setTextColor(Color.parseColor("#A9A9A9"));

                    term_48_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                    term_48_textView.setTextColor(Color.parseColor("#A9A9A9"));

                    term_60_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                    term_60_textView.setTextColor(Color.parseColor("#A9A9A9"));

                }

            }
        });

        term_36_CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (termValueText!="36")
                {
                    // 36 months gives 156 weekly periods, since (36 / 12) * 52 = 156.
                    termValueText="36";
                    //-----------------1------
                    term_24_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                    term_24_textView.setTextColor(Color.parseColor("#A9A9A9"));

                    term_36_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                    term_36_textView.setTextColor(Color.parseColor("#001477"));

                    term_48_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                    term_48_textView.setTextColor(Color.parseColor("#A9A9A9"));

                    term_60_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                    term_60_textView.setTextColor(Color.parseColor("#A9A9A9"));
                }
            }
        });
        term_48_CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (termValueText!="48")
                {
                    // 48 months gives (48 / 12) * 52 = 208 weekly periods.
                    termValueText="48";
                    //-----------------1------
                    term_24_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                    term_24_textView.setTextColor(Color.parseColor("#A9A9A9"));

                    term_36_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                    term_36_textView.setTextColor(Color.parseColor("#A9A9A9"));

                    term_48_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                    term_48_textView.setTextColor(Color.parseColor("#001477"));

                    term_60_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                    term_60_textView.setTextColor(Color.parseColor("#A9A9A9"));

                }
            }
        });


        term_60_CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (termValueText!="60")
                {
                    // 60 months gives (60 / 12) * 52 = 260 weekly periods.
                    termValueText="60";
                    //-----------------1------
                    term_24_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                    term_24_textView.setTextColor(Color.parseColor("#A9A9A9"));

                    term_36_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                    term_36_textView.setTextColor(Color.parseColor("#A9A9A9"));

                    term_48_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                    term_48_textView.setTextColor(Color.parseColor("#A9A9A9"));

                    term_60_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                    term_60_textView.setTextColor(Color.parseColor("#001477"));
                }
            }
        });

        rentalApplyToBuyTextView = (TextView) findViewById(R.id.rentalapplytobuytextView);
        rentalStandardTextView = (TextView) findViewById(R.id.rentalStandardTextView);
        chattelMortageTextView = (TextView) findViewById(R.id.chattelMortagetextView);
        leaseTextView = (TextView) findViewById(R.id.leasetextView);
        //field
        rentalApplyToBuyCardView = (CardView) findViewById(R.id.rentalApplytoCardView);
        rentalStandardCardView = (CardView) findViewById(R.id.rentalStandardView);
        chattelMortageCardView = (CardView) findViewById(R.id.chattelMortageCardView);
        leaseCardview = (CardView) findViewById(R.id.leaseCardView);

        rentalApplyToBuyCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        rentalApplyToBuyTextView.setTextColor(Color.parseColor("#A9A9A9"));
        rentalStandardCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        rentalStandardTextView.setTextColor(Color.parseColor("#A9A9A9"));

        // Chattel Mortgage starts highlighted to match loanFacilityTypeText.
        chattelMortageCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
        chattelMortageTextView.setTextColor(Color.parseColor("#001477"));
        leaseTextView.setTextColor(Color.parseColor("#A9A9A9"));
        leaseCardview.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        // click listener


        leaseCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (loanFacilityTypeText!="Finance Lease")
                {
                    // Finance Lease is saved as CalcLoanFacilityType, and getSettingByRest
                    // multiplies both computed repayments by 1.1 for it; the settings request
                    // sends Chattel Mortgage as FacilityType whatever facility is chosen here.
                    loanFacilityTypeText="Finance Lease";
                    leaseCardview.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                    leaseTextView.setTextColor(Color.parseColor("#001477"));


                    rentalApplyToBuyCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                    rentalApplyToBuyTextView.setTextColor(Color.parseColor("#A9A9A9"));

                    rentalStandardCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                    rentalStandardTextView.setTextColor(Color.parseColor("#A9A9A9"));

                    chattelMortageCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                    chattelMortageTextView.setTextColor(Color.parseColor("#A9A9A9"));

                }

            }
        });


        rentalApplyToBuyCardView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                    if (loanFacilityTypeText!="Rental - Apply to Buy")
                    {
                        // Rental - Apply to Buy only changes the saved facility type; its
                        // repayments are computed exactly as for Chattel Mortgage.
                        loanFacilityTypeText="Rental - Apply to Buy";
                        leaseCardview.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                        leaseTextView.setTextColor(Color.parseColor("#A9A9A9"));


                        rentalApplyToBuyCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                        rentalApplyToBuyTextView.setTextColor(Color.parseColor("#001477"));

                        rentalStandardCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                        rentalStandardTextView.setTextColor(Color.parseColor("#A9A9A9"));

                        chattelMortageCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                        chattelMortageTextView.setTextColor(Color.parseColor("#A9A9A9"));

                    }


            }
        });

        rentalStandardCardView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                    if (loanFacilityTypeText!="Rental - Standard")
                    {
                        // Rental - Standard likewise changes only loanFacilityTypeText and the
                        // card styling.
                        loanFacilityTypeText="Rental - Standard";
                        //---------------1------


                        rentalApplyToBuyCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                        rentalApplyToBuyTextView.setTextColor(Color.parseColor("#A9A9A9"));

                        rentalStandardCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                        rentalStandardTextView.setTextColor(Color.parseColor("#001477"));

                        chattelMortageCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                        chattelMortageTextView.setTextColor(Color.parseColor("#A9A9A9"));

                        leaseCardview.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                        leaseTextView.setTextColor(Color.parseColor("#A9A9A9"));
                    }
            }
        });


        chattelMortageCardView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                if (loanFacilityTypeText!="Chattel Mortgage")
                    {
                        // Choosing Chattel Mortgage again restores the starting facility and its
                        // styling.
                        loanFacilityTypeText="Chattel Mortgage";
                        //---------------1------


                        rentalApplyToBuyCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                        rentalApplyToBuyTextView.setTextColor(Color.parseColor("#A9A9A9"));

                        rentalStandardCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                        rentalStandardTextView.setTextColor(Color.parseColor("#A9A9A9"));

                        chattelMortageCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                        chattelMortageTextView.setTextColor(Color.parseColor("#001477"));

                        leaseCardview.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                        leaseTextView.setTextColor(Color.parseColor("#A9A9A9"));
                    }

            }
        });

        //-------------------




        termValue = (TextView) findViewById(R.id.termSpinner); // spinners
        loanFacilityType = (TextView) findViewById(R.id.loanFacilityType); //
        goodsType = (TextView) findViewById(R.id.GoodsTypeSpinner); //
        // Shows the amount plus any checked fees. The slider and the fee check boxes write it, but
        // the calculation reads the amount text, so fees never reach the repayment figures.
        totalAmountFinanced = (EditText) findViewById(R.id.totalAmountFinanced);  // textviews
        calculateButton = (Button) findViewById(R.id.calculateButton);  //  button
        repaymentTextViewWeekly = (TextView) findViewById(R.id.repaymentTextViewWeekly);
        repaymentTextViewMonthaly = (TextView) findViewById(R.id.repaymentTextViewMonthly);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        saveButton = (Button) findViewById(R.id.SaveButton);
        editButton = (ImageView) findViewById(R.id.editCalculation);
        resetButton = (ImageView) findViewById(R.id.resetButton);
        programParner = (Spinner) findViewById(R.id.programPartnerspinner);
        // repaymentfrequency fields
        //-----------------------------------------
        repatmentFrequency = (TextView) findViewById(R.id.repaymentFrequencyText);
        repayment_FrequencyCard = (CardView) findViewById(R.id.repaymentFrequencyCard);
        //-------------------------------------------
        repaymentFrequencyW = (TextView) findViewById(R.id.repaymentFrequencyTextW);
        repaymentFrequencywCard = (CardView) findViewById(R.id.repaymentFrequencyCardw);
        //----------------defaults----------------------------------------------
        repaymentFrequencywCard.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
        repaymentFrequencyW.setTextColor(Color.parseColor("#001477"));

        repayment_FrequencyCard.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        repatmentFrequency.setTextColor(Color.parseColor("#A9A9A9"));
        //--------visibility--------------
        saveButton.setVisibility(View.GONE);
        editButton.setVisibility(View.GONE);
        resetButton.setVisibility(View.GONE);

        // data coming from lead profile
        //----------------------------------------------
        // preferences to save lead data in it
        SharedPreferences preferences = getSharedPreferences("Profile", MODE_PRIVATE);
        // Lead-profile values stored by another screen under the Profile preferences; a missing
        // key leaves the field null, and here they are only logged.
        FirstName = preferences.getString("Name", null);
        LastName = preferences.getString("LastName", null);
        AbnNumber = preferences.getString("ABN", null);
        phoneNumber = preferences.getString("Number", null);
        MobileNumber = preferences.getString("MobNumber", null);
        emailAddress = preferences.getString("Email", null);
        entryDate = preferences.getString("Date", null);
        company = preferences.getString("Company", null);
        position = preferences.getString("Position", null);
        //---------------------------------------------
        // repaymentFrequency Card click listener
        repayment_FrequencyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Monthly frequency card takes the highlight from the weekly one; no calculation
                // value changes.
                repayment_FrequencyCard.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                repatmentFrequency.setTextColor(Color.parseColor("#001477"));
                repaymentFrequencywCard.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                repaymentFrequencyW.setTextColor(Color.parseColor("#A9A9A9"));
            repatmentFrequency.getText();

            }
        });
        //---------------------------------------------
        repaymentFrequencywCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                repaymentFrequencywCard.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                repaymentFrequencyW.setTextColor(Color.parseColor("#001477"));
                repayment_FrequencyCard.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                repatmentFrequency.setTextColor(Color.parseColor("#A9A9A9"));
                repaymentFrequencyW.getText();

            }
        });
        //---------------------------------------------

        state.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                // Builds a new dialog on each click. The state rows only copy their text into the
                // state text view; stateValueText is changed by the state cards alone.
                final Dialog dialog = new Dialog(QuoteCalculator.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Window animation for the dialog, set before show so the opening uses it.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                dialog.setContentView(R.layout.slide_bar);

                dialog.show();
                dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                // The row fields are reassigned on every opening, so each row listener reads the
                // row of the dialog it was attached in.
                _act = dialog.findViewById(R.id._act);
                _act.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        state.setText(_act.getText());
                        dialog.dismiss();
                    }
                });
                _nsw = dialog.findViewById(R.id._nsw);
                _nsw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        state.setText(_nsw.getText());
                        dialog.dismiss();
                    }
                });
                _nt = dialog.findViewById(R.id._nt);
                _nt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        state.setText(_nt.getText());
                        dialog.dismiss();
                    }
                });
                _qld = dialog.findViewById(R.id._qld);
                _qld.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        state.setText(_qld.getText());
                        dialog.dismiss();
                    }
                });
                _tas = dialog.findViewById(R.id._tas);
                _tas.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        state.setText(_tas.getText());
                        dialog.dismiss();
                    }
                });
                _vic = dialog.findViewById(R.id._vic);
                _vic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        state.setText(_vic.getText());
                        dialog.dismiss();
                    }
                });
                _wa = dialog.findViewById(R.id._wa);
                _wa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        state.setText(_wa.getText());
                        dialog.dismiss();
                    }
                });
            }
        });

        termValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Term dialog: a pick only copies the row text into termValue; termValueText,
                // which the calculation uses, is set by the term cards.
                final Dialog dialog_termValue = new Dialog(QuoteCalculator.this);
                dialog_termValue.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_termValue.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog_termValue.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                dialog_termValue.setContentView(R.layout.terms_months);
                dialog_termValue.show();
                dialog_termValue.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_termValue.dismiss();
                    }
                });

                final TextView _st1 = dialog_termValue.findViewById(R.id._st1);
                final TextView _st2 = dialog_termValue.findViewById(R.id._st2);
                final TextView _st3 = dialog_termValue.findViewById(R.id._st3);
                final TextView _st4 = dialog_termValue.findViewById(R.id._st4);
                _st1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        termValue.setText(_st1.getText());
                        dialog_termValue.dismiss();
                    }
                });
                _st2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        termValue.setText(_st2.getText());
                        dialog_termValue.dismiss();
                    }
                });
                _st3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        termValue.setText(_st3.getText());
                        dialog_termValue.dismiss();
                    }
                });
                _st4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        termValue.setText(_st4.getText());
                        dialog_termValue.dismiss();
                    }
                });
            }
        });

        goodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Goods dialog: a pick copies the row text into goodsType only; goodsTypeText
                // comes from goodsSpinner.
                final Dialog dialog_goodsType = new Dialog(QuoteCalculator.this);
                dialog_goodsType.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_goodsType.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog_goodsType.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                dialog_goodsType.setContentView(R.layout.goods_type);
                dialog_goodsType.show();
                final TextView _telecommunications = dialog_goodsType.findViewById(R.id._telecommunications);
                final TextView _equipment_office = dialog_goodsType.findViewById(R.id._equipment_office);
                final TextView _software = dialog_goodsType.findViewById(R.id._software);

                dialog_goodsType.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_goodsType.dismiss();
                    }
                });

                _telecommunications.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsType.setText(_telecommunications.getText());
                        dialog_goodsType.dismiss();
                    }
                });
                _equipment_office.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsType.setText(_equipment_office.getText());
                        dialog_goodsType.dismiss();
                    }
                });
                _software.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsType.setText(_software.getText());
                        dialog_goodsType.dismiss();
                    }
                });
            }
        });

        Log.i("TAG", "FirstName : " + FirstName);
        Log.i("TAG", "LastName : " + LastName);
        Log.i("TAG", "AbnNumber : " + AbnNumber);
        Log.i("TAG", "phoneNumber : " + phoneNumber);
        Log.i("TAG", "MobileNumber : " + MobileNumber);
        Log.i("TAG", "emailAddress : " + emailAddress);
        Log.i("TAG", "entryDate : " + entryDate);
        Log.i("TAG", "company : " + company);
        Log.i("TAG", "position : " + position);
        Log.i("TAG", "LeadOwnerId : " + LeadOwnerId);

        loanFacilityType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Facility dialog wires only its cancel row; loanFacilityTypeText is set by the
                // facility cards.
                final Dialog dialog = new Dialog(QuoteCalculator.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                dialog.setContentView(R.layout.loan_facility_type);
                dialog.show();
                dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });


        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // clear the stored lead id before going home
                SharedPreferences preferences=getSharedPreferences("LeadIdCheck", MODE_PRIVATE);
                SharedPreferences.Editor editor=preferences.edit();
                editor.clear();
                editor.commit();
                Intent intent =new Intent(QuoteCalculator.this,OptionsActivity.class);
                startActivity(intent);
                // Finishing this activity leads to onDestroy, which stops the request queue and
                // clears LeadIdCheck again.
                QuoteCalculator .this. finish();

            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the form to the pre-calculation state: calculate shown, save, edit and
                // reset hidden, text inputs enabled, and amount, fees and repayments zeroed. The
                // chosen cards and their clickability are left as they are; the edit button is
                // what makes the cards clickable again.
                calculateButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.GONE);
                editButtonMain.setVisibility(View.GONE);
                resetButton.setVisibility(View.GONE);

                loanFacilityType.setEnabled(true);
                termValue.setEnabled(true);
                paymentToOwnValue.setEnabled(true);
                AmmountFinancedBySlider.setEnabled(true);
                AmmountFinancedBySliderValue.setEnabled(true);
                quoteName.setEnabled(true);
                state.setEnabled(true);
                goodsType.setEnabled(true);
                repaymentType.setEnabled(true);
                ppsrFeeValue.setEnabled(true);
                ppsrFeeCheckBox.setEnabled(true);
                establishmentFeeValue.setEnabled(true);
                establishmentFeeCheckBox.setEnabled(true);
                paymentToOwnValue.setText("0");
                // The text fields below are written after the slider, so they end at 0 whatever
                // the slider's change listener writes into them.
                AmmountFinancedBySlider.setProgress(5000);
                AmmountFinancedBySliderValue.setText("0");
                totalAmountFinanced.setText("0");
                repaymentType.setSelection(0);
                ppsrFeeCheckBox.setChecked(false);
                ppsrFeeValue.setText("0");
                establishmentFeeCheckBox.setChecked(false);
                establishmentFeeValue.setText("0");
                // Placeholder repayment text; the save requests only log what remains after
                // dropping its first two characters.
                repaymentTextViewMonthaly.setText("$ 00000");
                repaymentTextViewWeekly.setText("$ 00000");

            }
        });
        editButtonMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Edit keeps every entered value and only makes the inputs changeable again,
                // including the goods spinner and the cards that getSettingByRest made
                // unclickable.
                calculateButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.GONE);
                editButtonMain.setVisibility(View.GONE);
                resetButton.setVisibility(View.GONE);

                loanFacilityType.setEnabled(true);
                termValue.setEnabled(true);
                paymentToOwnValue.setEnabled(true);
                AmmountFinancedBySlider.setEnabled(true);
                AmmountFinancedBySliderValue.setEnabled(true);
                quoteName.setEnabled(true);
                state.setEnabled(true);
                goodsType.setEnabled(true);
                repaymentType.setEnabled(true);
                ppsrFeeValue.setEnabled(true);
                ppsrFeeCheckBox.setEnabled(true);
                establishmentFeeValue.setEnabled(true);
                establishmentFeeCheckBox.setEnabled(true);
                goodsSpinner.setEnabled(true);
                goodsSpinner.setClickable(true);

                leaseCardview.setClickable(true);
                repaymentFrequencywCard.setClickable(true);
                repayment_FrequencyCard.setClickable(true);
                rentalApplyToBuyCardView.setClickable(true);
                rentalStandardCardView.setClickable(true);
                chattelMortageCardView.setClickable(true);

                term_24_CardView.setClickable(true);
                term_36_CardView.setClickable(true);
                term_48_CardView.setClickable(true);
                term_60_CardView.setClickable(true);

                state_ac_CardView.setClickable(true);
                state_nsw_CardView.setClickable(true);
                state_nt_CardView.setClickable(true);
                state_qld_CardView.setClickable(true);
                state_tas_CardView.setClickable(true);
                state_vic_CardView.setClickable(true);
                state_wa_CardView.setClickable(true);
                state_sa_CardView.setClickable(true);

                //--------------for balloons
                ballooncard1.setClickable(true);
                ballooncard2.setClickable(true);
                ballooncard3.setClickable(true);
                ballooncard4.setClickable(true);
                ballooncard5.setClickable(true);
                ballooncard6.setClickable(true);


                //-----------assets type

                assetsCardNew.setClickable(true);
                assetsUsedCard.setClickable(true);

                //----------------
                repaymentAdvanceCardView.setClickable(true);
                repaymentArrearCardView.setClickable(true);

            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops presses within one second of the last accepted one, so a double tap cannot
                // start two saves.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // progress dialog---------------------------------
                 dialoglead = new ProgressDialog(QuoteCalculator.this);
                dialoglead.setMessage("Please wait....");
                dialoglead.setCancelable(false);
                // Non-cancelable; addCalculationRestWithLead dismisses it on each outcome, and the
                // no-lead branch dismisses it right after starting LeadProfile.
                dialoglead.show();
                //----------------------------------------------------------
                    if (leadId!=null)
                    {
                        Log.i("TAG", "addCalculationWithLead: ");
                        // Posts the last calculated figures with leadId attached; the fields it
                        // reads were locked by the calculation.
                        addCalculationRestWithLead();
                    }
                    else
                   {
                       // no lead yet: go to the lead profile first
                                    Intent intent = new Intent(QuoteCalculator.this, LeadProfile.class);
                                    // No lead yet: LeadProfile opens and this screen finishes, so
                                    // the quote must be calculated again when it is reopened.
                                    startActivity(intent);
                                    QuoteCalculator.this.finish();
                                    dialoglead.dismiss();
            }
            }});
        // calculation methods

        calculateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One-second guard against repeat presses, using the calculate button's
                        // own timestamp.
                        if (SystemClock.elapsedRealtime() - mLastClickTimeSave < 1000) {
                            return;
                        }
                        AmmountFinancedBySliderValueStr = AmmountFinancedBySliderValue.getText().toString();
                        // The text watcher inserts grouping commas into this field, so they are
                        // removed before parsing; "12,500" becomes "12500".
                        AmmountFinancedBySliderValueStr = AmmountFinancedBySliderValueStr.replace(",", "");
                        mLastClickTimeSave = SystemClock.elapsedRealtime();
                        Log.i("TAG", "click value: pt" + paymentToOwnValue.getText() + "rt-->" + repaymentTypeText + "gt-->" + goodsTypeText + "bf-->" + frequencyValueMonthly + "at-->" + assetTypeText + "bv-->" + baloonTextValue + "af-->" + AmmountFinancedBySliderValue.getText().toString() + "af2-->" + AmmountFinancedBySliderValue.getText().toString());
                        // Requires a quote name, a goods type, a repayment type, an asset type and
                        // an amount text that is neither empty nor "0"; otherwise a toast asks for
                        // all fields.
                        if (!quoteName.getText().toString().equals("") && !goodsTypeText.equals("") && !repaymentTypeText.equals("") && !assetTypeText.equals("") && baloonTextValue >= 0 && !AmmountFinancedBySliderValueStr.equals("") && !AmmountFinancedBySliderValueStr.equals("0")) {
                            // The range is inclusive at both ends: 5000 and 1000000 pass, while
                            // 4999 and 1000001 get the range toast and no request is made.
                            if (Double.parseDouble(AmmountFinancedBySliderValueStr) >= 5000 && Double.parseDouble(AmmountFinancedBySliderValueStr) <= 1000000) {
                                dialogSave = new ProgressDialog(QuoteCalculator.this);
                                dialogSave.setMessage("Please wait....");
                                dialogSave.setCancelable(false);
                                // dialogSave stays up until getSettingByRest, or the requests it
                                // chains into, finishes.
                                dialogSave.show();

                                //----------------------------------------------------------
                                try {
                                        Log.i("TAG", "gt2---> " + goodsTypeText);
                                        Log.i("TAG", "loanFacilityType_getText: " + loanFacilityTypeText);
                                        Log.i("TAG", "termValueOnSelection_ter: " + termValueOnSelection);
                                        Log.i("TAG", "loanFacilityType_+programParne: " + programParner.getSelectedItem().toString() );
                                          // Starts the settings request; the calculation itself
                                          // happens in its response listener. An exception while
                                          // logging or queueing is caught, and then dialogSave is
                                          // left showing.
                                          getSettingByRest();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(QuoteCalculator.this, "Total Amount and Amount must be within $ 5000 to $ 1000000", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(QuoteCalculator.this, "Please Enter All Fields", Toast.LENGTH_LONG).show();
                        }

                    }
                });

        AmmountFinancedBySlider.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                    @Override
                    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

                        // Writing the amount text runs the text watcher, which rewrites it with
                        // commas; the fee sums below therefore strip commas before parsing it.
                        AmmountFinancedBySliderValue.setText(String.valueOf(value));
                        AmmountFinancedBySliderValue.setSelection(AmmountFinancedBySliderValue.getText().length());
                        // The total starts as the bare slider value, then each checked fee greater
                        // than zero is added on top.
                        totalAmountFinanced.setText(String.valueOf(value));
                        if (ppsrFeeTestCheck)
                           {
                            if (!ppsrFeeValue.getText().toString().equals("") && !ppsrFeeValue.getText().toString().equals("0") && Double.parseDouble(ppsrFeeValue.getText().toString()) > 0) {
                                if (!AmmountFinancedBySliderValue.getText().toString().equals("") && !AmmountFinancedBySliderValue.getText().toString().equals("0") && Double.parseDouble(AmmountFinancedBySliderValue.getText().toString().replace(",", "")) >= 0) {
                                    // Example: slider 10000 with a checked PPSR fee of 7.5 gives
                                    // 10007.5; a checked establishment fee of 300 then raises the
                                    // total to 10307.5.
                                    double d = Double.parseDouble(AmmountFinancedBySliderValue.getText().toString().replace(",", "")) + Double.parseDouble(ppsrFeeValue.getText().toString());
                                    totalAmountFinanced.setText(String.valueOf(d));
                                }
                            }
                            // The establishment fee is added whether or not a PPSR fee was.
                            if (establishmentFeeTestCheck)
                              {
                                if (!establishmentFeeValue.getText().toString().equals("") && !establishmentFeeValue.getText().toString().equals("0") && Double.parseDouble(establishmentFeeValue.getText().toString()) > 0) {
                                    if (!totalAmountFinanced.getText().toString().equals("") && !totalAmountFinanced.getText().toString().equals("0") && Double.parseDouble(totalAmountFinanced.getText().toString()) > 0) {
                                        // Builds on the total just written, so it includes the
                                        // PPSR fee when that step ran; String.valueOf leaves a
                                        // trailing .0 on whole sums.
                                        double d2 = Double.parseDouble(totalAmountFinanced.getText().toString()) + Double.parseDouble(establishmentFeeValue.getText().toString());
                                        totalAmountFinanced.setText(String.valueOf(d2));
                                    }
                                }
                            }
                        }
                        else
                        {
                            // With the PPSR box unchecked the establishment fee is the only one
                            // added here.
                            if (establishmentFeeTestCheck)
                            {
                                if (!establishmentFeeValue.getText().toString().equals("") && !establishmentFeeValue.getText().toString().equals("0") && Double.parseDouble(establishmentFeeValue.getText().toString()) > 0) {
                                    if (!AmmountFinancedBySliderValue.getText().toString().equals("") && !AmmountFinancedBySliderValue.getText().toString().equals("0") && Double.parseDouble(AmmountFinancedBySliderValue.getText().toString().replace(",", "")) >= 0) {
                                        // Example: slider 20000 with an establishment fee of 450
                                        // gives the text 20450.0.
                                        double d3 = Double.parseDouble(AmmountFinancedBySliderValue.getText().toString().replace(",", "")) + Double.parseDouble(establishmentFeeValue.getText().toString());
                                        totalAmountFinanced.setText(String.valueOf(d3));
                                        if (ppsrFeeTestCheck) {
                                            if (!ppsrFeeValue.getText().toString().equals("") && !ppsrFeeValue.getText().toString().equals("0") && Double.parseDouble(ppsrFeeValue.getText().toString()) > 0) {
                                                if (!totalAmountFinanced.getText().toString().equals("") && !totalAmountFinanced.getText().toString().equals("0") && Double.parseDouble(totalAmountFinanced.getText().toString()) > 0) {
                                                    double d4 = Double.parseDouble(totalAmountFinanced.getText().toString()) + Double.parseDouble(ppsrFeeValue.getText().toString());
                                                    totalAmountFinanced.setText(String.valueOf(d4));
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                    }

                });

        List<String> listPartner = new ArrayList<String>();
        // partnerName is the only item, so the spinner just displays the partner; it is disabled
        // and unclickable, and the calculate button logs its selected item.
        listPartner.add(partnerName);
        ArrayAdapter PartnerValuesAdapterReceivedRest = new ArrayAdapter(this, R.layout.spinner_item, listPartner);
        // setting spinner
        programParner.setEnabled(false);
        programParner.setClickable(false);
        programParner.setAdapter(PartnerValuesAdapterReceivedRest);

        //------------------------------------
        // repayment type
        List<String> repaymentTypeList = new ArrayList<String>();
        // Only Advance is listed and the spinner is disabled; the Advance and Arrear cards hold
        // the real choice.
        repaymentTypeList.add("Advance");
        ArrayAdapter<String> repaymentTypeValuesAdapterReceivedRest = new ArrayAdapter(this, R.layout.spinner_item, repaymentTypeList);
        repaymentType.setEnabled(false);
        repaymentType.setClickable(false);
        // setting spinner values
        repaymentType.setAdapter(repaymentTypeValuesAdapterReceivedRest);


        // Attached once the field exists; onTextChangedListener handles the grouping commas and
        // the range message.
        AmmountFinancedBySliderValue.addTextChangedListener(onTextChangedListener());

        ppsrFeeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking recomputes the total from the amount text: amount plus PPSR fee, then
                // plus the establishment fee when that box is also checked. Nothing changes if the
                // fee field is empty, "0" or not positive.
                if (isChecked) {
                    ppsrFeeTestCheck = true;
                    if (!ppsrFeeValue.getText().toString().equals("") && !ppsrFeeValue.getText().toString().equals("0") && Double.parseDouble(ppsrFeeValue.getText().toString()) > 0) {
                        if (!AmmountFinancedBySliderValue.getText().toString().equals("") && !AmmountFinancedBySliderValue.getText().toString().equals("0") && Double.parseDouble(AmmountFinancedBySliderValue.getText().toString().replace(",", "")) >= 0) {
                            double d = Double.parseDouble(AmmountFinancedBySliderValue.getText().toString().replace(",", "")) + Double.parseDouble(ppsrFeeValue.getText().toString());
                            totalAmountFinanced.setText(String.valueOf(d));
                            if (establishmentFeeTestCheck) {
                                if (!establishmentFeeValue.getText().toString().equals("") && !establishmentFeeValue.getText().toString().equals("0") && Double.parseDouble(establishmentFeeValue.getText().toString()) > 0) {
                                    if (!totalAmountFinanced.getText().toString().equals("") && !totalAmountFinanced.getText().toString().equals("0") && Double.parseDouble(totalAmountFinanced.getText().toString()) > 0) {
                                        double d1 = Double.parseDouble(totalAmountFinanced.getText().toString()) + Double.parseDouble(establishmentFeeValue.getText().toString());
                                        totalAmountFinanced.setText(String.valueOf(d1));
                                    }
                                }
                            }

                        }
                    }

                } else {
                    // Unchecking subtracts the fee field's current value from the shown total,
                    // e.g. 10307.5 minus 7.5 gives 10300.0.
                    ppsrFeeTestCheck = false;
                    if (!ppsrFeeValue.getText().toString().equals("") && !ppsrFeeValue.getText().toString().equals("0") && Double.parseDouble(ppsrFeeValue.getText().toString()) > 0) {
                        if (!totalAmountFinanced.getText().toString().equals("") && !totalAmountFinanced.getText().toString().equals("0") && Double.parseDouble(totalAmountFinanced.getText().toString()) > 0) {
                            double d2 = Double.parseDouble(totalAmountFinanced.getText().toString()) - Double.parseDouble(ppsrFeeValue.getText().toString());
                            totalAmountFinanced.setText(String.valueOf(d2));
                        }
                    }
                }
            }
        });

        establishmentFeeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Same as the PPSR box with the roles swapped: the establishment fee is added to
                // the amount first, then the PPSR fee when checked.
                if (isChecked) {
                    establishmentFeeTestCheck = true;
                    if (!establishmentFeeValue.getText().toString().equals("") && !establishmentFeeValue.getText().toString().equals("0") && Double.parseDouble(establishmentFeeValue.getText().toString()) > 0) {
                        if (!AmmountFinancedBySliderValue.getText().toString().equals("") && !AmmountFinancedBySliderValue.getText().toString().equals("0") && Double.parseDouble(AmmountFinancedBySliderValue.getText().toString().replace(",", "")) >= 0) {
                            double d = Double.parseDouble(AmmountFinancedBySliderValue.getText().toString().replace(",", "")) + Double.parseDouble(establishmentFeeValue.getText().toString());
                            totalAmountFinanced.setText(String.valueOf(d));
                            if (ppsrFeeTestCheck) {
                                if (!ppsrFeeValue.getText().toString().equals("") && !ppsrFeeValue.getText().toString().equals("0") && Double.parseDouble(ppsrFeeValue.getText().toString()) > 0) {
                                    if (!totalAmountFinanced.getText().toString().equals("") && !totalAmountFinanced.getText().toString().equals("0") && Double.parseDouble(totalAmountFinanced.getText().toString()) > 0) {
                                        double d1 = Double.parseDouble(totalAmountFinanced.getText().toString()) + Double.parseDouble(ppsrFeeValue.getText().toString());
                                        totalAmountFinanced.setText(String.valueOf(d1));
                                    }
                                }
                            }

                        }
                    }


                } else {
                    // Unchecking subtracts the establishment fee field's current value from the
                    // shown total, e.g. 10300.0 minus 300 gives 10000.0.
                    establishmentFeeTestCheck = false;
                    if (!establishmentFeeValue.getText().toString().equals("") && !establishmentFeeValue.getText().toString().equals("0") && Double.parseDouble(establishmentFeeValue.getText().toString()) > 0) {
                        if (!totalAmountFinanced.getText().toString().equals("") && !totalAmountFinanced.getText().toString().equals("0") && Double.parseDouble(totalAmountFinanced.getText().toString()) > 0) {
                            double d2 = Double.parseDouble(totalAmountFinanced.getText().toString()) - Double.parseDouble(establishmentFeeValue.getText().toString());
                            totalAmountFinanced.setText(String.valueOf(d2));
                        }
                    }
                }
            }
        });


        // Blocks the form until the goods types load; getGoodsType closes it.
        dialogTerm = new ProgressDialog(this);
        dialogTerm.setMessage("Please wait...");
        dialogTerm.setCancelable(false);
        dialogTerm.show();
        // The queue must exist before getGoodsType, which adds its request to it; every later
        // request reuses the same queue.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        getGoodsType();
        // Moves the caret to the end of the amount text.
        AmmountFinancedBySliderValue.setSelection(AmmountFinancedBySliderValue.getText().length());
    }

    /**
     * Loads the goods types for partnerId into goodsList behind goodsSpinner. dialogTerm must
     * already be showing, since every path ends by dismissing it.
     */
    private void getGoodsType() {

        // Posts method=getGoodsType with the partner id; StringRequest encodes getParams into the
        // POST body as form fields.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.server_url) + "/services/apexrest/VendorCalc",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                Log.i("TAG", "response goods type-->  " + response);
                                JSONObject jsonObject = new JSONObject(response);
                                // hasError is compared through toString, so both a JSON boolean
                                // true and the text "true" count as an error; a missing hasError
                                // key throws and is caught below.
                                if (!"true".equals(jsonObject.get("hasError").toString())) {
                                    String goodsType = jsonObject.getString("GoodsTypeString");
                                    Log.i("TAG", "get goods type ====: " + goodsType);
                                    // Each comma-separated entry is added after the placeholder,
                                    // and the list is handed to goodsSpinner, whose listener sets
                                    // goodsTypeText when one is picked.
                                    String[] separatedString = goodsType.split(",");
                                    // Example: "Printers, Phones" is split on commas and trimmed
                                    // into Printers and Phones, placed after the placeholder.
                                    for (int i = 0; i < separatedString.length; i++) {
                                        Log.i("TAG", "onResponse1111---->: " + separatedString[i]);
                                        goodsList.add(separatedString[i].trim());
                                        Log.i("TAG", "saprted goods: " + goodsTypeText);
                                    }
                                    // A new adapter is set over the full list, so the spinner
                                    // shows the placeholder first and goodsTypeText stays empty
                                    // until the user picks.
                                    goodsSpinner.setAdapter(new ArrayAdapter<>(QuoteCalculator.this, R.layout.spinner_item, goodsList));
                                } else {
                                    //show toaste message
                                    Toast.makeText(QuoteCalculator.this, jsonObject.getString("errorMessage"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after the try block, so the dialog closes on success, on a server
                        // error and on unparsable JSON alike.
                        dialogTerm.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("TAG", "error: " + error);
                // Any network or HTTP error closes the dialog and shows the same no-connection
                // toast, whatever the cause.
                dialogTerm.dismiss();
                Toast.makeText(QuoteCalculator.this, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("method", "getGoodsType");
                params.put("ProgramPartnerId", partnerId);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                // Form-encoded content type header; each request in this class sends this same
                // header.
                header.put("Content-Type", "application/x-www-form-urlencoded");
                return header;
            }
        };
        requestQueue.add(stringRequest);
    }

    //for get Record type Id.
    public void getRecordType() {
        // Runs only from getSettingByRest when no lead id is stored and both repayments came out
        // positive, with dialogSave still showing. On success it stores recordId and chains into
        // addCalculationRest, which closes that dialog.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                getString(R.string.server_url) + "/services/apexrest/VendorCalc", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("TAG", "record type onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // RecordTypeDetails arrives as JSON text that is parsed a second time to reach
                    // Id and DeveloperName.
                    if (!"true".equals(jsonObject.get("hasError").toString())) {
                        String recordTypeDetails = jsonObject.getString("RecordTypeDetails");
                        JSONObject job1 = new JSONObject(recordTypeDetails);
                        // Kept in a field so addCalculationRest can send it as CalcRecordTypeId.
                        recordId = job1.getString("Id");
                        String Developerrname = job1.getString("DeveloperName");
                        Log.i("TAG", "recordTypreId: " + recordId);
                        addCalculationRest();

                    } else {
                        // Server-side error: the dialog closes, and a message is shown only when
                        // the response carries errorMessage.
                        dialogSave.dismiss();
                        if (jsonObject.has("errorMessage")) {
                            Toast.makeText(QuoteCalculator.this, jsonObject.getString("errorMessage"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    // Unparsable JSON or a missing key also closes the dialog, without a message.
                    dialogSave.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialogSave.dismiss();
                Log.i("TAG", "error: " + error);
                Toast.makeText(QuoteCalculator.this, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                // Asks for a record type of the calculator object by record type name.
                param.put("RecordTypeName", "Chase Finance");
                param.put("ObjectName", "VEN3__Calculator__c");
                param.put("method", "getRecordType");
                return param;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    //add calculation with lead
    public void addCalculationRestWithLead() {
        // Save with a lead, called from the save button while dialoglead shows. On success the new
        // calculation id is stored, the lead id is cleared and AllCalculationResultDetail opens in
        // place of this screen; on any failure the dialog closes and the user stays here.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.server_url) + "/services/apexrest/VendorCalc", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("TAG", "Calculation record--> " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!"true".equals(jsonObject.get("hasError").toString())) {
                        String calcRecord = jsonObject.getString("CalculationRecord");
                        if (calcRecord != null) {
                            JSONObject job = new JSONObject(calcRecord);
                            String calculationId = job.getString("Id");
                            // getString turns a JSON null into the text "null", which this check
                            // catches so the raw response is shown in a snackbar instead of
                            // opening the detail screen.
                            if (!"null".equals(calculationId)) {
                                SharedPreferences settings = getBaseContext().
                                        getSharedPreferences("Calculation_RecordId_New", MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putString("Id", calculationId);
                                // apply updates the in-memory preferences at once and writes to
                                // disk later, so a read in this process straight after already
                                // sees the id.
                                editor.apply();

                                // clear the stored lead id check
                                SharedPreferences.Editor editor1 = getSharedPreferences("LeadIdCheck", MODE_PRIVATE).edit();
                                // Clears every key of LeadIdCheck with commit before moving on, so
                                // the next quote starts without a lead.
                                editor1.clear();
                                editor1.commit();
                                dialoglead.dismiss();

                                Intent intent = new Intent(QuoteCalculator.this, AllCalculationResultDetail.class);
                                startActivity(intent);
                                // Finishing leads to onDestroy, which clears LeadIdCheck once more
                                // and stops the queue.
                                finish();
                            } else {
                                dialoglead.dismiss();
                                Snackbar.make(layout, "Calculation not save(" + response + ")",
                                        Snackbar.LENGTH_LONG).show();
                            }
                        }

                    } else {
                        dialoglead.dismiss();
                        //show toaste message
                        Toast.makeText(QuoteCalculator.this, jsonObject.getString("errorMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    dialoglead.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialoglead.dismiss();
                Log.i("TAG", "error: " + error);
                Toast.makeText(QuoteCalculator.this, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // userId is refreshed from LoginDetails each time the parameters are built, which
                // happens when the request is sent.
                SharedPreferences prefs = getSharedPreferences("LoginDetails", MODE_PRIVATE);
                userId = prefs.getString("id", null);
                final String userName = getSharedPreferences("LoginDetails", MODE_PRIVATE).getString("username", "");
                // Timestamp in a fixed US format; it only goes to the log.
                final SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm", Locale.US);
                final String monhyear = sdf.format(Calendar.getInstance().getTime());

                // Any exception in this block is caught and logged, and the map is returned
                // holding only the entries put before it.
                try {
                    //repayment value..
                    String repaymentTrimValueMonthly = "";
                    String repaymentTrimValueWeekly = "";

                    double baloonInCurrency;
                    // Balloon amount in whole dollars: long multiplication then long division,
                    // e.g. 12345 at 10 gives 123450 / 100 = 1234, sent as 1234.0.
                    long baloonInCurrencyValue = (amountTotalFinanced * baloonTextValue);
                    baloonInCurrency = baloonInCurrencyValue / 100;

                    //remove the first 2 characters of the repayment text
                    repaymentTrimValueMonthly = repaymentTextViewMonthaly.getText().toString().substring(2);
                    repaymentTrimValueWeekly = repaymentTextViewWeekly.getText().toString().substring(2);

                    params.put("method", "saveCalculationRecord");
                    params.put("vendorUserId", vendorUserId);
                    params.put("CalcName", quoteName.getText().toString());
                    params.put("CalcLoanFacilityType", loanFacilityTypeText);
                    params.put("Term", termValueText);
                    params.put("CalcProgramPartner", partnerId);
                    params.put("CalcAmountFinanced", AmmountFinancedBySliderValueStr);
                    params.put("CalcGoodsType", goodsTypeText);
                    // Compared with addCalculationRest, this save adds LeadId and leaves out
                    // CalcRecordTypeId.
                    params.put("LeadId", leadId);
                    params.put("CalcRepaymentType", repaymentTypeText);
                    params.put("CalcMonthlyRepayment", String.valueOf(repaymentAmountMonthly));
                    params.put("CalcWeeklyRepayment", String.valueOf(repaymentAmountWeekly));
                    params.put("AssetType", assetTypeText);
                    // Sends the label's current text as the repayment frequency, whichever
                    // frequency card is highlighted.
                    params.put("calcRepaymentFrequency", repayment_label.getText().toString());
                    params.put("BalloonInPercent", String.valueOf(baloonTextValue));
                    params.put("BalloonInCurrency", String.valueOf(baloonInCurrency));

                    Log.i("TAG", "Calculation name " + monhyear);
                    Log.i("TAG", "repaymentTrimValueWeekly : " + repaymentTrimValueWeekly);
                    Log.i("TAG", "repaymentTrimValueMonthly : " + repaymentTrimValueMonthly);
                    Log.i("TAG", "paymentToOwnValue: " + paymentToOwnValue.getText().toString());
                    Log.i("TAG", "leadId: " + leadId);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("TAG", "getParams: " + params);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    //Add calculation requrst.
    public void addCalculationRest() {
        // Save without a lead, chained from getRecordType after a calculation. It stays on this
        // screen: on success it removes Name from the Profile preferences, stores the new
        // calculation id and closes dialogSave.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.server_url) + "/services/apexrest/VendorCalc", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("TAG", "Calculation record--> " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!"true".equals(jsonObject.get("hasError").toString())) {
                        String calcRecord = jsonObject.getString("CalculationRecord");
                        if (calcRecord != null) {
                            JSONObject job = new JSONObject(calcRecord);
                            String calculationId = job.getString("Id");
                            SharedPreferences userDetails = getSharedPreferences("Profile", MODE_PRIVATE);
                            SharedPreferences.Editor edit = userDetails.edit();
                            // Only the Name key is removed; commit writes before returning.
                            edit.remove("Name").commit();

                            SharedPreferences settings = getBaseContext().
                                    getSharedPreferences("Calculation_RecordId_New", MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            // Same preferences file and key as the lead save, so the id of the
                            // latest save is kept whichever path made it.
                            editor.putString("Id", calculationId);
                            editor.apply();

                            dialogSave.dismiss();

                        }
                    } else {
                        // Server errors only close the dialog, without a message.
                        dialogSave.dismiss();
                    }
                } catch (JSONException e) {
                    dialogSave.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialogSave.dismiss();
                Log.i("TAG", "error: " + error);
                Toast.makeText(QuoteCalculator.this, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                SharedPreferences prefs = getSharedPreferences("LoginDetails", MODE_PRIVATE);
                userId = prefs.getString("id", null);
                final String userName = getSharedPreferences("LoginDetails", MODE_PRIVATE).getString("username", "");
                final SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm", Locale.US);
                final String monhyear = sdf.format(Calendar.getInstance().getTime());
                try {
                    //repayment value..
                    String repaymentTrimValueMonthly = "";
                    String repaymentTrimValueWeekly = "";

                    double baloonInCurrency;
                    long baloonInCurrencyValue = (amountTotalFinanced * baloonTextValue);
                    baloonInCurrency = baloonInCurrencyValue / 100;

                    //remove the first 2 characters of the repayment text
                    repaymentTrimValueMonthly = repaymentTextViewMonthaly.getText().toString().substring(2);
                    repaymentTrimValueWeekly = repaymentTextViewWeekly.getText().toString().substring(2);
                    params.put("method", "saveCalculationRecord");
                    params.put("CalcName", quoteName.getText().toString());
                    // recordId comes from the getRecordType response that triggered this request.
                    params.put("CalcRecordTypeId", recordId);
                    params.put("vendorUserId", vendorUserId);
                    params.put("CalcLoanFacilityType", loanFacilityTypeText);
                    params.put("Term", termValueText);
                    params.put("CalcProgramPartner", partnerId);
                    params.put("CalcAmountFinanced", AmmountFinancedBySliderValueStr);
                    params.put("CalcGoodsType", goodsTypeText);
                    params.put("CalcRepaymentType", repaymentTypeText);
                    params.put("CalcMonthlyRepayment", String.valueOf(repaymentAmountMonthly));
                    params.put("CalcWeeklyRepayment", String.valueOf(repaymentAmountWeekly));
                    params.put("BalloonInPercent", String.valueOf(baloonTextValue));
                    params.put("BalloonInCurrency", String.valueOf(baloonInCurrency));
                    params.put("AssetType", assetTypeText);
                    params.put("calcRepaymentFrequency", repayment_label.getText().toString());

                    Log.i("TAG", "LeadId main : " + leadId);
                    Log.i("TAG", "paymentToOwnValue: " + paymentToOwnValue.getText().toString());
                    Log.i("TAG", "repaymentTrimValueMonthly : " + repaymentTrimValueMonthly);
                    Log.i("TAG", "repaymentTrimValueWeekly : " + repaymentTrimValueWeekly);
                    Log.i("TAG", "Calculation name " + monhyear);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("TAG", "getParams calc: " + params);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        requestQueue.add(stringRequest);

    }


    /**
     * Fetches the calculator settings for the chosen term, partner, goods and asset type, then
     * computes and shows both repayments and locks the form. Called only from the calculate
     * button, with dialogSave showing and AmmountFinancedBySliderValueStr already checked to lie
     * in 5000 to 1000000.
     */
    private void getSettingByRest() {
        // The screen's queue was built from the application context, so it does not hold on to
        // this activity. Volley delivers both listeners on the main thread, so they can update
        // views directly.
        requestQueue.add(new StringRequest(Request.Method.POST,
                getString(R.string.server_url) + "/services/apexrest/VendorCalc",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.i("TAG", "setting onResponse: " + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.get("hasError").toString() == "true") {

                                // Server error: both repayments show $ 0 and the server's message
                                // appears in a snackbar.
                                repaymentTextViewWeekly.setText("$ " + 0);
                                repaymentTextViewMonthaly.setText("$ " + 0);
                                dialogSave.dismiss();

                                Snackbar.make(layout, jsonObject.getString("errorMessage"), Snackbar.LENGTH_LONG).show();


                            } else {
                                String settingList = jsonObject.getString("CalculatorSettingList");
                                Log.i("TAG", "onResponse: settingList " + settingList);
                                if (settingList == "null") {
                                    dialogSave.dismiss();
                                    Toast.makeText(QuoteCalculator.this, "Setting record is not available", Toast.LENGTH_SHORT).show();
                                } else {
                                    // CalculatorSettingList is itself JSON text holding an array
                                    // of setting records.
                                    JSONArray setting = new JSONArray(settingList);

                                    if (setting.length() <= 0) {
                                        // An empty array shows zero repayments and a snackbar and
                                        // leaves the form editable.
                                        settingAvailable = false;
                                        repaymentTextViewWeekly.setText("$ " + 0);
                                        repaymentTextViewMonthaly.setText("$ " + 0);
                                        Snackbar.make(layout, "Setting does not exit.", Snackbar.LENGTH_LONG).show();
                                        dialogSave.dismiss();
                                    } else {
                                        settingAvailable = true;
                                        // Each pass overwrites every setting field, so with
                                        // several records the last one's values are used, and a
                                        // key absent from that record leaves its field empty.
                                        for (int i = 0; i < setting.length(); i++) {

                                            if (setting.getJSONObject(i).has("VEN3__X1000LKAbove_Balloon_0__c")) {
                                                VEN3__X1000KAbove_Balloon_0__c = setting.getJSONObject(i).getString("VEN3__X1000LKAbove_Balloon_0__c");
                                            } else {
                                                VEN3__X1000KAbove_Balloon_0__c = "";
                                            }
                                            // Each field is copied as text when its key is present
                                            // and set to an empty string otherwise; only the band
                                            // chosen below is parsed into numbers.
                                            if (setting.getJSONObject(i).has("VEN3__X1000KAbove_Balloon_10__c")) {
                                                VEN3__X1000KAbove_Balloon_10__c = setting.getJSONObject(i).getString("VEN3__X1000KAbove_Balloon_10__c");
                                            } else {
                                                VEN3__X1000KAbove_Balloon_10__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X1000KAbove_Balloon_20__c")) {
                                                VEN3__X1000KAbove_Balloon_20__c = setting.getJSONObject(i).getString("VEN3__X1000KAbove_Balloon_20__c");
                                            } else {
                                                VEN3__X1000KAbove_Balloon_20__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X1000KAbove_Balloon_30__c")) {
                                                VEN3__X1000KAbove_Balloon_30__c = setting.getJSONObject(i).getString("VEN3__X1000KAbove_Balloon_30__c");
                                            } else {
                                                VEN3__X1000KAbove_Balloon_30__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X1000KAbove_Balloon_40__c")) {
                                                VEN3__X1000KAbove_Balloon_40__c = setting.getJSONObject(i).getString("VEN3__X1000KAbove_Balloon_40__c");
                                            } else {
                                                VEN3__X1000KAbove_Balloon_40__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X1000KAbove_Balloon_50__c")) {
                                                VEN3__X1000KAbove_Balloon_50__c = setting.getJSONObject(i).getString("VEN3__X1000KAbove_Balloon_50__c");
                                            } else {
                                                VEN3__X1000KAbove_Balloon_50__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X1000KAbove_Base_Rate__c")) {
                                                VEN3__X1000KAbove_Base_Rate__c = setting.getJSONObject(i).getString("VEN3__X1000KAbove_Base_Rate__c");
                                            } else {
                                                VEN3__X1000KAbove_Base_Rate__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X1000KAbove_Brokerage__c")) {
                                                VEN3__X1000KAbove_Brokerage__c = setting.getJSONObject(i).getString("VEN3__X1000KAbove_Brokerage__c");
                                            } else {
                                                VEN3__X1000KAbove_Brokerage__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X100Kto150K_Balloon_0__c")) {
                                                VEN3__X100Kto150K_Balloon_0__c = setting.getJSONObject(i).getString("VEN3__X100Kto150K_Balloon_0__c");
                                            } else {
                                                VEN3__X100Kto150K_Balloon_0__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X100Kto150K_Balloon_10__c")) {
                                                VEN3__X100Kto150K_Balloon_10__c = setting.getJSONObject(i).getString("VEN3__X100Kto150K_Balloon_10__c");
                                            } else {
                                                VEN3__X100Kto150K_Balloon_10__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X100Kto150K_Balloon_20__c")) {
                                                VEN3__X100Kto150K_Balloon_20__c = setting.getJSONObject(i).getString("VEN3__X100Kto150K_Balloon_20__c");
                                            } else {
                                                VEN3__X100Kto150K_Balloon_20__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X100Kto150K_Balloon_30__c")) {
                                                VEN3__X100Kto150K_Balloon_30__c = setting.getJSONObject(i).getString("VEN3__X100Kto150K_Balloon_30__c");
                                            } else {
                                                VEN3__X100Kto150K_Balloon_30__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X100Kto150K_Balloon_40__c")) {
                                                VEN3__X100Kto150K_Balloon_40__c = setting.getJSONObject(i).getString("VEN3__X100Kto150K_Balloon_40__c");
                                            } else {
                                                VEN3__X100Kto150K_Balloon_40__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X100Kto150K_Balloon_50__c")) {
                                                VEN3__X100Kto150K_Balloon_50__c = setting.getJSONObject(i).getString("VEN3__X100Kto150K_Balloon_50__c");
                                            } else {
                                                VEN3__X100Kto150K_Balloon_50__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X100Kto150K_Base_Rate__c")) {
                                                VEN3__X100Kto150K_Base_Rate__c = setting.getJSONObject(i).getString("VEN3__X100Kto150K_Base_Rate__c");
                                            } else {
                                                VEN3__X100Kto150K_Base_Rate__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X100Kto150K_Brokerage__c")) {
                                                VEN3__X100Kto150K_Brokerage__c = setting.getJSONObject(i).getString("VEN3__X100Kto150K_Brokerage__c");
                                            } else {
                                                VEN3__X100Kto150K_Brokerage__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X150Kto250_Balloon_20__c")) {
                                                VEN3__X150Kto250_Balloon_20__c = setting.getJSONObject(i).getString("VEN3__X150Kto250_Balloon_20__c");
                                            } else {
                                                VEN3__X150Kto250_Balloon_20__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X150Kto250_Balloon_30__c")) {
                                                VEN3__X150Kto250_Balloon_30__c = setting.getJSONObject(i).getString("VEN3__X150Kto250_Balloon_30__c");
                                            } else {
                                                VEN3__X150Kto250_Balloon_30__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X150Kto250_Balloon_40__c")) {
                                                VEN3__X150Kto250_Balloon_40__c = setting.getJSONObject(i).getString("VEN3__X150Kto250_Balloon_40__c");
                                            } else {
                                                VEN3__X150Kto250_Balloon_40__c = "";
                                            }

                                            if (setting.getJSONObject(i).has("VEN3__X150Kto250_Balloon_50__c")) {
                                                VEN3__X150Kto250_Balloon_50__c = setting.getJSONObject(i).getString("VEN3__X150Kto250_Balloon_50__c");
                                            } else {
                                                VEN3__X150Kto250_Balloon_50__c = "";
                                            }

                                            if (setting.getJSONObject(i).has("VEN3__X150Kto250_Brokerage__c")) {
                                                VEN3__X150Kto250_Brokerage__c = setting.getJSONObject(i).getString("VEN3__X150Kto250_Brokerage__c");
                                            } else {
                                                VEN3__X150Kto250_Brokerage__c = "";
                                            }

                                            if (setting.getJSONObject(i).has("VEN3__X150Kto250K_Balloon_0__c")) {
                                                VEN3__X150Kto250K_Balloon_0__c = setting.getJSONObject(i).getString("VEN3__X150Kto250K_Balloon_0__c");
                                            } else {
                                                VEN3__X150Kto250K_Balloon_0__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X150Kto250K_Balloon_10__c")) {
                                                VEN3__X150Kto250K_Balloon_10__c = setting.getJSONObject(i).getString("VEN3__X150Kto250K_Balloon_10__c");
                                            } else {
                                                VEN3__X150Kto250K_Balloon_10__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X150Kto250K_Base_Rate__c")) {
                                                VEN3__X150Kto250K_Base_Rate__c = setting.getJSONObject(i).getString("VEN3__X150Kto250K_Base_Rate__c");
                                            } else {
                                                VEN3__X150Kto250K_Base_Rate__c = "";
                                            }

                                            if (setting.getJSONObject(i).has("VEN3__X250Kto500K_Balloon_0__c")) {
                                                VEN3__X250Kto500K_Balloon_0__c = setting.getJSONObject(i).getString("VEN3__X250Kto500K_Balloon_0__c");
                                            } else {
                                                VEN3__X250Kto500K_Balloon_0__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X250Kto500K_Balloon_10__c")) {
                                                VEN3__X250Kto500K_Balloon_10__c = setting.getJSONObject(i).getString("VEN3__X250Kto500K_Balloon_10__c");
                                            } else {
                                                VEN3__X250Kto500K_Balloon_10__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X250Kto500K_Balloon_20__c")) {
                                                VEN3__X250Kto500K_Balloon_20__c = setting.getJSONObject(i).getString("VEN3__X250Kto500K_Balloon_20__c");
                                            } else {
                                                VEN3__X250Kto500K_Balloon_20__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X250Kto500K_Balloon_30__c")) {
                                                VEN3__X250Kto500K_Balloon_30__c = setting.getJSONObject(i).getString("VEN3__X250Kto500K_Balloon_30__c");
                                            } else {
                                                VEN3__X250Kto500K_Balloon_30__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X250Kto500K_Balloon_40__c")) {
                                                VEN3__X250Kto500K_Balloon_40__c = setting.getJSONObject(i).getString("VEN3__X250Kto500K_Balloon_40__c");
                                            } else {
                                                VEN3__X250Kto500K_Balloon_40__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X250Kto500K_Balloon_50__c")) {
                                                VEN3__X250Kto500K_Balloon_50__c = setting.getJSONObject(i).getString("VEN3__X250Kto500K_Balloon_50__c");
                                            } else {
                                                VEN3__X250Kto500K_Balloon_50__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X250Kto500K_Base_Rate__c")) {
                                                VEN3__X250Kto500K_Base_Rate__c = setting.getJSONObject(i).getString("VEN3__X250Kto500K_Base_Rate__c");
                                            } else {
                                                VEN3__X250Kto500K_Base_Rate__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X250Kto500K_Brokerage__c")) {
                                                VEN3__X250Kto500K_Brokerage__c = setting.getJSONObject(i).getString("VEN3__X250Kto500K_Brokerage__c");
                                            } else {
                                                VEN3__X250Kto500K_Brokerage__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X500Kto999K_Balloon_0__c")) {
                                                VEN3__X500Kto999K_Balloon_0__c = setting.getJSONObject(i).getString("VEN3__X500Kto999K_Balloon_0__c");
                                            } else {
                                                VEN3__X500Kto999K_Balloon_0__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X500Kto999K_Balloon_10__c")) {
                                                VEN3__X500Kto999K_Balloon_10__c = setting.getJSONObject(i).getString("VEN3__X500Kto999K_Balloon_10__c");
                                            } else {
                                                VEN3__X500Kto999K_Balloon_10__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X500Kto999K_Balloon_20__c")) {
                                                VEN3__X500Kto999K_Balloon_20__c = setting.getJSONObject(i).getString("VEN3__X500Kto999K_Balloon_20__c");
                                            } else {
                                                VEN3__X500Kto999K_Balloon_20__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X500Kto999K_Balloon_30__c")) {
                                                VEN3__X500Kto999K_Balloon_30__c = setting.getJSONObject(i).getString("VEN3__X500Kto999K_Balloon_30__c");
                                            } else {
                                                VEN3__X500Kto999K_Balloon_30__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X500Kto999K_Balloon_40__c")) {
                                                VEN3__X500Kto999K_Balloon_40__c = setting.getJSONObject(i).getString("VEN3__X500Kto999K_Balloon_40__c");
                                            } else {
                                                VEN3__X500Kto999K_Balloon_40__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X500Kto999K_Balloon_50__c")) {
                                                VEN3__X500Kto999K_Balloon_50__c = setting.getJSONObject(i).getString("VEN3__X500Kto999K_Balloon_50__c");
                                            } else {
                                                VEN3__X500Kto999K_Balloon_50__c = "";
                                            }

                                            if (setting.getJSONObject(i).has("VEN3__X500Kto999K_Base_Rate__c")) {
                                                VEN3__X500Kto999K_Base_Rate__c = setting.getJSONObject(i).getString("VEN3__X500Kto999K_Base_Rate__c");
                                            } else {
                                                VEN3__X500Kto999K_Base_Rate__c = "";
                                            }

                                            if (setting.getJSONObject(i).has("VEN3__X500Kto999K_Brokerage__c")) {
                                                VEN3__X500Kto999K_Brokerage__c = setting.getJSONObject(i).getString("VEN3__X500Kto999K_Brokerage__c");
                                            } else {
                                                VEN3__X500Kto999K_Brokerage__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X50Kto100K_Balloon_0__c")) {
                                                VEN3__X50Kto100K_Balloon_0__c = setting.getJSONObject(i).getString("VEN3__X50Kto100K_Balloon_0__c");
                                            } else {
                                                VEN3__X50Kto100K_Balloon_0__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X50Kto100K_Balloon_10__c")) {
                                                VEN3__X50Kto100K_Balloon_10__c = setting.getJSONObject(i).getString("VEN3__X50Kto100K_Balloon_10__c");
                                            } else {
                                                VEN3__X50Kto100K_Balloon_10__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X50Kto100K_Balloon20__c")) {
                                                VEN3__X50Kto100K_Balloon20__c = setting.getJSONObject(i).getString("VEN3__X50Kto100K_Balloon20__c");
                                            } else {
                                                VEN3__X50Kto100K_Balloon20__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X50Kto100K_Balloon_30__c")) {
                                                VEN3__X50Kto100K_Balloon_30__c = setting.getJSONObject(i).getString("VEN3__X50Kto100K_Balloon_30__c");
                                            } else {
                                                VEN3__X50Kto100K_Balloon_30__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X50Kto100K_Balloon_40__c")) {
                                                VEN3__X50Kto100K_Balloon_40__c = setting.getJSONObject(i).getString("VEN3__X50Kto100K_Balloon_40__c");
                                            } else {
                                                VEN3__X50Kto100K_Balloon_40__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X50Kto100K_Balloon_50__c")) {
                                                VEN3__X50Kto100K_Balloon_50__c = setting.getJSONObject(i).getString("VEN3__X50Kto100K_Balloon_50__c");
                                            } else {
                                                VEN3__X50Kto100K_Balloon_50__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X50Kto100K_Base_Rate__c")) {
                                                VEN3__X50Kto100K_Base_Rate__c = setting.getJSONObject(i).getString("VEN3__X50Kto100K_Base_Rate__c");
                                            } else {
                                                VEN3__X50Kto100K_Base_Rate__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X50Kto100K_Brokerage__c")) {
                                                VEN3__X50Kto100K_Brokerage__c = setting.getJSONObject(i).getString("VEN3__X50Kto100K_Brokerage__c");
                                            } else {
                                                VEN3__X50Kto100K_Brokerage__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X5Kto50K_Balloon_0__c")) {
                                                VEN3__X5Kto50K_Balloon_0__c = setting.getJSONObject(i).getString("VEN3__X5Kto50K_Balloon_0__c");
                                            } else {
                                                VEN3__X5Kto50K_Balloon_0__c = "";
                                            }

                                            if (setting.getJSONObject(i).has("VEN3__X5Kto50K_Balloon_10__c")) {
                                                VEN3__X5Kto50K_Balloon_10__c = setting.getJSONObject(i).getString("VEN3__X5Kto50K_Balloon_10__c");
                                            } else {
                                                VEN3__X5Kto50K_Balloon_10__c = "";
                                            }

                                            if (setting.getJSONObject(i).has("VEN3__X5Kto50K_Balloon_20__c")) {
                                                VEN3__X5Kto50K_Balloon_20__c = setting.getJSONObject(i).getString("VEN3__X5Kto50K_Balloon_20__c");
                                            } else {
                                                VEN3__X5Kto50K_Balloon_20__c = "";
                                            }

                                            if (setting.getJSONObject(i).has("VEN3__X5Kto50K_Balloon_30__c")) {
                                                VEN3__X5Kto50K_Balloon_30__c = setting.getJSONObject(i).getString("VEN3__X5Kto50K_Balloon_30__c");
                                            } else {
                                                VEN3__X5Kto50K_Balloon_30__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X5Kto50K_Balloon_40__c")) {
                                                VEN3__X5Kto50K_Balloon_40__c = setting.getJSONObject(i).getString("VEN3__X5Kto50K_Balloon_40__c");
                                            } else {
                                                VEN3__X5Kto50K_Balloon_40__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X5Kto50K_Balloon_50__c")) {
                                                VEN3__X5Kto50K_Balloon_50__c = setting.getJSONObject(i).getString("VEN3__X5Kto50K_Balloon_50__c");
                                            } else {
                                                VEN3__X5Kto50K_Balloon_50__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X5Kto50K_Base_Rate__c")) {
                                                VEN3__X5Kto50K_Base_Rate__c = setting.getJSONObject(i).getString("VEN3__X5Kto50K_Base_Rate__c");
                                            } else {
                                                VEN3__X5Kto50K_Base_Rate__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__X5Kto50K_Brokerage__c")) {
                                                VEN3__X5Kto50K_Brokerage__c = setting.getJSONObject(i).getString("VEN3__X5Kto50K_Brokerage__c");
                                            } else {
                                                VEN3__X5Kto50K_Brokerage__c = "";
                                            }
                                            // Default balloon, base rate and brokerage values, and
                                            // the facility, goods, payments-to-own, PPSR, partner,
                                            // term and user fields, are copied the same way.
                                            if (setting.getJSONObject(i).has("VEN3__Default_Balloon_0__c")) {
                                                VEN3__Default_Balloon_0__c = setting.getJSONObject(i).getString("VEN3__Default_Balloon_0__c");
                                            } else {
                                                VEN3__Default_Balloon_0__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__Default_Balloon_10__c")) {
                                                VEN3__Default_Balloon_10__c = setting.getJSONObject(i).getString("VEN3__Default_Balloon_10__c");
                                            } else {
                                                VEN3__Default_Balloon_10__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__Default_Balloon_20__c")) {
                                                VEN3__Default_Balloon_20__c = setting.getJSONObject(i).getString("VEN3__Default_Balloon_20__c");
                                            } else {
                                                VEN3__Default_Balloon_20__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__Default_Balloon_30__c")) {
                                                VEN3__Default_Balloon_30__c = setting.getJSONObject(i).getString("VEN3__Default_Balloon_30__c");
                                            } else {
                                                VEN3__Default_Balloon_30__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__Default_Balloon_40__c")) {
                                                VEN3__Default_Balloon_40__c = setting.getJSONObject(i).getString("VEN3__Default_Balloon_40__c");
                                            } else {
                                                VEN3__Default_Balloon_40__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__Default_Balloon_50__c")) {
                                                VEN3__Default_Balloon_50__c = setting.getJSONObject(i).getString("VEN3__Default_Balloon_50__c");
                                            } else {
                                                VEN3__Default_Balloon_50__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__Default_Base_Rate__c")) {
                                                VEN3__Default_Base_Rate__c = setting.getJSONObject(i).getString("VEN3__Default_Base_Rate__c");
                                            } else {
                                                VEN3__Default_Base_Rate__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__Default_Brokerage_Rate__c")) {
                                                VEN3__Default_Brokerage_Rate__c = setting.getJSONObject(i).getString("VEN3__Default_Brokerage_Rate__c");
                                            } else {
                                                VEN3__Default_Brokerage_Rate__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__Facility_Type__c")) {
                                                VEN3__Facility_Type__c = setting.getJSONObject(i).getString("VEN3__Facility_Type__c");
                                            } else {
                                                VEN3__Facility_Type__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__Goods_Type__c")) {
                                                VEN3__Goods_Type__c = setting.getJSONObject(i).getString("VEN3__Goods_Type__c");
                                            } else {
                                                VEN3__Goods_Type__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__Payments_to_Own__c")) {
                                                VEN3__Payments_to_Own__c = setting.getJSONObject(i).getString("VEN3__Payments_to_Own__c");
                                            } else {
                                                VEN3__Payments_to_Own__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__PPSR_Fee__c")) {
                                                VEN3__PPSR_Fee__c = setting.getJSONObject(i).getString("VEN3__PPSR_Fee__c");
                                            } else {
                                                VEN3__PPSR_Fee__c = "";
                                            }
                                            if (setting.getJSONObject(i).has("VEN3__Program_Partner__c")) {
                                                VEN3__Program_Partner__c = setting.getJSONObject(i).getString("VEN3__Program_Partner__c");
                                            } else {
                                                VEN3__Program_Partner__c = "";
                                            }

                                            if (setting.getJSONObject(i).has("VEN3__Term_months__c")) {
                                                VEN3__Term_months__c = setting.getJSONObject(i).getString("VEN3__Term_months__c");
                                            } else {
                                                VEN3__Term_months__c = "";
                                            }

                                            if (setting.getJSONObject(i).has("VEN3__User__c")) {
                                                VEN3__User__c = setting.getJSONObject(i).getString("VEN3__User__c");
                                            } else {
                                                VEN3__User__c = "";
                                            }
                                        }

                                        if (!settingAvailable) {
                                            Toast.makeText(QuoteCalculator.this, "Setting not available for selected term.", Toast.LENGTH_LONG).show();
                                        } else {

                                            // Per-calculation values: the band's balloon setting
                                            // text, brokerage text and base rate text, and the
                                            // numbers parsed from them.
                                            double balloonNumber = 0;
                                            double amountFinanced = 0;
                                            String percentageDb = "";
                                            String brokerageValueDb = "";
                                            String brokrageValueNew = "";
                                            String baseRat12 = "";

                                            double baseRateValue = 0;

                                      // The checked amount text is parsed as a whole number; the
                                      // bands below are inclusive ranges of it.
                                      amountTotalFinanced = Long.parseLong(AmmountFinancedBySliderValueStr);
                                      // Band pick, e.g. 75000 falls in 50001 to 100000 and reads
                                      // the X50Kto100K brokerage, base rate and balloon fields,
                                      // while 50000 still belongs to this first band.
                                      if (amountTotalFinanced >= 5000 && amountTotalFinanced <= 50000) {
                                                brokrageValueNew = VEN3__X5Kto50K_Brokerage__c;
                                                baseRat12 = VEN3__X5Kto50K_Base_Rate__c;
                                                if (baloonTextValue == 0) {
                                                    percentageDb = VEN3__X5Kto50K_Balloon_0__c;
                                                    Log.i("TAG", "b10 "+percentageDb);
                                                }
                                                if (baloonTextValue == 10) {
                                                    percentageDb = VEN3__X5Kto50K_Balloon_10__c;

                                                }
                                                if (baloonTextValue == 20) {
                                                    percentageDb = VEN3__X5Kto50K_Balloon_20__c;
                                                }
                                                if (baloonTextValue == 30) {
                                                    percentageDb = VEN3__X5Kto50K_Balloon_30__c;
                                                }
                                                if (baloonTextValue == 40) {
                                                    percentageDb = VEN3__X5Kto50K_Balloon_40__c;
                                                }
                                                if (baloonTextValue == 50) {
                                                    percentageDb = VEN3__X5Kto50K_Balloon_50__c;
                                                }
                                            } else if (amountTotalFinanced >= 50001 && amountTotalFinanced <= 100000) {
                                                // 50001 to 100000; its 20 percent balloon field is
                                                // VEN3__X50Kto100K_Balloon20__c.
                                                brokrageValueNew = VEN3__X50Kto100K_Brokerage__c;
                                                baseRat12 = VEN3__X50Kto100K_Base_Rate__c;
                                                if (baloonTextValue == 0) {
                                                    percentageDb = VEN3__X50Kto100K_Balloon_0__c;
                                                    Log.i("TAG", "b10 "+percentageDb);
                                                }
                                                if (baloonTextValue == 10) {
                                                    percentageDb = VEN3__X50Kto100K_Balloon_10__c;
                                                }
                                                if (baloonTextValue == 20) {
                                                    percentageDb = VEN3__X50Kto100K_Balloon20__c;
                                                    Log.i("TAG", "b120 "+percentageDb);
                                                }
                                                if (baloonTextValue == 30) {
                                                    percentageDb = VEN3__X50Kto100K_Balloon_30__c;
                                                }
                                                if (baloonTextValue == 40) {
                                                    percentageDb = VEN3__X50Kto100K_Balloon_40__c;
                                                }
                                                if (baloonTextValue == 50) {
                                                    percentageDb = VEN3__X50Kto100K_Balloon_50__c;

                                                }
                                            } else if (amountTotalFinanced >= 100001 && amountTotalFinanced <= 150000) {
                                                brokrageValueNew = VEN3__X100Kto150K_Brokerage__c;
                                                baseRat12 = VEN3__X100Kto150K_Base_Rate__c;
                                                if (baloonTextValue == 0) {
                                                    percentageDb = VEN3__X100Kto150K_Balloon_0__c;
                                                }
                                                if (baloonTextValue == 10) {
                                                    percentageDb = VEN3__X100Kto150K_Balloon_10__c;
                                                }
                                                if (baloonTextValue == 20) {
                                                    percentageDb = VEN3__X100Kto150K_Balloon_20__c;
                                                }
                                                if (baloonTextValue == 30) {
                                                    percentageDb = VEN3__X100Kto150K_Balloon_30__c;
                                                }
                                                if (baloonTextValue == 40) {
                                                    percentageDb = VEN3__X100Kto150K_Balloon_40__c;
                                                }
                                                if (baloonTextValue == 50) {
                                                    percentageDb = VEN3__X100Kto150K_Balloon_50__c;
                                                }
                                            } else if (amountTotalFinanced >= 150001 && amountTotalFinanced <= 250000) {
                                                brokrageValueNew = VEN3__X150Kto250_Brokerage__c;
                                                baseRat12 = VEN3__X150Kto250K_Base_Rate__c;
                                                if (baloonTextValue == 0) {
                                                    percentageDb = VEN3__X150Kto250K_Balloon_0__c;
                                                }
                                                if (baloonTextValue == 10) {
                                                    percentageDb = VEN3__X150Kto250K_Balloon_10__c;
                                                }
                                                if (baloonTextValue == 20) {
                                                    percentageDb = VEN3__X150Kto250_Balloon_20__c;
                                                }
                                                if (baloonTextValue == 30) {
                                                    percentageDb = VEN3__X150Kto250_Balloon_30__c;
                                                }
                                                if (baloonTextValue == 40) {
                                                    percentageDb = VEN3__X150Kto250_Balloon_40__c;
                                                }
                                                if (baloonTextValue == 50) {
                                                    percentageDb = VEN3__X150Kto250_Balloon_50__c;
                                                }
                                            } else if (amountTotalFinanced >= 250001 && amountTotalFinanced <= 500000) {
                                                brokrageValueNew = VEN3__X250Kto500K_Brokerage__c;
                                                baseRat12 = VEN3__X250Kto500K_Base_Rate__c;
                                                Log.i("TAG", "brokrage " + brokrageValueNew);
                                                Log.i("TAG", "baseRate " + baseRat12);
                                                Log.i("TAG", "Percentage " + percentageDb);
                                                if (baloonTextValue == 0) {
                                                    percentageDb = VEN3__X250Kto500K_Balloon_0__c;
                                                    Log.i("TAG", "b30 "+percentageDb);
                                                }
                                                if (baloonTextValue == 10) {
                                                    percentageDb = VEN3__X250Kto500K_Balloon_10__c;
                                                }
                                                if (baloonTextValue == 20) {
                                                    percentageDb = VEN3__X250Kto500K_Balloon_20__c;
                                                    Log.i("TAG", "b3 200 "+percentageDb);
                                                }
                                                if (baloonTextValue == 30) {
                                                    percentageDb = VEN3__X250Kto500K_Balloon_30__c;
                                                }
                                                if (baloonTextValue == 40) {
                                                    percentageDb = VEN3__X250Kto500K_Balloon_40__c;
                                                }
                                                if (baloonTextValue == 50) {
                                                    percentageDb = VEN3__X250Kto500K_Balloon_50__c;
                                                }
                                            } else if (amountTotalFinanced >= 500001 && amountTotalFinanced <= 999999) {
                                                // 500001 to 999999. The calculate button caps the
                                                // amount at 1000000, so the top band below is
                                                // reached only at exactly 1000000.
                                                brokrageValueNew = VEN3__X500Kto999K_Brokerage__c;
                                                baseRat12 = VEN3__X500Kto999K_Base_Rate__c;
                                                if (baloonTextValue == 0) {
                                                    percentageDb = VEN3__X500Kto999K_Balloon_0__c;
                                                    brokrageValueNew = VEN3__X500Kto999K_Brokerage__c;
                                                }
                                                if (baloonTextValue == 10) {
                                                    percentageDb = VEN3__X500Kto999K_Balloon_10__c;
                                                }
                                                if (baloonTextValue == 20) {
                                                    percentageDb = VEN3__X500Kto999K_Balloon_20__c;
                                                }
                                                if (baloonTextValue == 30) {
                                                    percentageDb = VEN3__X500Kto999K_Balloon_30__c;
                                                }
                                                if (baloonTextValue == 40) {
                                                    percentageDb = VEN3__X500Kto999K_Balloon_40__c;
                                                }
                                                if (baloonTextValue == 50) {
                                                    percentageDb = VEN3__X500Kto999K_Balloon_50__c;
                                                }
                                            } else if (amountTotalFinanced >= 1000000 && amountTotalFinanced <= 9999999999L) {
                                                // The top band, entered only at 1000000 under the
                                                // calculate button's range check.
                                                brokrageValueNew = VEN3__X1000KAbove_Brokerage__c;
                                                baseRat12 = VEN3__X1000KAbove_Base_Rate__c;
                                                if (baloonTextValue == 0) {
                                                    percentageDb = VEN3__X1000KAbove_Balloon_0__c;
                                                }
                                                if (baloonTextValue == 10) {
                                                    percentageDb = VEN3__X1000KAbove_Balloon_10__c;
                                                }
                                                if (baloonTextValue == 20) {
                                                    percentageDb = VEN3__X1000KAbove_Balloon_20__c;
                                                }
                                                if (baloonTextValue == 30) {
                                                    percentageDb = VEN3__X1000KAbove_Balloon_30__c;
                                                }
                                                if (baloonTextValue == 40) {
                                                    percentageDb = VEN3__X1000KAbove_Balloon_40__c;
                                                }
                                                if (baloonTextValue == 50) {
                                                    percentageDb = VEN3__X1000KAbove_Balloon_50__c;
                                                }
                                            }
                                            brokerageValueDb = brokrageValueNew;
                                            // amountFinanced is raised by the balloon setting but
                                            // only logged; both repayment calls use
                                            // amountTotalFinanced.
                                            amountFinanced = amountTotalFinanced;
                                            Log.i("TAG", "onResponse percentage--> " + percentageDb);

                                            // With no balloon setting text for the band,
                                            // balloonNumber stays 0 and the rate gets no addition.
                                            if (percentageDb == null || percentageDb.isEmpty()) {
                                                percentageDb = "";
                                            } else {
                                                // Example: 80000 with a balloon setting of 0.005
                                                // gives balloonNumber 0.005 and amountFinanced 80000
                                                // + 400 = 80400 for the log.
                                                balloonNumber = Double.parseDouble(percentageDb);
                                                amountFinanced = (long) (amountFinanced + (amountFinanced * Double.parseDouble(percentageDb)));
                                            }


                                            // Both texts must be present for the base rate to be
                                            // used; otherwise the rate is 0 and getRepaymentAmount
                                            // takes its zero-rate branch, splitting the amount
                                            // evenly over the periods.
                                            if (brokerageValueDb == null || brokerageValueDb.isEmpty() || baseRat12 == null || baseRat12.isEmpty()) {
                                                baseRateValue = 0;
                                            } else {
                                                baseRateValue = Double.parseDouble(baseRat12);
                                                brokerageValue = Double.parseDouble(brokerageValueDb);
                                                Log.i("TAG", "baseRateValue--> " + baseRateValue);
                                                Log.i("TAG", "brokrageValue--> " + brokerageValue);
                                            }


                                            // termValueText is one of 24, 36, 48 or 60, as set by
                                            // the term cards.
                                            termValueBySpinner = Integer.parseInt(termValueText);


                                            Log.i("TAG", "amount finance changed: " + amountFinanced);
                                            Log.i("TAG", "Rate : " + baseRateValue);
                                            Log.i("TAG", "frequencyValue: " + frequencyValueMonthly);
                                            Log.i("TAG", "frequencyValue: " + frequencyValueWeekly);
                                            Log.i("TAG", "Term : " + termValueBySpinner);
                                            Log.i("TAG", "amountTotalFinanced original : " + amountTotalFinanced);
                                            Log.i("TAG", "brokerageValue : " + brokerageValue);
                                            Log.i("TAG", "baloonNumber : " + balloonNumber);
                                            Log.i("TAG", "repaymentTypeValue : " + repaymentTypeValue);
                                            if (frequencyValueWeekly == 52) {

                                                // Whole years times 52; every term is a multiple of
                                                // 12, so the integer division is exact, e.g. 48 / 12
                                                // * 52 = 208.
                                                newTermValue = (termValueBySpinner / 12) * frequencyValueWeekly;
                                                Log.i("TAG", "frequencyValue--> " + termValueBySpinner);
                                                Log.i("TAG", "frequencyValue--> " + frequencyValueWeekly);
                                                Log.i("TAG", "newTermValue--> " + newTermValue);
                                            } else {
                                                newTermValue = termValueBySpinner;
                                                Log.i("TAG", "frequencyValue--> " + termValueBySpinner);
                                                Log.i("TAG", "frequencyValue--> " + frequencyValueMonthly);
                                                Log.i("TAG", "newTermValue--> " + newTermValue);

                                            }
                                            // The band's balloon setting is added to the annual
                                            // base rate: 0.12 plus 0.005 gives 0.125.
                                            double newBaseRate = baseRateValue + balloonNumber;

                                            Log.i("TAG", "newBaseRate: " + newBaseRate);

                                            // Weekly call: rate newBaseRate / 52 per period over
                                            // newTermValue periods, present value minus the amount
                                            // with brokerage added, and the balloon amount as
                                            // future value, which lowers the payment. A 2000
                                            // balloon on the monthly example below gives about
                                            // 406.0 instead of 480.15.
                                            repaymentAmountWeekly = getRepaymentAmount((newBaseRate / frequencyValueWeekly), newTermValue, -(amountTotalFinanced + (amountTotalFinanced * brokerageValue)), (amountTotalFinanced * (baloonTextValue)) / 100, repaymentTypeValue);
                                            // Monthly example in Arrear: 10000 financed, brokerage
                                            // 0.02, rate 0.12, no balloon, 24 months gives period
                                            // rate 0.01, present value -10200 and about 480.15 per
                                            // month; Advance divides that by 1.01 to about 475.40.
                                            repaymentAmountMonthly = getRepaymentAmount((newBaseRate / frequencyValueMonthly), termValueBySpinner, -(amountTotalFinanced + (amountTotalFinanced * brokerageValue)), (amountTotalFinanced * (baloonTextValue)) / 100, repaymentTypeValue);
                                            if (loanFacilityTypeText != "Finance Lease") {
                                                // getCurrency rounds to two places with grouping, so
                                                // 1234.5 shows as $1,234.50.
                                                repaymentTextViewWeekly.setText("$" + getCurrency(String.valueOf(repaymentAmountWeekly)));
                                                repaymentTextViewMonthaly.setText("$" + getCurrency(String.valueOf(repaymentAmountMonthly)));
                                            } else {
                                                // Finance Lease: both amounts are multiplied by 1.1
                                                // before display, and the saves send these scaled
                                                // values, e.g. 480.15 becomes about 528.17.
                                                repaymentAmountWeekly = (repaymentAmountWeekly * 1.1);
                                                repaymentTextViewWeekly.setText("$" + getCurrency(String.valueOf(repaymentAmountWeekly)));
                                                repaymentAmountMonthly = ((repaymentAmountMonthly * 1.1));
                                                repaymentTextViewMonthaly.setText("$" + getCurrency(String.valueOf(repaymentAmountMonthly)));
                                            }


                                            // The follow-up step runs only when both repayments
                                            // came out positive. Without a leadId, getRecordType
                                            // is called and this method does not dismiss the
                                            // dialog. With a leadId, or with no positive
                                            // repayment, the dialog is closed here.
                                            if (repaymentAmountMonthly > 0 && repaymentAmountWeekly > 0) {
                                                try {


                                                    if (leadId == null) {
                                                        getRecordType();
                                                    } else {
                                                        dialogSave.dismiss();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                dialogSave.dismiss();
                                            }

                                            // Save and edit appear and calculate hides whenever a
                                            // settings record was handled, whatever the repayments
                                            // came to.
                                            saveButton.setVisibility(View.VISIBLE);
                                            editButtonMain.setVisibility(View.VISIBLE);
                                            calculateButton.setVisibility(View.GONE);

                                            //Disalbled the views after getting calculated value

                                            loanFacilityType.setEnabled(false);
                                            // With inputs disabled and the choice cards
                                            // unclickable, the values the save requests read stay
                                            // those used in this calculation until the edit button
                                            // is pressed.
                                            termValue.setEnabled(false);
                                            paymentToOwnValue.setEnabled(false);
                                            AmmountFinancedBySlider.setEnabled(false);
                                            quoteName.setEnabled(false);

                                            AmmountFinancedBySliderValue.setEnabled(false);
                                            state.setEnabled(false);

                                            goodsType.setEnabled(false);
                                            repaymentType.setEnabled(false);
                                            ppsrFeeValue.setEnabled(false);
                                            ppsrFeeCheckBox.setEnabled(false);
                                            establishmentFeeValue.setEnabled(false);
                                            establishmentFeeCheckBox.setEnabled(false);
                                            goodsSpinner.setEnabled(false);

                                            goodsSpinner.setClickable(false);

                                            leaseCardview.setClickable(false);
                                            rentalApplyToBuyCardView.setClickable(false);
                                            rentalStandardCardView.setClickable(false);
                                            chattelMortageCardView.setClickable(false);

                                            repaymentFrequencywCard.setClickable(false);
                                            repayment_FrequencyCard.setClickable(false);
                                            term_24_CardView.setClickable(false);
                                            term_36_CardView.setClickable(false);
                                            term_48_CardView.setClickable(false);
                                            term_60_CardView.setClickable(false);

                                            state_ac_CardView.setClickable(false);
                                            state_nsw_CardView.setClickable(false);
                                            state_nt_CardView.setClickable(false);
                                            state_qld_CardView.setClickable(false);
                                            state_tas_CardView.setClickable(false);
                                            state_vic_CardView.setClickable(false);
                                            state_wa_CardView.setClickable(false);
                                            state_sa_CardView.setClickable(false);


                                            ballooncard1.setClickable(false);
                                            ballooncard2.setClickable(false);
                                            ballooncard3.setClickable(false);
                                            ballooncard4.setClickable(false);
                                            ballooncard5.setClickable(false);
                                            ballooncard6.setClickable(false);
                                            assetsCardNew.setClickable(false);
                                            assetsUsedCard.setClickable(false);
                                            repaymentAdvanceCardView.setClickable(false);
                                            repaymentArrearCardView.setClickable(false);

                                        }

                                    }
                                }


                            }
                        } catch (JSONException e) {
                            // Bad JSON or a missing key closes the dialog; views already updated
                            // keep their new state.
                            dialogSave.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failure closes the dialog and shows the no-connection toast.
                dialogSave.dismiss();
                Log.i("TAG", "error: " + error);
                Toast.makeText(QuoteCalculator.this, "No internet connection", Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
           protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                // Settings are looked up by term, partner, goods type, facility and asset type;
                // FacilityType is always sent as Chattel Mortgage, while loanFacilityTypeText
                // affects only the Finance Lease scaling and the saved record.
                params.put("Term", termValueText);
                params.put("ProgramPartnerId", partnerId);
                params.put("CalcGoodsType", goodsTypeText);
                params.put("FacilityType", "Chattel Mortgage");
                params.put("AssetType", assetTypeText);
                params.put("method", "getCalculatorSetting");
                Log.i("TAG", "getParams: " + params);
                return params;
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }


        });
    }

    @Override
    public void onBackPressed() {

        // Back closes an open drawer first; otherwise it opens OptionsActivity and finishes, after
        // which onDestroy clears LeadIdCheck.
        DrawerLayout navigationDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (navigationDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            navigationDrawerLayout.closeDrawer(GravityCompat.END);
        } else {

            startActivity(new Intent(QuoteCalculator.this, OptionsActivity.class));
            QuoteCalculator.this.finish();

        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each handled item removes the profile Name and clears LeadIdCheck before leaving; logout
        // also clears every LoginDetails key. The drawer is closed and true returned for any item.
        int id = item.getItemId();
        if (id == R.id.lead) {
            SharedPreferences prefs = getSharedPreferences("Profile", MODE_PRIVATE);
            prefs.edit().remove("Name").commit();

            SharedPreferences sp1=this.getSharedPreferences("LeadIdCheck",MODE_PRIVATE);
            SharedPreferences.Editor Ed=sp1.edit();
            Ed.clear();
            Ed.commit();


            // The lead list replaces this screen.
            Intent intent = new Intent(QuoteCalculator.this, LeadList.class);
            startActivity(intent);
            QuoteCalculator.this.finish();
        }

        if (id == R.id.logout_drawer) {

            SharedPreferences prefs = getSharedPreferences("Profile", MODE_PRIVATE);
            prefs.edit().remove("Name").commit();

            final SharedPreferences sp2 = getSharedPreferences("LoginDetails", MODE_PRIVATE);
            SharedPreferences.Editor ed = sp2.edit();
            // Clears every login key, including the id and partner values this screen reads in
            // onCreate.
            ed.clear();
            ed.commit();

            final SharedPreferences sp1=this.getSharedPreferences("LeadIdCheck",MODE_PRIVATE);
            SharedPreferences.Editor Ed=sp1.edit();
            Ed.clear();
            Ed.commit();

            Intent intent = new Intent(QuoteCalculator.this, LoginActivity.class);
            startActivity(intent);
            QuoteCalculator.this.finish();
        }
        if (id == R.id.newlead) {

            SharedPreferences prefs = getSharedPreferences("Profile", MODE_PRIVATE);
            prefs.edit().remove("Name").commit();


            SharedPreferences sp1=this.getSharedPreferences("LeadIdCheck",MODE_PRIVATE);
            SharedPreferences.Editor Ed=sp1.edit();
            Ed.clear();
            Ed.commit();


            // Starts a fresh copy of this screen with no lead stored, then finishes this one.
            Intent intent = new Intent(QuoteCalculator.this, QuoteCalculator.class);
            startActivity(intent);
            QuoteCalculator.this.finish();
        }

        // Runs for every item, including ones that just started another screen.
        DrawerLayout navigationDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationDrawerLayout.closeDrawer(GravityCompat.END);
        return true;
    }

    /**
     * Payment per period for a loan; a negative result is an outflow. Example: rate 0.01, periods
     * 12, presentValue 1000, futureValue 0, type 0 gives about -88.85.
     */
    public double getRepaymentAmount(double rate, double periods, double presentValue, double futureValue, int type) {

        // Only 1 means payment at the start of each period; any other value counts as 0. The
        // zero-rate return just below splits the negated sum evenly: present value -10200 and
        // future value 0 over 24 periods give 425.0.
        if (type != 1) {
            type = 0;
        }
        //check if the rate of interest is zero
        if (rate == 0)
            return -(presentValue + futureValue) / periods;

        // These logs run only when the rate is not zero.
        Log.i("TAG", "rate : " + rate);
        Log.i("TAG", "term : " + periods);
        Log.i("TAG", "pv : " + presentValue);
        Log.i("TAG", "fv : " + futureValue);
        Log.i("TAG", "type : " + type);


        //calculating the compound interest and making the payment
        double compound = Math.pow(1 + rate, periods);
        // Annuity payment: rate times (pv * (1 + rate)^n + fv), divided by ((1 + rate)^n - 1) and
        // negated, so a negative present value gives a positive payment. Example: rate 0.01, 24
        // periods, pv -10200, fv 0 gives compound about 1.2697 and a payment about 480.15; type 1
        // then divides by 1.01 to about 475.40.
        double amount = rate / (compound - 1) * -(presentValue * compound + futureValue);

        //if type is equal to 1 which means payments due at the beginning of the period
        if (type == 1)
            amount /= 1 + rate;

        //returning the amount
        return amount;
    }

    /**
     * Same payment formula as getRepaymentAmount with the future value forced to zero. Example:
     * rate 0.01, 12 periods, pv 1000 gives about -88.85, or about -87.97 with type 1.
     */
    public double PMT(double rate, double nper, double pv,
                      int fv, int type) {
        double pmt = 0;
        // the future value is always treated as zero
        if (fv != 0)
            fv = 0;
        if (type != 1)
            type = 0;
        // Zero rate splits evenly: pv 1200 over 12 periods gives -100.
        if (rate == 0)        //  Interest rate = 0%
            pmt = -(pv + fv) / nper;
        else {                //  Interest rate > 0%
            // For rate 0.01 and nper 12, q is about 1.1268.
            double q = Math.pow(1 + rate, nper);  //  compute (1 + i)^n
            pmt = rate / (q - 1) * -(pv * q + fv);
            // payments due at the beginning of the period
            if (type == 1)
                pmt /= 1 + rate;
        }
        // Sign follows pv: a positive present value gives a negative payment.
        return pmt;
    }

    /**
     * Asks Google Play services to install or update its security provider, blocking until done. A
     * repairable failure shows the Play services error dialog; when Play services is not available
     * the exception is ignored and onCreate continues.
     */
    private void updateAndroidSecurityProvider(Activity context) {
        try {
            // Installs through this activity; the context argument is used only for the error
            // dialog.
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {

            GooglePlayServicesUtil.getErrorDialog(e.getConnectionStatusCode(), context, 0).show();
        } catch (GooglePlayServicesNotAvailableException e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so no further queued requests are sent for this screen.
        requestQueue.stop();
        try {
            // Clears every key of LeadIdCheck on each destroy, so the next opening starts without
            // a lead unless another screen stores one again; any failure here is ignored.
            SharedPreferences sq1=this.getSharedPreferences("LeadIdCheck",MODE_PRIVATE);
            SharedPreferences.Editor Ed=sq1.edit();
            Ed.clear();
            Ed.commit();

        } catch (Exception e) {

        }


    }
    /**
     * Builds the watcher for the amount field: it shows or hides financedError for the range 5000
     * to 1000000 and rewrites the text with US grouping commas, keeping the caret at the end.
     */
    private TextWatcher onTextChangedListener() {
        return new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A cleared field skips the range check and leaves financedError as it was.
                if (s.length() != 0) {
                    String string = s.toString();

                    String replaceString = string.replace(",", "");

                    // Example: "4,999" parses to 4999 and shows the error; "5,000" hides it.
                    if (Double.parseDouble(replaceString)>=5000 && Double.parseDouble(replaceString)<=1000000) {
                        financedError.setVisibility(View.GONE);
                    }
                    if (Double.parseDouble(replaceString) > 1000000 || Double.parseDouble(replaceString)<5000) {
                        financedError.setVisibility(View.VISIBLE);
                    }
                }



                // setText below would call this method again, so the watcher detaches itself first
                // and reattaches at the end.
                AmmountFinancedBySliderValue.removeTextChangedListener(this);

                try {
                    String originalString = s.toString();

                    Long longval;
                    if (originalString.contains(",")) {
                        originalString = originalString.replaceAll(",", "");
                    }
                    // Text that is not a whole number, including a cleared field, throws here and
                    // is left as typed.
                    longval = Long.parseLong(originalString);

                    DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                    // The pattern groups by threes: 1234567 becomes 1,234,567.
                    formatter.applyPattern("#,###,###,###");
                    String formattedString = formatter.format(longval);

                    //setting text after format to EditText
                    AmmountFinancedBySliderValue.setText(formattedString);
                    // Moves the caret back to the end after the text is replaced.
                    AmmountFinancedBySliderValue.setSelection(AmmountFinancedBySliderValue.getText().length());


                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }

                // Reattached even when parsing failed, so later edits are still formatted.
                AmmountFinancedBySliderValue.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        };
    }

    /**
     * Formats number text as currency with two decimals and grouping in the device locale, e.g.
     * "480.1467" gives "480.15" and "1234.5" gives "1,234.50" in a US locale. Text that does not
     * parse returns null, which the callers then show as $null.
     */
    private String getCurrency(String val) {
        Log.i("TAG", "getCurrency:--> " + val);

        String finalVal = null;
        DecimalFormat decimalFormat;
        try {
            double value = Double.parseDouble(val);

            //formatting double to 2 decimal and adding , in currency
            decimalFormat = new DecimalFormat("###,###,##0.00");
            // DecimalFormat rounds half-even by default, so 0.125 becomes 0.12.
            finalVal = decimalFormat.format(value);
        } catch (final Exception ex) {
            Log.i("TAG", "getCurrency :exception  " + ex);
        }
        return finalVal;
    }
}

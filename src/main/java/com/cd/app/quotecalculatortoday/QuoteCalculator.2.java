package com.cd.app.quotecalculatortoday;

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
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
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
import java.util.ArrayList;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/*
 * Quote calculator screen: collects the loan inputs, keeps the total amount financed
 * in step with the selected fees and starts the calculation and save requests.
 */
public class QuoteCalculator extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * This is 1 while "Advance" is selected and 0 after "Arrear" is tapped. The two repayment
     * cards keep it in step with repaymentTypeText.
     */
    int repaymentTypeValue = 1;
    /**
     * This holds the last accepted tap on the save button, in SystemClock.elapsedRealtime()
     * milliseconds. A save tap within 1000 ms of it is ignored.
     */
    private long mLastClickTime = 0L;
    /**
     * This holds the last accepted tap on the calculate button. It is kept apart from the save
     * timer so a tap on one button never blocks the other.
     */
    private long mLastClickTimeSave = 0L;
    /**
     * This holds the selected term in months as text. A term card restyles only when its value
     * differs from the one held here.
     */
    String termValueText = "24";
    /**
     * This starts as "Chattel Mortgage"; the facility cards replace it with one of their four
     * labels.
     */
    String loanFacilityTypeText = "Chattel Mortgage";

    Spinner goodsSpinner;

    Button saveButton, calculateButton, editButtonMain;
    EditText ppsrFeeValue, establishmentFeeValue;
    TextView baloon0, baloon10, baloon20, baloon30, baloon40, baloon50, repaymentFrequencyW, repatmentFrequency;

    EditText totalAmountFinanced,   AmmountFinancedBySliderValue,   paymentToOwnValue, quoteName;

    TextView  termValue, loanFacilityType, state,  goodsType;
    TextView _act, _nsw, _nt, _qld, _tas, _vic, _wa;
    TextView financedError;

    String acess_token, Instance_url , userId;
    String LeadOwnerId;

    // FIELDS TO RECEIVE LEADS DATA ---------------
    String FirstName;
    String LastName;
    String AbnNumber;
    String   phoneNumber;
    String   MobileNumber;
    String   emailAddress;
    String   entryDate;
    String   company;
    String   position;
    String leadId;
    //--------------------------------------------
    DiscreteSeekBar AmmountFinancedBySlider;

    CoordinatorLayout layout;
    ImageView navigationButton, editButton, resetButton, homeButton;
    CardView repayment_FrequencyCard, repaymentFrequencywCard;

    public ProgressDialog dialoglead;
    public ProgressDialog dialogSave;
    ProgressDialog dialogTerm;
    // navigation drawer
    TextView navshowpass, navshowname;
    NestedScrollView nestedScrollView;
    Spinner programParner;
    Spinner repaymentType;
    String assetTypeText = "Used";

    String partnerId;
    String partnerName;
    String usernameValue;
    String vendorUserId;

    /**
     * This backs goodsSpinner. onCreate puts the placeholder at index 0, so real goods types start
     * at position 1.
     */
    List<String> goodsList = new ArrayList<String>();
    TextView repaymentTextViewWeekly, repaymentTextViewMonthaly, repayment_label;
    // balloon values
    CardView ballooncard1, ballooncard2, ballooncard3, ballooncard4, ballooncard5, ballooncard6, ballooncard7, ballooncard8;

    /**
     * The balloon cards set this to 0, 10, 20, 30, 40 or 50. It starts at 0, matching the first
     * card drawn as selected.
     */
    int baloonTextValue = 0;

    //  repayment type
    TextView repaymentAdvancetextView, repaymentArrearTextView; // button radio

    // Selected Status
    CardView repaymentAdvanceCardView, repaymentArrearCardView; // button radio

    // loan facility type
    TextView rentalApplyToBuyTextView, rentalStandardTextView, chattelMortageTextView, leaseTextView;
    CardView rentalApplyToBuyCardView, rentalStandardCardView, chattelMortageCardView, leaseCardview; // button radio

    // term
    CardView term_24_CardView, term_36_CardView, term_48_CardView, term_60_CardView;
    TextView term_24_textView, term_36_textView, term_48_textView, term_60_textView;

    CheckBox ppsrFeeCheckBox, establishmentFeeCheckBox;
    /**
     * This mirrors the PPSR checkbox, and the slider listener reads it to decide whether the fee
     * goes into the total.
     */
    Boolean ppsrFeeTestCheck = false;
    /**
     * This mirrors the establishment fee checkbox and plays the same role in the slider listener.
     */
    Boolean establishmentFeeTestCheck = false;

    double frequencyValueMonthly = 12.0;
    String termValueOnSelection = "24";

    //state
    String stateValueText = "ACT";

    TextView state_ac_textView, state_nsw_textView, state_nt_textView, state_qld_textView, state_tas_textView, state_vic_textView, state_wa_textView, state_sa_textView;
    CardView state_ac_CardView, state_nsw_CardView, state_nt_CardView, state_qld_CardView, state_tas_CardView, state_vic_CardView, state_wa_CardView, state_sa_CardView;

    /**
     * This stays empty until a real goods type is picked, and calculate will not run while it is
     * empty.
     */
    String goodsTypeText = "";
    /**
     * This is refilled on each calculate tap from the amount field with commas removed, so
     * "12,500" becomes "12500".
     */
    String AmmountFinancedBySliderValueStr = "";

    // Asset Type
    CardView assetsUsedCard, assetsCardNew;
    TextView assetsUsed, asstesNew;
    String repaymentTypeText = "Advance" ;

    /**
     * This builds the whole screen. It reads the stored session, login and lead values and wires
     * each card group as a single-choice selector. It keeps totalAmountFinanced equal to the
     * amount plus any checked fees. It ends by showing dialogTerm and calling getGoodsType().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.left_back_in, R.anim.left_back_out);
        setContentView(R.layout.activity_quote_calculator);
        updateAndroidSecurityProvider(this);
        // A null leadId decides what save does: without a lead, the save button opens LeadProfile
        // instead of sending the calculation.
        leadId = getSharedPreferences("LeadIdCheck", 0).getString("leadId", null);
        Log.i("TAG", "onCreate leadId====: " + leadId);
        repayment_label = (TextView) findViewById(R.id.repaymentLabel);
        //----------------------------------------
        SharedPreferences tokenPreferences = getSharedPreferences("AccessToken", 0);
        acess_token = tokenPreferences.getString("accessToken", null);
        Instance_url = tokenPreferences.getString("instanceurl", null);
        SharedPreferences loginPreferences = getSharedPreferences("LoginDetails", 0);
        // userId and vendorUserId are read from the same "id" key, so they always hold the same
        // value.
        userId = loginPreferences.getString("id", null);
        partnerId = loginPreferences.getString("partnerId", null);
        partnerName = loginPreferences.getString("partnerName", null);
        usernameValue = loginPreferences.getString("username", null);
        vendorUserId = loginPreferences.getString("id", null);
        Log.i("TAG", "partnerId: " + partnerId);
        Log.i("TAG", "partnerName: " + partnerName);
        Log.i("TAG", "vendorUserId: " + vendorUserId);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        layout = (CoordinatorLayout) findViewById(R.id.layout);

        goodsSpinner = findViewById(R.id.spinner);
        // This is the placeholder at index 0; the spinner listener treats position 0 as no
        // selection.
        goodsList.add("Please select goods type");

        financedError = findViewById(R.id.financederror);
        homeButton=findViewById(R.id.homeButtonImage);

        establishmentFeeCheckBox = findViewById(R.id.establishmentfeeCheckBox);
        ppsrFeeCheckBox = findViewById(R.id.ppsrfeeCheckBox);

        ppsrFeeValue = (EditText) findViewById(R.id.ppsrFeeBySlider);
        editButtonMain = findViewById(R.id.editButton);


        quoteName = findViewById(R.id.quoteName);

        //------------------cards id------------
        ballooncard1 =findViewById(R.id.balloon1_card);
        ballooncard2 =findViewById(R.id.balloon2_card);
        ballooncard3 =findViewById(R.id.balloon3_card);
        ballooncard4 =findViewById(R.id.balloon4_card);
        ballooncard5 =findViewById(R.id.balloon5_card);
        ballooncard6 =findViewById(R.id.balloon6_card);
        ballooncard7 = findViewById(R.id.balloon7_card);
        ballooncard8 = findViewById(R.id.balloon8_card);

     //-----------------text id-----------
        baloon0 = findViewById(R.id.balloon1_text);
        baloon10 = findViewById(R.id.balloon2_text);
        baloon20 = findViewById(R.id.balloon3_text);
        baloon30 = findViewById(R.id.balloon4_text);
        baloon40 = findViewById(R.id.balloon5_text);
        baloon50 = findViewById(R.id.balloon6_text);

       // defaults
        baloon0.setTextColor(Color.parseColor("#A9A9A9"));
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


        goodsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                // Position 0 is the placeholder, so choosing it empties goodsTypeText instead of
                // storing the placeholder text. Calculate then refuses to run until a real goods
                // type is chosen.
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
        repaymentType = (Spinner) findViewById(R.id.repaymentTypeSpinner); // spinners
        state = (TextView) findViewById(R.id.stateSpinner);
        AmmountFinancedBySliderValue = (EditText) findViewById(R.id.AmmountFinancedBySlider);
        AmmountFinancedBySlider = (DiscreteSeekBar) findViewById(R.id.rangeSeekbarAmmountFinanced);
        paymentToOwnValue = (EditText) findViewById(R.id.paymentToOwnBySlider);

        navigationButton = (ImageView) findViewById(R.id.navigationButton);
        // This opens the drawer from the END edge when it is closed and closes it when it is open.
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
            SharedPreferences sp = getSharedPreferences("LoginDetails", 0);
            final String nav_name = sp.getString("name", "");
            final String nav_email = sp.getString("email", "");

            // setting the app bar
            drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

            // The toggle is used only as a drawer listener and for syncState. Its indicator is
            // disabled, so the drawer is opened through navigationButton. The home-item override
            // toggles the RIGHT edge and always returns false.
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
            toggle.setDrawerIndicatorEnabled(false);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
            setSupportActionBar(toolbar);

            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            View header = navigationView.getHeaderView(0);
            navshowname = (TextView) header.findViewById(R.id.userName);
            navshowname.setText(nav_name);
            navshowpass = (TextView) header.findViewById(R.id.userEmail);
            navshowpass.setText(nav_email);

            // This replaces the listener set earlier on navigationButton with the same toggle on
            // the END edge.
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
            // This activity receives drawer menu taps through onNavigationItemSelected.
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
        assetsUsedCard = findViewById(R.id.assetsUsedCard);
        assetsUsed = findViewById(R.id.assetsUsed);
        assetsUsed.setTextColor(Color.parseColor("#001477"));
        asstesNew.setTextColor(Color.parseColor("#A9A9A9"));

        assetsUsedCard.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
        assetsCardNew.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);


        assetsCardNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                assetsUsedCard.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                assetsCardNew.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                asstesNew.setTextColor(Color.parseColor("#A9A9A9"));
                assetsUsed.setTextColor(Color.parseColor("#001477"));
                assetTypeText = "Used";

            }
        });



        // The default state is ACT, matching the initial stateValueText.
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
        // The default repayment is Advance, matching repaymentTypeValue 1 and repaymentTypeText
        // "Advance".
        repaymentAdvanceCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
        repaymentAdvancetextView.setTextColor(Color.parseColor("#001477"));

        repaymentArrearCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        repaymentArrearTextView.setTextColor(Color.parseColor("#A9A9A9"));





        // click listener
        repaymentAdvanceCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                repaymentArrearCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
                repaymentArrearTextView.setTextColor(Color.parseColor("#001477"));

                repaymentAdvanceCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
                repaymentAdvancetextView.setTextColor(Color.parseColor("#A9A9A9"));
                repaymentTypeValue = 0 ;
                repaymentTypeText = "Arrear" ;
            }
        });

        // Each state card sets stateValueText and restyles all eight cards so only the tapped one
        // looks selected.
        state_ac_CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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


        // The default term is 24 months, matching termValueText.
        term_24_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
        term_24_textView.setTextColor(Color.parseColor("#001477"));

        term_36_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        term_36_textView.setTextColor(Color.parseColor("#A9A9A9"));


        term_48_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        term_48_textView.setTextColor(Color.parseColor("#A9A9A9"));

        term_60_CardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        term_60_textView.setTextColor(Color.parseColor("#A9A9A9"));

        // Each term card sets termValueText and restyles the four cards. Tapping the card whose
        // value is already held changes nothing.
        term_24_CardView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (termValueText!="24")
                {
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

        rentalApplyToBuyCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackground);
        rentalApplyToBuyTextView.setTextColor(Color.parseColor("#001477"));
        rentalStandardCardView.setBackgroundResource(R.drawable.buttonshapewithoutbackgroundwhite);
        rentalStandardTextView.setTextColor(Color.parseColor("#A9A9A9"));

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
        SharedPreferences preferences = getSharedPreferences("Profile", 0);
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

                final Dialog dialog = new Dialog(QuoteCalculator.this);
                // requestWindowFeature has to run before setContentView, because Android rejects
                // feature requests once content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background means only the layout's own shapes are drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                dialog.setContentView(R.layout.slide_bar);

                dialog.show();
                dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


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

        // The term dialog writes only the termValue label. termValueText keeps whatever the term
        // cards last set.
        termValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        // This dialog writes only the goodsType label. goodsTypeText, which calculate checks, is
        // set only by goodsSpinner.
        goodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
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

        // This dialog wires only its cancel action, and no choice from it is read here.
        loanFacilityType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                SharedPreferences preferences=getSharedPreferences("LeadIdCheck", 0);
                SharedPreferences.Editor editor=preferences.edit();
                editor.clear();
                editor.commit();
                Intent intent =new Intent(QuoteCalculator.this,OptionsActivity.class);
                startActivity(intent);
                // finish() removes this screen from the back stack, so Back from OptionsActivity
                // does not return here.
                QuoteCalculator .this. finish();

            }
        });

        // Reset returns to input mode: calculate is visible, save, edit and reset are hidden,
        // every input is enabled, and amounts, fees and repayments are zeroed.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // The slider is moved before the text fields are written, so the fields end at "0"
                // whatever the progress callback wrote.
                AmmountFinancedBySlider.setProgress(5000);
                AmmountFinancedBySliderValue.setText("0");
                // The total is set to "0" before the fee checkboxes are cleared. Clearing a
                // checked box fires its listener, and that listener skips the subtraction while
                // the total reads "0". This keeps the total at 0 and stops it going below zero
                // after a reset.
                totalAmountFinanced.setText("0");
                // The repayment spinner holds a single entry, so index 0 is always valid.
                repaymentType.setSelection(0);
                ppsrFeeCheckBox.setChecked(false);
                ppsrFeeValue.setText("0");
                establishmentFeeCheckBox.setChecked(false);
                establishmentFeeValue.setText("0");
                repaymentTextViewMonthaly.setText("$ 00000");
                repaymentTextViewWeekly.setText("$ 00000");

            }
        });
        // Edit also returns to input mode, but it keeps the entered values. It re-enables the
        // fields and makes the selector cards tappable again.
        editButtonMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
                // A tap within 1000 ms of the last accepted one is dropped, so a quick double tap
                // cannot start two saves.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // progress dialog---------------------------------
                 dialoglead = new ProgressDialog(QuoteCalculator.this);
                dialoglead.setMessage("Please wait....");
                dialoglead.setCancelable(false);
                dialoglead.show();
                //----------------------------------------------------------
                    if (leadId!=null)
                    {
                        Log.i("TAG", "addCalculationWithLead: ");
                        addCalculationRestWithLead();
                    }
                    else
                   {
                       // no lead yet: go to the lead profile first
                                    Intent intent = new Intent(QuoteCalculator.this, LeadProfile.class);
                                    // With no lead, the user goes to LeadProfile first. This
                                    // screen finishes so Back does not return to it, and the
                                    // dialog is closed because no request runs on this path.
                                    startActivity(intent);
                                    QuoteCalculator.this.finish();
                                    dialoglead.dismiss();
            }
            }});
        // calculation methods

        calculateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The calculate button uses mLastClickTimeSave as its timer. The timer is
                        // updated before validation runs, so a tap that is rejected for missing
                        // fields still blocks the next tap for 1000 ms.
                        if (SystemClock.elapsedRealtime() - mLastClickTimeSave < 1000) {
                            return;
                        }
                        AmmountFinancedBySliderValueStr = AmmountFinancedBySliderValue.getText().toString();
                        // Commas are stripped so a formatted value such as "12,500" parses as
                        // 12500.
                        AmmountFinancedBySliderValueStr = AmmountFinancedBySliderValueStr.replace(",", "");
                        mLastClickTimeSave = SystemClock.elapsedRealtime();
                        Log.i("TAG", "click value: pt" + paymentToOwnValue.getText() + "rt-->" + repaymentTypeText + "gt-->" + goodsTypeText + "bf-->" + frequencyValueMonthly + "at-->" + assetTypeText + "bv-->" + baloonTextValue + "af-->" + AmmountFinancedBySliderValue.getText().toString() + "af2-->" + AmmountFinancedBySliderValue.getText().toString());
                        // This checks the required inputs: a quote name, a real goods type, a
                        // repayment and asset type, and an amount that is neither empty nor "0".
                        // Failing any of them shows "Please Enter All Fields" and sends nothing.
                        if (!quoteName.getText().toString().equals("") && !goodsTypeText.equals("") && !repaymentTypeText.equals("") && !assetTypeText.equals("") && baloonTextValue >= 0 && !AmmountFinancedBySliderValueStr.equals("") && !AmmountFinancedBySliderValueStr.equals("0")) {
                            // The range is inclusive, so 5000 and 1000000 pass while 4999 and
                            // 1000001 show the range message. Only the amount field is tested
                            // here, not the total that includes fees.
                            if (Double.parseDouble(AmmountFinancedBySliderValueStr) >= 5000 && Double.parseDouble(AmmountFinancedBySliderValueStr) <= 1000000) {
                                dialogSave = new ProgressDialog(QuoteCalculator.this);
                                dialogSave.setMessage("Please wait....");
                                dialogSave.setCancelable(false);
                                dialogSave.show();

                                //----------------------------------------------------------
                                try {
                                        Log.i("TAG", "gt2---> " + goodsTypeText);
                                        Log.i("TAG", "loanFacilityType_getText: " + loanFacilityTypeText);
                                        Log.i("TAG", "termValueOnSelection_ter: " + termValueOnSelection);
                                        Log.i("TAG", "loanFacilityType_+programParne: " + programParner.getSelectedItem().toString() );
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

        // Each slider move rebuilds the total from the amount instead of adjusting the previous
        // total, so a checked fee is never added twice. Example: amount 10000 with PPSR 100 and
        // establishment 500 both checked gives 10100.0 and then 10600.0.
        AmmountFinancedBySlider.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                    @Override
                    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

                        // This copies the slider value into the amount field and moves the cursor
                        // to the end, so typing continues after the number.
                        AmmountFinancedBySliderValue.setText(String.valueOf(value));
                        AmmountFinancedBySliderValue.setSelection(AmmountFinancedBySliderValue.getText().length());
                        // The total starts as the bare amount. Each fee is added only when its box
                        // is checked and its text is non-empty, not "0" and above zero.
                        totalAmountFinanced.setText(String.valueOf(value));
                        if (ppsrFeeTestCheck)
                           {
                            // A fee such as "0.0" passes the text checks and is stopped by the > 0
                            // test. Any other non-numeric text reaches Double.parseDouble, which
                            // throws NumberFormatException.
                            if (!ppsrFeeValue.getText().toString().equals("") && !ppsrFeeValue.getText().toString().equals("0") && Double.parseDouble(ppsrFeeValue.getText().toString()) > 0) {
                                if (!AmmountFinancedBySliderValue.getText().toString().equals("") && !AmmountFinancedBySliderValue.getText().toString().equals("0") && Double.parseDouble(AmmountFinancedBySliderValue.getText().toString()) >= 0) {
                                    // String.valueOf(double) produces text such as "10100.0", and
                                    // that text is what the next step parses back.
                                    double d = Double.parseDouble(AmmountFinancedBySliderValue.getText().toString()) + Double.parseDouble(ppsrFeeValue.getText().toString());
                                    totalAmountFinanced.setText(String.valueOf(d));
                                    if (establishmentFeeTestCheck)
                                      {
                                        if (!establishmentFeeValue.getText().toString().equals("") && !establishmentFeeValue.getText().toString().equals("0") && Double.parseDouble(establishmentFeeValue.getText().toString()) > 0) {
                                            if (!totalAmountFinanced.getText().toString().equals("") && !totalAmountFinanced.getText().toString().equals("0") && Double.parseDouble(totalAmountFinanced.getText().toString()) > 0) {
                                                double d2 = Double.parseDouble(totalAmountFinanced.getText().toString()) + Double.parseDouble(establishmentFeeValue.getText().toString());
                                                totalAmountFinanced.setText(String.valueOf(d2));
                                            }
                                        }
                                    }

                                }
                            }
                        }
                        else
                        {
                            // This branch runs only when PPSR is unchecked: total = amount +
                            // establishment fee, for example 10000 + 500 = 10500.0.
                            if (establishmentFeeTestCheck)
                            {
                                if (!establishmentFeeValue.getText().toString().equals("") && !establishmentFeeValue.getText().toString().equals("0") && Double.parseDouble(establishmentFeeValue.getText().toString()) > 0) {
                                    if (!AmmountFinancedBySliderValue.getText().toString().equals("") && !AmmountFinancedBySliderValue.getText().toString().equals("0") && Double.parseDouble(AmmountFinancedBySliderValue.getText().toString()) >= 0) {
                                        double d3 = Double.parseDouble(AmmountFinancedBySliderValue.getText().toString()) + Double.parseDouble(establishmentFeeValue.getText().toString());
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

        // The partner spinner holds only the stored partner name and is disabled.
        List<String> listPartner = new ArrayList<String>();
        listPartner.add(partnerName);
        ArrayAdapter PartnerValuesAdapterReceivedRest = new ArrayAdapter(this, R.layout.spinner_item, listPartner);
        // setting spinner
        programParner.setEnabled(false);
        programParner.setClickable(false);
        programParner.setAdapter(PartnerValuesAdapterReceivedRest);

        //------------------------------------
        // repayment type
        List<String> repaymentTypeList = new ArrayList<String>();
        // The repayment type spinner offers only "Advance" and is disabled.
        repaymentTypeList.add("Advance");
        ArrayAdapter<String> repaymentTypeValuesAdapterReceivedRest = new ArrayAdapter(this, R.layout.spinner_item, repaymentTypeList);
        repaymentType.setEnabled(false);
        repaymentType.setClickable(false);
        // setting spinner values
        repaymentType.setAdapter(repaymentTypeValuesAdapterReceivedRest);


        AmmountFinancedBySliderValue.addTextChangedListener(onTextChangedListener());

        // Checking the box rebuilds the total from the amount plus this fee, then adds the
        // establishment fee on top if that box is also checked. Unchecking subtracts this fee from
        // whatever the total reads now. Example: 10600.0 with a PPSR fee of 100 unchecked becomes
        // 10500.0.
        ppsrFeeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ppsrFeeTestCheck = true;
                    if (!ppsrFeeValue.getText().toString().equals("") && !ppsrFeeValue.getText().toString().equals("0") && Double.parseDouble(ppsrFeeValue.getText().toString()) > 0) {
                        if (!AmmountFinancedBySliderValue.getText().toString().equals("") && !AmmountFinancedBySliderValue.getText().toString().equals("0") && Double.parseDouble(AmmountFinancedBySliderValue.getText().toString()) >= 0) {
                            double d = Double.parseDouble(AmmountFinancedBySliderValue.getText().toString()) + Double.parseDouble(ppsrFeeValue.getText().toString());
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

        // This works like the PPSR checkbox with the roles swapped. The establishment fee is added
        // to the amount first, and PPSR is added on top when it is also checked. Unchecking
        // subtracts only this fee from the current total.
        establishmentFeeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    establishmentFeeTestCheck = true;
                    if (!establishmentFeeValue.getText().toString().equals("") && !establishmentFeeValue.getText().toString().equals("0") && Double.parseDouble(establishmentFeeValue.getText().toString()) > 0) {
                        if (!AmmountFinancedBySliderValue.getText().toString().equals("") && !AmmountFinancedBySliderValue.getText().toString().equals("0") && Double.parseDouble(AmmountFinancedBySliderValue.getText().toString()) >= 0) {
                            double d = Double.parseDouble(AmmountFinancedBySliderValue.getText().toString()) + Double.parseDouble(establishmentFeeValue.getText().toString());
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


        // dialogTerm is shown before getGoodsType() and is not dismissed anywhere in onCreate.
        dialogTerm = new ProgressDialog(this);
        dialogTerm.setMessage("Please wait...");
        dialogTerm.setCancelable(false);
        dialogTerm.show();
        getGoodsType();
        // This places the cursor at the end of the amount text.
        AmmountFinancedBySliderValue.setSelection(AmmountFinancedBySliderValue.getText().length());
    }
}

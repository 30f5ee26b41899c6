package com.cd.app.quotecalculatortoday;
import android.app.ProgressDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import java.util.HashMap;
import java.util.Map;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the quote screen. The user picks the facility, term, amount, balloon and repayment
 * options, and the server's calculator settings turn them into weekly and monthly repayments.
 */
public class QuoteCalculator extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    TextView loanFacilityType, goodsType;


    EditText establishmentFeeValue, paymentToOwnValue;

    /**
     * The slider and the text field next to it carry the amount financed. The calculation parses
     * AmmountFinancedBySliderValueStr, not either view directly.
     */
    DiscreteSeekBar AmmountFinancedBySlider;
    EditText AmmountFinancedBySliderValue;

    CheckBox establishmentFeeCheckBox;

    Spinner goodsSpinner;

    CoordinatorLayout layout;
    Button calculateButton;
    /**
     * This value is sent as ProgramPartnerId and must be set before getSettingByRest runs.
     */
    String partnerId;

    // Calculator setting values read from the server, per amount range and balloon percentage
    String VEN3__Default_Balloon_0__c, VEN3__Default_Balloon_10__c, VEN3__Default_Balloon_20__c,
            VEN3__Default_Balloon_30__c, VEN3__Default_Balloon_40__c, VEN3__Default_Balloon_50__c,
            VEN3__Default_Base_Rate__c, VEN3__Default_Brokerage_Rate__c;
    /**
     * These hold the non-rate setting values from the last record read. Each one is "" when the
     * record lacks the key.
     */
    String VEN3__Facility_Type__c, VEN3__Goods_Type__c, VEN3__PPSR_Fee__c, VEN3__Payments_to_Own__c,
            VEN3__Program_Partner__c, VEN3__Term_months__c, VEN3__User__c;
    String VEN3__X1000KAbove_Balloon_0__c, VEN3__X1000KAbove_Balloon_10__c, VEN3__X1000KAbove_Balloon_20__c,
            VEN3__X1000KAbove_Balloon_30__c, VEN3__X1000KAbove_Balloon_40__c, VEN3__X1000KAbove_Balloon_50__c,
            VEN3__X1000KAbove_Base_Rate__c, VEN3__X1000KAbove_Brokerage__c;
    String VEN3__X100Kto150K_Balloon_0__c, VEN3__X100Kto150K_Balloon_10__c, VEN3__X100Kto150K_Balloon_20__c,
            VEN3__X100Kto150K_Balloon_30__c, VEN3__X100Kto150K_Balloon_40__c, VEN3__X100Kto150K_Balloon_50__c,
            VEN3__X100Kto150K_Base_Rate__c, VEN3__X100Kto150K_Brokerage__c;
    String VEN3__X150Kto250K_Balloon_0__c, VEN3__X150Kto250K_Balloon_10__c, VEN3__X150Kto250K_Base_Rate__c,
            VEN3__X150Kto250_Balloon_20__c, VEN3__X150Kto250_Balloon_30__c, VEN3__X150Kto250_Balloon_40__c,
            VEN3__X150Kto250_Balloon_50__c, VEN3__X150Kto250_Brokerage__c;
    String VEN3__X250Kto500K_Balloon_0__c, VEN3__X250Kto500K_Balloon_10__c, VEN3__X250Kto500K_Balloon_20__c,
            VEN3__X250Kto500K_Balloon_30__c, VEN3__X250Kto500K_Balloon_40__c, VEN3__X250Kto500K_Balloon_50__c,
            VEN3__X250Kto500K_Base_Rate__c, VEN3__X250Kto500K_Brokerage__c;
    String VEN3__X500Kto999K_Balloon_0__c, VEN3__X500Kto999K_Balloon_10__c, VEN3__X500Kto999K_Balloon_20__c,
            VEN3__X500Kto999K_Balloon_30__c, VEN3__X500Kto999K_Balloon_40__c, VEN3__X500Kto999K_Balloon_50__c,
            VEN3__X500Kto999K_Base_Rate__c, VEN3__X500Kto999K_Brokerage__c;
    String VEN3__X50Kto100K_Balloon20__c, VEN3__X50Kto100K_Balloon_0__c, VEN3__X50Kto100K_Balloon_10__c,
            VEN3__X50Kto100K_Balloon_30__c, VEN3__X50Kto100K_Balloon_40__c, VEN3__X50Kto100K_Balloon_50__c,
            VEN3__X50Kto100K_Base_Rate__c, VEN3__X50Kto100K_Brokerage__c;
    String VEN3__X5Kto50K_Balloon_0__c, VEN3__X5Kto50K_Balloon_10__c, VEN3__X5Kto50K_Balloon_20__c,
            VEN3__X5Kto50K_Balloon_30__c, VEN3__X5Kto50K_Balloon_40__c, VEN3__X5Kto50K_Balloon_50__c,
            VEN3__X5Kto50K_Base_Rate__c, VEN3__X5Kto50K_Brokerage__c;

    /**
     * These cards are the tap targets for the facility, balloon and asset choices. All of them are
     * made unclickable once a quote is calculated.
     */
    CardView leaseCardview,
            chattelMortageCardView,
            ballooncard1,
            ballooncard2,
            ballooncard3,
            ballooncard4,
            ballooncard5,
            ballooncard6,
            assetsCardNew,
            assetsUsedCard;

    /**
     * This is the progress dialog shown during the settings request. It is closed on the
     * network-error, JSON-error, server-error and empty-list paths, and after a successful
     * calculation when a leadId exists.
     */
    public ProgressDialog dialogSave;

    Button editButtonMain;
    /**
     * leadId decides what happens after a successful calculation. When it is null, getRecordType
     * is called next. Otherwise the dialog is simply closed.
     */
    String leadId;


    /**
     * Fetches the calculator settings for the current term, partner, goods type and asset type. It
     * then computes the weekly and monthly repayments, shows them, and locks the inputs.
     * dialogSave must already be showing, because each outcome below closes it or passes control
     * on to getRecordType.
     */
    private void getSettingByRest() {
        // Each call builds a new request queue from the application context, so the queue does not
        // hold on to this activity. Volley delivers both listeners on the main thread, so they can
        // update views directly.
        Volley.newRequestQueue(getApplicationContext()).add(new StringRequest(Request.Method.POST,
                "https://quotes.example/services/apexrest/VendorCalc",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // This logs the whole server response, including every rate in the
                        // settings list.
                        Log.i("TAG", "setting onResponse: " + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.get("hasError").toString() == "true") {

                                // When the server reports an error, both repayments are reset to
                                // "$ 0" and its errorMessage is shown in the snackbar.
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
                                    JSONArray setting = new JSONArray(settingList);

                                    // An empty setting list clears both repayment texts to "$ 0"
                                    // and closes the progress dialog. settingAvailable is set to
                                    // false, and no calculation runs.
                                    if (setting.length() <= 0) {
                                        settingAvailable = false;
                                        repaymentTextViewWeekly.setText("$ " + 0);
                                        repaymentTextViewMonthaly.setText("$ " + 0);
                                        Snackbar.make(layout, "Setting does not exit.", Snackbar.LENGTH_LONG).show();
                                        dialogSave.dismiss();
                                    } else {
                                        // Any non-empty list counts as available. Individual
                                        // fields may still be "" if the records lack them.
                                        settingAvailable = true;
                                        // Every field is rewritten on each pass, and a key missing
                                        // from a record sets its field to "" rather than keeping
                                        // an earlier value. With several records, the last one in
                                        // the array decides all values.
                                        for (int i = 0; i < setting.length(); i++) {

                                            // Each band has six balloon loadings (0 to 50 in steps
                                            // of 10), a base rate and a brokerage. They are all
                                            // kept as strings so that an absent value can stay ""
                                            // until it is parsed below.
                                            if (setting.getJSONObject(i).has("VEN3__X1000LKAbove_Balloon_0__c")) {
                                                VEN3__X1000KAbove_Balloon_0__c = setting.getJSONObject(i).getString("VEN3__X1000LKAbove_Balloon_0__c");
                                            } else {
                                                VEN3__X1000KAbove_Balloon_0__c = "";
                                            }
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

                                            if (setting.getJSONObject(i).has("VEN3__X150Kto250K_Balloon_0__c")) {
                                                VEN3__X150Kto250K_Balloon_0__c = setting.getJSONObject(i).getString("VEN3__X150Kto250K_Balloon_0__c");
                                            } else {
                                                VEN3__X150Kto250K_Balloon_0__c = "";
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

                                            double balloonNumber = 0;
                                            double amountFinanced = 0;
                                            String percentageDb = "";
                                            String brokerageValueDb = "";
                                            String brokrageValueNew = "";
                                            String baseRat12 = "";

                                            double baseRateValue = 0;

                                      // AmmountFinancedBySliderValueStr must hold a plain whole
                                      // number with no separators or currency sign. A
                                      // NumberFormatException here is not caught by the
                                      // JSONException handler below.
                                      amountTotalFinanced = Long.parseLong(AmmountFinancedBySliderValueStr);
                                      // Bands are inclusive and contiguous from 5000 up to
                                      // 9999999999. An amount below 5000 or above that top value
                                      // matches no band, so brokerage, base rate and loading all
                                      // stay empty.
                                      if (amountTotalFinanced >= 5000 && amountTotalFinanced <= 50000) {
                                                brokrageValueNew = VEN3__X5Kto50K_Brokerage__c;
                                                baseRat12 = VEN3__X5Kto50K_Base_Rate__c;
                                                // Only the exact slider steps 0, 10, 20, 30, 40 and
                                                // 50 pick a loading. Each check is independent, so
                                                // at most one of them matches.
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
                                            // From this point brokerageValueDb and
                                            // brokrageValueNew hold the same band brokerage
                                            // string. The band checks above are the only place it
                                            // is chosen.
                                            brokerageValueDb = brokrageValueNew;
                                            amountFinanced = amountTotalFinanced;
                                            Log.i("TAG", "onResponse percentage--> " + percentageDb);

                                            // An empty or absent loading leaves balloonNumber at
                                            // 0. This happens when the amount falls outside every
                                            // band, or when the slider value is not one of 0, 10,
                                            // 20, 30, 40 or 50.
                                            if (percentageDb == null || percentageDb.isEmpty()) {
                                                percentageDb = String.valueOf("");
                                            } else {
                                                balloonNumber = Double.parseDouble(percentageDb);
                                                // Derives a balloon-loaded amount, truncated to a
                                                // whole number. For example, 100000 with a loading
                                                // of 0.02 gives 102000. Only the log reads this
                                                // value; both repayment calls use
                                                // amountTotalFinanced.
                                                amountFinanced = (long) (amountFinanced + (amountFinanced * Double.parseDouble(percentageDb)));
                                            }


                                            // If either the band's brokerage or its base rate is
                                            // empty, the base rate becomes 0. In that case
                                            // brokerageValue is not reset and keeps whatever value
                                            // the field already held.
                                            if (brokerageValueDb == null || brokerageValueDb.isEmpty() || baseRat12 == null || baseRat12.isEmpty()) {
                                                baseRateValue = 0;
                                            } else {
                                                baseRateValue = Double.parseDouble(baseRat12);
                                                brokerageValue = Double.parseDouble(brokerageValueDb);
                                                Log.i("TAG", "baseRateValue--> " + baseRateValue);
                                                Log.i("TAG", "brokrageValue--> " + brokerageValue);
                                            }


                                            // termValueText must also parse as an integer. It is
                                            // the same value sent as the Term parameter in
                                            // getParams.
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

                                                // Converts a term in months to weekly payments by
                                                // whole years. For example, 36 / 12 × 52 = 156
                                                // payments. This is exact for terms that are
                                                // multiples of 12. If both operands are integers, 30
                                                // months would be cut down to 2 years, giving 104
                                                // payments.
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
                                            // The balloon loading is added to the base rate before
                                            // the rate is split per period. For example, a base of
                                            // 0.08 plus a loading of 0.01 gives 0.09, or 0.0075 a
                                            // month when divided by 12. An empty loading leaves
                                            // the base rate unchanged.
                                            double newBaseRate = baseRateValue + balloonNumber;

                                            Log.i("TAG", "newBaseRate: " + newBaseRate);

                                            // The weekly repayment uses the period rate
                                            // newBaseRate / frequencyValueWeekly and the weekly
                                            // period count newTermValue. The principal is the
                                            // amount plus brokerage, passed as a negative number,
                                            // for example -(20000 + 20000 × 0.04) = -20800. The
                                            // balloon is the amount times the slider percentage
                                            // over 100, for example 100000 × 20 / 100 = 20000.
                                            repaymentAmountWeekly = getRepaymentAmount((newBaseRate / frequencyValueWeekly), newTermValue, -(amountTotalFinanced + (amountTotalFinanced * brokerageValue)), (amountTotalFinanced * (baloonTextValue)) / 100, repaymentTypeValue);
                                            // The monthly repayment gets the same principal and
                                            // balloon as the weekly one. Its term is
                                            // termValueBySpinner directly, not newTermValue,
                                            // because the spinner term is already in months.
                                            repaymentAmountMonthly = getRepaymentAmount((newBaseRate / frequencyValueMonthly), termValueBySpinner, -(amountTotalFinanced + (amountTotalFinanced * brokerageValue)), (amountTotalFinanced * (baloonTextValue)) / 100, repaymentTypeValue);
                                            if (loanFacilityTypeText != "Finance Lease") {
                                                repaymentTextViewWeekly.setText("$" + getCurrency(String.valueOf(repaymentAmountWeekly)));
                                                repaymentTextViewMonthaly.setText("$" + getCurrency(String.valueOf(repaymentAmountMonthly)));
                                            } else {
                                                // Lease repayments are shown 10% higher than the
                                                // computed amount, for example 500.00 becomes
                                                // 550.00. The stored repaymentAmountWeekly and
                                                // repaymentAmountMonthly take the raised value as
                                                // well.
                                                repaymentAmountWeekly = (repaymentAmountWeekly * 1.1);
                                                repaymentTextViewWeekly.setText("$" + getCurrency(String.valueOf(repaymentAmountWeekly)));
                                                repaymentAmountMonthly = ((repaymentAmountMonthly * 1.1));
                                                repaymentTextViewMonthaly.setText("$" + getCurrency(String.valueOf(repaymentAmountMonthly)));
                                            }


                                            // The follow-up step runs only when both repayments
                                            // came out positive. Without a leadId, getRecordType
                                            // is called and this method does not dismiss the
                                            // dialog. With a leadId, the dialog is closed here.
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
                                            }

                                            // Once a result is shown, save and edit become
                                            // available and calculate is hidden. This keeps one
                                            // calculation per set of inputs until editing starts
                                            // again.
                                            saveButton.setVisibility(View.VISIBLE);
                                            editButtonMain.setVisibility(View.VISIBLE);
                                            calculateButton.setVisibility(View.GONE);

                                            //Disalbled the views after getting calculated value

                                            loanFacilityType.setEnabled(false);
                                            // All inputs are locked so that the displayed
                                            // repayment keeps matching the fields on screen. Any
                                            // of these views left enabled could be changed after
                                            // the quote was calculated.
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

                                            // Cards are locked with setClickable(false) rather
                                            // than setEnabled(false). Their click handlers, which
                                            // pick the facility, term, state, balloon, asset and
                                            // repayment type, therefore stop firing.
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
                            // A malformed response closes the dialog without any message to the
                            // user, and the repayment texts keep their previous values.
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

            // Volley calls getParams when it builds the request body at send time. The term, goods
            // type and asset type therefore come from the fields as they are then, not as they
            // were when the request was created.
            @Override
           protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("Term", termValueText);
                // partnerId must be set before this request is sent. It selects which program
                // partner's settings the server returns.
                params.put("ProgramPartnerId", partnerId);
                params.put("CalcGoodsType", goodsTypeText);
                // FacilityType is always sent as "Chattel Mortgage", whatever facility is
                // selected. A Finance Lease differs only through the 1.1 factor applied after the
                // calculation.
                params.put("FacilityType", "Chattel Mortgage");
                params.put("AssetType", assetTypeText);
                // The endpoint handles several operations, and this parameter selects the settings
                // lookup.
                params.put("method", "getCalculatorSetting");
                Log.i("TAG", "getParams: " + params);
                return params;
            }


            // The header matches the form encoding Volley uses for the map returned by getParams.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }


        });
    }

}

/*
 * Shows one saved quote calculation: onCreate reads the record id and lead marker from shared
 * preferences, wires the drawer, back, home and share controls, and then calls
 * getParticularCalculationRecord. That method posts the id to the server and, in its response
 * listener, fills every TextView and the fields leadId, email and term. getCurrency formats the
 * money values. The share button forwards those response-filled fields to EmailSend, so sharing
 * before the response arrives sends null or empty values. The LeadIdCheck preferences are cleared
 * on back, on drawer navigation and in onDestroy, so a lead marker never outlives this screen.
 */
package com.cd.app.quotecalculatortoday;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the NavigationView's item listener, so every drawer menu tap arrives in
 * onNavigationItemSelected.
 */
public class AllCalculationResultDetail extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Lead id taken from the server response; it stays null until the response has been parsed,
     * and the share intent passes it on.
     */
    String leadId;
    /**
     * id is the calculation record id sent as CalculatorRecordId; email is set from the nested
     * lead object in the response; leadIdShared is a copy of the LeadIdCheck value taken at
     * creation.
     */
    String id, partnerId, userId, acess_token, Instance_url, partnerName, email, leadIdShared;
    TextView customerName, dateEntry, textRepaymentWeekly, emailAddress, phoneNumber, termMonth, state,
            loanFacilityType, amountFinanced, repaymentType, ppsrFee, establishmentFee, repaymentFee,
            goodsType, clientName, navshowname, navshowemail;
    //paymentToOwn
    String paymentToOwn;
    ImageView backbt, homebutton, shareButton, navigationButton;
    ProgressDialog dialog;
    RequestQueue requestQueue;
    Button shareButtonMain;
    /**
     * Raw term in months without the " (months)" suffix, so the share intent gets only the number;
     * it starts as "" and stays "" if the response has no term.
     */
    String term = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_calculation_result_detail);

        // Read once here, before any handler clears LeadIdCheck, so the back button still sees the
        // value the screen was opened with.
        SharedPreferences myPrefsLeadId = getSharedPreferences("LeadIdCheck", MODE_PRIVATE);
        leadIdShared = myPrefsLeadId.getString("leadId", null);


        //drawer
        SharedPreferences sp1 = this.getSharedPreferences("LoginDetails", MODE_PRIVATE);
        // Both default to "", so the drawer header shows blank text rather than failing when no
        // login details are stored.
        String name = sp1.getString("name", "");
        String userEmail = sp1.getString("email", "");
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        // The toggle only keeps the drawer state in sync; its override opens or closes the
        // right-hand drawer when the home item comes through, and returns false so the item is not
        // treated as consumed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public boolean onOptionsItemSelected(MenuItem item) {
                if (item != null && item.getItemId() == android.R.id.home) {
                    if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                        drawer.closeDrawer(Gravity.RIGHT);
                    } else {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                }

                return false;
            }
        };
        // The built-in hamburger indicator is hidden; the drawer is opened through
        // navigationButton instead.
        toggle.setDrawerIndicatorEnabled(false);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        setSupportActionBar(toolbar);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        View headerView = navigationView.getHeaderView(0);
        navshowname = (TextView) headerView.findViewById(R.id.userName);
        navshowname.setText(name);
        navshowemail = (TextView) headerView.findViewById(R.id.userEmail);
        navshowemail.setText(userEmail);
        // Opens the END drawer when it is closed and closes it when it is open.
        navigationButton = findViewById(R.id.navigationButton);
        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                if (!drawer.isDrawerOpen(Gravity.END)) {
                    drawer.openDrawer(Gravity.END);
                } else {
                    drawer.closeDrawer(Gravity.END);
                }
            }
        });
        navigationView.setNavigationItemSelectedListener(this);


        //shared preferences
        SharedPreferences sp = getSharedPreferences("AccessToken", MODE_PRIVATE);
        // Both are null when no token has been stored.
        acess_token = sp.getString("accessToken", null);
        Instance_url = sp.getString("instanceurl", null);
        // Not cancelable, so the user cannot dismiss it; only the request's success or error
        // listener dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait..");
        dialog.setCancelable(false);
        dialog.show();

        textRepaymentWeekly = findViewById(R.id.repayment_fee_recordweekly);
        customerName = findViewById(R.id.record_name);
        dateEntry = findViewById(R.id.record_date);
        emailAddress = findViewById(R.id.record_email);
        phoneNumber = findViewById(R.id.phone_record);
        termMonth = findViewById(R.id.term_record);
        state = findViewById(R.id.state_record);
        amountFinanced = findViewById(R.id.amount_financed_record);
        repaymentType = findViewById(R.id.repayment_type_record);
        ppsrFee = findViewById(R.id.ppsr_fee_record);
        establishmentFee = findViewById(R.id.establishment_fee_record);
        repaymentFee = findViewById(R.id.repayment_fee_record);
        loanFacilityType = findViewById(R.id.Loan_facility_type_record);
        goodsType = findViewById(R.id.goods_type_record);
        shareButtonMain = findViewById(R.id.shareButton);
        clientName = findViewById(R.id.clientName);


        // The record to show; when it is null, getParticularCalculationRecord sends nothing and
        // only shows a toast.
        SharedPreferences myPrefsLead = getSharedPreferences("Calculation_RecordId_New", MODE_PRIVATE);
        id = myPrefsLead.getString("Id", null);
        homebutton = findViewById(R.id.homeButtonImage);
        backbt = findViewById(R.id.backbtn);

        //on back pressed
        backbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Clearing LeadIdCheck here does not change the branch below, because the
                    // branch tests the leadIdShared copy taken in onCreate; an exception while
                    // clearing is ignored so navigation still happens.
                    SharedPreferences myPrefs = AllCalculationResultDetail.this.getSharedPreferences("LeadIdCheck", MODE_PRIVATE);
                    SharedPreferences.Editor editor = myPrefs.edit();
                    editor.clear();
                    editor.commit();
                } catch (Exception e) {

                }

                //if a lead id was stored, go back to the lead list
                if (leadIdShared != null) {
                    Intent intent = new Intent(AllCalculationResultDetail.this, LeadList.class);
                    startActivity(intent);
                    AllCalculationResultDetail.this.finish();

                } else {
                    Intent intent = new Intent(AllCalculationResultDetail.this, OptionsActivity.class);
                    startActivity(intent);
                    AllCalculationResultDetail.this.finish();
                }
            }
        });

        shareButton = findViewById(R.id.shareButtonRecorddetails);
        shareButtonMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the email screen's extras from the values the response put on screen or
                // in fields; money extras carry the "$"-prefixed formatted text shown in the
                // views.
                Intent intent = new Intent(AllCalculationResultDetail.this, EmailSend.class);
                intent.putExtra("Email", email);
                intent.putExtra("Name", clientName.getText().toString());
                intent.putExtra("RecordId", id);
                intent.putExtra("LeadId", leadId);
                intent.putExtra("Count", "2");
                intent.putExtra("Balloon", loanFacilityType.getText().toString());
                intent.putExtra("AmountFinanced", amountFinanced.getText().toString());
                intent.putExtra("GoodsType", goodsType.getText().toString());
                // Passes the bare month count (for example "36"), not the "36 (months)" label
                // text.
                intent.putExtra("Term", term);
                intent.putExtra("Repayment", repaymentFee.getText().toString());
                intent.putExtra("RepaymentWeekly", textRepaymentWeekly.getText().toString());
                startActivity(intent);
                AllCalculationResultDetail.this.finish();
            }
        });

        homebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AllCalculationResultDetail.this, OptionsActivity.class);
                startActivity(intent);
                AllCalculationResultDetail.this.finish();
                // After starting OptionsActivity, finishAffinity also finishes the activities
                // below this one in the task that share its affinity.
                AllCalculationResultDetail.this.finishAffinity();
            }
        });

        try {
            // Any exception raised while building or queuing the request is only printed, so the
            // screen stays open with its empty views.
            getParticularCalculationRecord();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    //on back pressed
    @Override
    public void onBackPressed() {

        // The system back key closes an open drawer first; otherwise it always goes to
        // LeadProfile, whatever leadIdShared holds, unlike the on-screen back button.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            Intent intent = new Intent(AllCalculationResultDetail.this, LeadProfile.class);
            startActivity(intent);
            AllCalculationResultDetail.this.finish();
        }
    }

    //get particular calculation record
    public void getParticularCalculationRecord() {

        // Without a record id there is nothing to ask for, so no request is built.
        if (id != null) {
            // The endpoint is the configured server_url string followed by this fixed path.
            String URL = getString(R.string.server_url) + "/services/apexrest/VendorCalc";
            dialog.show();
            // The queue is stopped when this screen is destroyed. Using the application context
            // keeps it from holding this activity.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
            // A POST whose body comes from getParams below; both listeners run on the main thread,
            // so they may touch the views directly.
            StringRequest jsonObjectRequest = new StringRequest(
                    Request.Method.POST,
                    URL, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    Log.i("TAG", "calculation data--> " + response);
                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        // Any value of hasError other than the text "true" counts as success; if
                        // the key is missing, get throws JSONException and the catch below skips
                        // the rest of the filling.
                        if (!"true".equals(jsonObject.get("hasError").toString())) {
                            String calculatorData = jsonObject.getString("CalculatorData");
                            // CalculatorData is read as a string and parsed again as a second JSON
                            // object, which holds the record fields.
                            JSONObject jsonObject2 = new JSONObject(jsonObject.getString("CalculatorData"));

                            // Each optional field follows the same rule: when the key is present
                            // its value is shown, otherwise the view is set to "" so no stale text
                            // remains.
                            if (jsonObject2.has("Name")) {
                                customerName.setText(jsonObject2.getString("Name"));
                            } else {
                                customerName.setText("");
                            }

                            if (jsonObject2.has("CreatedDate")) {
                                dateEntry.setText(jsonObject2.getString("CreatedDate"));

                            } else {
                                dateEntry.setText("");
                            }
                            // Unlike the fields around it this key is not checked with has(), so
                            // when it is absent getString throws and every field after this point
                            // stays unfilled.
                            leadId = jsonObject2.getString("VEN3__Lead__c").toString();

                            // getString turns a JSON null into the text "null", so comparing with
                            // "null" catches a record that has no related lead.
                            if (!jsonObject2.getString("VEN3__Lead__r").toString().equals("null")) {


                                String jsonArray = jsonObject2.getString("VEN3__Lead__r");

                                JSONObject jsonObjectEmail = new JSONObject(jsonArray);
                                // Email and Name must both exist in the nested object, otherwise
                                // get and getString throw and the remaining fields are skipped.
                                email = jsonObjectEmail.get("Email").toString();
                                String leadName = jsonObjectEmail.getString("Name");
                                clientName.setText(leadName);

                                Log.i("TAG", "leadName: " + leadName);
                            } else {
                                clientName.setText("");
                                email = "";
                            }
                            if (jsonObject2.has("VEN3__Payments_to_Own__c")) {
                                paymentToOwn = jsonObject2.getString("VEN3__Payments_to_Own__c");

                            } else {
                                paymentToOwn = "";
                            }

                            if (jsonObject2.has("VEN3__Email_Address__c")) {
                                emailAddress.setText(jsonObject2.getString("VEN3__Email_Address__c"));

                            } else {
                                emailAddress.setText("");
                            }
                            if (jsonObject2.has("VEN3__Phone__c")) {
                                phoneNumber.setText(jsonObject2.getString("VEN3__Phone__c"));

                            } else {
                                phoneNumber.setText("");
                            }
                            if (jsonObject2.has("VEN3__Term_months__c")) {
                                // For example "36" is shown as "36 (months)", while term keeps
                                // "36".
                                termMonth.setText(jsonObject2.getString("VEN3__Term_months__c") + " (months)");
                                term = jsonObject2.getString("VEN3__Term_months__c");
                            } else {
                                termMonth.setText("");
                                term = "";
                            }
                            if (jsonObject2.has("VEN3__State__c")) {
                                state.setText(jsonObject2.getString("VEN3__State__c"));

                            } else {
                                state.setText("");
                            }

                            if (jsonObject2.has("VEN3__Balloon_c__c")) {
                                // getCurrency returns null for a value that is not a number, and
                                // the view then shows "" instead of "$null"; for example "5000" is
                                // shown as "$5,000.00".
                                String test = getCurrency(jsonObject2.getString("VEN3__Balloon_c__c"));
                                loanFacilityType.setText(test == null ? "" : "$" + test);

                            } else {
                                loanFacilityType.setText("");
                            }

                            // Any exception in this block is swallowed, so a failure here still
                            // lets the fee, type and amount fields below be filled.
                            try {
                                DecimalFormat round = new DecimalFormat("##.00");


                                if (jsonObject2.has("VEN3__Repayment_Expected_c__c")) {
                                    String test = getCurrency(jsonObject2.getString("VEN3__Repayment_Expected_c__c"));
                                    repaymentFee.setText(test == null ? "" : "$" + test);
                                } else {
                                    repaymentFee.setText("");
                                }
                                if (jsonObject2.has("VEN3__Repayment_Expected_Weekly__c")) {
                                    String test = getCurrency(jsonObject2.getString("VEN3__Repayment_Expected_Weekly__c"));
                                    textRepaymentWeekly.setText(test == null ? "" : "$" + test);
                                } else {
                                    textRepaymentWeekly.setText("");
                                }
                            } catch (Exception e) {

                            }
                            // The disclosed fees are shown as the raw strings, without currency
                            // formatting or a "$" prefix.
                            if (jsonObject2.has("VEN3__Establishment_Fee_Disclosed__c")) {
                                establishmentFee.setText(jsonObject2.getString("VEN3__Establishment_Fee_Disclosed__c"));

                            } else {
                                establishmentFee.setText("");
                            }
                            if (jsonObject2.has("VEN3__PPSR_Fees_Disclosed__c")) {
                                ppsrFee.setText(jsonObject2.getString("VEN3__PPSR_Fees_Disclosed__c"));

                            } else {
                                ppsrFee.setText("");
                            }
                            if (jsonObject2.has("VEN3__Repayment_Type__c")) {
                                repaymentType.setText(jsonObject2.getString("VEN3__Repayment_Type__c"));

                            } else {
                                repaymentType.setText("");
                            }

                            // Formatted the same way as the balloon value; for example "25000.5"
                            // is shown as "$25,000.50".
                            if (jsonObject2.has("VEN3__Amount_Financed__c")) {
                                String test = getCurrency(jsonObject2.getString("VEN3__Amount_Financed__c"));
                                amountFinanced.setText(test == null ? "" : "$" + test);
                            } else {
                                amountFinanced.setText("");
                            }
                            if (jsonObject2.has("VEN3__Goods_Type__c")) {
                                goodsType.setText(jsonObject2.getString("VEN3__Goods_Type__c"));

                            } else {
                                goodsType.setText("");
                            }

                        } else {
                            // The server reported an error, so its errorMessage is shown and the
                            // views keep their layout defaults.
                            Toast.makeText(AllCalculationResultDetail.this, jsonObject.getString("errorMessage"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        // A parse error is only logged; views filled before the failing key keep
                        // their new values and the rest are not touched.
                        e.printStackTrace();
                        Log.i("TAG", "Exception--> " + e);
                    }
                    // Placed after the try/catch so the progress dialog closes whether or not
                    // parsing succeeded.
                    dialog.dismiss();

                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley failure, such as a timeout or an HTTP error status, ends up here
                    // and is reported to the user as a lost connection.
                    Log.i("TAG", "error: " + error);
                    dialog.dismiss();
                    Toast.makeText(AllCalculationResultDetail.this, "No internet connection", Toast.LENGTH_SHORT).show();
                }
            }

            ) {
                @Override
                protected Map<String, String> getParams() {
                    // Sent form-encoded to match the Content-Type header.
                    Map<String, String> params = new HashMap<String, String>();

                    //calculatorRecordId
                    params.put("CalculatorRecordId", id);
                    // Selects the server-side operation that returns a single calculator record.
                    params.put("method", "getParticularCalculatorRecord");
                    return params;


                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // Sets the header sent with the request.
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    return params;
                }


            };


            // Queuing starts the request on Volley's worker threads; onCreate returns before any
            // response arrives.
            requestQueue.add(jsonObjectRequest);
        } else {
            // The progress dialog shown in onCreate is not dismissed on this path.
            Toast.makeText(this, "Calculation Id is null", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Turns a numeric string into grouped text with two decimals, or returns null when it cannot
     * be parsed.
     */
    private String getCurrency(String value) {
        Log.i("TAG", "getCurrency:-->" + " " + value);
        String input = value;
        String output = null;
        try {
            // Grouping every three digits with at least one integer digit and exactly two
            // decimals: "1234567" becomes "1,234,567.00" and "0.5" becomes "0.50"; separators
            // follow the device's default locale.
            DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
            // A null or non-numeric input, including the text "null" that getString gives for JSON
            // null, throws here; the exception is logged and output stays null.
            output = formatter.format(Double.parseDouble(input));
        } catch (Exception e) {
            Log.i("TAG", "getCurrency :exception " + " " + e);

        }
        // The caller must handle null, which the response listener does by showing "".
        return output;
    }

    //navigation item selected
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The local int id hides the record id field for the rest of this method.
        if (id == R.id.lead) {

            // Each menu route clears the lead marker and the stored profile name before leaving,
            // so the next screen starts without a selected lead.
            SharedPreferences myPrefs = AllCalculationResultDetail.this.getSharedPreferences("LeadIdCheck", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.clear();
            editor.commit();

            SharedPreferences myPrefs11 = getSharedPreferences("Profile", MODE_PRIVATE);
            myPrefs11.edit().remove("Name").commit();

            Intent intent = new Intent(AllCalculationResultDetail.this, LeadList.class);
            startActivity(intent);
            AllCalculationResultDetail.this.finish();
        } else if (id == R.id.logout_drawer) {

            SharedPreferences myPrefs = AllCalculationResultDetail.this.getSharedPreferences("LeadIdCheck", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.clear();
            editor.commit();

            SharedPreferences myPrefs1 = getSharedPreferences("Profile", MODE_PRIVATE);
            myPrefs1.edit().remove("Name").commit();

            // Logout also wipes the stored name and email that the drawer header shows, before
            // returning to the login screen.
            SharedPreferences myPrefs2 = AllCalculationResultDetail.this.getSharedPreferences("LoginDetails", MODE_PRIVATE);
            SharedPreferences.Editor editor2 = myPrefs2.edit();
            editor2.clear();
            editor2.commit();

            Intent intent = new Intent(AllCalculationResultDetail.this, LoginActivity.class);
            startActivity(intent);
            AllCalculationResultDetail.this.finish();
        }
        // A separate if, not part of the else-if chain above; it runs whenever the tapped item is
        // newlead.
        if (id == R.id.newlead) {
            SharedPreferences myPrefs = AllCalculationResultDetail.this.getSharedPreferences("LeadIdCheck", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.clear();
            editor.commit();

            SharedPreferences myPrefs11 = getSharedPreferences("Profile", MODE_PRIVATE);
            myPrefs11.edit().remove("Name").commit();

            Intent intent = new Intent(AllCalculationResultDetail.this, QuoteCalculator.class);
            startActivity(intent);
            AllCalculationResultDetail.this.finish();
        }

        // The drawer is closed for every item, including ones matched by none of the branches
        // above.
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.END);
        // Returning true marks the item as selected in the navigation view.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue exists only once a request has been built, so it is null when the record id
        // was missing.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        try {
            // Clearing LeadIdCheck here as well means the marker is gone even when the screen
            // closes by a path that did not clear it.
            SharedPreferences myPrefs = AllCalculationResultDetail.this.getSharedPreferences("LeadIdCheck", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.clear();
            editor.commit();
        } catch (Exception e) {

        }
    }
}

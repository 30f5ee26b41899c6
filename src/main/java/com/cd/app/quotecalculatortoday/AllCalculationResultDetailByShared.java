/*
 * Shows one saved calculator record fetched from a remote REST endpoint and lets the user pass it
 * on to an email screen. onCreate reads the signed-in name and email and the record id from
 * SharedPreferences, wires the end-side navigation drawer and the header buttons, then calls
 * getParticularCalculationRecord. That method posts the id and fills the text views from the
 * returned CalculatorData JSON, running money fields through getCurrency. The lead id, lead email,
 * payments-to-own and raw term are kept in fields so the share button can send them, with the
 * displayed texts, as extras. A non-cancelable progress dialog covers the screen until the request
 * answers, and onDestroy stops the request queue.
 */
package com.cd.app.quotecalculatortoday;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AllCalculationResultDetailByShared extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

  TextView navshowname, navshowemail;
  ImageView navigationButton;
  TextView customerName, dateEntry, emailAddress, phoneNumber, termMonth, state, amountFinanced, repaymentType, ppsrFee,
  establishmentFee, repaymentFee, loanFacilityType,clientName,textRepaymentWeekly ,goodsType;
  /**
   * Filled only by a successful response. Until then they hold null, so a share tapped before the
   * record loads sends null extras.
   */
  String id,leadId,email,paymentToOwn;
  Button shareButtonMain;
  ProgressDialog dialog;
  RequestQueue requestQueue;
  ImageView shareButton;
  /**
   * Starts empty so the share extra is never null. The response stores the bare month count here,
   * without the " (months)" suffix that the term view shows.
   */
  String term="";
  String acess_token,Instance_url;
  ImageView homebutton,backbt;




  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_calculation_result_detail_by_shared);

    // Shown before any view is wired. It is dismissed only by the response or error listener of
    // the record request.
    dialog = new ProgressDialog(this);
    dialog.setMessage("Please wait..");
    dialog.setCancelable(false);
    dialog.show();

    //get values from shared preference
    SharedPreferences LoginDetail = getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
    String NAME = LoginDetail.getString("name", "");
    String EMAIL = LoginDetail.getString("email", "");
    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle("");
    // The drawer is attached at the right/end edge. This override toggles it from the home item
    // and returns false, so the event still reaches other handlers.
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

      @Override
      public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
          if (drawer.isDrawerOpen(Gravity.RIGHT))
            drawer.closeDrawer(Gravity.RIGHT);
          else drawer.openDrawer(Gravity.RIGHT);
        }
        return false;
      }
    };


    // Hides the default hamburger icon, so the drawer is opened from navigationButton instead. The
    // toggle is still registered so it tracks the drawer's open and closed state.
    toggle.setDrawerIndicatorEnabled(false);
    drawer.addDrawerListener(toggle);
    toggle.syncState();
    setSupportActionBar(toolbar);
    NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
    // The header views live in the NavigationView's first header layout, not in the activity
    // layout, so they must be looked up through hView.
    View hView =  navigationView.getHeaderView(0);
    navshowname = (TextView) hView.findViewById(R.id.userName);
    navshowname.setText(NAME);
    navshowemail = (TextView) hView.findViewById(R.id.userEmail);
    navshowemail.setText(EMAIL);
    navigationButton=findViewById(R.id.navigationButton);


    navigationButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (!drawer.isDrawerOpen(GravityCompat.END)) {
          drawer.openDrawer(GravityCompat.END);
        } else {
          drawer.closeDrawer(GravityCompat.END);
        }
      }

    });

    navigationView.setNavigationItemSelectedListener(this);
    //shared preference to get access token
    SharedPreferences access_token = getSharedPreferences("AccessToken", Context.MODE_PRIVATE);
    acess_token = access_token.getString("accessToken", null);
    Instance_url = access_token.getString("instanceurl", null);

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
    shareButtonMain =findViewById(R.id.shareButton);
    clientName =findViewById(R.id.clientName);
    textRepaymentWeekly =findViewById(R.id.repayment_fee_recordweekly);


    // The record id comes from preferences written by another screen, not from the launching
    // Intent.
    SharedPreferences recordId = getSharedPreferences("Calculation_RecordId", MODE_PRIVATE);
    // Falls back to null when no record id has been stored.
    id = recordId.getString(("Id"), null);

    homebutton=(ImageView)findViewById(R.id.homeButtonImage);


    backbt = findViewById(R.id.backbtn);
    backbt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        Intent OptionsActivity = new Intent(AllCalculationResultDetailByShared.this, OptionsActivity.class);
        startActivity(OptionsActivity);
        finish();

      }
    });

    shareButton=(ImageView)findViewById(R.id.shareButtonRecorddetails);
    // Most extras are read from the text views as shown, so money values arrive formatted, e.g.
    // "$1,234.50". Term and PaymentToOwn come from the fields, unformatted. The Balloon extra
    // comes from loanFacilityType, the view that shows the balloon amount.
    shareButtonMain.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent homeIntent = new Intent(AllCalculationResultDetailByShared.this, EmailSend.class);
        homeIntent.putExtra("Email",email);
        homeIntent.putExtra("Name",clientName.getText().toString());
        homeIntent.putExtra("RecordId",id);
        homeIntent.putExtra("LeadId",leadId);
        homeIntent.putExtra("Count","1");
        homeIntent.putExtra("Balloon",loanFacilityType.getText().toString());
        homeIntent.putExtra("PaymentToOwn",paymentToOwn);
        homeIntent.putExtra("AmountFinanced",amountFinanced.getText().toString());
        homeIntent.putExtra("GoodsType",goodsType.getText().toString());
        homeIntent.putExtra("Term",term);
        homeIntent.putExtra("Repayment",repaymentFee.getText().toString());
        homeIntent.putExtra("RepaymentWeekly",textRepaymentWeekly.getText().toString());
        startActivity(homeIntent);
        finish();

      }
    });

    homebutton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent OptionsActivity = new Intent(AllCalculationResultDetailByShared.this, OptionsActivity.class);
        startActivity(OptionsActivity);
        finish();
        // After finish(), finishAffinity also closes every activity below this one in the task.
        // Back from OptionsActivity then leaves the app instead of returning here, unlike the back
        // arrow above, which only finishes this screen.
        finishAffinity();
      }
    });

    getParticularCalculationRecord();
  }
  @Override
  public void onBackPressed() {
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    if (drawer.isDrawerOpen(GravityCompat.END)) {
      drawer.closeDrawer(GravityCompat.END);
    } else {
      Intent detailsRecord = new Intent(this, CalculationList.class);
      startActivity(detailsRecord);
      finish();
    }
  }

  /**
   * Each branch that changes screen first removes "Name" from the "Profile" preferences, using a
   * synchronous commit() so the removal is written before the next activity starts. Returning true
   * marks the tapped item as selected.
   */
  @SuppressWarnings("StatementWithEmptyBody")
  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    // Handle navigation view item clicks here.
    int id = item.getItemId();


    if (id == R.id.lead) {

      SharedPreferences sharedPreferences = getSharedPreferences("Profile", MODE_PRIVATE);
      sharedPreferences.edit().remove("Name").commit();

      Intent i=new Intent(AllCalculationResultDetailByShared.this,LeadList.class);
      startActivity(i);
      finish();

    }
    else if (id == R.id.logout_drawer) {

      SharedPreferences sharedPreferences = getSharedPreferences("Profile", MODE_PRIVATE);
      sharedPreferences.edit().remove("Name").commit();

      SharedPreferences pref = getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = pref.edit();
      // Logout clears every key in "LoginDetails". The "AccessToken" preferences are not touched
      // here.
      editor.clear();
      editor.commit();
      Intent i=new Intent(AllCalculationResultDetailByShared.this, LoginActivity.class);
      startActivity(i);
      finish();

    }
    // Written as a separate if rather than else-if. Because the item ids differ, at most one
    // branch still runs for any tap.
    if (id == R.id.newlead) {
      SharedPreferences sharedPreferences = getSharedPreferences("Profile", MODE_PRIVATE);
      sharedPreferences.edit().remove("Name").commit();
      Intent i=new Intent(AllCalculationResultDetailByShared.this, QuoteCalculator.class);
      startActivity(i);
      finish();

    }

    // The drawer is closed for every item, including items that match no branch.
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    drawer.closeDrawer(GravityCompat.END);
    return true;
  }

  public void getParticularCalculationRecord() {

    // A missing id skips the request entirely. No queue is created in that case, which is why
    // onDestroy checks requestQueue for null.
    if (id != null) {
      dialog.show();
      // The queue is stopped when this screen is destroyed.
      requestQueue = Volley.newRequestQueue(getApplicationContext());
      // Volley sends the getParams map form-encoded in the POST body. Both listeners run on the
      // main thread, so they may update views directly.
      requestQueue.add(new StringRequest(Request.Method.POST, getString(R.string.server_url) + "/services/apexrest/VendorCalc", new com.android.volley.Response.Listener<String>() {
          @Override
          public void onResponse(String response) {
            Log.i("TAG", "calculation data--> " + response);
            try {
              JSONObject jsonObject = new JSONObject(response);
              // hasError is compared as text, so a boolean true and the string "true" are both
              // treated as an error. A missing hasError key throws JSONException and ends in the
              // catch below.
              if (!"true".equals(jsonObject.get("hasError").toString())) {
                jsonObject.getString("CalculatorData");
                // CalculatorData is read as a string and parsed again. This accepts a nested JSON
                // object as well as a JSON-encoded string.
                JSONObject CalculatorData = new JSONObject(jsonObject.getString("CalculatorData"));
                // Each optional field follows the same rule: if the key is absent, the view is
                // cleared to "". A field present with a JSON null is shown as the text "null".
                if(CalculatorData.has("Name"))
                {
                  customerName.setText(CalculatorData.getString("Name"));
                }
                else
                {
                  customerName.setText("");
                }

                if(CalculatorData.has("CreatedDate"))
                {
                  dateEntry.setText(CalculatorData.getString("CreatedDate"));
                }
                else
                {
                  dateEntry.setText("");
                }

                // Unlike the surrounding fields, this key has no has() check. If it is missing, a
                // JSONException skips every field below, and the dialog is still dismissed after
                // the catch.
                leadId = CalculatorData.getString("VEN3__Lead__c").toString();

                String s = CalculatorData.getString("VEN3__Lead__r").toString();
                // org.json returns the text "null" for a JSON null value, so this comparison tells
                // whether the record has a linked lead object.
                if(!s.equals("null")) {
                  JSONObject customerDetailRecord = new JSONObject(CalculatorData.getString("VEN3__Lead__r"));
                  // The lead's Email is kept only for the share extra. The displayed email comes
                  // from VEN3__Email_Address__c further down.
                  email=customerDetailRecord.get("Email").toString();
                  String leadName = customerDetailRecord.getString("Name");
                  clientName.setText(leadName);
                  Log.i("TAG", "leadName: " + leadName );
                }
                else
                {
                  clientName.setText("");
                  email="";
                }

                //PAYMENTS TO OWN
                if(CalculatorData.has("VEN3__Payments_to_Own__c"))
                {
                  paymentToOwn=CalculatorData.getString("VEN3__Payments_to_Own__c");
                }
                else
                {
                  paymentToOwn="";
                }


                //email
                if(CalculatorData.has("VEN3__Email_Address__c"))
                {
                  emailAddress.setText(CalculatorData.getString("VEN3__Email_Address__c"));
                }
                else
                {
                  emailAddress.setText("");
                }
                //PHONE
                if(CalculatorData.has("VEN3__Phone__c"))
                {
                  phoneNumber.setText(CalculatorData.getString("VEN3__Phone__c"));
                }
                else
                {
                  phoneNumber.setText("");
                }
                //TERM
                if(CalculatorData.has("VEN3__Term_months__c"))
                {
                  termMonth.setText(CalculatorData.getString("VEN3__Term_months__c") + " (months)");
                  term = CalculatorData.getString("VEN3__Term_months__c");
                }
                else
                {
                  termMonth.setText("");
                  term = "";
                }

                //STATE
                if(CalculatorData.has("VEN3__State__c"))
                {
                  state.setText(CalculatorData.getString("VEN3__State__c"));
                }
                else
                {
                  state.setText("");
                }

                //Balloon
                if(CalculatorData.has("VEN3__Balloon_c__c"))
                {
                  // A non-numeric balloon makes getCurrency return null, which clears the view
                  // rather than showing a bare "$". For example, "2500" becomes "$2,500.00".
                  String balloon = getCurrency(CalculatorData.getString("VEN3__Balloon_c__c"));
                  loanFacilityType.setText(balloon == null ? "" : "$" + balloon);
                }
                else
                {
                  loanFacilityType.setText("");
                }

                // get Repayment
                try {

                  DecimalFormat fmt = new DecimalFormat("##.00");
                  if(CalculatorData.has("VEN3__Repayment_Expected_c__c"))
                  {
                    String repayFee =  getCurrency(CalculatorData.getString("VEN3__Repayment_Expected_c__c")) ;
                    repaymentFee.setText(repayFee == null ? "" : "$" + repayFee);
                  }
                  else
                  {
                    repaymentFee.setText("");
                  }


                  if(CalculatorData.has("VEN3__Repayment_Expected_Weekly__c"))
                  {
                    String repayFeeweek =  getCurrency(CalculatorData.getString("VEN3__Repayment_Expected_Weekly__c")) ;
                    textRepaymentWeekly.setText(repayFeeweek == null ? "" : "$" + repayFeeweek);
                  }
                  else
                  {
                    textRepaymentWeekly.setText("");
                  }

                } catch (Exception e) {
                }

                // getEstablishment_Fee_Disclosed
                if(CalculatorData.has("VEN3__Establishment_Fee_Disclosed__c"))
                {
                  // Establishment and PPSR fees are shown exactly as received, with no currency
                  // formatting or "$" prefix, unlike the amounts above.
                  establishmentFee.setText(CalculatorData.getString("VEN3__Establishment_Fee_Disclosed__c"));
                }
                else
                {
                  establishmentFee.setText("");
                }

                //getPPSR Fee
                if(CalculatorData.has("VEN3__PPSR_Fees_Disclosed__c"))
                {
                  ppsrFee.setText(CalculatorData.getString("VEN3__PPSR_Fees_Disclosed__c"));
                }
                else
                {
                  ppsrFee.setText("");
                }

                // getRepayment Type
                if(CalculatorData.has("VEN3__Repayment_Type__c"))
                {
                  repaymentType.setText(CalculatorData.getString("VEN3__Repayment_Type__c"));
                }
                else
                {
                  repaymentType.setText("");
                }

                // amount financed
                if(CalculatorData.has("VEN3__Amount_Financed__c"))
                {
                  String amountfinance = getCurrency(CalculatorData.getString("VEN3__Amount_Financed__c"));
                  amountFinanced.setText(amountfinance == null ? "" : "$" + amountfinance);
                }
                else
                {
                  amountFinanced.setText("");
                }

                // goods
                if(CalculatorData.has("VEN3__Goods_Type__c"))
                {
                  goodsType.setText(CalculatorData.getString("VEN3__Goods_Type__c"));
                }
                else
                {
                  goodsType.setText("");
                }

              } else {
                // A server-side error shows the server's errorMessage and leaves all fields blank.
                // If errorMessage is missing, the catch below runs instead.
                Toast.makeText(AllCalculationResultDetailByShared.this, jsonObject.getString("errorMessage"), Toast.LENGTH_SHORT).show();
              }
            } catch (JSONException e) {
              e.printStackTrace();

              Log.i("TAG", "Exception--> " + e);

            }
            // The dialog is dismissed on both the success and the error-response paths, including
            // after a JSON parse failure.
            dialog.dismiss();
          }
        }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            Log.i("TAG", "error: " + error);
            dialog.dismiss();
            // This listener runs for every Volley failure, including timeouts and HTTP error
            // statuses, and each one is reported with the same message.
            Toast.makeText(AllCalculationResultDetailByShared.this, "No internet connection", Toast.LENGTH_SHORT).show();

          }
        }) {
          @Override
          protected Map<String, String> getParams() {
            Map<String, String> params = new HashMap<String, String>();
            // The record id is the same value the null check above guarded, so it is never null
            // here.
            params.put("CalculatorRecordId", id);
            params.put("method", "getParticularCalculatorRecord");
            return params;
          }
          @Override
          public Map<String, String> getHeaders() throws AuthFailureError {
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            return headers;
          }
        });
    } else {
      Toast.makeText(AllCalculationResultDetailByShared.this, "Calculation Id is null", Toast.LENGTH_SHORT).show();
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // requestQueue is null when the id was missing. Stopping the queue halts its dispatchers but
    // does not cancel requests already queued.
    if (requestQueue != null) {
      requestQueue.stop();
    }
  }


  private String getCurrency(String value)
  {
    Log.i("TAG","getCurrency:--> " + value);
    String finalCurrency = null;
    try {

      // The pattern adds thousands separators and always shows two decimals, with at least one
      // integer digit. For example, "1234.5" gives "1,234.50" and "0.5" gives "0.50".
      DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
      // A null or non-numeric value makes parseDouble throw. The catch logs it, and finalCurrency
      // stays null.
      finalCurrency = formatter.format(Double.parseDouble(value));
    }catch(Exception e)
    {
      Log.i("TAG","getCurrency :exception  "+ e);
    }

    // Returns null when the value is not a number; callers then show an empty field.
    return  finalCurrency;
  }
}

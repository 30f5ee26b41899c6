package com.cd.app.quotecalculatortoday;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quote screen that posts a finance calculation to the VendorCalc REST endpoint, either on its own
 * (getRecordType then addCalculationRest) or tied to a lead (addCalculationRestWithLead).
 */
public class QuoteCalculator extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Shown by the caller before getRecordType; it stays up across the record-type request and is
     * dismissed by addCalculationRest's response or by either error path.
     */
    public ProgressDialog dialogSave;
    String userId, partnerId, recordId, leadId;
    EditText paymentToOwnValue, quoteName;
    TextView repayment_label, repaymentTextViewWeekly, repaymentTextViewMonthaly;
    CoordinatorLayout layout;
    ProgressDialog dialogTerm;
    public ProgressDialog dialoglead;
    /**
     * Defaults sent in the save request when the user never changes these choices; goodsTypeText
     * stays empty until getGoodsType succeeds.
     */
    String repaymentTypeText = "Advance", loanFacilityTypeText = "Chattel Mortgage",
            termValueText = "24", goodsTypeText = "", assetTypeText = "Used";
    String vendorUserId;

    //calculation values
    String AmmountFinancedBySliderValueStr = "";
    /**
     * Balloon as a whole percentage of amountTotalFinanced; it is sent both as the percent and as
     * a currency amount derived from it.
     */
    int baloonTextValue = 0;
    long amountTotalFinanced = 0;
    double repaymentAmountWeekly = 0, repaymentAmountMonthly = 0;

    /**
     * Loads the goods types for partnerId and keeps one of them as goodsTypeText. dialogTerm must
     * already be showing, since every path ends by dismissing it.
     */
    private void getGoodsType() {

        RequestQueue requestQueue1 = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://quote-service.example/services/apexrest/VendorCalc",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                Log.i("TAG", "response goods type-->  " + response);
                                JSONObject jsonObject = new JSONObject(response);
                                // get() reads hasError whether the server sends a boolean or the
                                // string "true"; if the key is absent it throws, and the catch
                                // below skips both the value and the toast.
                                if (!"true".equals(jsonObject.get("hasError").toString())) {
                                    String goodsType = jsonObject.getString("GoodsTypeString");
                                    Log.i("TAG", "get goods type ====: " + goodsType);
                                    // goodsTypeText always ends up as the first comma-separated
                                    // entry; the loop only logs the others.
                                    String[] separatedString = goodsType.split(",");
                                    for (int i = 0; i < separatedString.length; i++) {
                                        Log.i("TAG", "onResponse1111---->: " + separatedString[i]);
                                        goodsTypeText = separatedString[0];
                                        Log.i("TAG", "saprted goods: " + goodsTypeText);
                                    }
                                } else {
                                    //show toaste message
                                    Toast.makeText(QuoteCalculator.this, jsonObject.getString("errorMessage"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Outside the try so the dialog is dismissed even when the JSON cannot be
                        // parsed.
                        dialogTerm.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("TAG", "error: " + error);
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
                header.put("Content-Type", "application/x-www-form-urlencoded");
                return header;
            }
        };
        requestQueue1.add(stringRequest);
    }

    //for get Record type Id.
    public void getRecordType() {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://quote-service.example/services/apexrest/VendorCalc", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("TAG", "record type onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!"true".equals(jsonObject.get("hasError").toString())) {
                        String recordTypeDetails = jsonObject.getString("RecordTypeDetails");
                        JSONObject job1 = new JSONObject(recordTypeDetails);
                        recordId = job1.getString("Id");
                        String Developerrname = job1.getString("DeveloperName");
                        Log.i("TAG", "recordTypreId: " + recordId);
                        // Chained here rather than called by the caller so recordId is set before
                        // CalcRecordTypeId is sent; dialogSave is left showing for that request.
                        addCalculationRest();

                    } else {
                        dialogSave.dismiss();
                        if (jsonObject.has("errorMessage")) {
                            Toast.makeText(QuoteCalculator.this, jsonObject.getString("errorMessage"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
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
            // Volley calls getParams only when it builds the request body, so these values are
            // read at send time.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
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
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://quote-service.example/services/apexrest/VendorCalc", new Response.Listener<String>() {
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
                            // org.json's getString returns the text "null" for a JSON null Id, so
                            // this catches a record that came back without an id.
                            if (!"null".equals(calculationId)) {
                                SharedPreferences settings = getBaseContext().
                                        getSharedPreferences("Calculation_RecordId_New", 0);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putString("Id", calculationId);
                                editor.apply();

                                // clear the stored lead id check
                                SharedPreferences.Editor editor1 = getSharedPreferences("LeadIdCheck", MODE_PRIVATE).edit();
                                editor1.clear();
                                // commit writes synchronously, so LeadIdCheck is already cleared
                                // on disk before finish() ends this activity.
                                editor1.commit();
                                dialoglead.dismiss();

                                Intent intent = new Intent(QuoteCalculator.this, AllCalculationResultDetail.class);
                                startActivity(intent);
                                // Closed so that back navigation from the detail screen does not
                                // return to this filled-in quote.
                                finish();
                            } else {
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
            // All fields are read when Volley builds the body, not when addCalculationRestWithLead
            // is called.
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
                    // The long division truncates before widening to double: 12345 financed at 10%
                    // gives 123450 / 100 = 1234, sent as "1234.0".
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
                    params.put("LeadId", leadId);
                    params.put("CalcRepaymentType", repaymentTypeText);
                    params.put("CalcMonthlyRepayment", String.valueOf(repaymentAmountMonthly));
                    params.put("CalcWeeklyRepayment", String.valueOf(repaymentAmountWeekly));
                    params.put("AssetType", assetTypeText);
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
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://quote-service.example/services/apexrest/VendorCalc", new Response.Listener<String>() {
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
                            // Clears the stored profile Name once a calculation has been saved.
                            edit.remove("Name").commit();

                            SharedPreferences settings = getBaseContext().
                                    getSharedPreferences("Calculation_RecordId_New", 0);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putString("Id", calculationId);
                            editor.apply();

                            dialogSave.dismiss();

                        }
                    } else {
                        // A server-side error only dismisses the dialog; errorMessage is not shown
                        // on this path.
                        dialogSave.dismiss();
                    }
                } catch (JSONException e) {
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
            // Built when Volley sends the request, so recordId from getRecordType and the current
            // slider and view values are what go out.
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
                    // Same balloon rule as the lead save: integer division by 100, so 9999
                    // financed at 5% gives 49995 / 100 = 499, sent as "499.0".
                    long baloonInCurrencyValue = (amountTotalFinanced * baloonTextValue);
                    baloonInCurrency = baloonInCurrencyValue / 100;

                    //remove the first 2 characters of the repayment text
                    repaymentTrimValueMonthly = repaymentTextViewMonthaly.getText().toString().substring(2);
                    repaymentTrimValueWeekly = repaymentTextViewWeekly.getText().toString().substring(2);
                    params.put("method", "saveCalculationRecord");
                    params.put("CalcName", quoteName.getText().toString());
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

}

/*
 * Loads the quotes of one lead and lists them. onCreate reads the lead id that another screen left
 * in recordId_Pref, shows a blocking progress dialog and posts a getCalculationsByLead form
 * request to the VendorCalc REST endpoint. The response listener turns each returned record into a
 * LeadListModel and sets a fresh AdapterAllCalculation on the recycler. The success and error
 * listeners both dismiss the dialog. As on the other lead screens, the drawer clears the Profile
 * name before moving to the lead list, a new lead or the login screen.
 */
package com.cd.app.quotecalculatortoday;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cd.app.quotecalculatortoday.Adapter.AdapterAllCalculation;
import com.cd.app.quotecalculatortoday.Model.LeadListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A lead's quotes: the quotes saved for the lead that recordId_Pref holds under leadID, shown by
 * AdapterAllCalculation; a tap opens AllCalculationResultDetailByShared. Back returns to LeadList.
 */
public class CalculationList extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Holds the quotes; its adapter is set only once the server answers, so it shows nothing
     * before that or after a failed request.
     */
    RecyclerView rv;
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculation_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // LoginDetails is written by LoginActivity; missing keys fall back to empty strings in the
        // drawer header.
        SharedPreferences login = getSharedPreferences("LoginDetails", MODE_PRIVATE);
        NavigationView navigationView = findViewById(R.id.nav_view);
        View header = navigationView.getHeaderView(0);
        ((TextView) header.findViewById(R.id.userName)).setText(login.getString("name", ""));
        ((TextView) header.findViewById(R.id.userEmail)).setText(login.getString("email", ""));
        navigationView.setNavigationItemSelectedListener(this);
        findViewById(R.id.navigationButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                // The drawer opens from the end edge, so the same button opens it when shut and
                // shuts it when open.
                if (!drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.openDrawer(GravityCompat.END);
                } else {
                    drawer.closeDrawer(GravityCompat.END);
                }
            }
        });
        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rv = findViewById(R.id.calculationRecycler);
        rv.setLayoutManager(new LinearLayoutManager(this));
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait..");
        // Not cancelable: the dialog blocks the screen until one of the request's listeners
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        // With no leadID stored, the request still goes out with an empty LeadId.
        getCalculations(getSharedPreferences("recordId_Pref", MODE_PRIVATE).getString("leadID", ""));
    }

    void getCalculations(final String leadId) {
        // A form-encoded POST to VendorCalc carrying method=getCalculationsByLead and the lead id.
        Volley.newRequestQueue(getApplicationContext()).add(new StringRequest(Request.Method.POST,
                getString(R.string.server_url) + "/services/apexrest/VendorCalc", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("TAG", "calculations onResponse: " + response);
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // hasError is compared as text, so a boolean true and the string "true" both
                    // count as an error; an absent hasError throws JSONException and falls into
                    // the catch.
                    if (!"true".equals(jsonObject.get("hasError").toString())) {
                        JSONArray calculations = jsonObject.getJSONArray("CalculationList");
                        ArrayList<LeadListModel> list = new ArrayList<>();
                        for (int i = 0; i < calculations.length(); i++) {
                            JSONObject calc = calculations.getJSONObject(i);
                            // Name and the two repayment values are passed as the server sends
                            // them, the third argument stays null, and the term gains a suffix: a
                            // term of 36 becomes "36 (months)". Any missing field aborts the whole
                            // list.
                            list.add(new LeadListModel(calc.getString("Id"), calc.getString("Name"), null,
                                    calc.getString("VEN3__Term_months__c") + " (months)", calc.getString("VEN3__Repayment_Expected_c__c"),
                                    calc.getString("VEN3__Repayment_Expected_Weekly__c")));
                        }
                        // A new adapter per response, so the recycler shows exactly the parsed
                        // list.
                        rv.setAdapter(new AdapterAllCalculation(CalculationList.this, list));
                    } else {
                        Toast.makeText(CalculationList.this, jsonObject.getString("errorMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // On malformed JSON the dialog is already gone and no toast or list appears.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("TAG", "error: " + error);
                dialog.dismiss();
                // Every Volley failure, including a server error status or a timeout, shows this
                // same message.
                Toast.makeText(CalculationList.this, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("method", "getCalculationsByLead");
                params.put("LeadId", leadId);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("Content-Type", "application/x-www-form-urlencoded");
                return header;
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(CalculationList.this, LeadList.class));
        finish();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Runs for any item, even one that matches no branch below.
        getSharedPreferences("Profile", MODE_PRIVATE).edit().remove("Name").commit();
        if (id == R.id.lead) {
            startActivity(new Intent(CalculationList.this, LeadList.class));
            finish();
        } else if (id == R.id.newlead) {
            startActivity(new Intent(CalculationList.this, LeadProfile.class));
            finish();
        } else if (id == R.id.logout_drawer) {
            // Logging out wipes every LoginDetails key before LoginActivity starts.
            getSharedPreferences("LoginDetails", MODE_PRIVATE).edit().clear().commit();
            startActivity(new Intent(CalculationList.this, LoginActivity.class));
            finish();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed for every item, including ones that navigate away.
        drawer.closeDrawer(GravityCompat.END);
        return true;
    }
}

/*
 * Collects a new lead's details and posts them as a createLead request. The save button requires a
 * last name and company, then shows a blocking progress dialog before sending; the success and
 * error listeners both dismiss it. Only a response without an error flag writes local state and
 * moves on; error replies and malformed ones leave the form as it was. The drawer offers the lead
 * list and logout.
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
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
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
 * New lead: creates the lead on the server for the signed-in vendor user, keeps its details in
 * Profile and its id in LeadIdCheck, and opens QuoteCalculator to price a quote for it.
 */
public class LeadProfile extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * The form fields; values are always read through text(), so surrounding spaces are dropped
     * both when sending and when saving.
     */
    EditText firstName, lastName, company, email, phone, mobile, abn, position;
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        SharedPreferences login = getSharedPreferences("LoginDetails", MODE_PRIVATE);
        NavigationView navigationView = findViewById(R.id.nav_view);
        View header = navigationView.getHeaderView(0);
        ((TextView) header.findViewById(R.id.userName)).setText(login.getString("name", ""));
        ((TextView) header.findViewById(R.id.userEmail)).setText(login.getString("email", ""));
        // This screen is the new-lead form, so the drawer hides its own entry and the handler has
        // no branch for it.
        navigationView.getMenu().findItem(R.id.newlead).setVisible(false);
        navigationView.setNavigationItemSelectedListener(this);
        findViewById(R.id.navigationButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                if (!drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.openDrawer(GravityCompat.END);
                } else {
                    drawer.closeDrawer(GravityCompat.END);
                }
            }
        });
        // Home does the same as Back: opens OptionsActivity and finishes.
        findViewById(R.id.homeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LeadProfile.this, OptionsActivity.class));
                finish();
            }
        });

        firstName = findViewById(R.id.firstName);
        lastName = findViewById(R.id.lastName);
        company = findViewById(R.id.company);
        email = findViewById(R.id.email);
        phone = findViewById(R.id.phone);
        mobile = findViewById(R.id.mobile);
        abn = findViewById(R.id.abn);
        position = findViewById(R.id.position);
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait..");
        // Not cancelable, so the form cannot be resubmitted or edited until a listener dismisses
        // the dialog.
        dialog.setCancelable(false);

        findViewById(R.id.saveLeadButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only last name and company are required; a field of spaces counts as empty
                // because text() trims. Email, phone and the rest may be blank.
                if (text(lastName).equals("") || text(company).equals("")) {
                    Toast.makeText(LeadProfile.this, "Please enter last name and company", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.show();
                    createLead();
                }
            }
        });
    }

    /**
     * Returns the field's text trimmed: "  Lee " becomes "Lee".
     */
    static String text(EditText field) {
        return field.getText().toString().trim();
    }

    void createLead() {
        Volley.newRequestQueue(getApplicationContext()).add(new StringRequest(Request.Method.POST,
                getString(R.string.server_url) + "/services/apexrest/VendorCalc", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("TAG", "lead onResponse: " + response);
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // hasError is compared as text, so a boolean or string true both mean failure;
                    // an absent key throws JSONException and is only logged.
                    if (!"true".equals(jsonObject.get("hasError").toString())) {
                        // Profile is filled from the form as it stands when the answer arrives,
                        // not from the values that were sent.
                        SharedPreferences.Editor profile = getSharedPreferences("Profile", MODE_PRIVATE).edit();
                        profile.putString("Name", text(firstName));
                        profile.putString("LastName", text(lastName));
                        profile.putString("ABN", text(abn));
                        profile.putString("Number", text(phone));
                        profile.putString("MobNumber", text(mobile));
                        profile.putString("Email", text(email));
                        // Today's date as two-digit day, two-digit month and four-digit year
                        // joined by dashes; Locale.US keeps the digits ASCII whatever the device
                        // language.
                        profile.putString("Date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Calendar.getInstance().getTime()));
                        profile.putString("Company", text(company));
                        profile.putString("Position", text(position));
                        // commit() writes synchronously, so the values are on disk before
                        // QuoteCalculator starts.
                        profile.commit();
                        SharedPreferences.Editor lead = getSharedPreferences("LeadIdCheck", MODE_PRIVATE).edit();
                        // Profile is already committed here; if the reply lacks LeadRecord or its
                        // Id, the exception skips the lead id and the navigation.
                        lead.putString("leadId", jsonObject.getJSONObject("LeadRecord").getString("Id"));
                        lead.commit();
                        // This form finishes once the quote screen is started.
                        startActivity(new Intent(LeadProfile.this, QuoteCalculator.class));
                        finish();
                    } else {
                        Toast.makeText(LeadProfile.this, jsonObject.getString("errorMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; the dialog is already dismissed and the form
                    // stays filled for another try.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("TAG", "error: " + error);
                dialog.dismiss();
                // Any Volley error gives this message, a server error as well as lost
                // connectivity.
                Toast.makeText(LeadProfile.this, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("method", "createLead");
                // The vendor user id saved at login; an empty string goes out if it is missing.
                params.put("vendorUserId", getSharedPreferences("LoginDetails", MODE_PRIVATE).getString("id", ""));
                params.put("FirstName", text(firstName));
                params.put("LastName", text(lastName));
                params.put("Company", text(company));
                params.put("Email", text(email));
                params.put("Phone", text(phone));
                params.put("MobilePhone", text(mobile));
                params.put("ABN", text(abn));
                // The position field is sent under the Title key.
                params.put("Title", text(position));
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
        // Back discards the form and always opens OptionsActivity.
        startActivity(new Intent(LeadProfile.this, OptionsActivity.class));
        finish();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Removes Profile's Name on every drawer pick, before the branch is chosen.
        getSharedPreferences("Profile", MODE_PRIVATE).edit().remove("Name").commit();
        if (id == R.id.lead) {
            startActivity(new Intent(LeadProfile.this, LeadList.class));
            finish();
        } else if (id == R.id.logout_drawer) {
            // Logout clears every LoginDetails key, including the vendor id that createLead sends.
            getSharedPreferences("LoginDetails", MODE_PRIVATE).edit().clear().commit();
            startActivity(new Intent(LeadProfile.this, LoginActivity.class));
            finish();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Closes the drawer for any item, after navigation has been started.
        drawer.closeDrawer(GravityCompat.END);
        return true;
    }
}

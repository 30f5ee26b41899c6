/*
 * Signs a vendor user in. The login button checks both fields, shows a blocking progress dialog
 * and posts a form-encoded login request to VendorCalc. The success listener copies the user's id,
 * program partner, name and email into LoginDetails and the token and instance URL into
 * AccessToken, then replaces this screen with OptionsActivity. Error replies show the server's
 * message and network failures a generic one; in every outcome the dialog is dismissed first.
 */
package com.cd.app.quotecalculatortoday;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: signs the vendor user in through VendorCalc, stores LoginDetails and AccessToken
 * for the other screens, and opens OptionsActivity.
 */
public class LoginActivity extends AppCompatActivity {
    EditText username, password;
    Button loginButton;
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        loginButton = findViewById(R.id.loginButton);
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait..");
        // Not cancelable, so the login button can't be pressed twice while a request is pending.
        dialog.setCancelable(false);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The username is trimmed before the check but the password is not, so a password
                // of spaces passes and is sent as typed.
                if (username.getText().toString().trim().equals("") || password.getText().toString().equals("")) {
                    Toast.makeText(LoginActivity.this, "Please enter username and password", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.show();
                    login();
                }
            }
        });
    }

    void login() {
        Volley.newRequestQueue(getApplicationContext()).add(new StringRequest(Request.Method.POST,
                getString(R.string.server_url) + "/services/apexrest/VendorCalc", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("TAG", "login onResponse: " + response);
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // hasError is compared as text; a boolean or string true both take the error
                    // branch, and a missing key throws into the catch.
                    if (!"true".equals(jsonObject.get("hasError").toString())) {
                        SharedPreferences.Editor login = getSharedPreferences("LoginDetails", MODE_PRIVATE).edit();
                        // Any of these keys missing throws before commit(), so nothing from a
                        // partial reply is saved.
                        login.putString("id", jsonObject.getString("Id"));
                        login.putString("partnerId", jsonObject.getString("ProgramPartnerId"));
                        login.putString("partnerName", jsonObject.getString("ProgramPartnerName"));
                        // Stores the typed username, trimmed the same way as in the request.
                        login.putString("username", username.getText().toString().trim());
                        login.putString("name", jsonObject.getString("Name"));
                        login.putString("email", jsonObject.getString("Email"));
                        login.commit();
                        // The access token and instance URL go to their own file, so a logout that
                        // clears LoginDetails leaves them in place.
                        SharedPreferences.Editor token = getSharedPreferences("AccessToken", MODE_PRIVATE).edit();
                        token.putString("accessToken", jsonObject.getString("access_token"));
                        token.putString("instanceurl", jsonObject.getString("instance_url"));
                        token.commit();
                        startActivity(new Intent(LoginActivity.this, OptionsActivity.class));
                        // The login screen finishes once OptionsActivity is started.
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, jsonObject.getString("errorMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; the dialog is already gone and the user sees
                    // nothing.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("TAG", "error: " + error);
                dialog.dismiss();
                // Every Volley failure, server status errors included, shows this message.
                Toast.makeText(LoginActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("method", "login");
                params.put("username", username.getText().toString().trim());
                // Sent untrimmed, matching the check above.
                params.put("password", password.getText().toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                // Declares the body as form-encoded, the format StringRequest uses for getParams.
                header.put("Content-Type", "application/x-www-form-urlencoded");
                return header;
            }
        });
    }
}

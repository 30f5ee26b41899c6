/*
 * Lets the user pick an email template from the server, fills its placeholders with quote figures
 * passed in the launching Intent, and posts the result as an email for a lead. onCreate reads the
 * login name, user name and partner id from shared preferences, and the quote values from Intent
 * extras. It then requests the template list from the VendorCalc REST endpoint, and the response
 * fills the spinner and the templateBody array. Choosing a template turns its HTML body into plain
 * text, substitutes the quote values and shows the result in a rich-text editor, whose formatting
 * buttons are wired by the setup methods. Sending checks the address, template and body, converts
 * the text to HTML with HtmlForm and posts it to the SendEmail endpoint, while back navigation
 * returns to one of two result screens chosen by the Count extra.
 */
package com.cd.app.quotecalculatortoday;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import io.github.mthli.knife.KnifeText;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listeners and Volley callbacks read and write these fields; templateBody and nameUser stay null
 * until the template response has been parsed.
 */
public class EmailSend extends AppCompatActivity {
    String emailPattern = "[a-zA-Z0-9+._%-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9-]{0,64}"
            + "(\\.[a-zA-Z0-9][a-zA-Z0-9-]{0,25})+";
    EditText toText;

    ImageView sendImageView, undo, redo;
    ImageView backButton;
    Button sendButton;
    FloatingActionButton send;
    KnifeText composeText;
    /**
     * templateNullCheck holds the spinner name last chosen; sendEmail refuses to send while it is
     * empty or "-none-".
     */
    String templateNullCheck, urlforspiner;
    ProgressDialog dialog, dialogUser, dialogLead;
    /**
     * One queue serves the template and send requests; it is stopped when the screen is destroyed.
     */
    RequestQueue requestQueue;
    /**
     * Quote values that replace the template placeholders; leadId is also sent with the email, and
     * count decides which screen back navigation opens.
     */
    String uemail, email, amountFinanced, goodsType, balloon, term, repaymentExpected, leadId,
            recordId, PaymentToOwn, Instance_url, acess_token, partnerId, count, nameLead,
            name, userName, userCompany, weeklyPayment;
    Spinner emailTemplate;
    /**
     * nameUser and templateBody are filled in the same order from the template response, so a
     * spinner position and an array index refer to the same template.
     */
    List<String> nameUser;
    JSONArray templateBody;


    /**
     * Every string starts empty, but onCreate overwrites the quote fields with Intent extras, and
     * getStringExtra gives null for any extra that is absent.
     */
    public EmailSend() {
        this.templateNullCheck = "";
        this.email = "";
        this.amountFinanced = "";
        this.goodsType = "";
        this.balloon = "";
        this.term = "";
        this.repaymentExpected = "";
        this.leadId = "";
        this.recordId = "";
        this.PaymentToOwn = "";
        this.count = "";
        this.name = "";
        this.userName = "";
        this.userCompany = "";
        this.weeklyPayment = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_send);

        // Shown only while a send request is in flight; the send request's response and error
        // listeners both dismiss it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait..");
        dialog.setCancelable(false);

        SharedPreferences prefs = getSharedPreferences("LoginDetails",
                MODE_PRIVATE);
        uemail = prefs.getString("username", null);
        userName = prefs.getString("name", null);

        Log.i("TAG", "userName: "+userName);


        SharedPreferences sharedPreferences = getSharedPreferences("AccessToken",
                MODE_PRIVATE);
        acess_token = sharedPreferences.getString("accessToken", null);
        Instance_url = sharedPreferences.getString("instanceurl", null);


        SharedPreferences Record = getSharedPreferences("Calculation_RecordId", MODE_PRIVATE);
        nameLead = Record.getString("lead", null);

        SharedPreferences records = getSharedPreferences("LoginDetails",MODE_PRIVATE);
        partnerId = records.getString("partnerId", null);


        toText = findViewById(R.id.toEmailTextView);
        undo = findViewById(R.id.undo);
        redo = findViewById(R.id.redo);
        sendImageView = findViewById(R.id.sendEmailImage);
        composeText = findViewById(R.id.composeEmailTextView);
        send = findViewById(R.id.sendEmailButton);
        emailTemplate = findViewById(R.id.spinnerEmailTemplate);
        backButton = findViewById(R.id.backButtonEmail);
        sendButton = findViewById(R.id.sendButton);



        Intent edInt = getIntent();
        email = edInt.getStringExtra("Email");
        amountFinanced = edInt.getStringExtra("AmountFinanced");
        name = edInt.getStringExtra("Name");
        goodsType = edInt.getStringExtra("GoodsType");
        repaymentExpected = edInt.getStringExtra("Repayment");
        term = edInt.getStringExtra("Term");
        balloon = edInt.getStringExtra("Balloon");
        leadId = edInt.getStringExtra("LeadId");
        recordId = edInt.getStringExtra("RecordId");
        PaymentToOwn = edInt.getStringExtra("PaymentToOwn");
        weeklyPayment = edInt.getStringExtra("RepaymentWeekly");
        count = edInt.getStringExtra("Count");

        Log.i("TAG", "count: " + count);

        // The logged-in user's address set here is always replaced a few steps later by the Email
        // extra.
        toText.setText(uemail);

        undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                composeText.undo();
            }
        });
        redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                composeText.redo();
            }
        });

        // The recipient comes from the Email extra; a null extra leaves the field empty.
        toText.setText(email);
        Log.i("TAG", "email: " + email);
        Log.i("TAG", "amountFinanced: " + amountFinanced);
        Log.i("TAG", "goodsType: " + goodsType);
        Log.i("TAG", "repaymentExpected: " + repaymentExpected);
        Log.i("TAG", "term: " + term);
        Log.i("TAG", "leadId: " + leadId);
        Log.i("TAG", "recordId: " + recordId);

        // The body cannot take keyboard focus; its text is set by the spinner listener when a
        // template is chosen.
        composeText.setFocusable(false);




        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "onClick count: "+count);
                // count must not be null here; "1" returns to AllCalculationResultDetailByShared,
                // "2" to AllCalculationResultDetail, and any other value leaves this screen open.
                if (count.matches("1")) {
                    Intent intent = new Intent(EmailSend.this, AllCalculationResultDetailByShared.class);
                    startActivity(intent);
                    finish();
                }
                if (count.matches("2")) {
                    Intent intent = new Intent(EmailSend.this, AllCalculationResultDetail.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // The queue has to exist before emailTemplateByRest adds its request to it.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // The template load is asynchronous, so the spinner stays empty until the response
        // arrives.
        emailTemplateByRest();

        emailTemplate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                Log.i("TAG", "array data--> " +templateBody);
                // Recorded before matching so that sendEmail can tell whether a real template was
                // chosen.
                templateNullCheck = emailTemplate.getSelectedItem().toString();
                String templateName="",selectedTemplateBody="";

                // Scans every template and keeps the last one whose Name equals the selection, so
                // with duplicate names the later entry's body wins.
                for (int j = 0; j < templateBody.length(); j++) {
                    try {
                        if (templateBody.getJSONObject(j).getString("Name").equals(emailTemplate.getSelectedItem().toString())) {


                            templateName = templateBody.getJSONObject(j).getString("Name");
                            selectedTemplateBody  = templateBody.getJSONObject(j).getString("proTracker__Email_Body__c");

                        }
                        Log.i("TAG", "name------------->" + templateBody.getJSONObject(j).getString("Name"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                Log.i("TAG", "2----------->"+emailTemplate.getSelectedItem().toString()+"--"+templateName.contains(emailTemplate.getSelectedItem().toString()));

                // An empty templateName means no entry matched the selection; the body is then
                // cleared instead of filled.
                if (templateName.equals(emailTemplate.getSelectedItem().toString())) {

                    Log.i("TAG", "templateName "+templateName);
                    Log.i("TAG", "templateBody "+selectedTemplateBody);

                    // Html.fromHtml turns the stored HTML into styled text, and toString drops the
                    // styles, leaving plain characters for placeholder replacement.
                    Spanned result = Html.fromHtml(selectedTemplateBody);

                    String templateText=result.toString();
                    Log.i("TAG", "spanned: "+templateText);

                    // Each token is replaced wherever it appears. For "Dear FirstName, term
                    // VEN3__Term_months__c months" with name "Ann" and term "36" the result is
                    // "Dear Ann, term 36 months". "User Company Name" becomes a single space.
                    // Every value used here must be non-null, because String.replace throws on a
                    // null replacement.
                    String filledText=templateText.replace("FirstName",name).
                            replace("VEN3__Amount_Financed__c",amountFinanced)
                            .replace("VEN3__Goods_Type__c",goodsType)
                            .replace("VEN3__Term_months__c",term)
                            .replace("VEN3__Balloon_c__c",balloon)
                            .replace("VEN3__Repayment_Expected_c__c",repaymentExpected)
                            .replace("VEN3__Repayment_Expected_Weekly__c",weeklyPayment).replace("User Company Name"," ")
                            .replace("User Name",userName);

                    // Overwrites whatever the body held, including edits made after an earlier
                    // template choice.
                    composeText.setText(filledText);

                }else {
                    composeText.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The image and the button run the same send path.
        sendImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });

        // Wires the formatting toolbar; each button acts on the editor's current selection.
        setupBold();
        setupItalic();
        setupUnderline();
        setupStrikethrough();
        setupBullet();
        setupQuote();
        setupLink();
        setupClear();
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: empty address, address
     * not matching emailPattern, no template chosen, empty body. Only when all four pass is the
     * progress dialog shown and the POST queued.
     */
    public void sendEmail() {

        Log.i("TAG", "getParams---> " + composeText.getText().toString());
        if (!toText.getText().toString().equals("")) {
            if (toText.getText().toString().matches(emailPattern)) {

                // "-none-" counts the same as no selection at all.
                if ("".equals(templateNullCheck) || "-none-".equals(templateNullCheck) || emailTemplate.getSelectedItem().toString() == null) {

                    Toast.makeText(this, "Please Select Email Template", Toast.LENGTH_SHORT).show();
                } else {
                    if (!composeText.getText().toString().equals("")) {

                        dialog.show();
                        StringRequest sr = new StringRequest(Request.Method.POST,
                                getString(R.string.server_url) + "/services/apexrest/SendEmail",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.i("TAG", "onResponse: " + response);


                                        // Both the literal reply text "null" and any isSuccess
                                        // other than "true" show the limit message.
                                        if (!"null".equals(response.toString())) {
                                            try {
                                                JSONObject mainJson = new JSONObject(response);

                                                // get throws JSONException when isSuccess is absent;
                                                // the catch then shows no toast, but the dialog is
                                                // still dismissed afterwards.
                                                if ("true".equals(mainJson.get("isSuccess").toString())) {
                                                Toast.makeText(EmailSend.this, "Email Sent", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(EmailSend.this, "Email limit has exceeded please contact to administrator", Toast.LENGTH_SHORT).show();
                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Toast.makeText(EmailSend.this, "Email limit has exceeded please contact to administrator", Toast.LENGTH_SHORT).show();
                                        }

                                        // Reached on every response path, including a parse
                                        // failure, so the dialog never stays up after a reply.
                                        dialog.dismiss();
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.i("TAG", "error: " + error);
                                dialog.dismiss();
                                // Every Volley error, including server error statuses and
                                // timeouts, shows this same message.
                                Toast.makeText(EmailSend.this,"No internet connection", Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("Email", toText.getText().toString());
                                try {
                                    // The editor's plain characters, without span formatting, are
                                    // escaped into HTML by HtmlForm, and then every "Â" character
                                    // is removed. Encoding that character to UTF-8 and decoding it
                                    // again gives the same character back. UTF-8 support is
                                    // required on every Java platform, so the catch is not
                                    // expected to run; if it did, EmailBody would be left out.
                                    params.put("EmailBody", HtmlForm.textToHTML(composeText.getText().toString()).replaceAll(new String("Â".getBytes("UTF-8"), "UTF-8"), ""));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                // leadId comes from the LeadId extra.
                                params.put("LeadId", leadId);
                                Log.i("TAG", "getParams: " + params);
                                return params;
                            }

                            @Override
                            public Map<String, String> getHeaders() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                // Declares the form encoding that Volley uses for the body it
                                // builds from getParams.
                                params.put("Content-Type", "application/x-www-form-urlencoded");
                                return params;
                            }
                        };
                        requestQueue.add(sr);

                    } else {
                        Toast.makeText(this, " Email body can not be  empty", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(this, "Please Enter Valid Email Address.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Please Enter Email Address.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stateless helper that sendEmail uses to turn the plain body text into HTML.
     */
    public static class HtmlForm {

        /**
         * Returns null for null input. Special characters are escaped and line breaks become <br>,
         * e.g. "a<b\r\nc" gives "a&lt;b<br>c".
         */
        public static String textToHTML(String text) {
            if (text == null)
                return null;

            // Escape HTML special characters and turn line breaks into <br>
            int length = text.length();
            StringBuffer html = new StringBuffer();
            // Marks a '\r' whose line break has not been written yet; the next character decides
            // how it comes out.
            boolean lastWasBlank = false;
            for (int i = 0; i < length; i++) {
                char ch = text.charAt(i);
                switch (ch) {
                    // Each escaped or copied character first writes the <br> for a pending '\r',
                    // so "a\rb" becomes "a<br>b".
                    case '<':
                        if (lastWasBlank) {
                            html.append("<br>");
                            lastWasBlank = false;
                        }
                        html.append("&lt;");
                        break;
                    // Character 194 is kept as it is, so that sendEmail's replaceAll removes it.
                    case 194:
                        if (lastWasBlank) {
                            html.append("<br>");
                            lastWasBlank = false;
                        }
                        html.append(ch);
                        break;
                    case '>':
                        if (lastWasBlank) {
                            html.append("<br>");
                            lastWasBlank = false;
                        }
                        html.append("&gt;");
                        break;
                    case '&':
                        if (lastWasBlank) {
                            html.append("<br>");
                            lastWasBlank = false;
                        }
                        html.append("&amp;");
                        break;
                    case '"':
                        if (lastWasBlank) {
                            html.append("<br>");
                            lastWasBlank = false;
                        }
                        html.append("&quot;");
                        break;
                    // A '\r' only sets the flag, first writing a <br> for an earlier pending '\r'.
                    // "\r\rx" therefore gives "<br><br>x", while a '\r' at the very end of the
                    // text writes nothing.
                    case '\r':
                        if (lastWasBlank)
                            html.append("<br>");
                        lastWasBlank = true;
                        break;
                    // A '\n' writes exactly one <br> whether or not a '\r' is pending, so a lone
                    // '\n' and a "\r\n" pair give the same output.
                    case '\n':
                        html.append("<br>");
                        lastWasBlank = false;
                        break;
                    // Every other character, including the single quote, is copied unchanged.
                    default:
                        if (lastWasBlank) {
                            html.append("<br>");
                            lastWasBlank = false;
                        }
                        html.append(ch);
                }
            }
            return html.toString();
        }
    }

    private void setupBold() {
        final ImageButton bold = findViewById(R.id.bold);
        bold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the opposite of whether the selection already carries bold, so repeated
                // taps switch bold on and off.
                composeText.bold(!composeText.contains(KnifeText.FORMAT_BOLD));
            }
        });

        bold.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press only names the button; returning true consumes the event so no
                // click follows.
                Toast.makeText(EmailSend.this, "Bold", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    private void setupItalic() {
        final ImageButton italic = findViewById(R.id.italic);
        italic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern as bold, applied to italic.
                composeText.italic(!composeText.contains(KnifeText.FORMAT_ITALIC));
            }
        });

        italic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(EmailSend.this, "Italic", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    private void setupUnderline() {
        final ImageButton underline = findViewById(R.id.underline);
        underline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern, applied to underline.
                composeText.underline(!composeText.contains(KnifeText.FORMAT_UNDERLINE));
            }
        });

        underline.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(EmailSend.this, "Underline", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    private void setupStrikethrough() {
        final ImageButton strikethrough = findViewById(R.id.strikethrough);
        strikethrough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern, applied to strikethrough.
                composeText.strikethrough(
                        !composeText.contains(KnifeText.FORMAT_STRIKETHROUGH));
            }
        });

        strikethrough.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(EmailSend.this, "StrikeThrough", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    private void setupBullet() {
        final ImageButton bullet = findViewById(R.id.bullet);
        bullet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern, applied to bullets.
                composeText.bullet(!composeText.contains(KnifeText.FORMAT_BULLET));
            }
        });

        bullet.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(EmailSend.this, "Bullet", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    private void setupQuote() {
        final ImageButton quote = findViewById(R.id.quote);
        quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern, applied to quote formatting.
                composeText.quote(!composeText.contains(KnifeText.FORMAT_QUOTE));
            }
        });

        quote.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(EmailSend.this, "Quote", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    private void setupLink() {
        final ImageButton link = findViewById(R.id.link);
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the format buttons, a tap opens the URL dialog instead of toggling
                // anything.
                showLinkDialog();
            }
        });

        link.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(EmailSend.this, "Insert Link", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    private void setupClear() {
        final ImageButton clear = findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, a tap does not toggle; it calls clearFormats on the
                // editor.
                composeText.clearFormats();
            }
        });

        clear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(EmailSend.this, "Format clear", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    private void showLinkDialog() {
        // The selection is captured when the dialog opens, and the link is applied later to that
        // saved range.
        final int start = composeText.getSelectionStart();
        final int end = composeText.getSelectionEnd();

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through OK or Cancel.
        builder.setCancelable(false);

        // The parent is null because the inflated view is handed to the dialog builder.
        View view = getLayoutInflater().inflate(R.layout.dialog_link, null, false);
        final EditText editText = view.findViewById(R.id.edit);

        builder.setView(view);
        builder.setTitle("Insert link");
        builder.setPositiveButton(R.string.dialog_button_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = editText.getText().toString().trim();
                        // A blank or all-whitespace URL closes the dialog without adding a link.
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }

                        composeText.link(url, start, end);
                    }
                });
        builder.setNegativeButton(R.string.dialog_button_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                });
        builder.create().show();
    }

    /**
     * Mirrors the on-screen back button; super.onBackPressed is never called, so with a count
     * other than "1" or "2" the back key does nothing.
     */
    @Override
    public void onBackPressed() {
        Log.i("TAG", "onBackPressed count: "+count);
        if (count.matches("1")) {
            Intent intent = new Intent(EmailSend.this, AllCalculationResultDetailByShared.class);
            startActivity(intent);
            finish();
        }
        if (count.matches("2")) {
            Intent intent = new Intent(EmailSend.this, AllCalculationResultDetail.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }

    /////////Email template spinner rest API////////////

    void emailTemplateByRest() {

        // Posts method=getEmailTemplate and the partner id to the VendorCalc endpoint. The reply
        // is parsed as JSON carrying hasError and, on success, EmailTemplateList, which is a JSON
        // array inside a string.
        StringRequest sr = new StringRequest(Request.Method.POST,
                getString(R.string.server_url) + "/services/apexrest/VendorCalc",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("TAG", "Template onResponse: " + response);


                        try {
                            JSONObject mainJson = new JSONObject(response);

                            // Any hasError value except "true" leads to parsing the list; a
                            // missing hasError throws, the catch runs, and the spinner stays
                            // empty.
                            if (!"true".equals(mainJson.get("hasError").toString())) {

                                String emailTemplateList = mainJson.getString("EmailTemplateList");
                                JSONArray jsonArray = new JSONArray(emailTemplateList);

                                Log.i("TAG", "length: " + jsonArray.length());
                                int length = jsonArray.length();
                                // Both lists are rebuilt from scratch, so a repeated load does not
                                // add to the old entries.
                                nameUser = new ArrayList<>();
                                templateBody = new JSONArray();
                                for (int i = 0; i < length; i++) {

                                    String name = jsonArray.getJSONObject(i).getString("Name");
                                    Log.i("TAG", "onResponse: name " + name);
                                    nameUser.add(name);
                                    templateBody.put(jsonArray.getJSONObject(i));
                                    // A new adapter is built and set for each template, so after
                                    // the last pass the spinner holds every name in response
                                    // order.
                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(EmailSend.this,
                                            android.R.layout.simple_spinner_item, nameUser);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    emailTemplate.setAdapter(adapter);
                                    Log.i("TAG", "name user: " + nameUser);

                                }
                            } else {
                                // The server's errorMessage is shown as it arrives.
                                Toast.makeText(EmailSend.this,mainJson.getString("errorMessage"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("TAG", "error: " + error);
                dialog.dismiss();
                // Every failure of the template request shows this one message, and the spinner
                // stays empty.
                Toast.makeText(EmailSend.this,"No internet connection on TEMPLATE", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params1 = new HashMap<String, String>();
                params1.put("method", "getEmailTemplate");
                // partnerId comes from the LoginDetails preferences read in onCreate.
                params1.put("ProgramPartnerId", partnerId);
                return params1;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        requestQueue.add(sr);


    }


}

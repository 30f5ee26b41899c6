/*
 * Shows the leads linked to the signed-in vendor user in a searchable list, each with its
 * calculator records, and hosts a right-side navigation drawer. onCreate reads the saved access
 * token and instance URL, shows a blocking progress dialog and sends one query for the leads. Each
 * returned lead is then passed to getCalculatorDetail, which sends a second query on the same
 * request queue for that lead's calculators. The answers can arrive in any order, so the shared
 * counter count is compared with size, the number of leads, and the RecyclerView and its adapter
 * are built when the last answer comes back. The search box filters through that adapter, and the
 * drawer items start other screens or log out.
 */
package com.cd.app.quotecalculatortoday;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cd.app.quotecalculatortoday.Adapter.MyAdapterAllLead;
import com.cd.app.quotecalculatortoday.Model.CalculatorResultGeterSeter;
import com.cd.app.quotecalculatortoday.Model.ExistingLeadGetterSetter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own drawer item listener. The fields below are set in onCreate and by the Volley
 * callbacks, which Volley delivers on the main thread.
 */
public class AllLead extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * acess_token and Instance_url are read from the AccessToken preferences and go into every
     * request's URL and Authorization header. last_modify_Date holds the formatted date of the
     * lead being built.
     */
    String acess_token,Instance_url,last_modify_Date;
    RecyclerView rv;
    SearchView sv;
    MyAdapterAllLead adapter;
    ProgressDialog dialog;
    /**
     * count is the number of calculator answers received so far and size is the number of leads in
     * the first answer; the list is built when the two are equal.
     */
    int count =0,size=0;
    TextView navshowname, navshowemail;
    ImageView homebutton,navigationButton,homeButton;
    /**
     * Public, so other classes can reach this screen's lead list without going through the
     * adapter. Each instance has its own, so a late answer to an earlier instance cannot reach it.
     */
    public List<ExistingLeadGetterSetter> list;
    /**
     * One queue serves the lead query and every lead's calculator query; it is stopped when the
     * screen is destroyed.
     */
    RequestQueue requestQueue;
    TextView username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_lead);

        // Read once here; every later request in this screen uses these copies.
        SharedPreferences prefs = getSharedPreferences("AccessToken", MODE_PRIVATE);
        acess_token = prefs.getString("accessToken", null);
        Instance_url = prefs.getString("instanceurl",null);
        // The adapter is later given this same list object.
        list=new ArrayList<>();

        // The dialog blocks input until it is dismissed: when the lead query fails or finds no
        // leads, when a calculator answer fails or cannot be read, or when the last calculator
        // answer arrives.
        dialog = new ProgressDialog(AllLead.this);
        dialog.setMessage("Please wait..");
        dialog.setCancelable(false);
        dialog.show();

        navigationButton = (ImageView) findViewById(R.id.navigationButton);
        // Opens the end-side drawer if it is closed and otherwise closes it. This listener is
        // replaced by an identical one set further down.
        navigationButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                if(!drawer.isDrawerOpen(Gravity.END)){
                    drawer.openDrawer(Gravity.END);
                }
                else{
                    drawer.closeDrawer(Gravity.END);

                }
            }
        });


        homeButton = (ImageView) findViewById(R.id.homeBtn1AllLead);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AllLead.this,OptionsActivity.class);
                startActivity(intent);
                finish();
            }
        });

        SharedPreferences Username = getSharedPreferences("LoginDetails", MODE_PRIVATE);
        String name=Username.getString("name","");
        String email=Username.getString("email","");

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer indicator is turned off below, so the toolbar shows no drawer icon. The
        // home-item override opens or closes the right drawer and returns false, so the item is
        // not reported as handled.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public boolean onOptionsItemSelected(MenuItem item) {

                if (item != null && item.getItemId() == android.R.id.home) {
                    if(drawer.isDrawerOpen(Gravity.RIGHT)){
                        drawer.closeDrawer(Gravity.RIGHT);
                    }
                    else{
                        drawer.openDrawer(Gravity.RIGHT);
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
        Menu m = navigationView.getMenu();
        // Hidden here, so the branch in onNavigationItemSelected that reopens this screen cannot
        // be chosen from it.
        MenuItem item = m.findItem(R.id.lead);
        item.setVisible(false);

        // The header shows the name and email saved in LoginDetails, and is blank when they are
        // missing.
        View headerView = navigationView.getHeaderView(0);
        navshowname= (TextView)headerView.findViewById(R.id.userName);
        navshowname.setText(name);
        navshowemail= (TextView)headerView.findViewById(R.id.userEmail);
        navshowemail.setText(email);

        navigationButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                if(!drawer.isDrawerOpen(Gravity.END)){
                    drawer.openDrawer(Gravity.END);
                }
                else{
                    drawer.closeDrawer(Gravity.END);

                }
            }
        });
         navigationView.setNavigationItemSelectedListener(this);

        rv=(RecyclerView)findViewById(R.id.AllLeadRecordRecycler);

        SharedPreferences ID = getSharedPreferences("LoginDetails", MODE_PRIVATE);
        requestQueue = Volley.newRequestQueue(AllLead.this);
        // Selects this vendor user's leads, newest created first. The user id from LoginDetails
        // goes between single quotes in the WHERE clause, and spaces in the query are written as
        // plus signs.
        String url =Instance_url+"/services/data/v42.0/query/?q=SELECT+Id,FirstName,LastName,Company,Status,VEN3__Amount_Financed__c,LastModifiedDate,CreatedDate+FROM+Lead+WHERE+VEN3__Vendor_Guest_User__c='"+ID.getString("id",null)+"'order by CreatedDate desc ";
        Log.i("TAG", "url onCreate: "+url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            try {

                                Log.i("TAG", "onResponse:lead "+response);

                                JSONObject object = new JSONObject(response);

                                // size is set here, before any calculator request is sent, so
                                // every later count == size check compares against the full lead
                                // count.
                                JSONArray jsonArray = object.getJSONArray("records"); // jsonArray contains all records from Lead
                                size=jsonArray.length();

                                Log.i("TAG", "size: "+size);

                                // With zero leads no calculator query is sent and no adapter is
                                // built, so the search box filters nothing.
                                if(jsonArray.length()>0) {

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        String date = jsonArray.getJSONObject(i).get("LastModifiedDate").toString();
                                        Log.i("TAG", "lead:Date " + jsonArray.getJSONObject(i).get("LastModifiedDate").toString());
                                        Log.i("TAG", "lead:Name " + jsonArray.getJSONObject(i).get("FirstName").toString());
                                        // The whole lead object is handed over; its name, amount
                                        // and date are read only when that lead's calculator
                                        // answer arrives.
                                        getCalculatorDetail(jsonArray.getJSONObject(i));
                                    }
                                }
                                else {
                                    dialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(AllLead.this,"No internet connection",Toast.LENGTH_SHORT).show();

                Log.i("TAG", "oncreate error: "+error);
                dialog.dismiss();

            }
        }) {
            // Each request sends the saved token as a Bearer Authorization header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + acess_token);
                params.put("Content-Type","application/json");
                return params;
            }
        };
        // Volley sends the request on its own threads, so onCreate returns before any answer
        // arrives.
        requestQueue.add(stringRequest);

        // This is the same view as homeButton, so this listener replaces the one set above. Home
        // now also calls finishAffinity, which finishes this activity and the activities below it
        // in the task.
        homebutton=(ImageView)findViewById(R.id.homeBtn1AllLead);
        homebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AllLead.this,OptionsActivity.class);
                startActivity(intent);
                finish();
                finishAffinity();
            }
        });

        sv=(SearchView)findViewById(R.id.searchAllLead);
        // The query goes to MyAdapterAllLead's filter once the list is shown.
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // adapter stays null until every calculator answer is in, so text typed before
                // then is not applied.
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });


   }


    /**
     * Each response or error increments count once, whether or not the lead has any calculators.
     */
    public void getCalculatorDetail(final JSONObject leadDetails){   // this method for calculator record according to lead ID

        String url= null;
        try {
            // The lead's Id fills the WHERE clause, so only calculators linked to this lead are
            // returned.
            url = Instance_url+"/services/data/v42.0/query/?q=SELECT+Id,Name,VEN3__Repayment_Expected_c__c,VEN3__Loan_Facility_Type__c,VEN3__Goods_Type__c+FROM+VEN3__Calculator__c+WHERE+VEN3__Lead__c='"+leadDetails.get("Id").toString()+"'";
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("TAG", "onResponse calculator record=======: "+response);

                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                JSONArray jsonArray = object.getJSONArray("records");
                                // A new list is made for each lead and becomes part of that lead's
                                // row.
                                List<CalculatorResultGeterSeter>  calcuLst = new ArrayList<>();
                                for(int i =0;i<jsonArray.length();i++){

                                // A calculator record that lacks one of the read keys throws
                                // JSONException, and only that record is skipped; the others are
                                // kept.
                                try {

                                    String calName = jsonArray.getJSONObject(i).getString("Name");
                                    String repaymentExpected = "";

                                    if(jsonArray.getJSONObject(i).getString("VEN3__Repayment_Expected_c__c").toString() != "null") {
                                         repaymentExpected = jsonArray.getJSONObject(i).getString("VEN3__Repayment_Expected_c__c");
                                    }
                                    else {

                                        repaymentExpected = "";
                                    }

                                    String loanFacility = "";

                                    if(jsonArray.getJSONObject(i).getString("VEN3__Loan_Facility_Type__c").toString()!= "null") {

                                         loanFacility = jsonArray.getJSONObject(i).getString("VEN3__Loan_Facility_Type__c");

                                    }
                                    else {

                                        loanFacility = "";
                                    }


                                    String goodsType = "";
                                    if(jsonArray.getJSONObject(i).getString("VEN3__Goods_Type__c").toString()!= "null") {
                                         goodsType = jsonArray.getJSONObject(i).getString("VEN3__Goods_Type__c");
                                    }
                                    else
                                    {
                                        goodsType = "";
                                    }

                                    String id =  jsonArray.getJSONObject(i).getString("Id");

                                         calcuLst.add(new CalculatorResultGeterSeter(
                                                calName,
                                                repaymentExpected,
                                                loanFacility,
                                                goodsType,id
                                        )
                                    );

                                 } catch (JSONException e) {
                                    e.printStackTrace();
                                    }
                                }
                                // get throws JSONException when a key is missing; the outer catch
                                // takes it, so this lead is not added but is still counted.
                                String lFirstname = leadDetails.get("FirstName").toString();
                                String lLastready = leadDetails.get("LastName").toString();
                                String lFinancersName = leadDetails.get("VEN3__Amount_Financed__c").toString();
                                String lModifiedDate = leadDetails.get("LastModifiedDate").toString() ;

                                try {
                                    if(lFirstname == "" || lFirstname == "null"){
                                        lFirstname = "";
                                    }

                                    if(lLastready == "" || lLastready == "null"){
                                        lLastready = "";
                                    }

                                    if(lFinancersName == "" || lFinancersName == "null"){
                                        lFinancersName = "";
                                    }

                                    if(lModifiedDate == "" || lModifiedDate == "null"){ last_modify_Date = ""; }


                                }
                                catch (Exception e){

                                }
                                // A timestamp that DateChangeFormat cannot parse raises
                                // ParseException; the catch below takes it and the lead is not
                                // added.
                                last_modify_Date = DateChangeFormat(lModifiedDate);
                                ExistingLeadGetterSetter gsLead = new ExistingLeadGetterSetter(lFirstname,
                                         lLastready,
                                        calcuLst,lFinancersName,last_modify_Date);
                                // Leads are added in the order their calculator answers arrive,
                                // which can differ from the CreatedDate order of the lead query.
                                list.add(gsLead);

                            } catch (JSONException e) {
                                dialog.dismiss();
                                e.printStackTrace();
                            } catch (ParseException e) {
                                dialog.dismiss();
                                e.printStackTrace();
                            }
                            // A lead whose answer could not be read is left out, but still counts
                            // as answered.
                            count++;

                            Log.i("TAG", "count: "+count);
                            Log.i("TAG", "size: "+size);

                            // Each answer raises count by one, so the list is built at the last
                            // one. For example, with size 3 the list is built at the third answer,
                            // whether it succeeded or failed.
                            if(count == size) {

                                // The divider drawable replaces the default divider look for the
                                // vertical list.
                                RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL);
                                Drawable verticalDecoration = ContextCompat.getDrawable(getBaseContext(), R.drawable.divider);
                                ((DividerItemDecoration) dividerItemDecoration).setDrawable(verticalDecoration);
                                Log.i("TAG", "list.size(): "+list.size());
                                // The adapter receives the same list object that this method
                                // filled.
                                adapter = new MyAdapterAllLead(getBaseContext(), list);
                                rv.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                                rv.addItemDecoration(dividerItemDecoration);
                                rv.setAdapter(adapter);
                                dialog.dismiss();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(AllLead.this,"No internet connection",Toast.LENGTH_SHORT).show();

                Log.i("TAG", "error: "+error);
                // The dialog is closed at the first failed calculator query, even while other
                // leads' queries are still pending.
                dialog.dismiss();
                // This lead is left out, but still counts as answered, so the others are shown.
                count++;
                // Same build as in the success path; the dialog was already closed above.
                if (count == size) {
                    DividerItemDecoration divider = new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL);
                    divider.setDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.divider));
                    adapter = new MyAdapterAllLead(getBaseContext(), list);
                    rv.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                    rv.addItemDecoration(divider);
                    rv.setAdapter(adapter);
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + acess_token);
                params.put("Content-Type","application/json");
                return params;
            }
        };
        requestQueue.add(stringRequest);

    }
    /**
     * Turns a timestamp into day-month-year. parse reads only the leading yyyy-MM-dd'T'HH:mm:ss
     * part and ignores any text after it. Both formats use the device time zone, so the day shown
     * is the day written in the text. Text that does not match, such as empty text, throws
     * ParseException.
     */
    public String DateChangeFormat(String dateStr) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = format.parse(dateStr);
        SimpleDateFormat outdt = new SimpleDateFormat("dd-MM-yyyy");
        return outdt.format(date);
    }

    /**
     * super is not called, so Back only closes an open drawer and otherwise does nothing.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout dl = (DrawerLayout) findViewById(R.id.drawer_layout);
        if(dl.isDrawerOpen(Gravity.END)){
            dl.closeDrawer(Gravity.END);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Restarts this screen. The item is hidden in onCreate, so it is not reached from here.
        if (id == R.id.lead) {

            // Each branch removes Name from the Profile preferences before leaving.
            SharedPreferences data = getSharedPreferences("Profile", MODE_PRIVATE);
            data.edit().remove("Name").commit();
            Intent intent = new Intent(AllLead.this, AllLead.class);
            startActivity(intent);
            finish();
        }
        else if (id == R.id.logout_drawer) {

            SharedPreferences data = getSharedPreferences("Profile", MODE_PRIVATE);
            data.edit().remove("Name").commit();
            // Clears all of LoginDetails, including the name, email and user id used by this
            // screen. The AccessToken preferences are not touched.
            SharedPreferences logoutpref = getSharedPreferences("LoginDetails",MODE_PRIVATE);
            SharedPreferences.Editor logout = logoutpref.edit();
            logout.clear();
            logout.commit();
            Intent intent = new Intent(AllLead.this,LoginActivity.class);
            startActivity(intent);
            finish();

        }
        // The item ids differ, so at most one of these branches runs even though this is a
        // separate if.
        if (id == R.id.newlead) {

            SharedPreferences data = getSharedPreferences("Profile", MODE_PRIVATE);
            data.edit().remove("Name").commit();
            Intent intent = new Intent(AllLead.this,LeadProfile.class);
            startActivity(intent);
            finish();

        }

        // The drawer is closed after any item. Returning true shows the item as selected.
        DrawerLayout dl = (DrawerLayout) findViewById(R.id.drawer_layout);
        dl.closeDrawer(Gravity.END);
        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads, so requests still waiting are not sent after the
        // screen is gone.
        requestQueue.stop();
    }

}

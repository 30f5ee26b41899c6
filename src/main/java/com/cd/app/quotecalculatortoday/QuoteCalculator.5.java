package com.cd.app.quotecalculatortoday;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class QuoteCalculator extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    TextView financedError;
    EditText AmmountFinancedBySliderValue;

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer; only a second press leaves the screen.
        DrawerLayout navigationDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (navigationDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            navigationDrawerLayout.closeDrawer(GravityCompat.END);
        } else {

            // Finishing keeps this screen off the back stack after moving to the options.
            startActivity(new Intent(QuoteCalculator.this, OptionsActivity.class));
            QuoteCalculator.this.finish();

        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every branch removes the profile Name and clears LeadIdCheck before leaving, so the next
        // screen starts without a selected lead.
        int id = item.getItemId();
        if (id == R.id.lead) {
            SharedPreferences prefs = getSharedPreferences("Profile", 0);
            prefs.edit().remove("Name").commit();

            SharedPreferences sp1=this.getSharedPreferences("LeadIdCheck",0);
            SharedPreferences.Editor Ed=sp1.edit();
            Ed.clear();
            Ed.commit();


            Intent intent = new Intent(QuoteCalculator.this, LeadList.class);
            startActivity(intent);
            QuoteCalculator.this.finish();
        }

        if (id == R.id.logout_drawer) {

            SharedPreferences prefs = getSharedPreferences("Profile", 0);
            prefs.edit().remove("Name").commit();

            // Logging out also clears the stored login details.
            final SharedPreferences sp2 = getSharedPreferences("LoginDetails", 0);
            SharedPreferences.Editor ed = sp2.edit();
            ed.clear();
            ed.commit();

            final SharedPreferences sp1=this.getSharedPreferences("LeadIdCheck",0);
            SharedPreferences.Editor Ed=sp1.edit();
            Ed.clear();
            Ed.commit();

            Intent intent = new Intent(QuoteCalculator.this, LoginActivity.class);
            startActivity(intent);
            QuoteCalculator.this.finish();
        }
        if (id == R.id.newlead) {

            SharedPreferences prefs = getSharedPreferences("Profile", 0);
            prefs.edit().remove("Name").commit();


            SharedPreferences sp1=this.getSharedPreferences("LeadIdCheck",0);
            SharedPreferences.Editor Ed=sp1.edit();
            Ed.clear();
            Ed.commit();


            // Restarting this activity gives a fresh, empty quote.
            Intent intent = new Intent(QuoteCalculator.this, QuoteCalculator.class);
            startActivity(intent);
            QuoteCalculator.this.finish();
        }

        // Returning true marks the item as handled.
        DrawerLayout navigationDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationDrawerLayout.closeDrawer(GravityCompat.END);
        return true;
    }

    /**
     * Payment per period for a loan; a negative result is an outflow. Example: rate 0.01, total
     * 12, presentValue 1000, futureValue 0, type 0 gives about -88.85.
     */
    public double getRepaymentAmount(double rate, double total, double presentValue, double futureValue, int type) {

        // Any type other than 1 means payments at the end of the period.
        if (type != 1) {
            type = 0;
        }
        //check if the rate of interest is zero
        if (rate == 0)
            return -(presentValue + futureValue) / total;

        // Reached only with a nonzero rate, so compound - 1 below cannot be zero.
        Log.i("TAG", "rate : " + rate);
        Log.i("TAG", "term : " + total);
        Log.i("TAG", "pv : " + presentValue);
        Log.i("TAG", "fv : " + futureValue);
        Log.i("TAG", "type : " + type);


        //calculating the compound interest and making the payment
        double compound = Math.pow(1 + rate, total);
        double amount = rate / (compound - 1) * -(presentValue * compound + futureValue);

        //if type is equal to 1 which means payments due at the beginning of the period
        if (type == 1)
            amount /= 1 + rate;

        //returning the amount
        return amount;
    }

    /**
     * Same formula as getRepaymentAmount, but the future value is forced to zero.
     */
    public double PMT(double rate, double nper, double pv,
                      int fv, int type) {
        double pmt = 0;
        // the future value is always treated as zero
        if (fv != 0)
            fv = 0;
        if (type != 1)
            type = 0;
        if (rate == 0)        //  Interest rate = 0%
            pmt = -(pv + fv) / nper;
        else {                //  Interest rate > 0%
            double q = Math.pow(1 + rate, nper);  //  compute (1 + i)^n
            pmt = rate / (q - 1) * -(pv * q + fv);
            // payments due at the beginning of the period
            if (type == 1)
                pmt /= 1 + rate;
        }
        return pmt;
    }

    /**
     * Failures to update the security provider are caught so the activity keeps running.
     */
    private void updateAndroidSecurityProvider(Activity context) {
        try {
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {

            GooglePlayServicesUtil.getErrorDialog(e.getConnectionStatusCode(), context, 0);
        } catch (GooglePlayServicesNotAvailableException e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // LeadIdCheck is cleared whenever this activity is destroyed, including after the
            // navigation above.
            SharedPreferences sq1=this.getSharedPreferences("LeadIdCheck",0);
            SharedPreferences.Editor Ed=sq1.edit();
            Ed.clear();
            Ed.commit();

        } catch (Exception e) {

        }


    }
    private TextWatcher onTextChangedListener() {
        return new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    String string = s.toString();

                    String replaceString = String.valueOf(string.replace(",", ""));

                    // The valid amount range is 5000 to 1000000 inclusive; anything outside shows
                    // financedError.
                    if (Double.parseDouble(replaceString)>=5000 && Double.parseDouble(replaceString)<=1000000) {
                        financedError.setVisibility(View.GONE);
                    }
                    if (Double.parseDouble(replaceString) > 1000000 || Double.parseDouble(replaceString)<5000) {
                        financedError.setVisibility(View.VISIBLE);
                    }
                }



                // Detach this watcher before setText below; otherwise the formatted text would
                // fire afterTextChanged again and recurse endlessly.
                AmmountFinancedBySliderValue.removeTextChangedListener(this);

                try {
                    String originalString = s.toString();

                    Long longval;
                    if (originalString.contains(",")) {
                        originalString = originalString.replaceAll(",", "");
                    }
                    // Empty text or decimals like "12.5" fail here and are caught, leaving the
                    // field as typed.
                    longval = Long.parseLong(originalString);

                    // Locale.US fixes the grouping separator as a comma, matching the commas
                    // stripped above, so reformatting is stable: "1234567" becomes "1,234,567".
                    DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                    formatter.applyPattern("#,###,###,###");
                    String formattedString = formatter.format(longval);

                    //setting text after format to EditText
                    AmmountFinancedBySliderValue.setText(formattedString);
                    // setText moves the cursor to the start, so it is put back at the end to keep
                    // typing natural.
                    AmmountFinancedBySliderValue.setSelection(AmmountFinancedBySliderValue.getText().length());


                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }

                AmmountFinancedBySliderValue.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        };
    }

    private String getCurrency(String val) {
        Log.i("TAG", "getCurrency:--> " + val);

        // Stays null when val is not a number. Example: "1234.5" becomes "1,234.50".
        String finalVal = null;
        DecimalFormat decimalFormat;
        try {
            double value = Double.parseDouble(val);

            //formatting double to 2 decimal and adding , in currency
            decimalFormat = new DecimalFormat("###,###,##0.00");
            finalVal = decimalFormat.format(value);
        } catch (final Exception ex) {
            Log.i("TAG", "getCurrency :exception  " + ex);
        }
        return finalVal;
    }
}

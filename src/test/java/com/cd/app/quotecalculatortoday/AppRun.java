package com.cd.app.quotecalculatortoday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.VendorOrgServer;

/**
 * Runs the app under Robolectric against the server stand-in, started fresh for each test on the
 * address that the app's server_url setting names.
 */
public abstract class AppRun {
    static final String USERNAME = "vendor@quotes.test", PASSWORD = "Quote2024!", VENDOR = "0055g00000VENDOR";
    VendorOrgServer server;

    @Before
    public void startServer() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        server = new VendorOrgServer(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)),
                Files.createTempFile("outbox", ".jsonl")).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as Volley delivers its answers there. */
    static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the screen that the activity has asked for, and checks which one it is. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Signs in from the launcher, as the app starts, and returns the home screen. */
    static OptionsActivity signIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username, USERNAME);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.loginButton);
        waitFor("sign-in", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, OptionsActivity.class);
    }

    /** Lays the list out and returns the row view at the position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row at " + position, holder);
        return holder.itemView;
    }

    /** Posts a VendorCalc method to the stand-in, as a test's own setup, and returns its answer. */
    JSONObject post(String... params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(java.net.URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL(url + "/services/apexrest/VendorCalc").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8"));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Creates a lead on the stand-in and returns its id. */
    String lead(String first, String last, String company, String mobile, String vendor) throws Exception {
        return post("method", "createLead", "vendorUserId", vendor, "FirstName", first, "LastName", last,
                "Company", company, "MobilePhone", mobile, "Email", first.toLowerCase() + "@example.test")
                .getJSONObject("LeadRecord").getString("Id");
    }

    /** Saves a quote for the lead on the stand-in and returns its id. */
    String quote(String leadId, String name, String monthly, String weekly) throws Exception {
        return post("method", "saveCalculationRecord", "vendorUserId", VENDOR, "LeadId", leadId, "CalcName", name,
                "CalcProgramPartner", "a0P5g00000PARTNR", "Term", "36", "CalcAmountFinanced", "25000",
                "CalcGoodsType", "Software", "CalcLoanFacilityType", "Chattel Mortgage", "CalcRepaymentType", "Advance",
                "CalcMonthlyRepayment", monthly, "CalcWeeklyRepayment", weekly, "BalloonInCurrency", "0")
                .getJSONObject("CalculationRecord").getString("Id");
    }
}

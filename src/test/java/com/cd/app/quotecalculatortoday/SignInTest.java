/*
 * Robolectric tests of sign-in and of the home screen, built on helpers inherited from AppRun. A
 * successful sign-in is checked through what it leaves in the LoginDetails and AccessToken
 * preferences. A refused or incomplete sign-in is checked through its toasts and the absence of a
 * new screen. The OptionsActivity that signIn() returns is then used to check where each home
 * button leads.
 */
package com.cd.app.quotecalculatortoday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppRun {

    @Test
    public void signingInFillsThePreferencesAndOpensHome() {
        signIn();
        SharedPreferences login = prefs("LoginDetails");
        assertEquals("0055g00000VENDOR", login.getString("id", null));
        assertEquals("a0P5g00000PARTNR", login.getString("partnerId", null));
        assertEquals("Chase Finance Partners", login.getString("partnerName", null));
        assertEquals(USERNAME, login.getString("username", null));
        assertEquals("Vera Vendor", login.getString("name", null));
        assertEquals("vera.vendor@quotes.test", login.getString("email", null));
        // Port 8787 is the default port in VendorOrgServer.main, and login puts that server's own
        // address in instance_url.
        assertEquals("http://127.0.0.1:8787", prefs("AccessToken").getString("instanceurl", null));
        // The token is a UUID.randomUUID() string from VendorOrgServer.login: 32 hex digits plus 4
        // hyphens gives 36 characters.
        assertEquals(36, prefs("AccessToken").getString("accessToken", "").length());
    }

    @Test
    public void refusedOrIncompleteSignInSaysSoAndStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only the username is typed, so the empty-field message is expected before any refusal
        // from the server.
        type(login, R.id.username, USERNAME);
        click(login, R.id.loginButton);
        assertEquals("Please enter username and password", ShadowToast.getTextOfLatestToast());

        type(login, R.id.password, "wrong");
        click(login, R.id.loginButton);
        // This is the text VendorOrgServer.login returns when the username or password does not
        // match the seed user.
        waitForToast("Invalid username or password");
        // A refused sign-in must neither start a screen nor store a user id.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(prefs("LoginDetails").getString("id", null));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        OptionsActivity home = signIn();
        // The two arrays run in parallel: the button at index i must start the screen at the same
        // index.
        int[] buttons = {R.id.newQuoteButton, R.id.leadsButton, R.id.allLeadsButton, R.id.newLeadButton};
        Class<?>[] screens = {QuoteCalculator.class, LeadList.class, AllLead.class, LeadProfile.class};
        for (int i = 0; i < buttons.length; i++) {
            click(home, buttons[i]);
            // getNextStartedActivity consumes the intent it returns, so each pass sees only the
            // screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

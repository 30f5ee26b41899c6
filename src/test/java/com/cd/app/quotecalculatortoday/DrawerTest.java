/*
 * Robolectric tests of navigation. The drawer on New quote leads to Leads, and its Log out entry
 * returns to sign-in and clears the saved login id. The home buttons on New lead and New quote
 * return to the home screen, and New quote also finishes itself.
 */
package com.cd.app.quotecalculatortoday;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends AppRun {

    @Test
    public void theDrawerLeadsToLeadsAndLogsOut() {
        QuoteCalculator quote = QuoteCalculatorTest.openQuote(signIn());
        click(quote, R.id.navigationButton);
        DrawerLayout drawer = quote.findViewById(R.id.drawer_layout);
        // The drawer opens with an animation, so the test steps its scroller and the main looper
        // in 16 ms frames until the END drawer reports open. It gives up after 100 frames, and the
        // assertion below then fails.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(GravityCompat.END); i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        ((NavigationView) quote.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.lead, 0);
        LeadList leads = next(quote, LeadList.class);

        ((NavigationView) leads.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.logout_drawer, 0);
        next(leads, LoginActivity.class);
        // After logout, LoginDetails must no longer hold an id.
        assertNull(prefs("LoginDetails").getString("id", null));
    }

    @Test
    public void homeAndBackButtonsGoWhereTheySay() {
        OptionsActivity home = signIn();
        click(home, R.id.newLeadButton);
        LeadProfile profile = next(home, LeadProfile.class);
        click(profile, R.id.homeButton);
        next(profile, OptionsActivity.class);

        // The first home activity still exists under Robolectric, so it can start New quote again
        // after the profile screen has gone home.
        QuoteCalculator quote = QuoteCalculatorTest.openQuote(home);
        click(quote, R.id.homeButtonImage);
        next(quote, OptionsActivity.class);
        assertTrue(quote.isFinishing());
    }
}

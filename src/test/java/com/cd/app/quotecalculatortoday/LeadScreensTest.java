/*
 * Robolectric tests of the lead screens. The first creates a lead from New lead and checks the
 * preferences it saves. It then prices and saves a quote and confirms on the server that the quote
 * is tied to the new lead's id. The second seeds leads for two vendors and checks that Leads lists
 * only the signed-in vendor's three. It then searches them and opens one lead's quote list and one
 * quote's detail.
 */
package com.cd.app.quotecalculatortoday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeadScreensTest extends AppRun {
    @Test
    public void aNewLeadIsCreatedAndTheNextSavedQuoteCarriesItsId() throws Exception {
        OptionsActivity home = signIn();
        click(home, R.id.newLeadButton);
        LeadProfile profile = next(home, LeadProfile.class);
        type(profile, R.id.firstName, "Sam");
        // With only a first name, the save is refused at once with a toast.
        click(profile, R.id.saveLeadButton);
        assertEquals("Please enter last name and company", ShadowToast.getTextOfLatestToast());

        type(profile, R.id.lastName, "Smith");
        type(profile, R.id.company, "Smith Plumbing");
        type(profile, R.id.email, "sam@smith.test");
        type(profile, R.id.mobile, "0400111222");
        click(profile, R.id.saveLeadButton);
        // Saving is asynchronous: the lead id appearing in LeadIdCheck shows the server has
        // answered, and the Profile preferences then hold the company and mobile.
        waitFor("lead saved", () -> prefs("LeadIdCheck").getString("leadId", null) != null);
        String leadId = prefs("LeadIdCheck").getString("leadId", null);
        assertEquals("Smith Plumbing", prefs("Profile").getString("Company", null));
        assertEquals("0400111222", prefs("Profile").getString("MobNumber", null));

        // A successful save starts New quote directly from the profile screen.
        QuoteCalculator quote = next(profile, QuoteCalculator.class);
        QuoteCalculatorTest.pickGoods(quote, "Office Equipment");
        QuoteCalculatorTest.calculate(quote, "Copier for Sam", "12500");
        // Right after calculating, no quote id is stored yet for a quote that has a lead; tapping
        // Save is what stores it.
        assertNull(prefs("Calculation_RecordId_New").getString("Id", null));
        // tap lets two seconds pass first, because Save ignores a tap that comes within a second
        // of the last one.
        QuoteCalculatorTest.tap(quote, R.id.SaveButton);
        waitFor("quote saved", () -> prefs("Calculation_RecordId_New").getString("Id", null) != null);

        // With a lead, the saved quote opens AllCalculationResultDetail rather than the
        // shared-detail screen.
        AllCalculationResultDetail detail = next(quote, AllCalculationResultDetail.class);
        waitFor("quote shown", () -> text(detail.getWindow().getDecorView(), R.id.record_name).equals("Copier for Sam"));
        View shown = detail.getWindow().getDecorView();
        assertEquals("Sam Smith", text(shown, R.id.clientName));
        // No term was picked, so 24 months is the screen's starting term.
        assertEquals("24 (months)", text(shown, R.id.term_record));
        assertEquals("$12,500.00", text(shown, R.id.amount_financed_record));
        assertEquals("Office Equipment", text(shown, R.id.goods_type_record));
        // Reads the record back from the server to check that its VEN3__Lead__c holds the lead
        // created above.
        JSONObject saved = post("method", "getParticularCalculatorRecord", "CalculatorRecordId",
                prefs("Calculation_RecordId_New").getString("Id", null)).getJSONObject("CalculatorData");
        assertEquals(leadId, saved.getString("VEN3__Lead__c"));
    }

    @Test
    public void theLeadListShowsTheVendorsLeadsSearchesThemAndOpensTheirQuotes() throws Exception {
        // Three leads belong to VENDOR and one to another vendor id, which must not be listed. The
        // Okafor lead has no first name and no mobile.
        String acme = lead("Ann", "Lee", "Acme Logistics", "0400000001", VENDOR);
        lead("Bob", "Stone", "Stone Builders", "0400000002", VENDOR);
        lead("Other", "Vendor", "Elsewhere", "0400000003", "0055g00000OTHER1");
        lead("", "Okafor", "Okafor Farms", "", VENDOR);
        String quoteId = quote(acme, "Forklift", "1250.5", "288.4");

        OptionsActivity home = signIn();
        click(home, R.id.leadsButton);
        LeadList leads = next(home, LeadList.class);
        RecyclerView list = leads.findViewById(R.id.leadRecycler);
        waitFor("leads", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The lead with an empty first name leaves padding in its title that trim removes, and its
        // empty mobile shows as empty text.
        assertEquals("Ann Lee", text(row(list, 0), R.id.nameTitleCard));
        assertEquals("Acme Logistics", text(row(list, 0), R.id.company));
        assertEquals("Okafor", text(row(list, 2), R.id.nameTitleCard).trim());
        assertEquals("", text(row(list, 2), R.id.mobile_number));

        SearchView search = leads.findViewById(R.id.searchLead);
        // The upper-case query must find the Acme Logistics lead, so matching ignores case.
        search.setQuery("ACME", false);
        waitFor("a match", () -> list.getAdapter().getItemCount() == 1);
        search.setQuery("nobody", false);
        waitFor("no match", () -> list.getAdapter().getItemCount() == 0);
        search.setQuery("", false);
        waitFor("all again", () -> list.getAdapter().getItemCount() == 3);

        // Tapping a lead stores its id under recordId_Pref, which the quote list reads.
        row(list, 0).performClick();
        assertEquals(acme, prefs("recordId_Pref").getString("leadID", null));
        CalculationList quotes = next(leads, CalculationList.class);
        RecyclerView quoteList = quotes.findViewById(R.id.calculationRecycler);
        waitFor("quotes", () -> quoteList.getAdapter() != null && quoteList.getAdapter().getItemCount() == 1);
        assertEquals("Forklift", text(row(quoteList, 0), R.id.nameTitleCard));
        // The row shows the seeded quote's term of 36 and its monthly and weekly repayments
        // formatted as currency.
        assertEquals("36 (months)", text(row(quoteList, 0), R.id.term));
        assertEquals("$1,250.50", text(row(quoteList, 0), R.id.repayment));
        assertEquals("$288.40", text(row(quoteList, 0), R.id.repaymentWeekly));

        row(quoteList, 0).performClick();
        assertEquals(quoteId, prefs("Calculation_RecordId").getString("Id", null));
        AllCalculationResultDetailByShared detail = next(quotes, AllCalculationResultDetailByShared.class);
        waitFor("quote shown", () -> text(detail.getWindow().getDecorView(), R.id.record_name).equals("Forklift"));
        assertEquals("Ann Lee", text(detail.getWindow().getDecorView(), R.id.clientName));
        assertEquals("$1,250.50", text(detail.getWindow().getDecorView(), R.id.repayment_fee_record));

        // Back from the detail screen starts CalculationList again instead of only finishing.
        detail.onBackPressed();
        next(detail, CalculationList.class);
    }
}

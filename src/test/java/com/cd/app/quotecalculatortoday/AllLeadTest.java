/*
 * Robolectric tests of the All leads screen, run against the local test server. The first test
 * seeds two leads and two quotes, then signs in and checks the grouped list, expanding a lead,
 * opening a quote and searching. The second test builds two All leads screens from one intent and
 * checks that each lists both leads. It also checks that the number of Volley network threads
 * grows by exactly eight.
 */
package com.cd.app.quotecalculatortoday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import com.android.volley.NetworkDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllLeadTest extends AppRun {

    @Test
    public void allLeadsAreListedWithTheirQuotesExpandAndSearch() throws Exception {
        // The leads and quotes are created on the server before sign-in, so the screen's first
        // load already sees them. The second lead has an empty first name.
        String ann = lead("Ann", "Lee", "Acme Logistics", "0400000001", VENDOR);
        quote(ann, "Forklift", "1250.5", "288.4");
        String quoteId = quote(ann, "Pallet racking", "300", "69.2");
        lead("", "Stone", "Stone Builders", "0400000002", VENDOR);

        OptionsActivity home = signIn();
        click(home, R.id.allLeadsButton);
        AllLead all = next(home, AllLead.class);
        RecyclerView list = all.findViewById(R.id.AllLeadRecordRecycler);
        waitFor("all leads", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // The two groups may come back in either order, so the first lead's row is found by its
        // title and the other lead must be at 1 - annRow.
        int annRow = text(row(list, 0), R.id.nameTitleCard).equals("Ann Lee") ? 0 : 1;
        assertEquals("Stone", text(row(list, 1 - annRow), R.id.nameTitleCard));
        // The modified date must show as two digits, two digits and four digits joined by dashes.
        assertTrue(text(row(list, annRow), R.id._modify_date).matches("\\d\\d-\\d\\d-\\d{4}"));

        row(list, annRow).performClick();
        // Expanding the group inserts its two quote rows directly below it, so the count goes from
        // 2 to 4. Its second quote is then at annRow + 2 whichever position the group holds.
        assertEquals(4, list.getAdapter().getItemCount());
        View child = row(list, annRow + 2);
        assertEquals("Pallet racking", text(child, R.id.customerNameCard));
        child.findViewById(R.id.detailShow).performClick();
        // The detail button stores the quote id under Calculation_RecordId, then starts the
        // shared-detail screen, which the next started intent confirms.
        assertEquals(quoteId, prefs("Calculation_RecordId").getString("Id", null));
        assertEquals(AllCalculationResultDetailByShared.class.getName(),
                shadowOf(all).getNextStartedActivity().getComponent().getClassName());

        SearchView search = all.findViewById(R.id.searchAllLead);
        // The lower-case query must still find the Stone lead, so matching ignores case. Only that
        // collapsed group remains, which gives one row.
        search.setQuery("stone", false);
        waitFor("a match", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Stone", text(row(list, 0), R.id.nameTitleCard));
        search.setQuery("nobody", false);
        waitFor("no match", () -> list.getAdapter().getItemCount() == 0);
        search.setQuery("", false);
        // Clearing the query restores both groups. The expanded group keeps its two children,
        // which gives four rows.
        waitFor("all again", () -> list.getAdapter().getItemCount() == 4);
    }

    /**
     * Counts the live Volley NetworkDispatcher threads; Volley's default request queue starts four
     * when it is started.
     */
    static long networkThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void twoScreensOpenAtOnceEachListTheLeadsOnceOverOneQueue() throws Exception {
        quote(lead("Ann", "Lee", "Acme Logistics", "0400000001", VENDOR), "Forklift", "1250.5", "288.4");
        lead("Bo", "Stone", "Stone Builders", "0400000002", VENDOR);
        OptionsActivity home = signIn();
        click(home, R.id.allLeadsButton);
        // The intent is only read, not launched, so that two screens can be built from it. The
        // thread count is sampled before either screen exists.
        Intent intent = shadowOf(home).getNextStartedActivity();
        long threads = networkThreads();
        RecyclerView earlier = Robolectric.buildActivity(AllLead.class, intent).setup().get().findViewById(R.id.AllLeadRecordRecycler);
        RecyclerView later = Robolectric.buildActivity(AllLead.class, intent).setup().get().findViewById(R.id.AllLeadRecordRecycler);
        waitFor("both lists", () -> earlier.getAdapter() != null && later.getAdapter() != null);
        assertEquals(2, earlier.getAdapter().getItemCount());
        assertEquals(2, later.getAdapter().getItemCount());
        // Eight new dispatchers means each screen started exactly one queue of four. A queue per
        // request, or one shared queue, would change the count.
        assertEquals("one queue of four network threads a screen", threads + 8, networkThreads());
    }
}

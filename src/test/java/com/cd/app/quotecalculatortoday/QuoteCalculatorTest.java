/*
 * Robolectric tests of the quote calculator, plus helpers that the other tests reuse to open it,
 * pick goods, and enter a name and amount before calculating. Expected repayments are worked out
 * independently from the calculator settings in the server's seed file. They use an annuity paid
 * in advance and are compared with the weekly and monthly figures shown. The tests cover a quote
 * saved by itself without a lead, Save opening New lead, amount bands, term, balloon and lease,
 * validation toasts, and the fee totals and reset.
 */
package com.cd.app.quotecalculatortoday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.time.Duration;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuoteCalculatorTest extends AppRun {

    /** Opens New quote from home and waits for the goods types. */
    static QuoteCalculator openQuote(OptionsActivity home) {
        // The goods types arrive after the screen starts, so the spinner's adapter is polled
        // before the screen is returned.
        click(home, R.id.newQuoteButton);
        QuoteCalculator quote = next(home, QuoteCalculator.class);
        Spinner goods = quote.findViewById(R.id.spinner);
        waitFor("goods types", () -> goods.getAdapter() != null);
        return quote;
    }

    static void pickGoods(QuoteCalculator quote, String goodsType) {
        Spinner goods = quote.findViewById(R.id.spinner);
        // Every entry whose label equals goodsType is selected in turn, so the last match wins.
        // The wait ends when goodsTypeText shows the pick, and it times out if the name is absent.
        for (int i = 0; i < goods.getAdapter().getCount(); i++) {
            if (goods.getAdapter().getItem(i).equals(goodsType)) {
                goods.setSelection(i);
            }
        }
        waitFor("goods type picked", () -> goodsType.equals(quote.goodsTypeText));
    }

    /** A tap on a button that ignores taps within a second of the last one: time passes first. */
    static void tap(QuoteCalculator quote, int id) {
        // Idling the main looper for two seconds moves Robolectric's clock past the one-second
        // guard, so the click is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(quote, id);
    }

    static void calculate(QuoteCalculator quote, String name, String amount) {
        type(quote, R.id.quoteName, name);
        type(quote, R.id.AmmountFinancedBySlider, amount);
        tap(quote, R.id.calculateButton);
        // A successful calculation hides the Calculate button. A failed validation leaves it
        // visible, and this wait then times out.
        waitFor("repayments", () -> quote.findViewById(R.id.calculateButton).getVisibility() == View.GONE);
    }

    static String shown(QuoteCalculator quote, int id) {
        return ((TextView) quote.findViewById(id)).getText().toString();
    }

    /**
     * Payment per period for payments made in advance, with c = (1 + rate)^periods: rate / (c - 1)
     * times -(pv * c + fv), then divided by 1 + rate. pv is passed negative, so the result is
     * positive. rate must not be zero, or c - 1 is zero. Example: rate 0.01, 12 periods, pv -1000,
     * fv 0 gives c ≈ 1.126825 and a payment of about 87.97.
     */
    static double pmt(double rate, double periods, double presentValue, double futureValue) {
        double compound = Math.pow(1 + rate, periods);
        return rate / (compound - 1) * -(presentValue * compound + futureValue) / (1 + rate);
    }

    /** The weekly and monthly repayments, paid in advance, as shown for the band of the served setting. */
    static String[] expected(String band, String loadingKey, long amount, int term, int balloon, double factor) throws Exception {
        // Takes the seeded setting whose term matches; if several match, the last one wins. With
        // no match, setting stays null and the lookup below throws.
        JSONObject setting = null;
        JSONArray settings = new JSONObject(new String(AppRun.class.getResourceAsStream("/server/seed.json").readAllBytes(), "UTF-8"))
                .getJSONArray("calculatorSettings");
        for (int i = 0; i < settings.length(); i++) {
            if (settings.getJSONObject(i).getString("VEN3__Term_months__c").equals(String.valueOf(term))) {
                setting = settings.getJSONObject(i);
            }
        }
        // The annual rate is the band's base rate plus the loading for the chosen balloon.
        double rate = setting.getDouble("VEN3__" + band + "_Base_Rate__c") + setting.getDouble(loadingKey);
        // The principal adds the band's brokerage share of the amount and is negated for pmt.
        double principal = -(amount + amount * setting.getDouble("VEN3__" + band + "_Brokerage__c"));
        // The balloon is a whole percentage of the amount in long arithmetic, so the fraction is
        // dropped: 50001 * 20 / 100 = 10000.
        long balloonValue = amount * balloon / 100;
        DecimalFormat money = new DecimalFormat("###,###,##0.00");
        // The weekly figure uses rate / 52 over (term / 12) * 52 weeks, with integer division, so
        // 36 months gives 156 weeks. The monthly figure uses rate / 12 over term months. factor
        // scales both: 1 normally and 1.1 in the lease case. DecimalFormat rounds half-even by
        // default.
        return new String[]{"$" + money.format(factor * pmt(rate / 52, (term / 12) * 52.0, principal, balloonValue)),
                "$" + money.format(factor * pmt(rate / 12, term, principal, balloonValue))};
    }

    static void assertRepayments(QuoteCalculator quote, String[] expected) {
        assertEquals(expected[0], shown(quote, R.id.repaymentTextViewWeekly));
        assertEquals(expected[1], shown(quote, R.id.repaymentTextViewMonthly));
    }

    @Test
    public void pricesAQuoteAndSavesItByItselfWithoutALead() throws Exception {
        QuoteCalculator quote = openQuote(signIn());
        Spinner goods = quote.findViewById(R.id.spinner);
        // Five entries: a prompt at position 0 followed by four goods types.
        assertEquals(5, goods.getAdapter().getCount());
        assertEquals("Please select goods type", goods.getAdapter().getItem(0));
        pickGoods(quote, "Office Equipment");
        calculate(quote, "Printer quote", "12500");

        // 12500 falls in the X5Kto50K band, with no balloon and the starting 24-month term.
        assertRepayments(quote, expected("X5Kto50K", "VEN3__X5Kto50K_Balloon_0__c", 12500, 24, 0, 1));
        assertEquals(View.VISIBLE, quote.findViewById(R.id.SaveButton).getVisibility());
        assertFalse(quote.findViewById(R.id.quoteName).isEnabled());
        assertFalse(quote.findViewById(R.id.AmmountFinancedBySlider).isEnabled());

        // Without a lead, the quote is saved by itself after calculating, and its id appears under
        // Calculation_RecordId_New.
        waitFor("auto-save", () -> prefs("Calculation_RecordId_New").getString("Id", null) != null);
        JSONObject saved = post("method", "getParticularCalculatorRecord",
                "CalculatorRecordId", prefs("Calculation_RecordId_New").getString("Id", null)).getJSONObject("CalculatorData");
        assertEquals("Printer quote", saved.getString("Name"));
        assertEquals("0125g000000CHASE", saved.getString("RecordTypeId"));
        assertTrue(saved.isNull("VEN3__Lead__c"));
        assertEquals(12500, saved.getDouble("VEN3__Amount_Financed__c"), 0);

        // Edit unlocks the name and amount and shows Calculate again.
        click(quote, R.id.editButton);
        assertTrue(quote.findViewById(R.id.quoteName).isEnabled());
        assertEquals(View.VISIBLE, quote.findViewById(R.id.calculateButton).getVisibility());
    }

    @Test
    public void saveWithoutALeadOpensNewLead() {
        QuoteCalculator quote = openQuote(signIn());
        pickGoods(quote, "Software");
        calculate(quote, "Software quote", "8000");
        tap(quote, R.id.SaveButton);
        // Tapping Save on a quote without a lead starts New lead.
        next(quote, LeadProfile.class);
    }

    @Test
    public void amountBandsBalloonAndFacilityChangeTheRepayments() throws Exception {
        QuoteCalculator quote = openQuote(signIn());
        pickGoods(quote, "Telecommunications");
        calculate(quote, "Edge", "50000");
        // 50000 is still priced in the lowest band.
        assertRepayments(quote, expected("X5Kto50K", "VEN3__X5Kto50K_Balloon_0__c", 50000, 24, 0, 1));

        click(quote, R.id.editButton);
        click(quote, R.id.term_36_CardView);
        click(quote, R.id.balloon3_card);
        // 50001 moves to X50Kto100K, so 50000 is that lower band's inclusive top. The 36-month
        // card and the third balloon card give term 36 with the 20 percent balloon loading.
        calculate(quote, "Edge", "50001");
        assertRepayments(quote, expected("X50Kto100K", "VEN3__X50Kto100K_Balloon20__c", 50001, 36, 20, 1));

        click(quote, R.id.editButton);
        click(quote, R.id.balloon1_card);
        calculate(quote, "Band", "300000");
        // The first balloon card returns to no balloon. Term 36 carries over from the earlier
        // edit, and 300000 falls in X250Kto500K.
        assertRepayments(quote, expected("X250Kto500K", "VEN3__X250Kto500K_Balloon_0__c", 300000, 36, 0, 1));

        click(quote, R.id.editButton);
        click(quote, R.id.leaseCardView);
        calculate(quote, "Lease", "20000");
        // The lease card keeps the band's base figures but scales both repayments by 1.1.
        assertRepayments(quote, expected("X5Kto50K", "VEN3__X5Kto50K_Balloon_0__c", 20000, 36, 0, 1.1));
    }

    @Test
    public void validationMessagesStopTheCalculation() {
        QuoteCalculator quote = openQuote(signIn());
        type(quote, R.id.AmmountFinancedBySlider, "12500");
        tap(quote, R.id.calculateButton);
        // Calculating without a name or goods type gives the generic toast.
        assertEquals("Please Enter All Fields", ShadowToast.getTextOfLatestToast());

        type(quote, R.id.quoteName, "No goods");
        // The toast is reset so that the next assertion sees a toast shown by the second tap, not
        // the one left from the first.
        ShadowToast.reset();
        tap(quote, R.id.calculateButton);
        assertEquals("Please Enter All Fields", ShadowToast.getTextOfLatestToast());

        pickGoods(quote, "Software");
        type(quote, R.id.AmmountFinancedBySlider, "4999");
        // The financed error shows as soon as 4999, one below the $5000 minimum, is typed, before
        // any tap.
        assertEquals(View.VISIBLE, quote.findViewById(R.id.financederror).getVisibility());
        tap(quote, R.id.calculateButton);
        assertEquals("Total Amount and Amount must be within $ 5000 to $ 1000000", ShadowToast.getTextOfLatestToast());
        // A rejected calculation leaves Calculate visible.
        assertEquals(View.VISIBLE, quote.findViewById(R.id.calculateButton).getVisibility());
    }

    @Test
    public void feesAddToAFormattedAmountAndResetClearsIt() {
        QuoteCalculator quote = openQuote(signIn());
        type(quote, R.id.AmmountFinancedBySlider, "12500");
        // The typed amount is shown back with a thousands separator.
        assertEquals("12,500", shown(quote, R.id.AmmountFinancedBySlider));
        type(quote, R.id.ppsrFeeBySlider, "100");
        ((CheckBox) quote.findViewById(R.id.ppsrfeeCheckBox)).setChecked(true);
        // The total is the amount plus each checked fee, shown as a double: 12500 + 100 = 12600.0,
        // then + 500 = 13100.0.
        assertEquals("12600.0", shown(quote, R.id.totalAmountFinanced));

        type(quote, R.id.establishmentFeeValue, "500");
        ((CheckBox) quote.findViewById(R.id.establishmentfeeCheckBox)).setChecked(true);
        assertEquals("13100.0", shown(quote, R.id.totalAmountFinanced));

        ((DiscreteSeekBar) quote.findViewById(R.id.rangeSeekbarAmmountFinanced)).setProgress(20000);
        assertEquals("20,000", shown(quote, R.id.AmmountFinancedBySlider));
        // Moving the slider rewrites the amount field and recomputes the total with both fees:
        // 20000 + 100 + 500 = 20600.0.
        assertEquals("20600.0", shown(quote, R.id.totalAmountFinanced));

        ((CheckBox) quote.findViewById(R.id.ppsrfeeCheckBox)).setChecked(false);
        // Unchecking the PPSR fee drops its 100 from the total.
        assertEquals("20500.0", shown(quote, R.id.totalAmountFinanced));

        // Reset zeroes the amount and the total and unchecks the fee boxes.
        quote.findViewById(R.id.resetButton).performClick();
        assertEquals("0", shown(quote, R.id.totalAmountFinanced));
        assertEquals("0", shown(quote, R.id.AmmountFinancedBySlider));
        assertFalse(((CheckBox) quote.findViewById(R.id.establishmentfeeCheckBox)).isChecked());
    }
}

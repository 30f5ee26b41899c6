/*
 * Robolectric tests of the email screen. The first test walks from Leads to a saved quote's detail
 * and Share, checks the recipient and the filled-in Quote Summary template, toggles and undoes
 * bold, then sends and checks the mail the server recorded. The second test checks the send
 * validation messages in order. The third checks the plain-text to HTML conversion. The helpers
 * wait for the three templates to load and for a picked template to be taken up by the screen.
 */
package com.cd.app.quotecalculatortoday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import io.github.mthli.knife.KnifeText;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmailSendTest extends AppRun {

    /**
     * Selects the spinner entry whose label equals the name, then waits until the screen's
     * templateNullCheck holds that name. A name that is not in the list ends in a timeout.
     */
    static void pickTemplate(EmailSend email, String name) {
        Spinner templates = email.findViewById(R.id.spinnerEmailTemplate);
        for (int i = 0; i < templates.getAdapter().getCount(); i++) {
            if (templates.getAdapter().getItem(i).equals(name)) {
                templates.setSelection(i);
            }
        }
        waitFor("template " + name, () -> name.equals(email.templateNullCheck));
    }

    static EmailSend waitForTemplates(EmailSend email) {
        Spinner templates = email.findViewById(R.id.spinnerEmailTemplate);
        // The templates arrive after the screen starts, so the adapter is polled until it holds
        // its three entries.
        waitFor("templates", () -> templates.getAdapter() != null && templates.getAdapter().getCount() == 3);
        return email;
    }

    @Test
    public void aSavedQuoteIsSharedAndEmailedWithTheTemplateFilledIn() throws Exception {
        String ann = lead("Ann", "Lee", "Acme Logistics", "0400000001", VENDOR);
        quote(ann, "Forklift", "1250.5", "288.4");
        OptionsActivity home = signIn();
        click(home, R.id.leadsButton);
        LeadList leads = next(home, LeadList.class);
        RecyclerView list = leads.findViewById(R.id.leadRecycler);
        waitFor("leads", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        CalculationList quotes = next(leads, CalculationList.class);
        RecyclerView quoteList = quotes.findViewById(R.id.calculationRecycler);
        waitFor("quotes", () -> quoteList.getAdapter() != null && quoteList.getAdapter().getItemCount() == 1);
        row(quoteList, 0).performClick();
        AllCalculationResultDetailByShared detail = next(quotes, AllCalculationResultDetailByShared.class);
        waitFor("quote shown", () -> text(detail.getWindow().getDecorView(), R.id.record_name).equals("Forklift"));
        click(detail, R.id.shareButton);

        EmailSend email = waitForTemplates(next(detail, EmailSend.class));
        assertEquals("ann@example.test", ((EditText) email.findViewById(R.id.toEmailTextView)).getText().toString());
        pickTemplate(email, "Quote Summary");
        KnifeText body = email.findViewById(R.id.composeEmailTextView);
        String filled = body.getText().toString();
        assertTrue(filled, filled.startsWith("Dear Ann Lee,"));
        // These figures come from the quote that AppRun.quote seeds: 25000 financed shows as
        // $25,000.00, with a 36-month term and a zero balloon.
        assertTrue(filled, filled.contains("quote for Software: amount financed $25,000.00 over 36 months with a balloon of $0.00."));
        // The repayments 1250.5 and 288.4 appear with thousands separators and two decimals, one
        // per line.
        assertTrue(filled, filled.contains("Monthly repayment: $1,250.50\nWeekly repayment: $288.40"));
        assertTrue(filled, filled.contains("Vera Vendor"));

        // After the first four characters are selected, contains(1) is checked on the selection
        // after each step. It turns on with one bold click, turns off with the next, and is back
        // after undo.
        body.setSelection(0, 4);
        click(email, R.id.bold);
        assertTrue(body.contains(1));
        click(email, R.id.bold);
        assertFalse(body.contains(1));
        click(email, R.id.undo);
        // The selection is set again over the same four characters before the check that follows
        // undo.
        body.setSelection(0, 4);
        assertTrue(body.contains(1));

        click(email, R.id.sendButton);
        waitForToast("Email Sent");
        // The server keeps the mails it is sent. The first one must be addressed to the lead and
        // carry the lead's id.
        JSONObject mail = server.mails().get(0);
        assertEquals("ann@example.test", mail.getString("Email"));
        assertEquals(ann, mail.getString("LeadId"));
        // The body goes out as HTML, so the line break after the greeting becomes <br>.
        assertTrue(mail.getString("EmailBody").startsWith("Dear Ann Lee,<br>"));
    }

    @Test
    public void sendChecksTheAddressTheTemplateAndTheBody() {
        signIn();
        // The intent is built by hand with an empty Email extra, so the address check is the first
        // to fail. The other extras carry the quote's values as already formatted strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailSend.class)
                .putExtra("Email", "").putExtra("Name", "Ann Lee").putExtra("Count", "1").putExtra("LeadId", "00Q")
                .putExtra("AmountFinanced", "$25,000.00").putExtra("GoodsType", "Software").putExtra("Term", "36")
                .putExtra("Balloon", "$0.00").putExtra("Repayment", "$1,250.50").putExtra("RepaymentWeekly", "$288.40");
        EmailSend email = waitForTemplates(Robolectric.buildActivity(EmailSend.class, intent).setup().get());
        // Each send is stopped in turn: by an empty address, by an address with nothing after the
        // @, by no template picked, and by an empty body. Each shows its own toast, and none
        // reaches the server.
        click(email, R.id.sendButton);
        assertEquals("Please Enter Email Address.", ShadowToast.getTextOfLatestToast());
        type(email, R.id.toEmailTextView, "ann@");
        click(email, R.id.sendButton);
        assertEquals("Please Enter Valid Email Address.", ShadowToast.getTextOfLatestToast());
        type(email, R.id.toEmailTextView, "ann@example.test");
        click(email, R.id.sendButton);
        assertEquals("Please Select Email Template", ShadowToast.getTextOfLatestToast());
        pickTemplate(email, "Follow Up");
        ((KnifeText) email.findViewById(R.id.composeEmailTextView)).setText("");
        click(email, R.id.sendButton);
        // The message must match exactly, including its leading space and doubled space.
        assertEquals(" Email body can not be  empty", ShadowToast.getTextOfLatestToast());
        assertTrue(server.mails().isEmpty());
    }

    @Test
    public void textToHtmlEscapesAndBreaksLines() {
        assertEquals("a&lt;b<br>c", EmailSend.HtmlForm.textToHTML("a<b\r\nc"));
        assertEquals("&amp;&quot;&gt;\u00c2", EmailSend.HtmlForm.textToHTML("&\">\u00c2"));
        assertEquals("x<br>y<br><br>z", EmailSend.HtmlForm.textToHTML("x\ry\r\r\nz"));
        assertEquals("end", EmailSend.HtmlForm.textToHTML("end\r"));
        assertNull(EmailSend.HtmlForm.textToHTML(null));
    }
}

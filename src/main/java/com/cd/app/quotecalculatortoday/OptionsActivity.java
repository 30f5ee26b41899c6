/*
 * Home screen: onCreate sets the layout and binds four buttons so that each click starts one
 * screen (New quote, Leads, All leads, New lead) with an explicit intent. Nothing here finishes
 * this activity, so it stays under the screens it starts.
 */
package com.cd.app.quotecalculatortoday;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The home screen that every home button returns to: New quote, Leads, All leads and New lead.
 */
public class OptionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);
        open(R.id.newQuoteButton, QuoteCalculator.class);
        open(R.id.leadsButton, LeadList.class);
        open(R.id.allLeadsButton, AllLead.class);
        open(R.id.newLeadButton, LeadProfile.class);
    }

    /**
     * The target class is final so that the anonymous listener can capture it. The button id must
     * exist in activity_options, or the call fails during onCreate.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OptionsActivity.this, screen));
            }
        });
    }
}

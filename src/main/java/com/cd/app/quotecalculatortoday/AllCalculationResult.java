/*
 * Inflates the activity_all_calculation_result layout when the screen is created and does nothing
 * else, with no state, listeners or network calls.
 */
package com.cd.app.quotecalculatortoday;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class AllCalculationResult extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_calculation_result);
    }
}

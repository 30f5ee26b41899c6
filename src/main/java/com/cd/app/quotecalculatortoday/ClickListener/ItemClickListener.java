/*
 * Callback a row holder calls with the tapped view and its position.
 */
package com.cd.app.quotecalculatortoday.ClickListener;

import android.view.View;

public interface ItemClickListener {
    public void onItemClick(View view, int position);
}

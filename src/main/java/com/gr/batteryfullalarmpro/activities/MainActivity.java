/*
 * Shows the main layout and flips a tapped view's background between the selected and unselected
 * colours on each tap.
 */
package com.gr.batteryfullalarmpro.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gr.batteryfullalarmpro.R;

public class MainActivity extends AppCompatActivity {
    /**
     * One flag is shared by every view using the handler, so the colour depends on the last tap
     * anywhere, not on that view's own state.
     */
    private boolean change = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
    }

    public void onClickSettingsOptions(View v) {
        if (change) {
            v.setBackgroundColor(getResources().getColor(R.color.unselected_color));
            change = false;
        } else {
            v.setBackgroundColor(getResources().getColor(R.color.selected_color));
            change = true;
        }
    }

}

/*
 * Shows the battery charge on a speedviewlib ProgressiveGauge inflated from a layout. onCreateView
 * finds the gauge by id and colors its text. onActivityCreated animates it to the host activity's
 * percent over Constants.pointerSpeed and styles the readout. onResume animates again to the
 * current value. The host is cast to BatteryActivityNew on each read, so the fragment relies on
 * that activity.
 */
package com.gr.batteryfullalarmpro.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.anastr.speedviewlib.ProgressiveGauge;
import com.gr.batteryfullalarmpro.R;
import com.gr.batteryfullalarmpro.activities.BatteryActivityNew;
import com.gr.batteryfullalarmpro.constants.Constants;

public class ProgressiveGuage_Frag extends Fragment {

    ProgressiveGauge progressiveGauge;

    public ProgressiveGuage_Frag() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_progressive_guage_, container, false);
        // Stored so onActivityCreated and onResume can update the gauge after the view exists.
        progressiveGauge = view.findViewById(R.id.gauge);

        progressiveGauge.setTextColor(Color.WHITE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the gauge to the current percent over two seconds.
        progressiveGauge.speedPercentTo(((BatteryActivityNew) getActivity()).getBatteryPercent(), Constants.pointerSpeed);
        // Speed and unit text are both drawn white, alongside the general text color set earlier.
        progressiveGauge.setSpeedTextColor(Color.WHITE);
        progressiveGauge.setUnitTextColor(Color.WHITE);
        // The unit is "%" because the gauge shows a charge percentage.
        progressiveGauge.setUnit("%");
        // Tremble off keeps the fill steady at the battery value.
        progressiveGauge.setWithTremble(false);
        progressiveGauge.setSpeedTextFormat((byte) 0);
        progressiveGauge.setSpeedTextSize(100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats on each resume to follow the current percent. The first call targets the value
        // already set in onActivityCreated.
        progressiveGauge.speedPercentTo(((BatteryActivityNew) getActivity()).getBatteryPercent(), Constants.pointerSpeed);
    }
}

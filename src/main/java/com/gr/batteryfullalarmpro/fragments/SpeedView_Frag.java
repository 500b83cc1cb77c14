/*
 * Shows the battery charge on a speedviewlib SpeedView inflated from a layout. onCreateView finds
 * the gauge and sets its text color. onActivityCreated animates the needle toward the host
 * activity's percent and styles the speed and unit text. onResume repeats the animation whenever
 * the screen returns. The host must be a BatteryActivityNew for the casts to succeed.
 */
package com.gr.batteryfullalarmpro.fragments;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.anastr.speedviewlib.SpeedView;
import com.gr.batteryfullalarmpro.R;
import com.gr.batteryfullalarmpro.activities.BatteryActivityNew;
import com.gr.batteryfullalarmpro.constants.Constants;

public class SpeedView_Frag extends Fragment {
    SpeedView speedView;

    public SpeedView_Frag() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_speed_view_, container, false);
        // Held in a field because the later lifecycle callbacks, not onCreateView, move the
        // needle.
        speedView = view.findViewById(R.id.speedView);

        speedView.setTextColor(Color.WHITE);
        return view;
    }

    /**
     * TargetApi only silences lint's API-level check for this method; it adds no runtime version
     * check.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The needle moves to the percent over pointerSpeed ms (2000 = 2 s).
        speedView.speedPercentTo(((BatteryActivityNew) getActivity()).getBatteryPercent(), Constants.pointerSpeed);
        // Speed and unit text are whitened separately from the general text color set in
        // onCreateView.
        speedView.setSpeedTextColor(Color.WHITE);
        speedView.setUnitTextColor(Color.WHITE);
        // The unit is "%" since the gauge displays a charge percentage.
        speedView.setUnit("%");
        // Tremble off keeps the needle fixed on the value instead of wobbling around it.
        speedView.setWithTremble(false);
        speedView.setSpeedTextFormat((byte) 0);
        speedView.setSpeedTextSize(100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-targets on every resume. The first time it aims at the same value as
        // onActivityCreated, which always runs before onResume.
        speedView.speedPercentTo(((BatteryActivityNew) getActivity()).getBatteryPercent(), Constants.pointerSpeed);
    }
}

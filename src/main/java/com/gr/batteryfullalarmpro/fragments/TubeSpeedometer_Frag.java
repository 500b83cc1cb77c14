/*
 * Shows the battery charge on a speedviewlib TubeSpeedometer inflated from a layout. onCreateView
 * finds the gauge and makes its text white. onActivityCreated animates the tube toward the host
 * activity's percent and styles the speed and unit text. onResume animates again to the current
 * percent on each return. Every percent read casts the host to BatteryActivityNew.
 */
package com.gr.batteryfullalarmpro.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.gr.batteryfullalarmpro.R;
import com.gr.batteryfullalarmpro.activities.BatteryActivityNew;
import com.gr.batteryfullalarmpro.constants.Constants;

public class TubeSpeedometer_Frag extends Fragment {

    TubeSpeedometer tubeSpeedometer;

    public TubeSpeedometer_Frag() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tube_speedometer, container, false);
        // Stored so the lifecycle callbacks after onCreateView can animate and style the gauge.
        tubeSpeedometer = view.findViewById(R.id.tubeSpeedometer);

        tubeSpeedometer.setTextColor(Color.WHITE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the tube to the percent over pointerSpeed ms.
        tubeSpeedometer.speedPercentTo(((BatteryActivityNew) getActivity()).getBatteryPercent(), Constants.pointerSpeed);
        // Speed and unit text are set white in addition to the general text color from
        // onCreateView.
        tubeSpeedometer.setSpeedTextColor(Color.WHITE);
        tubeSpeedometer.setUnitTextColor(Color.WHITE);
        // The unit is "%" because the tube shows a charge percentage.
        tubeSpeedometer.setUnit("%");
        // Tremble off keeps the fill level steady at the value.
        tubeSpeedometer.setWithTremble(false);
        tubeSpeedometer.setSpeedTextFormat((byte) 0);
        tubeSpeedometer.setSpeedTextSize(100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the tube follows the latest percent. The first run targets the
        // value already set in onActivityCreated.
        tubeSpeedometer.speedPercentTo(((BatteryActivityNew) getActivity()).getBatteryPercent(), Constants.pointerSpeed);
    }
}

/*
 * Shows the battery charge on a speedviewlib RaySpeedometer inflated from a layout. onCreateView
 * locates the gauge and makes its text white. onActivityCreated starts the animation toward the
 * host activity's percent and sets the unit, tremble and readout size. onResume re-targets the
 * gauge to the latest percent. Each read casts the host to BatteryActivityNew.
 */
package com.gr.batteryfullalarmpro.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.anastr.speedviewlib.RaySpeedometer;
import com.gr.batteryfullalarmpro.R;
import com.gr.batteryfullalarmpro.activities.BatteryActivityNew;
import com.gr.batteryfullalarmpro.constants.Constants;

public class RaySpeedometer_Frag extends Fragment {
    RaySpeedometer raySpeedometer;

    public RaySpeedometer_Frag() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ray_speedometer_, container, false);
        // Kept in a field because the later callbacks animate and configure it.
        raySpeedometer = view.findViewById(R.id.raySpeedometer);

        // The only text color set in this fragment; no separate speed or unit color is applied
        // here.
        raySpeedometer.setTextColor(Color.WHITE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Animates to the battery percent over pointerSpeed ms.
        raySpeedometer.speedPercentTo(((BatteryActivityNew) getActivity()).getBatteryPercent(), Constants.pointerSpeed);
        // The unit is "%" because the value shown is a battery percentage.
        raySpeedometer.setUnit("%");
        // Turning tremble off holds the rays steady at the value.
        raySpeedometer.setWithTremble(false);
        raySpeedometer.setSpeedTextFormat((byte) 0);
        raySpeedometer.setSpeedTextSize(100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes. The first run repeats onActivityCreated's target,
        // and later runs track changes in the percent.
        raySpeedometer.speedPercentTo(((BatteryActivityNew) getActivity()).getBatteryPercent(), Constants.pointerSpeed);
    }

}

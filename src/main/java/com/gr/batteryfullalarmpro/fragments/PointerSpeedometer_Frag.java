/*
 * Shows the battery charge on a speedviewlib PointerSpeedometer inflated from a layout.
 * onCreateView finds the gauge and sets its text color. onActivityCreated animates the pointer
 * toward the host activity's percent and styles the speed and unit text. onResume repeats the
 * animation each time the screen returns. Every percent read casts the host to BatteryActivityNew.
 */
package com.gr.batteryfullalarmpro.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.gr.batteryfullalarmpro.R;
import com.gr.batteryfullalarmpro.activities.BatteryActivityNew;
import com.gr.batteryfullalarmpro.constants.Constants;

public class PointerSpeedometer_Frag extends Fragment {

   PointerSpeedometer pointerSpeedometer;
    public PointerSpeedometer_Frag() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pointer_speedometer_, container, false);
        // Held in a field so the lifecycle callbacks after onCreateView can drive the pointer.
        pointerSpeedometer = view.findViewById(R.id.pointerSpeedometer);

        pointerSpeedometer.setTextColor(Color.WHITE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sweeps the pointer to the battery percent over pointerSpeed ms.
        pointerSpeedometer.speedPercentTo(((BatteryActivityNew) getActivity()).getBatteryPercent(), Constants.pointerSpeed);
        // Speed and unit text are set white separately from the general text color set in
        // onCreateView.
        pointerSpeedometer.setSpeedTextColor(Color.WHITE);
        pointerSpeedometer.setUnitTextColor(Color.WHITE);
        // The unit is "%" since the value shown is a charge percentage.
        pointerSpeedometer.setUnit("%");
        // Disabling tremble keeps the pointer fixed on the value instead of jittering after it
        // arrives.
        pointerSpeedometer.setWithTremble(false);
        pointerSpeedometer.setSpeedTextFormat((byte) 0);
        pointerSpeedometer.setSpeedTextSize(100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the pointer follows the latest percent. On the first resume it
        // aims at the same value set in onActivityCreated, which always precedes onResume.
        pointerSpeedometer.speedPercentTo(((BatteryActivityNew) getActivity()).getBatteryPercent(), Constants.pointerSpeed);
    }
}

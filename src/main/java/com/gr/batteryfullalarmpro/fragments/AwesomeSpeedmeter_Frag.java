/*
 * Shows the battery charge on a speedviewlib AwesomeSpeedometer inflated from a layout.
 * onCreateView finds the gauge, and onActivityCreated sends the needle toward the host activity's
 * percent and then styles the readout. onResume repeats the animation on each return to the
 * screen. Every percent read casts the host to BatteryActivityNew, so the fragment depends on
 * being attached to that activity.
 */
package com.gr.batteryfullalarmpro.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.anastr.speedviewlib.AwesomeSpeedometer;
import com.gr.batteryfullalarmpro.R;
import com.gr.batteryfullalarmpro.activities.BatteryActivityNew;
import com.gr.batteryfullalarmpro.constants.Constants;

public class AwesomeSpeedmeter_Frag extends Fragment {

    AwesomeSpeedometer awesomeSpeedometer;


    public AwesomeSpeedmeter_Frag() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_awesome_speedmeter_, container, false);
        // Kept in a field because the later lifecycle callbacks, not onCreateView, move the needle
        // and style the text.
        awesomeSpeedometer = view.findViewById(R.id.awesomeSpeedometer);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Animates the needle to the current percent over pointerSpeed ms.
        awesomeSpeedometer.speedPercentTo(((BatteryActivityNew) getActivity()).getBatteryPercent(), Constants.pointerSpeed);
        // Speed and unit text are both drawn white.
        awesomeSpeedometer.setSpeedTextColor(Color.WHITE);
        awesomeSpeedometer.setUnitTextColor(Color.WHITE);
        // The unit label is "%" because the gauge shows a charge percentage, not a speed.
        awesomeSpeedometer.setUnit("%");
        // With tremble off, the needle stays on the battery value instead of jittering around it
        // after the animation ends.
        awesomeSpeedometer.setWithTremble(false);
        awesomeSpeedometer.setSpeedTextFormat((byte) 0);
        awesomeSpeedometer.setSpeedTextSize(100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the gauge follows the latest percent. On the first resume it
        // targets the same value that onActivityCreated just set, because that callback always
        // precedes onResume.
        awesomeSpeedometer.speedPercentTo(((BatteryActivityNew) getActivity()).getBatteryPercent(), Constants.pointerSpeed);
    }

}

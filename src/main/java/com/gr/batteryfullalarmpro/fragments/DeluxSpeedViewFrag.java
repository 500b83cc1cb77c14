/*
 * Shows the battery charge on a speedviewlib DeluxeSpeedView inflated from a layout. onCreateView
 * finds the gauge and whitens its text. onActivityCreated starts the needle toward the host
 * activity's percent and finishes the styling. onResume animates again to the latest value. The
 * host is cast to BatteryActivityNew on every read, so the fragment relies on that activity.
 */
package com.gr.batteryfullalarmpro.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.anastr.speedviewlib.DeluxeSpeedView;
import com.gr.batteryfullalarmpro.R;
import com.gr.batteryfullalarmpro.activities.BatteryActivityNew;
import com.gr.batteryfullalarmpro.constants.Constants;

public class DeluxSpeedViewFrag extends Fragment {
    DeluxeSpeedView deluxeSpeedView;

    public DeluxSpeedViewFrag() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_delux_speed_view, container, false);
        // Stored so the later lifecycle callbacks can animate and style the gauge.
        deluxeSpeedView = view.findViewById(R.id.deluxeSpeedView);

        // This text color is applied before the view is attached; onActivityCreated sets the same
        // color again.
        deluxeSpeedView.setTextColor(Color.WHITE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The needle sweeps to the percent over pointerSpeed ms (2000 = 2 s).
        deluxeSpeedView.speedPercentTo(((BatteryActivityNew) getActivity()).getBatteryPercent(), Constants.pointerSpeed);

        // The unit is "%" because the gauge reads a charge percentage.
        deluxeSpeedView.setUnit("%");
        // Tremble off keeps the needle steady on the value rather than wobbling around it.
        deluxeSpeedView.setWithTremble(false);
        deluxeSpeedView.setSpeedTextFormat((byte) 0);
        deluxeSpeedView.setTextColor(Color.WHITE);
        deluxeSpeedView.setSpeedTextSize(100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats on every resume. The first time it targets the value already set in
        // onActivityCreated, which always runs first, and afterwards it tracks changes.
        deluxeSpeedView.speedPercentTo(((BatteryActivityNew) getActivity()).getBatteryPercent(), Constants.pointerSpeed);
    }
}

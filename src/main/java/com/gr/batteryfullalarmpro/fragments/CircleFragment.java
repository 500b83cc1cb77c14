/*
 * Shows the battery charge on a CircleProgress view created in code and returned as the fragment's
 * whole UI. The view is kept in a field and set from the host activity's getBatteryPercent, first
 * in onActivityCreated and then on every onResume. The host must be a BatteryActivityNew for the
 * cast to succeed.
 */
package com.gr.batteryfullalarmpro.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gr.batteryfullalarmpro.activities.BatteryActivityNew;
import com.gr.batteryfullalarmpro.customviews.CircleProgress;

public class CircleFragment extends Fragment {

    CircleProgress circleProgress;

    public CircleFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Created with the activity as context. Without a layout, its size comes from the
        // container's layout params.
        circleProgress = new CircleProgress(getActivity());
        return circleProgress;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        circleProgress.setProgress(((BatteryActivityNew) getActivity()).getBatteryPercent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume keeps the circle matched to the activity's current percent
        // after returning to this screen.
        circleProgress.setProgress(((BatteryActivityNew) getActivity()).getBatteryPercent());
    }

}

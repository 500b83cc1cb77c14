/*
 * Shows the battery charge on a DonutProgress view created in code and used as the fragment's
 * entire UI. The view is kept in a field and given the host activity's getBatteryPercent, once in
 * onActivityCreated and again on each onResume. The fragment must be hosted by a
 * BatteryActivityNew for the cast to hold.
 */
package com.gr.batteryfullalarmpro.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gr.batteryfullalarmpro.activities.BatteryActivityNew;
import com.gr.batteryfullalarmpro.customviews.DonutProgress;

public class DonutFragment extends Fragment {

    DonutProgress donutProgress;

    public DonutFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Built with the activity context and sized by its container, since no layout file
        // describes it.
        donutProgress = new DonutProgress(getActivity());

        return donutProgress;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        donutProgress.setProgress(((BatteryActivityNew) getActivity()).getBatteryPercent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads on each resume so the donut reflects the activity's current value when the user
        // comes back. The first resume repeats the value just set.
        donutProgress.setProgress(((BatteryActivityNew) getActivity()).getBatteryPercent());
    }
}

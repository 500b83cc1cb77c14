/*
 * Shows the battery charge on a CrossProgress view constructed in code, with no layout file.
 * onCreateView builds and stores the view. onActivityCreated and onResume each push the host
 * BatteryActivityNew's current percent into it, so the fragment works only when attached to that
 * activity.
 */
package com.gr.batteryfullalarmpro.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gr.batteryfullalarmpro.activities.BatteryActivityNew;
import com.gr.batteryfullalarmpro.customviews.CrossProgress;

public class CrossFragment extends Fragment {


    CrossProgress crossProgress;

    public CrossFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Held in a field because the later lifecycle callbacks set its progress.
        crossProgress = new CrossProgress(getActivity());

        return crossProgress;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        crossProgress.setProgress(((BatteryActivityNew) getActivity()).getBatteryPercent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume sets the same value as onActivityCreated. Later resumes pick up any
        // change in the activity's percent.
        crossProgress.setProgress(((BatteryActivityNew) getActivity()).getBatteryPercent());
    }
}

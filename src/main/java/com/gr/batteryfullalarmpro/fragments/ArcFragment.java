/*
 * Shows the battery charge on an ArcProgress view that is built in code instead of inflated from a
 * layout. onCreateView creates the view and keeps it in a field. onActivityCreated and onResume
 * then both read the percent from the host activity. The cast means the fragment works only inside
 * a BatteryActivityNew.
 */
package com.gr.batteryfullalarmpro.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gr.batteryfullalarmpro.activities.BatteryActivityNew;
import com.gr.batteryfullalarmpro.customviews.ArcProgress;

public class ArcFragment extends Fragment {

    ArcProgress arcProgress;

    public ArcFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is the whole fragment UI, so it is returned directly with no container layout.
        arcProgress = new ArcProgress(getActivity());
        return arcProgress;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        arcProgress.setProgress(((BatteryActivityNew) getActivity()).getBatteryPercent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the percent on every resume so the arc follows the host's current value. The
        // first resume repeats the value set in onActivityCreated, because that callback always
        // runs before it.
        arcProgress.setProgress(((BatteryActivityNew) getActivity()).getBatteryPercent());
    }
}

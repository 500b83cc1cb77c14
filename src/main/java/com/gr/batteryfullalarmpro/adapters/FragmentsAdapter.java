/*
 * Supplies the main screen's view pager with eleven gauge pages, at positions 0 to 10. getItem
 * returns a new fragment of a different gauge style for each position. FragmentPagerAdapter calls
 * getItem only when the fragment manager does not already hold that page's fragment. It tags each
 * fragment "android:switcher:<pager id>:<position>", and GaugePagesTest looks pages up by that
 * tag.
 */
package com.gr.batteryfullalarmpro.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gr.batteryfullalarmpro.fragments.ArcFragment;
import com.gr.batteryfullalarmpro.fragments.AwesomeSpeedmeter_Frag;
import com.gr.batteryfullalarmpro.fragments.CircleFragment;
import com.gr.batteryfullalarmpro.fragments.CrossFragment;
import com.gr.batteryfullalarmpro.fragments.DeluxSpeedViewFrag;
import com.gr.batteryfullalarmpro.fragments.DonutFragment;
import com.gr.batteryfullalarmpro.fragments.PointerSpeedometer_Frag;
import com.gr.batteryfullalarmpro.fragments.ProgressiveGuage_Frag;
import com.gr.batteryfullalarmpro.fragments.RaySpeedometer_Frag;
import com.gr.batteryfullalarmpro.fragments.SpeedView_Frag;
import com.gr.batteryfullalarmpro.fragments.TubeSpeedometer_Frag;

/**
 * One gauge page for each fragment style; the page number is what PAGE_NO stores.
 */
public class FragmentsAdapter extends FragmentPagerAdapter {
    /**
     * Must agree with the switch in getItem: positions 0 to 9 each have their own case, and
     * position 10 is served by the default branch.
     */
    private static final int PAGE_COUNT = 11;

    /**
     * The context is accepted but not kept.
     */
    public FragmentsAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ArcFragment();
            case 1:
                return new AwesomeSpeedmeter_Frag();
            case 2:
                return new CircleFragment();
            case 3:
                return new CrossFragment();
            case 4:
                return new DeluxSpeedViewFrag();
            case 5:
                return new DonutFragment();
            case 6:
                return new PointerSpeedometer_Frag();
            case 7:
                return new ProgressiveGuage_Frag();
            case 8:
                return new RaySpeedometer_Frag();
            case 9:
                return new SpeedView_Frag();
            // Position 10 lands here, and so does any position outside 0 to 9, so getItem never
            // returns null.
            default:
                return new TubeSpeedometer_Frag();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}

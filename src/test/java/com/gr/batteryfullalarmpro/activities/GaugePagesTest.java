/*
 * Sends a level of 57 on USB before the screen starts. It then steps the pager through all eleven
 * pages, finds each page's fragment by the tag FragmentPagerAdapter gives it, and checks that the
 * fragment's root view reads "57%".
 */
package com.gr.batteryfullalarmpro.activities;

import static com.gr.batteryfullalarmpro.activities.BatteryScreen.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.BatteryManager;
import android.os.Looper;

import com.gr.batteryfullalarmpro.R;
import com.gr.batteryfullalarmpro.constants.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GaugePagesTest {

    @Test
    public void everyPageShowsTheBatteryPercent() {
        send(charging(57, BatteryManager.BATTERY_PLUGGED_USB));
        BatteryActivityNew activity = start();
        assertEquals(11, activity.pagerAdapter.getCount());
        for (int page = 0; page < 11; page++) {
            activity.viewPager.setCurrentItem(page, false);
            // Waits Constants.pointerSpeed ms on each page, giving the gauge time to reach its
            // value.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.pointerSpeed));
            // FragmentPagerAdapter names its fragments "android:switcher:" + pager id + ":" +
            // position.
            String tag = "android:switcher:" + R.id.pager + ":" + page;
            assertEquals("page " + page, "57%", text(activity.getSupportFragmentManager().findFragmentByTag(tag).getView()));
        }
    }
}

/*
 * Helpers shared by the activity tests. They launch the main screen and build
 * ACTION_BATTERY_CHANGED intents with fixed voltage 4213, temperature 312 and Li-ion technology.
 * They deliver those intents as sticky broadcasts and drain the main looper, so the receivers have
 * run before the next assertion. They also read text and background resources back from views.
 */
package com.gr.batteryfullalarmpro.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the main screen as the launcher does and feeds it the battery broadcasts that the system
 * sends.
 */
class BatteryScreen {

    static BatteryActivityNew start() {
        return launch().get();
    }

    static ActivityController<BatteryActivityNew> launch() {
        // Gives every data source a 60000 ms length, so the shadow media players can be prepared
        // and started instead of lacking media info.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // setup() drives the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(BatteryActivityNew.class).setup();
    }

    static Intent battery(int level, int status, int plugged, int health) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4213)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    static Intent charging(int level, int plugged) {
        return battery(level, BatteryManager.BATTERY_STATUS_CHARGING, plugged, BatteryManager.BATTERY_HEALTH_GOOD);
    }

    /**
     * Sticky so that a screen started after the send still gets this state; GaugePagesTest and
     * MainScreenTest send before start.
     */
    static void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Returns the resource id the background drawable was loaded from, so tests can compare
     * backgrounds as R.drawable ids.
     */
    static int backgroundResource(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}

/*
 * Checks when the main screen sounds, loops, vibrates, speaks and warns. Each test feeds it
 * battery broadcasts through the BatteryScreen helpers and then inspects the activity's media
 * player, its text-to-speech object and the vibrator shadow. Preferences are written directly with
 * PrefManager to switch modes between broadcasts.
 */
package com.gr.batteryfullalarmpro.activities;

import static com.gr.batteryfullalarmpro.activities.BatteryScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.gr.batteryfullalarmpro.R;
import com.gr.batteryfullalarmpro.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * AC and FULL shorten the plugged and status codes passed to battery and charging.
     */
    private static final int AC = BatteryManager.BATTERY_PLUGGED_AC;
    private static final int FULL = BatteryManager.BATTERY_STATUS_FULL;
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void soundsAtTheSavedPercentWhilePlugged() {
        BatteryActivityNew activity = start();
        // With no saved alarm percent, the label reads 100.
        assertEquals("100", text(activity.tv_alarm_percent));
        ((SeekBar) activity.findViewById(R.id.alarmSeekbar)).setProgress(60);
        assertEquals("60", text(activity.tv_alarm_percent));
        // Moving the seekbar marks the set button with the changed background; pressing it saves
        // the percent and restores the normal background.
        assertEquals(R.drawable.changed_set_button_bg, backgroundResource(activity.btn_set2));
        activity.btn_set2.performClick();
        assertEquals(R.drawable.set_button_bg, backgroundResource(activity.btn_set2));

        // Level 61 is above the saved 60 and stays silent. Level 60 with plugged 0 stays silent
        // too. Only 60 while on AC starts the tone.
        send(charging(61, AC));
        assertFalse(activity.mp.isPlaying());
        send(charging(60, 0));
        assertFalse(activity.mp.isPlaying());
        send(charging(60, AC));
        assertTrue(activity.mp.isPlaying());
    }

    @Test
    public void loopsTheToneAtFullCharge() {
        BatteryActivityNew activity = start();
        // A full battery with no plug stays silent; the same state on AC plays and loops.
        send(battery(100, FULL, 0, BatteryManager.BATTERY_HEALTH_GOOD));
        assertFalse(activity.mp.isPlaying());
        send(battery(100, FULL, AC, BatteryManager.BATTERY_HEALTH_GOOD));
        assertTrue(activity.mp.isPlaying());
        assertTrue(activity.mp.isLooping());

        // The modes are written after start, so the screen must read them on each broadcast. With
        // them on, the next full broadcast stops the tone and vibrates for 300 ms.
        PrefManager.putSharedPreferencesBoolean(context, "SilentMode", true);
        PrefManager.putSharedPreferencesBoolean(context, "VibrateMode", true);
        send(battery(100, FULL, AC, BatteryManager.BATTERY_HEALTH_GOOD));
        assertFalse(activity.mp.isPlaying());
        assertEquals(300, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    /**
     * Recreating the screen must release the old activity's player (state END) and shut down its
     * speech engine. It must also leave exactly one registered receiver each for battery changes
     * and power connection.
     */
    @Test
    public void recreatedScreenLetsGoOfTheOldReceiversAndPlayers() {
        ActivityController<BatteryActivityNew> screen = launch();
        BatteryActivityNew old = screen.get();
        screen.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old.mp).getState());
        assertTrue(shadowOf(old.speech).isShutdown());
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).size());
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_POWER_CONNECTED)).size());
    }

    @Test
    public void stopButtonAndUnpluggingPauseTheAlarm() {
        BatteryActivityNew activity = start();
        send(battery(100, FULL, AC, BatteryManager.BATTERY_HEALTH_GOOD));
        // Stop pauses the tone. The next plugged full broadcast starts it again, and an unplugged
        // one silences it.
        activity.findViewById(R.id.btn_stop).performClick();
        assertFalse(activity.mp.isPlaying());

        send(battery(100, FULL, AC, BatteryManager.BATTERY_HEALTH_GOOD));
        assertTrue(activity.mp.isPlaying());
        send(battery(100, FULL, 0, BatteryManager.BATTERY_HEALTH_GOOD));
        assertFalse(activity.mp.isPlaying());
    }

    /**
     * Speech is enabled before start. 40 while unplugged and 41 while on AC say nothing; 40 on AC
     * speaks "40%".
     */
    @Test
    public void speaksMultiplesOfTenWhilePlugged() {
        PrefManager.putSharedPreferencesBoolean(context, "Speech", true);
        BatteryActivityNew activity = start();
        send(charging(40, 0));
        send(charging(41, AC));
        assertNull(shadowOf(activity.speech).getLastSpokenText());
        send(charging(40, AC));
        assertEquals("40%", shadowOf(activity.speech).getLastSpokenText());
    }

    @Test
    public void playsThePlugSoundOnConnecting() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The create listener records the shadow of every player made. The list is cleared after
        // start, so only players made because of the power broadcast are counted.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        start();
        players.clear();
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        // With PlugMusic off, connecting power creates no player at all.
        assertTrue(players.isEmpty());

        PrefManager.putSharedPreferencesBoolean(context, "PlugMusic", true);
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        // With PlugMusic on, the first new player is built from R.raw.plug_music and is started.
        assertEquals(R.raw.plug_music, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void warnsOfEachHealthFault() {
        BatteryActivityNew activity = start();
        // faults and messages are parallel arrays: each health code must bring up a dialog titled
        // "Attention!" with the message at the same index, and must start the tone.
        int[] faults = {BatteryManager.BATTERY_HEALTH_COLD, BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE,
                BatteryManager.BATTERY_HEALTH_OVERHEAT, BatteryManager.BATTERY_HEALTH_DEAD};
        String[] messages = {"Cold", "Over Voltage", "OverHeat", "Dead"};
        for (int i = 0; i < faults.length; i++) {
            send(battery(50, BatteryManager.BATTERY_STATUS_CHARGING, AC, faults[i]));
            Dialog dialog = ShadowAlertDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The title is found by the appcompat alertTitle id, so the dialog must be an
            // appcompat alert dialog.
            assertEquals("Attention!", text(dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)));
            assertEquals(messages[i], text(dialog.findViewById(android.R.id.message)));
            assertTrue(activity.mp.isPlaying());
            // Pausing after each case makes the next isPlaying check prove that the next fault
            // restarted the tone.
            activity.mp.pause();
        }
    }
}

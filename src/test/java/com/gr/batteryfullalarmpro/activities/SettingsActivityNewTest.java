/*
 * Exercises the settings screen end to end against a running main screen. Speech is stored as on
 * before the settings button starts SettingsActivityNew from the intent it fired. Speech is then
 * switched off, silent mode on, and tone index 3 is chosen. A full, plugged broadcast to the
 * already running main screen must then neither play nor speak, and a newly started main screen
 * must load the tone chosen at index 3.
 */
package com.gr.batteryfullalarmpro.activities;

import static com.gr.batteryfullalarmpro.activities.BatteryScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.widget.Spinner;
import android.widget.Switch;

import com.gr.batteryfullalarmpro.R;
import com.gr.batteryfullalarmpro.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityNewTest {

    @Test
    public void settingsChangeHowTheMainScreenAlarms() {
        BatteryActivityNew main = start();
        PrefManager.putSharedPreferencesBoolean(main, "Speech", true);
        main.findViewById(R.id.btn_settings).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivityNew.class.getName(), intent.getComponent().getClassName());
        SettingsActivityNew settings = Robolectric.buildActivity(SettingsActivityNew.class, intent).setup().get();

        // The switch shows the value stored before the settings screen was built.
        assertTrue(((Switch) settings.findViewById(R.id.switch_speech)).isChecked());
        settings.findViewById(R.id.switch_speech).performClick();
        settings.findViewById(R.id.switch_silent_mode).performClick();
        ((Spinner) settings.findViewById(R.id.spinner_alarm_tone)).setSelection(3);
        // Draining the looper lets the spinner's selection callback run, which writes index 3.
        idle();

        send(battery(100, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_HEALTH_GOOD));
        assertFalse(main.mp.isPlaying());
        assertNull(shadowOf(main.speech).getLastSpokenText());
        // A new main screen reads tone index 3 and prepares R.raw.lovers_walk.
        assertEquals(R.raw.lovers_walk, shadowOf(start().mp).getSourceResId());
    }
}

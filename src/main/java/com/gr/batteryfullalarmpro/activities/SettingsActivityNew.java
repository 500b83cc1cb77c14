/*
 * Binds the settings screen's four switches and its alarm-tone spinner to stored preferences. Each
 * control takes its stored value when the screen is created, falling back to off for a switch and
 * to index 0 for the tone. From then on every change is written straight back through PrefManager,
 * so the screen has no save step. The next reader of the same key sees the new value at once.
 */
package com.gr.batteryfullalarmpro.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;

import com.gr.batteryfullalarmpro.R;
import com.gr.batteryfullalarmpro.utils.PrefManager;

/**
 * Shows and stores the alarm settings that BatteryActivityNew reads: the four switches and the
 * index of the alarm tone.
 */
public class SettingsActivityNew extends AppCompatActivity {
    /**
     * The key strings must stay exactly as they are, because the main screen and the tests read
     * the same names; if one is renamed, that setting reads back as its default.
     */
    private static final String ALARM_ID = "Alarm_Id";
    private static final String PLUG_MUSIC = "PlugMusic";
    private static final String SILENT_MODE = "SilentMode";
    private static final String SPEECH = "Speech";
    private static final String VIBRATE_MODE = "VibrateMode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_new);

        initSwitch(R.id.switch_silent_mode, SILENT_MODE);
        initSwitch(R.id.switch_vibrate_mode, VIBRATE_MODE);
        initSwitch(R.id.switch_speech, SPEECH);
        initSwitch(R.id.switch_plug_music, PLUG_MUSIC);

        Spinner spinnerAlarmTone = findViewById(R.id.spinner_alarm_tone);
        // The saved index is applied before the listener is attached, so setting the initial
        // selection does not trigger a write.
        spinnerAlarmTone.setSelection(PrefManager.getSharedPreferencesInt(this, ALARM_ID, 0));
        spinnerAlarmTone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PrefManager.putSharedPreferencesInt(SettingsActivityNew.this, ALARM_ID, position);
            }

            // When nothing is selected, the stored index is left as it was.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Reads the boolean stored under key (false if absent) into the switch, then attaches the
     * listener. Because setChecked runs first, filling the switch does not write the value back.
     */
    private void initSwitch(int id, final String key) {
        Switch settingSwitch = findViewById(id);
        settingSwitch.setChecked(PrefManager.getSharedPreferencesBoolean(this, key, false));
        settingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefManager.putSharedPreferencesBoolean(SettingsActivityNew.this, key, isChecked);
            }
        });
    }
}

/*
 * Monitors battery broadcasts on one screen, shows charge details, and alarms, vibrates or speaks
 * when the battery reaches a stored target percent or reports full while on a charger. onCreate
 * looks up views, loads an ad, registers the receivers, fills a pager with fragments and restores
 * a saved background image. Each ACTION_BATTERY_CHANGED broadcast goes to
 * BatteryBroadcastReceiver, which copies its extras into fields and refreshes the labels through
 * setDetails. setDetails also writes the CONNECTED preference, which playAlarm and setSpeechSound
 * read afterwards. PrefManager preferences hold the pager page, tone index, target percent and the
 * silent, vibrate, speech and plug-sound toggles, and onDestroy unregisters the receivers and
 * frees the player and speech engine.
 */
package com.gr.batteryfullalarmpro.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.gr.batteryfullalarmpro.R;
import com.gr.batteryfullalarmpro.adapters.FragmentsAdapter;
import com.gr.batteryfullalarmpro.utils.PrefManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BatteryActivityNew extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    private static final String ALARM_ID = "Alarm_Id";
    private static final String ALARM_PERCENT = "AlarmPercent";
    private static final String CONNECTED = "connected";
    private static final String ICON_TYPE = "IconType";
    private static final String PLUG_MUSIC = "PlugMusic";
    private static final String SILENT_MODE = "SilentMode";
    private static final String SPEECH = "Speech";
    private static final String VIBRATE_MODE = "VibrateMode";
    public static String PAGE_NO = "page_no";
    BroadcastReceiver batteryLevelReceiver;
    Button btn_set;
    Button btn_set2;
    int health;
    ImageView img_bg;
    int level;
    LinearLayout ll;
    LinearLayout ll_connection;
    LinearLayout ll_date_alarm;
    private AdView mAdView;
    MediaPlayer mp;
    MediaPlayer mp2;
    PagerAdapter pagerAdapter;
    BroadcastReceiver plugInReceiver;
    int plugged;
    TextToSpeech speech;
    int status;
    String technology;
    int temperature;
    TextView tv_alarm_percent;
    TextView tv_date;
    private TextView tv_dt;
    TextView tv_healthStatus;
    TextView tv_plugged;
    TextView tv_tech;
    TextView tv_temp;
    TextView tv_volt;
    TextView tv_volume_percent;
    Vibrator vibrate;
    ViewPager viewPager;
    int voltage;
    private SeekBar volumeSeekbar = null;
    SeekBar alarmSeekbar;
    private AudioManager audioManager = null;
    /**
     * The ALARM_ID preference is an index into this array, so it must stay within 0 to 7 or
     * creating the player throws.
     */
    int[] alarmId = {R.raw.alarm_ringtone, R.raw.behind_the_shadows, R.raw.cruising, R.raw.lovers_walk, R.raw.memories, R.raw.techno_dog, R.raw.this_is_the_day, R.raw.time_to_go_01};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_layout_4);

        // Hardware volume keys then change the same music stream that the volume seek bar reads
        // and writes.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Looked up before initViews runs, because initViews attaches a page-change listener to
        // it.
        viewPager = findViewById(R.id.pager);
        initViews();
        initAds();
        initConnectionReceiver();
        initBroadCastReceiver();

        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), BatteryActivityNew.this);
        viewPager.setAdapter(pagerAdapter);
        // Reopens the page last saved by onClickSetIcon, or the first page if none was saved.
        viewPager.setCurrentItem(PrefManager.getSharedPreferencesInt(BatteryActivityNew.this, PAGE_NO, 0));

        // A non-empty "URL" value is the image URI stored by onSelectFromGalleryResult; it is
        // reloaded here so the chosen background survives a restart.
        if (PrefManager.getSharedPreferencesString(this, "URL", "").length() > 0) {
            Bitmap bm = null;
            try {
                Uri uri = Uri.parse(PrefManager.getSharedPreferencesString(this, "URL", ""));
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), uri);
                PrefManager.putSharedPreferencesString(this, "URL", uri.toString());
            } catch (IOException | SecurityException e) {
                e.printStackTrace();
            }

            BitmapDrawable ob = new BitmapDrawable(getResources(), bm);
            img_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img_bg.setBackground(ob);
        }
    }

    private void initAds() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        loadAd();
    }

    /**
     * Builds a plain request with no extra targeting and loads it into the banner.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
    }

    public void onPause() {
        super.onPause();
    }

    public void onDestroy() {
        // Both receivers are registered in onCreate, so they are unregistered here to stop
        // callbacks into a destroyed activity.
        unregisterReceiver(batteryLevelReceiver);
        unregisterReceiver(plugInReceiver);
        if (mp != null) {
            mp.release();
        }
        // Frees the engine created in initViews; speech must not be used after this point.
        speech.shutdown();
        super.onDestroy();
    }

    private void initConnectionReceiver() {
        IntentFilter batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryLevelReceiver, batteryLevelFilter);

        // Only ACTION_POWER_CONNECTED leads to any work. Disconnect broadcasts also match the
        // filter but fall through, and unplugging is handled through the plugged extra in
        // setPlugDetails instead.
        plugInReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
                    if (PrefManager.getSharedPreferencesBoolean(BatteryActivityNew.this, PLUG_MUSIC, false)) {
                        setPlugInSound();
                    } else {
                        if (PrefManager.getSharedPreferencesBoolean(BatteryActivityNew.this, PLUG_MUSIC, false)) {
                            setPlugInSound();
                            stopAlarm();
                        }
                    }
                }
            }
        };

        IntentFilter plugInFilter = new IntentFilter();
        plugInFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        plugInFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        registerReceiver(plugInReceiver, plugInFilter);
    }

    private void initViews() {
        ll = findViewById(R.id.ll);
        img_bg = findViewById(R.id.img_bg);
        btn_set = findViewById(R.id.btn_set);
        btn_set2 = findViewById(R.id.btn_set2);
        ll_connection = findViewById(R.id.ll_connection);
        ll_date_alarm = findViewById(R.id.ll_date_alarm);
        // The tone is chosen once here, so a tone saved later in settings takes effect only when
        // this activity is created again.
        mp = MediaPlayer.create(BatteryActivityNew.this, alarmId[PrefManager.getSharedPreferencesInt(BatteryActivityNew.this, ALARM_ID, 0)]);
        // The engine initialises asynchronously; English is set only if initialisation did not
        // report an error, and speak calls made before then may be dropped.
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR)
                    speech.setLanguage(Locale.ENGLISH);
            }
        });
        tv_volume_percent = findViewById(R.id.tv_volume_percent);
        vibrate = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        tv_volume_percent = findViewById(R.id.tv_volume_percent);
        tv_tech = findViewById(R.id.tv_tech);
        tv_volt = findViewById(R.id.tv_volt);
        tv_plugged = findViewById(R.id.tv_plugged);
        tv_temp = findViewById(R.id.tv_temp);
        tv_healthStatus = findViewById(R.id.tv_healthStatus);
        volumeSeekbar = findViewById(R.id.volumeSeekbar);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        initVolumeSeekBar();
        tv_date = findViewById(R.id.tv_date);
        setDate();
        tv_alarm_percent = findViewById(R.id.tv_alarm_percent);
        alarmSeekbar = findViewById(R.id.alarmSeekbar);
        // Defaults to 100 percent; the progress is set before the listener is attached, so
        // restoring it does not mark btn_set2 as changed.
        alarmSeekbar.setProgress(PrefManager.getSharedPreferencesInt(BatteryActivityNew.this, ALARM_PERCENT, 100));
        tv_alarm_percent.setText(String.valueOf(alarmSeekbar.getProgress()));
        alarmSeekbar.setOnSeekBarChangeListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change marks the icon button as unsaved until onClickSetIcon stores the
                // page.
                btn_set.setBackgroundResource(R.drawable.changed_set_button_bg);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows a label such as "Mar 5(Tue)" for 5 March on a Tuesday in tv_date. The month name comes
     * from the default locale. day stays "" only if DAY_OF_WEEK matches no case.
     */
    private void setDate() {
        Calendar c = Calendar.getInstance();

        int date = c.get(Calendar.DATE);
        int getDay = c.get(Calendar.DAY_OF_WEEK);
        String day = "";
        switch (getDay) {
            case Calendar.SUNDAY:
                day = "Sun";
                // Current day is Sunday
                break;
            case Calendar.MONDAY:
                day = "Mon";
                break;
            case Calendar.TUESDAY:
                day = "Tue";
                break;
            case Calendar.WEDNESDAY:
                day = "Wed";
                break;
            case Calendar.THURSDAY:
                day = "Thu";
                break;
            case Calendar.FRIDAY:
                day = "Fri";
                break;
            case Calendar.SATURDAY:
                day = "Sat";
                break;
        }

        SimpleDateFormat month_date = new SimpleDateFormat("MMM");

        String month_name = month_date.format(c.getTime());

        String s = month_name + " " + date + "(" + day + ")";
        tv_date.setText(s);
    }

    private void initVolumeSeekBar() {
        // The bar counts volume steps, not percent; on a stream with 15 steps at step 7 the label
        // reads "7".
        volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        tv_volume_percent.setText(String.valueOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)));

        // Attached after the initial progress is set, so opening the screen does not write the
        // volume back.
        volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_volume_percent.setText(String.valueOf(progress));
                // Flags of 0 change the volume without showing the system volume panel.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current state right
     * after registering and the labels fill in without waiting for a change.
     */
    private void initBroadCastReceiver() {
        batteryLevelReceiver = new BatteryBroadcastReceiver();
        IntentFilter batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryLevelReceiver, batteryLevelFilter);
    }

    /**
     * Stores the visible page so onCreate reopens it, then restores the normal button look set in
     * the page-change listener.
     */
    public void onClickSetIcon(View view) {
        PrefManager.putSharedPreferencesInt(BatteryActivityNew.this, PAGE_NO, viewPager.getCurrentItem());
        btn_set.setBackgroundResource(R.drawable.set_button_bg);
    }

    public void onClickSetAlarmPercent(View view) {
        // Saved so checkBatteryPercent sounds the alarm at this level. The button is then reset to
        // its unchanged look.
        PrefManager.putSharedPreferencesInt(BatteryActivityNew.this, ALARM_PERCENT, alarmSeekbar.getProgress());
        btn_set2.setBackgroundResource(R.drawable.set_button_bg);
    }

    public void onClick_SetImage(View view) {
        // Request code 1 is what onActivityResult checks to route the picked image here.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(
                Intent.createChooser(intent, "Select File"),
                1);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                onSelectFromGalleryResult(data);
            }
        }
    }

    /**
     * Saves the URI as a string under "URL" for onCreate to reload; if data is null or reading
     * fails, bm stays null.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null) {
            try {
                Uri uri = data.getData();
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), uri);
                PrefManager.putSharedPreferencesString(this, "URL", uri.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        BitmapDrawable ob = new BitmapDrawable(getResources(), bm);
        img_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img_bg.setBackground(ob);
    }

    /**
     * Serves only the alarm seek bar, since the volume bar has its own listener; it marks btn_set2
     * as changed until onClickSetAlarmPercent saves the value.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        tv_alarm_percent.setText(String.valueOf(progress));
        btn_set2.setBackgroundResource(R.drawable.changed_set_button_bg);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The steps run in a fixed order: setDetails writes CONNECTED before checkBatteryFull,
     * checkBatteryPercent and setSpeechSound read it, so those three act on this broadcast's plug
     * state.
     */
    class BatteryBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
            // Temperature arrives in tenths of a degree and voltage in millivolts; setTemp and
            // setVolt scale them.
            temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            // The default of -1 never equals BATTERY_STATUS_FULL, so a missing status never
            // triggers the full alarm.
            status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            setDetails();
            checkBatteryFull(status);
            checkBatteryPercent(level);

            if (PrefManager.getSharedPreferencesBoolean(BatteryActivityNew.this, SPEECH, false)) {
                setSpeechSound(level);
            }
        }
    }

    private void viewAlertMessage(String title, String msg) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The Material alert theme is only available from Lollipop onwards, so older versions
            // fall back to the default builder.
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(title)
                .setMessage(msg);
        builder.show();
    }

    @SuppressWarnings("deprecation")
    private void setSpeechSound(int level) {
        // Speaks only while charging and only at multiples of ten, e.g. level 70 speaks "70%" and
        // level 71 says nothing. Every broadcast that arrives at such a level speaks again.
        if (PrefManager.getSharedPreferencesBoolean(BatteryActivityNew.this, CONNECTED, false)) {
            if (level % 10 == 0) {
                String level_talk = level + "%";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // QUEUE_FLUSH drops any speech still queued, so repeated broadcasts replace
                    // rather than stack.
                    speech.speak(level_talk, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    speech.speak(level_talk, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        }
    }

    /**
     * Matches the saved target exactly, with a default of 100. For a target of 80, level 80 sounds
     * the alarm but a broadcast that jumps from 79 to 81 never does.
     */
    private void checkBatteryPercent(int level) {
        if (PrefManager.getSharedPreferencesInt(BatteryActivityNew.this, ALARM_PERCENT, 100) == level) {
            if (PrefManager.getSharedPreferencesBoolean(BatteryActivityNew.this, SILENT_MODE, false)) {
                stopAlarm();
            } else {
                playAlarm();
            }
            if (PrefManager.getSharedPreferencesBoolean(BatteryActivityNew.this, VIBRATE_MODE, false)) {
                // Vibrates for 300 ms on each broadcast that matches, not just once.
                vibrate.vibrate(300);
            }
        }
    }

    private void playAlarm() {
        // Only sounds while CONNECTED is true; it then loops until stopAlarm pauses it.
        if (PrefManager.getSharedPreferencesBoolean(BatteryActivityNew.this, CONNECTED, false)) {
            if (mp != null) {
                mp.start();
                mp.setLooping(true);
            }
        }
    }

    private void playAlert() {
        mp2 = MediaPlayer.create(BatteryActivityNew.this, R.raw.alarm_ringtone);
        mp2.start();
    }

    /**
     * Pausing keeps the player prepared, so a later playAlarm can call start again; stopping would
     * need a new prepare first.
     */
    public void stopAlarm() {
        if (mp != null && mp.isPlaying()) {
            mp.pause();
        }
    }

    private void setPlugInSound() {
        try {
            // A fresh player is made for each plug-in and released when it finishes; create
            // returns null on failure, which is only logged.
            MediaPlayer plugsound = MediaPlayer.create(getApplicationContext(), R.raw.plug_music);
            if (plugsound == null) {
                Log.d("__", "media player create failed");
            } else {
                plugsound.start();
                plugsound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mediaplayer) {
                        mediaplayer.stop();
                        mediaplayer.release();
                    }
                });
                plugsound.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same silent, alarm and vibrate rules as checkBatteryPercent, but triggers on the
     * full status instead of a level.
     */
    private void checkBatteryFull(int status) {
        if (status == BatteryManager.BATTERY_STATUS_FULL) {

            if (PrefManager.getSharedPreferencesBoolean(BatteryActivityNew.this, SILENT_MODE, false)) {
                stopAlarm();
            } else {
                playAlarm();
            }
            if (PrefManager.getSharedPreferencesBoolean(BatteryActivityNew.this, VIBRATE_MODE, false)) {
                vibrate.vibrate(300);
            }
        }
    }

    /**
     * Returns the level from the last broadcast, or 0 before the first one arrives.
     */
    public int getBatteryPercent() {
        return this.level;
    }

    private void setDetails() {
        setPlugDetails();
        tv_tech.setText("Battery: " + technology);
        setHealth();
        setTemp();
        setVolt();
    }

    private void setPlugDetails() {
        // 0 means unplugged. Any other nonzero value still counts as connected.
        if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
            // AC, USB, wireless and unknown nonzero sources all show the connected colour and set
            // CONNECTED to true.
            tv_plugged.setBackgroundColor(getResources().getColor(R.color.connected_color));
            setPlugStatus("AC");
            setConnectionStatus(1);
        } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
            tv_plugged.setBackgroundColor(getResources().getColor(R.color.connected_color));
            setPlugStatus("USB");
            setConnectionStatus(1);
        } else if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
            tv_plugged.setBackgroundColor(getResources().getColor(R.color.connected_color));
            setPlugStatus("Wireless");
            setConnectionStatus(1);
        } else if (plugged == 0) {
            tv_plugged.setBackgroundColor(getResources().getColor(R.color.unselected_color));
            setPlugStatus("Unplugged");
            // Pausing here silences a looping alarm as soon as the charger is removed.
            stopAlarm();
            setConnectionStatus(0);
        } else {
            tv_plugged.setBackgroundColor(getResources().getColor(R.color.connected_color));
            setPlugStatus("Connection: Unknown");

            setConnectionStatus(1);
        }
    }

    /**
     * Stored in preferences rather than a field, so playAlarm and setSpeechSound read the plug
     * state saved by the latest broadcast.
     */
    private void setConnectionStatus(int connectionStatus) {
        if (connectionStatus == 1) {
            PrefManager.putSharedPreferencesBoolean(BatteryActivityNew.this, CONNECTED, true);
        } else {
            PrefManager.putSharedPreferencesBoolean(BatteryActivityNew.this, CONNECTED, false);
        }
    }

    private void setPlugStatus(String plugStatus) {
        tv_plugged.setText(plugStatus);
    }

    private void setVolt() {
        // Converts millivolts to volts and keeps the first four characters, e.g. 4123 becomes
        // 4.123 and shows "4.12"; 4000 becomes "4.0" and is not cut.
        double cal_volt = voltage * Math.pow(10, -3);
        String volt = String.valueOf(cal_volt);
        if (volt.length() > 3) {
            volt = volt.substring(0, 4);
        }
        tv_volt.setText("Volt: " + volt);
    }

    private void setTemp() {
        // Tenths of a degree become degrees, e.g. 315 shows "Temp: 31.5".
        double cal_temp = temperature / 10.0;
        tv_temp.setText("Temp: " + cal_temp);
    }

    public void setHealthStatus(String text) {
        tv_healthStatus.setText("Health: " + text);
    }

    /**
     * Cold, over-voltage, overheat and dead also raise an alert. This runs on every broadcast, so
     * a state that persists opens a new dialog each time.
     */
    private void setHealth() {
        if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
            setHealthStatus("Good");
        } else if (health == BatteryManager.BATTERY_HEALTH_COLD) {
            setHealthStatus("Cold");
            alertMessage("Cold");
        } else if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
            setHealthStatus("Over Voltage");
            alertMessage("Over Voltage");
        } else if (health == BatteryManager.BATTERY_HEALTH_UNKNOWN) {
            setHealthStatus("Unknown");
        } else if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
            setHealthStatus("Over Heat");
            alertMessage("OverHeat");
        } else if (health == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
            setHealthStatus("Unspecified Failure");
        } else if (health == BatteryManager.BATTERY_HEALTH_DEAD) {
            setHealthStatus("Dead");
            alertMessage("Dead");
        } else {
            setHealthStatus("Unknown");
        }
    }

    private void alertMessage(String msg) {
        // The alarm only sounds if CONNECTED is true; otherwise only the dialog appears.
        playAlarm();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Attention!");
        builder.setMessage(msg);
        builder.setIcon(R.drawable.ic_alert);
        // Not cancelable, so only the OK button closes it.
        builder.setCancelable(false);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
        builder.show();
    }


    /**
     * Pauses the looping alarm; it can sound again on the next matching broadcast.
     */
    public void onClick_StopAlarm(View v) {
        stopAlarm();
    }

    @Override
    public void onResume() {
        super.onResume();
        super.onResume();
    }

    public void onClick_Settings(View v) {
        startActivity(new Intent(this, SettingsActivityNew.class));
    }
}

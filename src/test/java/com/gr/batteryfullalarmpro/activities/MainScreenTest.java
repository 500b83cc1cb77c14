/*
 * Checks what the main screen shows and keeps: the banner ad, battery details formatted from the
 * broadcast, plug and health texts, the saved gauge page, the picked background picture, the
 * volume bar and the date. Battery states are fed through the BatteryScreen helpers. Calling
 * start() a second time builds a fresh screen, so what it shows is read back from storage.
 */
package com.gr.batteryfullalarmpro.activities;

import static com.gr.batteryfullalarmpro.activities.BatteryScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.MediaStore;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;
import com.gr.batteryfullalarmpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void opensWithBanner() {
        BatteryActivityNew activity = start();
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertTrue(activity.findViewById(R.id.adView).isShown());
    }

    @Test
    public void showsLiveBatteryDetails() {
        // Voltage 4213 is shown as "4.21" volts, and temperature 312 tenths is shown as "31.2"
        // degrees.
        send(charging(57, BatteryManager.BATTERY_PLUGGED_AC));
        BatteryActivityNew activity = start();
        assertEquals("Battery: Li-ion", text(activity.tv_tech));
        assertEquals("Volt: 4.21", text(activity.tv_volt));
        assertEquals("Temp: 31.2", text(activity.tv_temp));
        assertEquals("Health: Good", text(activity.tv_healthStatus));
        assertEquals("AC", text(activity.tv_plugged));

        send(battery(57, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000));
        // 4000 shows as "4.0", without padding to two decimals.
        assertEquals("Volt: 4.0", text(activity.tv_volt));
    }

    @Test
    public void showsEachPlugTypeInItsColour() {
        BatteryActivityNew activity = start();
        Context context = RuntimeEnvironment.getApplication();
        int connected = context.getResources().getColor(R.color.connected_color);
        // Plug codes 1, 2 and 4 are AC, USB and wireless. 3 is none of those and reads as unknown,
        // but still in the connected colour. 0 reads Unplugged in the unselected colour.
        Object[][] cases = {{1, "AC", connected}, {2, "USB", connected}, {4, "Wireless", connected},
                {3, "Connection: Unknown", connected}, {0, "Unplugged", context.getResources().getColor(R.color.unselected_color)}};
        for (Object[] plug : cases) {
            send(charging(50, (int) plug[0]));
            assertEquals(plug[1], text(activity.tv_plugged));
            assertEquals(plug[2], ((ColorDrawable) activity.tv_plugged.getBackground()).getColor());
        }
    }

    @Test
    public void showsEachHealthCode() {
        BatteryActivityNew activity = start();
        // The index is the health code: 2 good, 3 overheat, 4 dead, 5 over voltage, 6 unspecified
        // failure, 7 cold. Codes 0, 1 and 8 all read Unknown.
        String[] health = {"Unknown", "Unknown", "Good", "Over Heat", "Dead", "Over Voltage", "Unspecified Failure", "Cold", "Unknown"};
        for (int code = 0; code < health.length; code++) {
            send(battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, code));
            assertEquals("Health: " + health[code], text(activity.tv_healthStatus));
        }
    }

    @Test
    public void keepsTheGaugeStyleThatSetSaves() {
        BatteryActivityNew activity = start();
        // Paging away from the saved style marks the set button as changed; pressing it saves page
        // 3, and a fresh screen opens on page 3.
        activity.viewPager.setCurrentItem(3);
        assertEquals(R.drawable.changed_set_button_bg, backgroundResource(activity.btn_set));

        activity.btn_set.performClick();
        assertEquals(R.drawable.set_button_bg, backgroundResource(activity.btn_set));
        assertEquals(3, start().viewPager.getCurrentItem());
    }

    /** Reads the picture through the content resolver, as the framework does. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowMediaImages {
        /**
         * Decodes from resolver.openInputStream, so the picture comes from the stream supplier
         * registered in the test, and any exception thrown by that supplier propagates from here.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            return BitmapFactory.decodeStream(resolver.openInputStream(uri));
        }
    }

    @Test
    @Config(shadows = ShadowMediaImages.class)
    public void keepsThePickedBackgroundPicture() {
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        BatteryActivityNew activity = start();
        activity.findViewById(R.id.btn_image).performClick();

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        Intent request = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        // Returning RESULT_OK with the picture's uri must put a loaded bitmap behind the screen.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertNotNull(((BitmapDrawable) activity.img_bg.getBackground()).getBitmap());

        // A fresh screen must load the same picture again from the saved uri.
        assertNotNull(((BitmapDrawable) start().img_bg.getBackground()).getBitmap());

        // Once reading the uri throws SecurityException, a fresh screen must still start, with a
        // background drawable that holds no bitmap.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picture, () -> {
            throw new SecurityException("read permission is gone");
        });
        assertNull(((BitmapDrawable) start().img_bg.getBackground()).getBitmap());
    }

    @Test
    public void volumeBarSetsTheMusicVolume() {
        BatteryActivityNew activity = start();
        ((SeekBar) activity.findViewById(R.id.volumeSeekbar)).setProgress(5);
        // Progress 5 must label the bar "5" and set the music stream volume to 5.
        assertEquals("5", text(activity.tv_volume_percent));
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void showsTodaysDate() {
        // The date label uses the "MMM d(EEE)" pattern in US English, compared against the current
        // date.
        assertEquals(new SimpleDateFormat("MMM d(EEE)", Locale.US).format(new Date()), text(start().tv_date));
    }
}

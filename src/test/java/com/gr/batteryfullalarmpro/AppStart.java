/*
 * Runs the whole main screen under Robolectric and records what it shows. A sticky
 * ACTION_BATTERY_CHANGED built from system properties is sent first, so the activity receives it
 * as soon as it registers. The activity is then launched and the main looper is advanced three
 * seconds. Finally the decor view tree is walked for visible text and drawn into a PNG.
 */
package com.gr.batteryfullalarmpro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gr.batteryfullalarmpro.activities.BatteryActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, as the launcher does, with the battery state given by
 * -Dlevel, -Dstatus, -Dplugged, -Dhealth, -Dvoltage, -Dtemperature and -Dtechnology. Prints what the
 * main screen's text views show and saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Integer.getInteger returns the default when the property is missing or is not a number;
        // for example -Dlevel=15 gives EXTRA_LEVEL 15, and otherwise it is 80. With the defaults,
        // voltage 4213 and temperature 312 show on screen as 4.21 and 31.2, as MainScreenTest
        // asserts.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, Integer.getInteger("level", 80))
                .putExtra(BatteryManager.EXTRA_STATUS, Integer.getInteger("status", BatteryManager.BATTERY_STATUS_CHARGING))
                .putExtra(BatteryManager.EXTRA_PLUGGED, Integer.getInteger("plugged", BatteryManager.BATTERY_PLUGGED_AC))
                .putExtra(BatteryManager.EXTRA_HEALTH, Integer.getInteger("health", BatteryManager.BATTERY_HEALTH_GOOD))
                .putExtra(BatteryManager.EXTRA_VOLTAGE, Integer.getInteger("voltage", 4213))
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.getInteger("temperature", 312))
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, System.getProperty("technology", "Li-ion"));
        // The broadcast must be sticky, because the activity registers later and only then gets
        // the last sticky intent delivered.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        BatteryActivityNew activity = Robolectric.setupActivity(BatteryActivityNew.class);
        // Runs tasks posted up to three seconds ahead, so delayed updates such as gauge animations
        // settle before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // The size comes from the layout done for the w360dp-h640dp qualifiers. The target
        // directory must already exist, or FileOutputStream throws.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws; PNG is lossless, so the
        // quality argument has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /**
     * Walks the tree depth-first, parent before children. It prints only TextViews that are shown
     * and not empty, which includes button labels, and prefixes each with its id's resource entry
     * name when it has an id.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println(name + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

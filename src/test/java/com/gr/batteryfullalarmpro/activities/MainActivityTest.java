/*
 * Checks that the first option on MainActivity switches its background colour between unselected
 * and selected on each tap, and returns to unselected after two taps.
 */
package com.gr.batteryfullalarmpro.activities;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.gr.batteryfullalarmpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tappingAnOptionFlipsItsColour() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Reaches the option by position: the first child of the layout's root. Reordering that
        // layout breaks this lookup.
        View option = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        int unselected = activity.getResources().getColor(R.color.unselected_color);
        int selected = activity.getResources().getColor(R.color.selected_color);
        assertEquals(unselected, ((ColorDrawable) option.getBackground()).getColor());
        option.performClick();
        assertEquals(selected, ((ColorDrawable) option.getBackground()).getColor());
        option.performClick();
        assertEquals(unselected, ((ColorDrawable) option.getBackground()).getColor());
    }
}

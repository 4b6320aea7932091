/*
 * Launches MainActivity under Robolectric and checks the inflated content layout, the window
 * title, and the settings item that onCreateOptionsMenu adds to a fake menu.
 */
package com.sysavik.qitao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsMainLayoutTitleAndMenu() {
        // setup() runs the activity's creation lifecycle, so setContentView has already placed the
        // layout under android.R.id.content.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(R.layout.activity_main, content.getChildAt(0).getSourceLayoutResId());
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());

        // A fresh fake menu is passed in directly, so the item lookup sees only what the inflation
        // adds.
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        MenuItem settings = menu.findItem(R.id.action_settings);
        assertEquals(activity.getString(R.string.action_settings), settings.getTitle().toString());
    }
}

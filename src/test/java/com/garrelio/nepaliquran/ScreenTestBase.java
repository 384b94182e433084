/*
 * Base for the screen tests. Its static helpers start activities in Robolectric and drain the main
 * looper after each action, so every assertion sees the screen after its queued work has run. The
 * drawer and list helpers act through visible views, the way a tap would.
 */
package com.garrelio.nepaliquran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelio.nepaliquran.ui.slideshow.SlideshowFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What the tests share: they start the app's activities in Robolectric and use them as a person
 * would, through the toolbar's home button, the drawer and the list rows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    @Before
    public void resetStaticState() {
        // These static fields outlive any activity. Resetting them before each test stops one
        // test's scroll mode, saved position or last query from changing the next test.
        QuranSurahActivity.scrollMode = 0;
        QuranSurahActivity.savedScrollPosition = 0;
        SlideshowFragment.lastQuery = null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume before the looper is drained.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static QuranActivity startMain() {
        return start(QuranActivity.class, null);
    }

    // The reading screen as the main screen opens it, once that screen has installed the databases
    static QuranSurahActivity openSurah(String surahNumber) {
        startMain();
        return start(QuranSurahActivity.class, new Intent(Intent.ACTION_VIEW).putExtra("surahNumber", surahNumber));
    }

    // Starts the activity that the given one started last
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity also removes the intent from the queue, so each started intent is
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(type, intent);
    }

    static void clickHome(Activity activity, int toolbarId) {
        ViewGroup toolbar = activity.findViewById(toolbarId);
        // Every ImageButton child is clicked, so this relies on the home button being the
        // toolbar's only one.
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
    }

    // Opens the drawer with the home button and taps the item
    static void pick(QuranActivity activity, int itemId) {
        clickHome(activity, R.id.toolbar);
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        int position = 0;
        // The menu position is found by id. An id that is missing from the menu runs past the end,
        // and getItem throws.
        while (navigationView.getMenu().getItem(position).getItemId() != itemId) {
            ++position;
        }
        navigationView.performItemClick(navigationView.getChildAt(position), position, itemId);
        idle();
    }

    // The row at that position of the list, scrolled into view
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        idle();
        // After the scroll and layout, the child index is the position minus the first visible
        // row. For example, position 4 with row 2 first is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}

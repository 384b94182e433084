/*
 * Covers start-up and navigation: the splash hand-off, the main screen over the databases it
 * installs, and the drawer and Up. Deep links that arrive with an intent and go back up by a new
 * task are covered too.
 */
package com.garrelio.nepaliquran;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrelio.nepaliquran.ui.home.HomeFragment;
import com.garrelio.nepaliquran.ui.send.SendFragment;
import com.garrelio.nepaliquran.ui.slideshow.SlideshowFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.navigation.NavigationController;
import app.quran.ui.DatabaseHelper;
import app.util.Preconditions;

/**
 * The splash, the main screen over its installed databases, the drawer and Up.
 */
public class NavigationTest extends ScreenTestBase {
    @Test
    public void splashOpensTheMainScreenAfterOneSecond() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing is started until the splash's posted task runs after one second of looper time.
        // The task then starts the main screen and finishes the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(QuranActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenShowsHomeOverTheInstalledDatabasesWithTheDrawerClosed() {
        QuranActivity activity = startMain();
        assertEquals("Home", activity.getActionBar().getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.nav_view).getVisibility());
        // Home lists the four surahs in the installed data, and all five database files must exist
        // in the app's database folder.
        assertEquals(4, ((ListView) activity.findViewById(R.id.surah_container)).getCount());
        for (String name : new String[]{"Qurannepali.db", "AppSettings.db", "Bookmarks.db", "Detailstable.db", "Surahnames.db"}) {
            assertTrue(name, activity.getDatabasePath(name).exists());
        }
    }

    @Test
    public void installedDatabasesAreNotCopiedOverOnTheNextStart() {
        startMain();
        ContentValues bookmark = new ContentValues();
        bookmark.put("surah_id", 1);
        // The helper's second argument picks the database: 0 reaches bookmarkstable here, and 1
        // below reaches nepaliquran. The row must survive the next start, so a repeated install
        // copy would show here as a count of 0.
        new DatabaseHelper(startMain(), 0).getWritableDatabase().insert("bookmarkstable", null, bookmark);
        QuranActivity again = startMain();
        assertEquals(1, DatabaseUtils.queryNumEntries(new DatabaseHelper(again, 0).getReadableDatabase(), "bookmarkstable"));
    }

    @Test
    public void aListScreenWhoseViewIsMadeAgainListsEachRowOnce() {
        QuranActivity activity = startMain();
        ContentValues bookmark = new ContentValues();
        bookmark.put("surah_id", 1);
        new DatabaseHelper(activity, 0).getWritableDatabase().insert("bookmarkstable", null, bookmark);
        ViewGroup container = activity.findViewById(R.id.nav_host_fragment);
        HomeFragment home = new HomeFragment();
        SlideshowFragment search = new SlideshowFragment();
        SendFragment bookmarks = new SendFragment();
        // Each fragment is built on the main screen's host and then makes its view. The counts
        // must match the data exactly, so a list that kept rows from an earlier pass would show
        // extras, for example 8 surahs instead of 4.
        for (Fragment fragment : new Fragment[]{home, search, bookmarks}) {
            fragment.create(activity, container);
            fragment.onCreateView(LayoutInflater.from(activity), container);
        }
        assertEquals(4, home.surahList.size());
        // With the static last query reset to null, the search screen lists every nepaliquran row.
        assertEquals(DatabaseUtils.queryNumEntries(new DatabaseHelper(activity, 1).getReadableDatabase(), "nepaliquran"), search.verseList.size());
        assertEquals(1, bookmarks.bookmarkList.size());
    }

    @Test
    public void homeButtonOpensTheDrawerAndItsItemsOpenScreensThatGoUpBack() {
        QuranActivity activity = startMain();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        assertEquals(10, navigationView.getCount());
        // On Home, the toolbar's home button opens the drawer; on any other screen it goes Up.
        // Going Up brings back Home's title, its checked menu item and its surah list.
        clickHome(activity, R.id.toolbar);
        assertEquals(View.VISIBLE, navigationView.getVisibility());

        pick(activity, R.id.nav_about);
        assertEquals(View.GONE, navigationView.getVisibility());
        assertEquals("About", activity.getActionBar().getTitle().toString());
        assertTrue(navigationView.getMenu().findItem(R.id.nav_about).isChecked());
        assertFalse(navigationView.getMenu().findItem(R.id.nav_home).isChecked());

        clickHome(activity, R.id.toolbar);
        assertEquals(View.GONE, navigationView.getVisibility());
        assertEquals("Home", activity.getActionBar().getTitle().toString());
        assertTrue(navigationView.getMenu().findItem(R.id.nav_home).isChecked());
        assertEquals(4, ((ListView) activity.findViewById(R.id.surah_container)).getCount());
    }

    @Test
    public void aScreenReachedByDeepLinkGoesUpByANewTask() {
        // The extra gives the destination path from the graph root to About. Starting with it
        // lands on About and marks the link handled.
        Intent deepLink = new Intent().putExtra(NavigationController.DEEP_LINK_IDS, new int[]{R.id.mobile_navigation, R.id.nav_about});
        QuranActivity activity = start(QuranActivity.class, deepLink);
        assertEquals("About", activity.getActionBar().getTitle().toString());
        assertTrue(Preconditions.navControllerOf(activity).deepLinkHandled);

        // Up from a deep-linked screen starts a new task and finishes this activity. The new
        // task's path holds only the graph root, and starting that intent shows Home.
        clickHome(activity, R.id.toolbar);
        Intent up = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuranActivity.class.getName(), up.getComponent().getClassName());
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertArrayEquals(new int[]{R.id.mobile_navigation}, up.getIntArrayExtra(NavigationController.DEEP_LINK_IDS));
        assertTrue(activity.isFinishing());
        assertEquals("Home", start(QuranActivity.class, up).getActionBar().getTitle().toString());
    }
}

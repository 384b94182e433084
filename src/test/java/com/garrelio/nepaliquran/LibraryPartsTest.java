/*
 * Checks the library helpers behind the main screen. These are the navigation view's saved state
 * after a trip through a Parcel, the drawer's fade and scrim while it opens and closes, and the
 * per-thread Random that RandomProvider hands out.
 */
package com.garrelio.nepaliquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import java.time.Duration;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import app.drawer.DrawerHolder;
import app.nav.SavedState;
import app.random.RandomProvider;

/**
 * The library parts that the files hold, as the main screen uses them.
 */
public class LibraryPartsTest extends ScreenTestBase {
    @Test
    public void theNavigationViewsStateComesBackFromAParcelThroughSavedState() {
        QuranActivity activity = startMain();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        Parcel parcel = Parcel.obtain();
        // The state is written and then read back from position 0, the way saved instance state is
        // stored. Reading it with SavedState's class loader is what lets that type be rebuilt.
        parcel.writeParcelable(navigationView.onSaveInstanceState(), 0);
        parcel.setDataPosition(0);
        SavedState state = parcel.readParcelable(SavedState.class.getClassLoader(), SavedState.class);
        parcel.recycle();
        assertNotNull(state.superState);
        // The recorded checked item is Home, the screen the main activity starts on.
        assertEquals(R.id.nav_home, state.bundle.getInt("checkedItem"));

        // Moving to About first shows that the restore really moves the check back to Home.
        pick(activity, R.id.nav_about);
        navigationView.onRestoreInstanceState(state);
        assertTrue(navigationView.getMenu().findItem(R.id.nav_home).isChecked());
    }

    @Test
    public void theDrawerFadesInAsItOpensAndItsScrimFadesOutAsItCloses() {
        QuranActivity activity = startMain();
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        // navigateUp on the top screen opens the drawer. Right after the call the view is still
        // fully transparent; a second later the fade has reached full opacity.
        assertTrue(activity.navigateUp());
        assertEquals(0f, activity.findViewById(R.id.nav_view).getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(DrawerHolder.isOpen);
        assertEquals(1f, activity.findViewById(R.id.nav_view).getAlpha(), 0f);
        // The open drawer's scrim carries alpha 0x99; after a pick closes the drawer, its alpha
        // drops to 0.
        assertEquals(0x99, Color.alpha(drawerLayout.scrimColor));

        pick(activity, R.id.nav_gallery);
        assertFalse(DrawerHolder.isOpen);
        assertEquals(0, Color.alpha(drawerLayout.scrimColor));
    }

    @Test
    public void eachThreadGetsItsOwnRandom() throws InterruptedException {
        RandomProvider provider = new RandomProvider();
        // The same thread gets the same instance. Another thread gets its own, and join ensures
        // that thread's write has finished and is visible before the check.
        assertSame(provider.getRandom(), provider.getRandom());
        AtomicReference<Random> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(provider.getRandom()));
        thread.start();
        thread.join();
        assertNotNull(other.get());
        assertNotSame(provider.getRandom(), other.get());
    }
}

/*
 * Drives the search screen that the drawer opens. Queries are sent through the editor's search
 * action, and the tests check the result count line, the listed rows with their highlighted words,
 * the empty-result toast with the keyboard's behaviour, and a result's tap into the reading
 * screen.
 */
package com.garrelio.nepaliquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The search screen, opened from the drawer.
 */
public class SearchTest extends ScreenTestBase {
    private static QuranActivity search(QuranActivity activity, String query) {
        EditText searchText = activity.findViewById(R.id.search_EditText);
        searchText.setText(query);
        // Firing the search editor action does what the keyboard's search key would, without
        // needing a keyboard.
        searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        return activity;
    }

    private static String count(QuranActivity activity) {
        return ((TextView) activity.findViewById(R.id.searchResultCountTextView)).getText().toString();
    }

    @Test
    public void eachSearchListsOnlyItsOwnMatchesWithEveryOccurrenceHighlighted() {
        QuranActivity activity = startMain();
        pick(activity, R.id.nav_slideshow);
        // This query matches 7 rows, and the count line and the list agree.
        search(activity, "अल्लाह");
        assertEquals("Search Result Count: 7", count(activity));
        assertEquals(7, ((ListView) activity.findViewById(R.id.search_text_container)).getCount());

        // The second query replaces the first list: one result, surah 112 ayat 3. The word occurs
        // twice in it, and each occurrence gets its own highlight.
        search(activity, "जन्मि");
        assertEquals("Search Result Count: 1", count(activity));
        View result = row(activity, R.id.search_text_container, 0);
        assertEquals("112 : 3", ((TextView) result.findViewById(R.id.searchText_4ayatidsTextView)).getText().toString());
        Spanned text = (Spanned) ((TextView) result.findViewById(R.id.searchText_ayatTextView)).getText();
        BackgroundColorSpan[] highlights = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        assertEquals(2, highlights.length);
        for (BackgroundColorSpan highlight : highlights) {
            assertEquals("जन्मि", text.subSequence(text.getSpanStart(highlight), text.getSpanEnd(highlight)).toString());
        }
    }

    @Test
    public void aQueryFoundNowhereSaysSoAndTheSameQueryAgainHidesTheKeyboard() {
        QuranActivity activity = startMain();
        pick(activity, R.id.nav_slideshow);
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // The keyboard is shown first so the test can tell which search hides it.
        keyboard.showSoftInput(activity.findViewById(R.id.search_EditText), 0);
        // The first miss shows the toast and zeroes the count but leaves the keyboard up; sending
        // the same query again hides it.
        search(activity, "xyz");
        assertEquals("Result not found", ShadowToast.getTextOfLatestToast());
        assertEquals("Search Result Count: 0", count(activity));
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        search(activity, "xyz");
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void aResultOpensTheReadingScreenAtItsAyat() {
        QuranActivity activity = startMain();
        pick(activity, R.id.nav_slideshow);
        search(activity, "संसार");
        // The only result for this word is in surah 1. Tapping it opens the reading screen on that
        // surah, scrolled so row 2 is first.
        row(activity, R.id.search_text_container, 0).findViewById(R.id.searchText_constraintLayout).performClick();
        QuranSurahActivity reading = follow(activity, QuranSurahActivity.class);
        assertEquals("1", reading.surahNumber);
        assertEquals(2, ((ListView) reading.findViewById(R.id.ayat_container)).getFirstVisiblePosition());
    }
}

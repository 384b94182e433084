/*
 * Drives the reading screen's per-ayat actions through taps. An ayat with detail text opens a
 * dialog whose buttons copy or share that text. An ayat without detail toggles its option row. The
 * row's bookmark button stores the ayat, and the Bookmarks screen of a freshly started main screen
 * then lists it.
 */
package com.garrelio.nepaliquran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An ayat's detail dialog and option row, its bookmark, and the Bookmarks screen.
 */
public class AyatActionsTest extends ScreenTestBase {
    /**
     * The detail text of surah 1's first row. Both copy and share append the same store note, but
     * join it with a different separator.
     */
    private static final String DETAIL = "यस आयतलाई बिस्मिल्लाह भनिन्छ र हरेक राम्रो काम यसैबाट शुरु गरिन्छ ।";

    @Test
    public void theDetailDialogCopiesAndSharesTheDetailText() {
        QuranSurahActivity reading = openSurah("1");
        row(reading, R.id.ayat_container, 0).findViewById(R.id.ayat_textView).performClick();
        // The negative button copies. The expected clipboard text has a space after the line
        // break, unlike the shared text checked below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        ClipboardManager clipboard = reading.getSystemService(ClipboardManager.class);
        assertEquals(DETAIL + "\n Get Nepali Quran App from Playstore", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        // The dialog is opened again because pressing a dialog button closes it.
        row(reading, R.id.ayat_container, 0).findViewById(R.id.ayat_textView).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Sharing goes through a chooser, so the text is read from the intent wrapped inside it.
        Intent chooser = shadowOf(reading).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(DETAIL + "\nGet Nepali Quran App from Playstore", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anAyatWithoutDetailAndItsRowToggleTheOptionRow() {
        QuranSurahActivity reading = openSurah("1");
        // Row 1 has no detail text, so a tap on its text toggles the option row instead of opening
        // a dialog. Tapping the row's container toggles the same option row.
        View row = row(reading, R.id.ayat_container, 1);
        View options = row.findViewById(R.id.optionLayout);
        row.findViewById(R.id.ayat_textView).performClick();
        assertEquals(View.VISIBLE, options.getVisibility());
        row.findViewById(R.id.ayat_textView).performClick();
        assertEquals(View.GONE, options.getVisibility());
        row.findViewById(R.id.ayat_ConstraintLayout).performClick();
        assertEquals(View.VISIBLE, options.getVisibility());
        row.findViewById(R.id.ayat_ConstraintLayout).performClick();
        assertEquals(View.GONE, options.getVisibility());
    }

    @Test
    public void bookmarkedAyatAreListedNewestFirst() {
        QuranSurahActivity reading = openSurah("1");
        // Surah 1's list starts at ayat 1, so rows 1 and 2 hold ayat 2 and 3. Bookmarking them in
        // that order must list 1.3 first and 1.2 second.
        for (int position : new int[]{1, 2}) {
            View row = row(reading, R.id.ayat_container, position);
            // The container tap opens the option row so the bookmark button can be clicked. After
            // the save, the option row closes again.
            row.findViewById(R.id.ayat_ConstraintLayout).performClick();
            row.findViewById(R.id.ayat_bookmark).performClick();
            assertEquals("Bookmark saved", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, row.findViewById(R.id.optionLayout).getVisibility());
        }

        // A new main screen is started so that its Bookmarks screen reads the rows written above.
        QuranActivity activity = startMain();
        pick(activity, R.id.nav_send);
        assertEquals(2, ((ListView) activity.findViewById(R.id.bookmarkContainer)).getCount());
        View newest = row(activity, R.id.bookmarkContainer, 0);
        assertEquals("अल-फातिहा : 1.3", ((TextView) newest.findViewById(R.id.bookmark_surah_detail_tv)).getText().toString());
        assertEquals("الرَّحْمَٰنِ الرَّحِيمِ", ((TextView) newest.findViewById(R.id.bookmark_arabic_ayat_tv)).getText().toString());
        assertEquals("जो अत्यन्त करुणामय, परम दयालु छन् ।", ((TextView) newest.findViewById(R.id.bookmark_nepali_ayat_tv)).getText().toString());
        assertEquals("अल-फातिहा : 1.2", ((TextView) row(activity, R.id.bookmarkContainer, 1).findViewById(R.id.bookmark_surah_detail_tv)).getText().toString());
    }
}

/*
 * Follows reading from the surah list into the ayat screen. A row opens its surah by number, and
 * the reading screen adds an opening row except in surahs 1 and 9. The info menu item shows
 * formatted details, and the last place scrolled to comes back through Continue Reading.
 */
package com.garrelio.nepaliquran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import app.quran.ui.Ayat;

/**
 * The surah list, the reading screen, the surah details and Continue Reading.
 */
public class ReadingTest extends ScreenTestBase {
    @Test
    public void aSurahRowOpensThatSurahsReadingScreen() {
        QuranActivity activity = startMain();
        // Row 3 is surah 112. Its number travels as a string extra, which the reading screen
        // exposes as surahNumber.
        row(activity, R.id.surah_container, 3).findViewById(R.id.surah_constraint_layout).performClick();
        Intent reading = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuranSurahActivity.class.getName(), reading.getComponent().getClassName());
        assertEquals("112", reading.getStringExtra("surahNumber"));
        assertEquals("4 आयतहरु", ((TextView) row(activity, R.id.surah_container, 3).findViewById(R.id.ayat_CountTextView)).getText().toString());
        // Row 3 shows Mecca's picture and row 2 shows Medina's.
        assertEquals(R.drawable.mecca, picture(row(activity, R.id.surah_container, 3)));
        assertEquals(R.drawable.medinah, picture(row(activity, R.id.surah_container, 2)));
    }

    // The place picture of a surah row: Madani surahs show Medina's
    private static int picture(View row) {
        // getCreatedFromResId gives the resource the drawable came from, so the pictures are
        // compared by id rather than by pixels.
        return shadowOf(((ImageView) row.findViewById(R.id.surah_locImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theReadingScreenOpensWithTheOpeningLineExceptInSurahs1And9() {
        QuranSurahActivity ikhlas = openSurah("112");
        assertEquals("अल-इख्लास (112)", ikhlas.getActionBar().getTitle().toString());
        // Surah 112 gets a row numbered 0 ahead of its four ayat, so the list and the spinner both
        // hold 5 entries.
        assertEquals(5, ikhlas.ayatList.size());
        assertEquals(0, ((Ayat) ikhlas.ayatList.get(0)).ayatNumber);
        assertEquals(5, ((Spinner) ikhlas.findViewById(R.id.spinner)).getCount());

        QuranSurahActivity fatiha = openSurah("1");
        // Surah 1 gets no extra row: it has 7 entries, and the first is ayat 1.
        assertEquals(7, fatiha.ayatList.size());
        assertEquals(1, ((Ayat) fatiha.ayatList.get(0)).ayatNumber);
        ((Spinner) fatiha.findViewById(R.id.spinner)).setSelection(3);
        idle();
        // Choosing spinner entry 3 scrolls the list so that row 3 is the first one visible.
        assertEquals(3, ((ListView) fatiha.findViewById(R.id.ayat_container)).getFirstVisiblePosition());
    }

    @Test
    public void theInfoItemOpensTheSurahDetailsFormatted() {
        QuranSurahActivity reading = openSurah("1");
        shadowOf(reading).clickMenuItem(R.id.action_view_info);
        ViewSurahDetails details = follow(reading, ViewSurahDetails.class);
        assertEquals("सूरा अल-फातिहाको परिचय", details.getActionBar().getTitle().toString());
        Spanned text = (Spanned) details.detailView.getText();
        assertEquals("सूरा अल-फातिहाको परिचय\n\nविषयवस्तु\nअल्लाहको प्रशंसा\nसीधा बाटोको प्रार्थना\n"
                + "यो सूरा मक्कामा अवतरित भएको हो र यसमा सात आयतहरु छन् ।\n\n", text.toString());
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        // Two bold spans are found; the second one covers the section title.
        assertEquals(2, bold.length);
        assertEquals("विषयवस्तु", text.subSequence(text.getSpanStart(bold[1]), text.getSpanEnd(bold[1])).toString());
    }

    @Test
    public void continueReadingReopensThePlaceLastScrolledTo() {
        QuranSurahActivity reading = openSurah("1");
        // Scrolling to row 4 fires the last-seen listener, which saves surah 1 and the first
        // visible row. The main screen started afterwards builds its Continue Reading text, ending
        // in 1:4, from that saved place.
        row(reading, R.id.ayat_container, 4);
        QuranActivity home = startMain();
        TextView continueReading = home.findViewById(R.id.continueReadingTV);
        assertEquals("Continue Reading अल-फातिहा 1:4", continueReading.getText().toString());

        // The tap starts the reading screen on surah 1, scrolled back so row 4 is first.
        continueReading.performClick();
        QuranSurahActivity resumed = follow(home, QuranSurahActivity.class);
        assertEquals("1", resumed.surahNumber);
        assertEquals(4, ((ListView) resumed.findViewById(R.id.ayat_container)).getFirstVisiblePosition());
    }
}

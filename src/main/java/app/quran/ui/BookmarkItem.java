/*
 * Immutable row data for the bookmark list: preformatted label text plus the ayat's two texts.
 */
package app.quran.ui;

/**
 * A saved bookmark: its "<surah name> : <surah>.<ayat>" label and the ayat's Arabic and Nepali text.
 */
public final class BookmarkItem {
    public final String surahDetail;
    public final String arabicText;
    public final String nepaliText;

    public BookmarkItem(String surahDetail, String arabicText, String nepaliText) {
        this.surahDetail = surahDetail;
        this.arabicText = arabicText;
        this.nepaliText = nepaliText;
    }
}

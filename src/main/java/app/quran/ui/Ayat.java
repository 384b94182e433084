/*
 * Immutable record of one ayat. A search result click opens the reading screen from its surahId
 * and ayatNumber.
 */
package app.quran.ui;

/**
 * One ayat: its surah and number, its Nepali and Arabic text, and its detail text or "nodata".
 */
public final class Ayat {
    public final int surahId;
    /**
     * Also serves as the scroll position when a search result is opened.
     */
    public final int ayatNumber;
    public final String nepaliText;
    public final String arabicText;
    public final String detail;

    public Ayat(int surahId, int ayatNumber, String nepaliText, String arabicText, String detail) {
        this.surahId = surahId;
        this.ayatNumber = ayatNumber;
        this.nepaliText = nepaliText;
        this.arabicText = arabicText;
        this.detail = detail;
    }

    /**
     * The text that the search matches: the Nepali text that the search screen reads into it.
     */
    public final String getNepaliText() {
        return this.nepaliText;
    }
}

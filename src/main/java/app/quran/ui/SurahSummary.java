/*
 * Immutable row data for the surah list; number is what RowClickListener sends to the reading
 * screen.
 */
package app.quran.ui;

/**
 * A row of the surah list. type is "Madani" or "Makki".
 */
public final class SurahSummary {
    public final int number;
    public final String name;
    public final String nepaliTranslation;
    public final String arabicName;
    public final String type;
    public final int ayatCount;

    public SurahSummary(int number, String name, String nepaliTranslation, String arabicName, String type, int ayatCount) {
        this.number = number;
        this.name = name;
        this.nepaliTranslation = nepaliTranslation;
        this.arabicName = arabicName;
        this.type = type;
        this.ayatCount = ayatCount;
    }
}

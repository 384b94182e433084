/*
 * Saves the reader's place on every scroll event. The untyped target is cast to the reading
 * activity each time, and its surah number, layout manager and database helper are read. The
 * activity must therefore set all three before the list can scroll, and a target of any other type
 * fails the cast.
 */
package app.surah;

import android.content.ContentValues;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelio.nepaliquran.QuranSurahActivity;

/**
 * Kind 1, on the reading screen's list: as the list scrolls, saves the surah and the first row
 * showing into savinglastseen, where Home's Continue Reading and scrollMode 1 find it.
 */
public final class LastSeenScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public LastSeenScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView) {
        QuranSurahActivity activity = (QuranSurahActivity) this.target;
        ContentValues lastSeen = new ContentValues();
        lastSeen.put("surah_id", activity.surahNumber);
        lastSeen.put("ayat_id", activity.layoutManager.findFirstVisibleItemPosition());
        // An update with no where clause rewrites every row, so the table keeps one place rather
        // than a history. If the table is empty, nothing is saved, because update never inserts.
        activity.databaseHelper.getWritableDatabase().update("savinglastseen", lastSeen, null, null);
    }
}

/*
 * Handles a row click by kind. The target's type depends on kind (AyatViewHolder, Ayat or
 * SurahSummary), and a mismatch fails the cast. Reading-screen launches pass the surah number as a
 * string extra.
 */
package app.quran.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelio.nepaliquran.QuranSurahActivity;

/**
 * One click listener for the rows of three lists. Kind 2, an ayat row, toggles its option row;
 * kind 3, a search result, opens the reading screen at that ayat; kind 4, a surah row, opens the
 * reading screen of that surah.
 */
public final class RowClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int kind;
    public final Object target;

    public RowClickListener(RecyclerView.Adapter adapter, int kind, Object target) {
        this.adapter = adapter;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        // Any other kind does nothing.
        switch (this.kind) {
            case 2: {
                // Toggles between GONE and VISIBLE; an INVISIBLE row becomes GONE.
                View optionLayout = ((AyatViewHolder) this.target).optionLayout;
                optionLayout.setVisibility(optionLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            }
            case 3: {
                // The static fields below are set before startActivity, so the values are in place
                // when the reading screen opens.
                Ayat ayat = (Ayat) this.target;
                // The reading screen scrolls to savedScrollPosition once, in scrollMode 3.
                QuranSurahActivity.scrollMode = 3;
                QuranSurahActivity.savedScrollPosition = ayat.ayatNumber;
                // The surah number goes under "surahNumber" as a String, not an int.
                context.startActivity(new Intent(context, QuranSurahActivity.class).putExtra("surahNumber", Integer.toString(ayat.surahId)));
                break;
            }
            case 4: {
                SurahSummary surah = (SurahSummary) this.target;
                // This path leaves scrollMode and savedScrollPosition as they were.
                context.startActivity(new Intent(context, QuranSurahActivity.class).putExtra("surahNumber", Integer.toString(surah.number)));
                break;
            }
        }
    }
}

/*
 * Keeps the three text views of a bookmark row for QuranAdapter's bookmark list. It gives the
 * Arabic view the fonts/noorehuda.ttf typeface, read from assets through the owning adapter's
 * context.
 */
package app.quran.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelio.nepaliquran.R;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public final TextView surahDetailText;
    public final TextView arabicText;
    public final TextView nepaliText;

    public BookmarkViewHolder(QuranAdapter owner,View itemView) {
        super(itemView);

        surahDetailText = itemView.findViewById(R.id.bookmark_surah_detail_tv);
        arabicText = itemView.findViewById(R.id.bookmark_arabic_ayat_tv);
        nepaliText = itemView.findViewById(R.id.bookmark_nepali_ayat_tv);
        Typeface typeface;
        // The owner is needed only for its context, and the holder keeps no reference to it.
        typeface = Typeface.createFromAsset(owner.context.getAssets(), "fonts/noorehuda.ttf");
        arabicText.setTypeface(typeface);

    }
}

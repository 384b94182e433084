/*
 * Finds the views of one surah row for QuranAdapter and sets two asset fonts through the owner's
 * context: noorehuda for the Arabic name, and kruti for the number and the ayat count.
 * QuranAdapter fills the text views and the location image and sets the click listener on
 * surahLayout.
 */
package app.quran.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrelio.nepaliquran.R;

public final class SurahViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout surahLayout;
    public final TextView numberText;
    public final TextView nameText;
    public final TextView arabicText;
    public final TextView nepaliTransText;
    public final TextView ayatCountText;
    public final ImageView locImage;

    public SurahViewHolder(QuranAdapter owner,View itemView) {

        super(itemView);

        Typeface typeface;
        surahLayout = itemView.findViewById(R.id.surah_constraint_layout);
        numberText = itemView.findViewById(R.id.surah_number_textView);
        nameText = itemView.findViewById(R.id.surahNameTextView);
        arabicText = itemView.findViewById(R.id.surah_arabicTextView);
        nepaliTransText = itemView.findViewById(R.id.surah_nepaliTransTextView);
        ImageView surahinfoimage = itemView.findViewById(R.id.infoImageView);
        ayatCountText = itemView.findViewById(R.id.ayat_CountTextView);
        CardView itemcv = itemView.findViewById(R.id.surah_item_cardView);
        locImage = itemView.findViewById(R.id.surah_locImage);
        typeface = Typeface.createFromAsset(owner.context.getAssets(), "fonts/noorehuda.ttf");
        arabicText.setTypeface(typeface);
        // The same kruti typeface object is used for both numberText and ayatCountText, so it is
        // loaded once for the two.
        typeface = Typeface.createFromAsset(owner.context.getAssets(), "fonts/kruti.ttf");
        numberText.setTypeface(typeface);
        ayatCountText.setTypeface(typeface);

    }
}

/*
 * Holds the views of one ayat row for QuranAdapter, finding each one by id once so that
 * onBindViewHolder and AyatActionListener can use them directly. The owner adapter is used only
 * for its context, which loads the Arabic font from assets.
 */
package app.quran.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrelio.nepaliquran.R;

public final class AyatViewHolder extends RecyclerView.ViewHolder {
    public final ImageView bookmarkButton;
    public final TextView ayatIdText;
    public final TextView arabicText;
    public final TextView translationText;
    public final LinearLayout optionLayout;
    public final ConstraintLayout ayatLayout;

    public AyatViewHolder(QuranAdapter owner,View itemView) {
        super(itemView);

        bookmarkButton = itemView.findViewById(R.id.ayat_bookmark);
        ayatIdText = itemView.findViewById(R.id.ayat_AyatIdTextView);
        arabicText = itemView.findViewById(R.id.arabicAyatTextView);
        translationText = itemView.findViewById(R.id.ayat_textView);
        optionLayout = itemView.findViewById(R.id.optionLayout);
        ayatLayout = itemView.findViewById(R.id.ayat_ConstraintLayout);
        // A typeface is created from the asset file each time a holder is built, and it is applied
        // only to the Arabic text view.
        arabicText.setTypeface(Typeface.createFromAsset(owner.context.getAssets(), "fonts/noorehuda.ttf"));

    }
}

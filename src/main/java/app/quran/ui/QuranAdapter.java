/*
 * Binds ayat rows, bookmark rows and surah rows from one adapter class, chosen by the viewType
 * fixed in the constructor rather than by RecyclerView's per-item view type. onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder then casts the holder and the item to
 * that same kind and fills them. Ayat rows get listeners from RowClickListener and
 * AyatActionListener, and surah rows get a RowClickListener. The holders and listeners use the
 * adapter's context for fonts, toasts, dialogs and databases.
 */
package app.quran.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelio.nepaliquran.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter serves three lists, picked by viewType at construction: 0 for ayat, 1 for bookmarks,
 * anything else for surah summaries. Items must be Ayat, BookmarkItem or SurahSummary to match, or
 * the casts in onBindViewHolder fail.
 */
public final class QuranAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for the adapter's lifetime and read by every switch below. The viewType argument that
     * RecyclerView passes to onCreateViewHolder is ignored.
     */
    public final int viewType;
    /**
     * The caller's list is stored as it is, so the adapter sees any later changes the caller makes
     * to it.
     */
    public final List items;
    public final Context context;

    public QuranAdapter(Context context, ArrayList arrayList, int viewType) {
        this.viewType = viewType;
        // Every branch stores the same two values, so the stored state does not depend on
        // viewType.
        switch (viewType) {
            case 1: {
                this.context = context;
                this.items = arrayList;
                break;
            }
            case 2: {
                this.context = context;
                this.items = arrayList;
                break;
            }
            default:
                this.context = context;
                this.items = arrayList;
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List arrayList = this.items;
        switch (this.viewType) {
            case 0: {
                AyatViewHolder holder2 = (AyatViewHolder) holder;
                Ayat value = (Ayat) arrayList.get(position);
                String arabicAyatText = value.arabicText;
                holder2.arabicText.setText(arabicAyatText);
                String nepaliAyatText = value.nepaliText;
                TextView textview = holder2.translationText;
                textview.setText(nepaliAyatText);
                // Builds the row label from the surah and ayat numbers: surah 2, ayat 255 gives
                // "2.255".
                String AyatId = Integer.toString(value.surahId) + "." + Integer.toString(value.ayatNumber);
                holder2.ayatIdText.setText(AyatId);

                // Listeners are created anew on each bind so that they hold this position's ayat
                // and holder. Each replaces the listener set when the recycled holder was last
                // bound.
                RowClickListener click_layout = new RowClickListener(this, 2, holder2);
                holder2.ayatLayout.setOnClickListener(click_layout);

                AyatActionListener click_bookmark = new AyatActionListener(this, value, holder2, 0);
                holder2.bookmarkButton.setOnClickListener(click_bookmark);

                // A tap on the translation uses kind 1, which opens the detail dialog or toggles
                // the option panel. The bookmark icon uses kind 0, which saves a bookmark.
                textview.setOnClickListener(new AyatActionListener(this,value,holder2,1));
                break;
            }
            case 1: {
                BookmarkViewHolder holderBookmark = (BookmarkViewHolder) holder;
                BookmarkItem value2 = (BookmarkItem) arrayList.get(position);
                String arabic_text = value2.arabicText;
                holderBookmark.arabicText.setText(arabic_text);
                String surah_detail = value2.surahDetail;
                holderBookmark.surahDetailText.setText(surah_detail);
                String Str_nepaliTrans = value2.nepaliText;
                holderBookmark.nepaliText.setText(Str_nepaliTrans);
                break;
            }
            default: {
                SurahViewHolder holderSurah = (SurahViewHolder) holder;
                SurahSummary value3 = (SurahSummary) arrayList.get(position);
                String Str_surahNum = Integer.toString(value3.number);
                holderSurah.numberText.setText(Str_surahNum);
                String Str_surahName = value3.name;
                holderSurah.nameText.setText(Str_surahName);
                String Str_surahArabicName = value3.arabicName;
                holderSurah.arabicText.setText(Str_surahArabicName);
                String nepaliTransText = value3.nepaliTranslation;
                holderSurah.nepaliTransText.setText(nepaliTransText);

                // Only the exact string "Madani" selects the Medina image and background. Any
                // other type, including the same word in different case, gets the Mecca pair.
                if (value3.type.equals("Madani")) {
                    holderSurah.locImage.setImageResource(R.drawable.medinah);
                    holderSurah.locImage.setBackgroundResource(R.drawable.item_bg_madina);
                } else {
                    holderSurah.locImage.setImageResource(R.drawable.mecca);
                    holderSurah.locImage.setBackgroundResource(R.drawable.item_bg);
                }

                // Appends a fixed Nepali suffix to the count, so an ayatCount of 7 shows as "7"
                // followed by that suffix.
                String ayatCount = (Integer.toString(value3.ayatCount)) + " आयतहरु";
                holderSurah.ayatCountText.setText(ayatCount);

                // Set again on each bind so the listener holds this position's summary and not one
                // from an earlier bind.
                RowClickListener click_surah = new RowClickListener(this, 4, value3);
                holderSurah.surahLayout.setOnClickListener(click_surah);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        Context context = this.context;
        // Switches on the constructor's viewType, not the parameter, so the holder type always
        // matches the casts in onBindViewHolder.
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(context).inflate(R.layout.ayat_item_layout, parent, false);
                return new AyatViewHolder(this, view);
            }
            case 1: {
                return new BookmarkViewHolder(this, LayoutInflater.from(context).inflate(R.layout.bookmark_item_layout, parent, false));
            }
            default: {
                View view2 = LayoutInflater.from(context).inflate(R.layout.surah_item_layout, parent, false);
                return new SurahViewHolder(this, view2);
            }
        }
    }
}

/*
 * Shows search matches as rows with the ayat id and the Nepali translation, and gives every
 * occurrence of SlideshowFragment.lastQuery in the translation a background highlight. Callers
 * reset the list with clearMatches and fill it with add. The adapter does not notify RecyclerView
 * itself. A tap on a row sends the matched ayat to RowClickListener.
 */
package app.quran.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelio.nepaliquran.R;
import com.garrelio.nepaliquran.ui.slideshow.SlideshowFragment;

import java.util.ArrayList;

public final class SearchAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList items;

    public SearchAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    /**
     * Starts a new list of matches. items began as the fragment's own verse list, so it is
     * replaced rather than cleared, and that list stays whole for later searches.
     */
    public final void clearMatches() {
        items = new ArrayList();
    }

    public final void add(Ayat ayat) {
        items.add(ayat);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchViewHolder holderSearch = (SearchViewHolder) holder;
        Ayat item = (Ayat)items.get(position);
        // Gives a label such as "2 : 255" for surah 2, ayat 255.
        String surahAyatId =  item.surahId + " : "+item.ayatNumber;
        holderSearch.ayatIdText.setText(surahAyatId);
        final TextView tv = holderSearch.ayatText;
        String nepaliAyatText = item.nepaliText;
        tv.setText(nepaliAyatText);

        RowClickListener click_result = new RowClickListener(this, 3, item);
        holderSearch.resultLayout.setOnClickListener(click_result);

        //Start: Highlighted text
        String searchedStr = SlideshowFragment.lastQuery;

        // The search reads back the text just set, so it runs over the translation. If the query
        // is absent, indexOf returns -1 and the loop body never runs.
        String strToHiglight = tv.getText().toString();
        int startIndexMainText=0;
        startIndexMainText = strToHiglight.indexOf(searchedStr,startIndexMainText);
        SpannableString Highlight_text = new SpannableString(tv.getText());
        int i=0;
        // Each step restarts one character past the last match start, so overlapping matches are
        // all found. For the text "aaa" and the query "aa", spans start at 0 and 1, and the search
        // from index 2 returns -1.
        for (i = 0; i < strToHiglight.length() && startIndexMainText != -1; i = startIndexMainText + 1) {

            startIndexMainText = strToHiglight.indexOf(searchedStr, i);
            if (startIndexMainText == -1) {
                break;
            } else {
                Highlight_text.setSpan(new BackgroundColorSpan(0xFFC9C9C1), startIndexMainText, startIndexMainText + searchedStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The view is reset with the growing spannable after each new span, so the last
                // call shows every highlight.
                tv.setText(Highlight_text, TextView.BufferType.SPANNABLE);
            }
        }

        //Finish: Highlighted text
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.searchtext_item_layout, parent, false);
        return new SearchViewHolder(view);
    }

}

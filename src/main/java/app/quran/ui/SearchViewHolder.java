/*
 * Finds the id text, translation text and clickable container of one search-result row once.
 * SearchAdapter fills them and attaches its click listener in onBindViewHolder.
 */
package app.quran.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelio.nepaliquran.R;

public final class SearchViewHolder extends RecyclerView.ViewHolder {
    public final TextView ayatIdText;
    public final TextView ayatText;
    public final RelativeLayout resultLayout;

    public SearchViewHolder(View itemView) {
        super(itemView);

        ayatIdText = itemView.findViewById(R.id.searchText_4ayatidsTextView);
        ayatText = itemView.findViewById(R.id.searchText_ayatTextView);
        resultLayout = itemView.findViewById(R.id.searchText_constraintLayout);

    }
}

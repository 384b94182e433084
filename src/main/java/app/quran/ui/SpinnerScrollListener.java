package app.quran.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Links a spinner selection to the recycler view.
 */
public final class SpinnerScrollListener implements AdapterView.OnItemSelectedListener {
    public final RecyclerView recyclerView;

    public SpinnerScrollListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // Position 0 is skipped, so selecting the first entry does nothing. Other positions go to
        // scrollToPosition unchanged.
        if (position != 0) {
            this.recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}

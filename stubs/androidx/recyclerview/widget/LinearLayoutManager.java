package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for androidx's LinearLayoutManager: the RecyclerView stand-in lays its rows out in a
 * vertical list, so this only reports the first row that shows.
 */
public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    RecyclerView recyclerView;

    public LinearLayoutManager(int orientation) {
    }

    public LinearLayoutManager(Context context) {
    }

    /**
     * Ignores orientation and reverseLayout, so rows always run top to bottom.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    public int findFirstVisibleItemPosition() {
        return this.recyclerView == null ? -1 : this.recyclerView.getFirstVisiblePosition();
    }
}

package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Stand-in for androidx's RecyclerView, on the framework's list view: it shows the rows that its
 * g1.g0_2 adapter makes and binds, scrolls to a position (Z, scrollToPosition) at its next layout and tells the
 * listeners added with h whenever its rows scroll or are laid out.
 */
public class RecyclerView extends ListView {
    public abstract static class OnScrollListener {
        public abstract void onScrolled(RecyclerView recyclerView);
    }

    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private int pendingPosition = -1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
                for (OnScrollListener listener : RecyclerView.this.scrollListeners) {
                    listener.onScrolled(RecyclerView.this);
                }
            }
        });
    }

    // A list view measures its rows itself, so the hint changes nothing here.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layoutManager.recyclerView = this;
    }

    // As in RecyclerView, the scroll takes effect at the next layout, once the rows are known.
    public void scrollToPosition(int position) {
        this.pendingPosition = position;
        this.requestLayout();
    }

    public void Z(int position) {
        this.scrollToPosition(position);
    }

    @Override
    protected void layoutChildren() {
        if (this.pendingPosition >= 0) {
            this.setSelection(this.pendingPosition);
            this.pendingPosition = -1;
        }
        super.layoutChildren();
    }

    public void h(OnScrollListener listener) {
        this.scrollListeners.add(listener);
    }
}

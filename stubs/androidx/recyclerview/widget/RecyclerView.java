/*
 * Extends ListView, where androidx's RecyclerView extends ViewGroup, so ListView's own adapter and
 * listener methods can also be reached.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Stand-in for androidx's RecyclerView, on the framework's list view: it shows the rows that its
 * adapter makes and binds, scrolls to a position at its next layout and tells its scroll listeners
 * whenever its rows scroll or are laid out.
 */
public class RecyclerView extends ListView {
    /**
     * Holds the row view that an adapter makes and binds.
     */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * The rows, on the framework's list adapter: getItemCount counts them, onCreateViewHolder makes
     * a row's holder and onBindViewHolder binds it.
     */
    public abstract static class Adapter extends BaseAdapter {
        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

        @Override
        public final int getCount() {
            return this.getItemCount();
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        // A recycled row keeps its holder as the view's tag, so it is bound again rather than made.
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Always asks for view type 0, while RecyclerView passes the value of getItemViewType.
            ViewHolder holder = convertView != null ? (ViewHolder) convertView.getTag() : this.onCreateViewHolder((RecyclerView) parent, 0);
            holder.itemView.setTag(holder);
            this.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class OnScrollListener {
        /**
         * Takes no dx or dy, unlike RecyclerView's onScrolled(recyclerView, dx, dy).
         */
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

    @Override
    protected void layoutChildren() {
        if (this.pendingPosition >= 0) {
            // setSelection puts the row at the top, while RecyclerView scrolls only as far as it
            // must to show the row.
            this.setSelection(this.pendingPosition);
            this.pendingPosition = -1;
        }
        super.layoutChildren();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        this.scrollListeners.add(listener);
    }
}

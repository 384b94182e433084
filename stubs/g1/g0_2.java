package g1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's adapter, on the framework's list adapter: a() counts the rows, f
 * makes a row's holder, e binds it, and d() tells the list that the data changed.
 */
public abstract class g0_2 extends BaseAdapter {
    public abstract int a();

    public abstract void e(e1_2 holder, int position);

    public abstract e1_2 f(RecyclerView parent, int viewType);

    public final void d() {
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.a();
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
        e1_2 holder = convertView != null ? (e1_2) convertView.getTag() : this.f((RecyclerView) parent, 0);
        holder.itemView.setTag(holder);
        this.e(holder, position);
        return holder.itemView;
    }
}

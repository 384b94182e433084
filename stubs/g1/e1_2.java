package g1;

import android.view.View;

/**
 * Stand-in for RecyclerView's view holder: it holds the row view that an adapter makes and binds.
 */
public class e1_2 {
    public final View itemView;

    public e1_2(View itemView) {
        this.itemView = itemView;
    }
}

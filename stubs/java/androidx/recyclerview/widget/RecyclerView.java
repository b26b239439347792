package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for the recycling list: a scrolling column (or row) that holds one view for each of
 * the adapter's items, made and bound by the adapter when the adapter is set.
 */
public class RecyclerView extends FrameLayout {
    private LinearLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean fixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Replaces the rows with one for each of the adapter's items. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(g adapter) {
        boolean vertical = layoutManager.orientation == LinearLayoutManager.VERTICAL;
        ViewGroup scroller = vertical ? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(layoutManager.orientation);
        // Binds every item at once, unlike RecyclerView, which makes only the rows on screen.
        for (int position = 0; position < adapter.a(); position++) {
            d0 holder = adapter.b(rows, 0);
            adapter.b(holder, position);
            rows.addView(holder.itemView);
        }
        scroller.addView(rows);
        removeAllViews();
        addView(scroller);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return getChildCount() > 0 && getChildAt(0).canScrollVertically(direction);
    }

    /** The adapter: {@code a()} counts the items, {@code b(parent, type)} makes a row, {@code b(holder, position)} binds it. */
    public abstract static class g<VH extends d0> {
        public abstract int a();

        public abstract VH b(ViewGroup parent, int viewType);

        public abstract void b(VH holder, int position);
    }

    /** A row's holder. */
    public abstract static class d0 {
        public final View itemView;

        public d0(View itemView) {
            this.itemView = itemView;
        }
    }
}

package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for pull to refresh: a pull down on the content, while the content is at its top,
 * shows the refresh indicator and calls the listener.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private final float pullDistance;
    private final ProgressBar indicator;
    private j listener;
    private boolean refreshing;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 64 * getResources().getDisplayMetrics().density;
        indicator = new ProgressBar(context);
        indicator.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(j listener) {
        this.listener = listener;
    }

    /** Shows or hides the refresh indicator. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        indicator.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    /** Content at its top gives way to the pull. */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        if (getChildAt(0).canScrollVertically(-1)) {
            super.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pulled(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pulled(event);
        return true;
    }

    private boolean pulled(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - downY > pullDistance && !getChildAt(0).canScrollVertically(-1)) {
            // The refresh starts, and the listener is called, on the first move past the pull
            // distance, unlike the library's SwipeRefreshLayout, which starts it only when the
            // finger lifts past its drag distance.
            setRefreshing(true);
            listener.a();
            return true;
        }
        return false;
    }

    /** The refresh listener. */
    public interface j {
        void a();
    }
}

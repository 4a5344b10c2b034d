/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout, not
 * served): a ViewGroup around one content view. Pulling the content down when it is at its top
 * shows the header and, let go far enough, refreshes; pulling it up at its end, or scrolling its
 * list to the end, shows the footer and loads more. finishRefresh/finishLoadMore put it back.
 * (The served 2.x layout is not handed on to: it is built on the old support library, whose
 * ViewPager etc. this build lacks, and it does not see androidx scrolling views.)
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private int state = IDLE;
    /** How far the content is moved: > 0 down (header shown), < 0 up (footer shown). */
    private int offset;
    private float downY, dragStartY, xPercent = 0.5f;
    private boolean dragging, pullingDown;
    private ValueAnimator animator;
    private final int touchSlop;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::loadMoreAtEnd;
    /** A RecyclerView's own scroll listener, which fires at once (the window's callback waits for a frame). */
    private RecyclerView list;
    private final RecyclerView.OnScrollListener listListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) loadMoreAtEnd();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        addComponent(header.getView());
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        addComponent(footer.getView());
        footer.getView().setVisibility(enableLoadMore ? VISIBLE : GONE);
    }

    private void addComponent(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Whether loading more (footer, pull up, scrolling to the end) is on; it is by default. */
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        if (footer != null) footer.getView().setVisibility(enabled ? VISIBLE : GONE);
    }

    @Override
    public void finishRefresh(boolean success) {
        if (state != REFRESHING) return;
        state = IDLE;
        if (header != null) header.onRefreshing(false);
        animateTo(0);
    }

    @Override
    public void finishLoadMore(boolean success) {
        if (state != LOADING) return;
        state = IDLE;
        if (footer != null) footer.onLoading(false);
        animateTo(0);
    }

    private boolean isComponent(View child) {
        return (header != null && child == header.getView()) || (footer != null && child == footer.getView());
    }

    private boolean canLoadMore() {
        return enableLoadMore && footer != null && loadMoreListener != null;
    }

    /** The first scrolling view in the content (breadth first), else the content itself. */
    private View target() {
        ArrayDeque<View> queue = new ArrayDeque<>();
        for (int i = 0; i < getChildCount(); i++) if (!isComponent(getChildAt(i))) queue.add(getChildAt(i));
        View first = queue.peek();
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView
                    || v instanceof WebView) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) queue.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return first != null ? first : this;
    }

    private int componentHeight(View view, int fallbackDp) {
        int h = view != null ? view.getMeasuredHeight() : 0;
        return h > 0 ? h : (int) (fallbackDp * getResources().getDisplayMetrics().density);
    }

    private void setOffset(int offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(offset);
        if (header != null) header.onMoving(Math.max(offset, 0), xPercent);
    }

    private void animateTo(int to) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, to).setDuration(250);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }

    private void startLoadMore() {
        state = LOADING;
        footer.onLoading(true);
        animateTo(-componentHeight(footer.getView(), 60));
        loadMoreListener.onLoadMore(this);
    }

    private void release() {
        int headerHeight = componentHeight(header != null ? header.getView() : null, 100);
        // Refreshing starts once the pull reaches half the header's height, and the header is then
        // held half shown. By default the library waits for the full header height and holds the
        // header fully shown while refreshing.
        if (pullingDown && offset >= headerHeight / 2) {
            state = REFRESHING;
            if (header != null) header.onRefreshing(true);
            animateTo(headerHeight / 2);
            if (refreshListener != null) refreshListener.onRefresh(this);
        } else if (!pullingDown && canLoadMore() && -offset >= componentHeight(footer.getView(), 60) / 2) {
            startLoadMore();
        } else {
            animateTo(0);
        }
    }

    /** Scrolled to the end of a list longer than the screen: load more. */
    private void loadMoreAtEnd() {
        if (state != IDLE || dragging || !canLoadMore()) return;
        View t = target();
        if (t.canScrollVertically(-1) && !t.canScrollVertically(1)) startLoadMore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dragging = false;
            super.dispatchTouchEvent(e);
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && !dragging && state == IDLE
                && Math.abs(e.getY() - downY) > touchSlop) {
            View t = target();
            boolean down = e.getY() > downY;
            if (down ? !t.canScrollVertically(-1) : canLoadMore() && !t.canScrollVertically(1)) {
                dragging = true;
                pullingDown = down;
                dragStartY = e.getY();
                if (animator != null) animator.cancel();
                MotionEvent cancel = MotionEvent.obtain(e);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
        }
        if (!dragging) return super.dispatchTouchEvent(e);
        if (action == MotionEvent.ACTION_MOVE) {
            int max = componentHeight(pullingDown ? (header != null ? header.getView() : null) : footer.getView(),
                    pullingDown ? 100 : 60);
            int pulled = (int) ((e.getY() - dragStartY) / 2);
            xPercent = getWidth() > 0 ? e.getX() / getWidth() : 0.5f;
            // Each pull is capped at the header or footer height; the library by default lets a
            // pull go well past that height.
            setOffset(pullingDown ? Math.max(0, Math.min(pulled, max)) : Math.min(0, Math.max(pulled, -max)));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            release();
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isComponent(child)) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int w = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(w, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        int componentWidth = MeasureSpec.makeMeasureSpec(w - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        for (View v : new View[]{header != null ? header.getView() : null, footer != null ? footer.getView() : null}) {
            if (v != null) v.measure(componentWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (header != null && child == header.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (footer != null && child == footer.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + w, top + lp.topMargin + h);
            }
        }
        setOffset(offset);
        View scrolling = target();
        if (scrolling != list) {
            if (list != null) list.removeOnScrollListener(listListener);
            list = scrolling instanceof RecyclerView ? (RecyclerView) scrolling : null;
            if (list != null) list.addOnScrollListener(listListener);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}

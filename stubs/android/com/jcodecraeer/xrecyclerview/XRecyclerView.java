// Replacement for XRecyclerView (com.jcodecraeer.xrecyclerview): only the members this app calls. A RecyclerView with
// pull-to-refresh (a downward drag at the top), load-more (scrolling stops with the last row of a list longer than the
// screen in view), header rows and an empty view. It draws no refresh header or loading footer; the progress styles
// are only kept.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Header rows use the view types Integer.MIN_VALUE + index, which the app's adapters do not use. */
    private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;

    private final List<View> headerViews = new ArrayList<>();
    private final int pullDistance;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private View emptyView;
    private WrapAdapter wrapAdapter;
    private float pullStartY;
    private boolean pulled;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The refresh threshold is a fixed 64 dp of downward drag measured from where the list
        // reached its top, while XRecyclerView itself fires on release only once its arrow refresh
        // header has been pulled out further than the header's own measured height.
        pullDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    /** Ends a refresh; more pages may be loaded again. */
    public void refreshComplete() {
        refreshing = false;
        setNoMore(false);
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** Ends any page load; with true, no further onLoadMore is asked for until a refresh completes or setNoMore(false). */
    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
    }

    /** The view is shown, and this list hidden, while the adapter has no rows of its own. */
    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

    /** Adds a row above the adapter's rows. */
    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        updateEmptyView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = ev.getY();
                pulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canScrollVertically(-1)) {
                    // Not at the top yet: the pull counts from where the top was reached.
                    pullStartY = ev.getY();
                } else if (ev.getY() - pullStartY > pullDistance) {
                    pulled = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulled && pullRefreshEnabled && !refreshing && loadingListener != null) {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                pulled = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                pulled = false;
                break;
            default:
                break;
        }
        return handled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || loadingMore || noMore
                || refreshing || wrapAdapter == null) {
            return;
        }
        int last = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            last = Math.max(last, getChildAdapterPosition(getChildAt(i)));
        }
        // As in XRecyclerView, only a list longer than the screen asks for more: a drag on a short
        // list (such as a pull to refresh) does not.
        int count = wrapAdapter.getItemCount();
        if (last != NO_POSITION && last == count - 1 && count > getChildCount()) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    private void updateEmptyView() {
        if (emptyView == null || wrapAdapter == null) {
            return;
        }
        boolean empty = wrapAdapter.adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    /** The adapter given to setAdapter, behind the header rows; its changes are passed on with the header offset. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                updateEmptyView();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                updateEmptyView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                updateEmptyView();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + headerViews.size(), toPosition + headerViews.size());
            }
        };

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(observer);
        }

        void release() {
            adapter.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + adapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            int headers = headerViews.size();
            return position < headers ? HEADER_TYPE_BASE + position : adapter.getItemViewType(position - headers);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int index = viewType - HEADER_TYPE_BASE;
            if (index < 0 || index >= headerViews.size()) {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            // The header sits in a fresh box each time, so a re-created row never meets a view that
            // still has a parent.
            View header = headerViews.get(index);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Each header is put inside a fresh FrameLayout holder that is never recycled, whereas
            // XRecyclerView hands the header view itself to its view holder.
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            box.addView(header);
            ViewHolder holder = new ViewHolder(box) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int headers = headerViews.size();
            if (position >= headers) {
                adapter.onBindViewHolder(holder, position - headers, payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int headers = headerViews.size();
            if (position >= headers) {
                adapter.onBindViewHolder(holder, position - headers);
            }
        }
    }
}

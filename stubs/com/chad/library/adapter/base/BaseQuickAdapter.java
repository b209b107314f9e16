// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base), written from this app's call sites.
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, one layout per row, bound by {@link #convert}.
 *
 * <p>Adapter rows, in order: the data rows, one footer row (when footer views were added; all
 * footer views sit in one vertical LinearLayout), and one load-more row (while a load-more listener
 * is set). No header view is ever added, so a data row's adapter position is its data position.
 *
 * @param <T> item type
 * @param <K> holder type; may be a non-static inner class of the adapter subclass
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    // View types of the rows the adapter adds itself. Chosen far away from the small item types
    // that multi-item adapters register.
    public static final int FOOTER_VIEW = 0x7ff00333;
    public static final int LOADING_VIEW = 0x7ff00222;

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_FAIL = 2;
    private static final int STATUS_END = 3;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout footerLayout;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemChildLongClickListener onItemChildLongClickListener;

    private RequestLoadMoreListener loadMoreListener;
    private int loadMoreStatus = STATUS_DEFAULT;
    private boolean loadMoreEndGone;
    private ViewGroup loadMoreRow;
    private Handler handler;

    private Class<?> holderClass;
    private boolean holderClassResolved;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    /** Binds a data row; the section adapter sends header rows elsewhere. */
    void convertItem(K helper, T item) {
        convert(helper, item);
    }

    // ---------------------------------------------------------------- data

    /** The live data list (the very list given to the constructor or to setNewData). */
    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** The item at this data position, or null when the position is out of range. */
    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Replaces the data list (null means empty) and resets the load-more state. */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadMoreStatus = STATUS_DEFAULT;
        loadMoreEndGone = false;
        notifyDataSetChanged();
        refreshLoadMoreRow();
    }

    /** Appends items (null or empty does nothing). */
    public void addData(@Nullable Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
        refreshLoadMoreRow();
    }

    /** Removes the item at this data position. */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
        // Rows below shifted up; rebinding them refreshes positions captured during convert.
        notifyItemRangeChanged(position, mData.size() - position);
        refreshLoadMoreRow();
    }

    // ---------------------------------------------------------------- rows

    @Override
    public int getItemCount() {
        return mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mData.size()) {
            return getDefItemViewType(position);
        }
        if (position - mData.size() < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    /** View type of the data row at this data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == FOOTER_VIEW) {
            holder = createBaseViewHolder(newRowWrapper(mContext));
        } else if (viewType == LOADING_VIEW) {
            holder = createBaseViewHolder(newLoadMoreRow(mContext));
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
        }
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == FOOTER_VIEW) {
            moveInto((ViewGroup) holder.itemView, footerLayout);
        } else if (viewType == LOADING_VIEW) {
            loadMoreRow = (ViewGroup) holder.itemView;
            refreshLoadMoreRow();
        } else {
            if (position < 0 || position >= mData.size()) {
                return;
            }
            bindItemClickListeners(holder);
            convertItem(holder, mData.get(position));
            if (position == mData.size() - 1) {
                requestLoadMoreIfAllowed();
            }
        }
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * Creates the holder of type K for this item view. K is read from the adapter's generic
     * superclass; a non-static inner class gets this adapter as its outer instance. Falls back to
     * a plain BaseViewHolder when K cannot be found or has no (View) constructor.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        if (!holderClassResolved) {
            holderClass = findHolderClass();
            holderClassResolved = true;
        }
        K holder = null;
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            holder = newHolder(holderClass, view);
        }
        return holder != null ? holder : (K) new BaseViewHolder(view);
    }

    private Class<?> findHolderClass() {
        Class<?> c = getClass();
        while (c != null && c != BaseQuickAdapter.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private K newHolder(Class<?> type, View view) {
        try {
            Object holder;
            if (type.isMemberClass() && !Modifier.isStatic(type.getModifiers())) {
                Class<?> outer = type.getDeclaringClass();
                if (!outer.isInstance(this)) {
                    return null;
                }
                Constructor<?> constructor = type.getDeclaredConstructor(outer, View.class);
                constructor.setAccessible(true);
                holder = constructor.newInstance(this, view);
            } else {
                Constructor<?> constructor = type.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                holder = constructor.newInstance(view);
            }
            return (K) holder;
        } catch (InvocationTargetException e) {
            // The holder's own constructor failed: report that rather than hide it.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("cannot create " + type.getName(), cause);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            return null;
        }
    }

    private void bindItemClickListeners(final K holder) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position >= 0 && onItemClickListener != null) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /** Sets this adapter on the RecyclerView if it is not set yet. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener listener) {
        onItemChildLongClickListener = listener;
    }

    public OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return onItemChildLongClickListener;
    }

    // ---------------------------------------------------------------- animations (no-ops)

    /** Accepted and ignored: rows appear without animation. */
    public void openLoadAnimation() {
    }

    /** Accepted and ignored: rows appear without animation. */
    public void openLoadAnimation(int animationType) {
    }

    /** Accepted and ignored. */
    public void isFirstOnly(boolean firstOnly) {
    }

    /** Accepted and ignored. */
    public void setNotDoAnimationCount(int count) {
    }

    // ---------------------------------------------------------------- headers and footers

    /** 1 when there is a footer row (at least one footer view), else 0. */
    public int getFooterLayoutCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    /** Number of header rows: no header view is ever added, so there is none. */
    public int getHeaderViewsCount() {
        return 0;
    }

    /** Number of footer rows: all footer views share one row, so this is 0 or 1. */
    public int getFooterViewsCount() {
        return getFooterLayoutCount();
    }

    /** Does nothing: no header view is ever added. */
    public void removeHeaderView(View header) {
    }

    /** Adds a footer view at this index among the footer views (-1: last); returns the index. */
    public int addFooterView(View footer, int index) {
        if (footerLayout == null) {
            footerLayout = newContainer(footer.getContext());
        }
        int count = footerLayout.getChildCount();
        if (index < 0 || index > count) {
            index = count;
        }
        footerLayout.addView(footer, index);
        if (count == 0) {
            notifyItemInserted(mData.size());
        }
        return index;
    }

    public void removeFooterView(View footer) {
        if (footerLayout == null || footerLayout.indexOfChild(footer) < 0) {
            return;
        }
        footerLayout.removeView(footer);
        if (footerLayout.getChildCount() == 0) {
            notifyItemRemoved(mData.size());
        }
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * Footer rows get a fresh wrapper per holder and the shared container is moved into whichever
     * holder is bound, so a second holder for the same row never finds the container
     * still attached to the RecyclerView.
     */
    private static FrameLayout newRowWrapper(Context context) {
        FrameLayout wrapper = new FrameLayout(context);
        wrapper.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return wrapper;
    }

    private static void moveInto(ViewGroup wrapper, View content) {
        if (content == null || content.getParent() == wrapper) {
            return;
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        wrapper.removeAllViews();
        wrapper.addView(content);
    }

    // ---------------------------------------------------------------- load more

    /**
     * Turns on load more: when the last data row is bound and no load is running,
     * onLoadMoreRequested is called (posted, never during layout). A load-more row at the end shows
     * the state. Call loadMoreComplete / loadMoreEnd / loadMoreFail when the load is over.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        int before = getLoadMoreViewCount();
        loadMoreListener = listener;
        loadMoreStatus = STATUS_DEFAULT;
        loadMoreEndGone = false;
        if (before != getLoadMoreViewCount()) {
            notifyDataSetChanged();
        }
    }

    /** 1 while the load-more row exists (a load-more listener is set), else 0. */
    public int getLoadMoreViewCount() {
        return loadMoreListener != null ? 1 : 0;
    }

    /** The load finished; more data may follow. */
    public void loadMoreComplete() {
        loadMoreStatus = STATUS_DEFAULT;
        refreshLoadMoreRow();
    }

    /** No more data: shows "no more data" and stops requesting until setNewData. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more data; when gone is true the load-more row shows nothing. */
    public void loadMoreEnd(boolean gone) {
        loadMoreStatus = STATUS_END;
        loadMoreEndGone = gone;
        refreshLoadMoreRow();
    }

    /** The load failed: shows a retry hint; tapping the load-more row requests again. */
    public void loadMoreFail() {
        loadMoreStatus = STATUS_FAIL;
        refreshLoadMoreRow();
    }

    private void requestLoadMoreIfAllowed() {
        if (loadMoreListener == null || loadMoreStatus != STATUS_DEFAULT) {
            return;
        }
        startLoadMore();
    }

    private void startLoadMore() {
        loadMoreStatus = STATUS_LOADING;
        refreshLoadMoreRow();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadMoreListener != null && loadMoreStatus == STATUS_LOADING) {
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    private ViewGroup newLoadMoreRow(Context context) {
        FrameLayout row = newRowWrapper(context);
        TextView text = new TextView(context);
        int padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setTextColor(Color.GRAY);
        row.addView(text, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadMoreStatus == STATUS_FAIL && loadMoreListener != null) {
                    startLoadMore();
                }
            }
        });
        return row;
    }

    /**
     * Shows the load-more state in the bound load-more row. The row itself stays in place (only
     * its content changes), so state changes never alter the item count.
     */
    private void refreshLoadMoreRow() {
        if (loadMoreRow == null || loadMoreRow.getChildCount() == 0) {
            return;
        }
        TextView text = (TextView) loadMoreRow.getChildAt(0);
        boolean hidden = mData.isEmpty() || (loadMoreStatus == STATUS_END && loadMoreEndGone);
        text.setVisibility(hidden ? View.GONE : View.VISIBLE);
        switch (loadMoreStatus) {
            case STATUS_FAIL:
                text.setText("\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5"); // "load failed, tap to retry"
                break;
            case STATUS_END:
                text.setText("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86"); // "no more data"
                break;
            default:
                text.setText("\u6b63\u5728\u52a0\u8f7d\u2026"); // "loading..."
                break;
        }
    }
}

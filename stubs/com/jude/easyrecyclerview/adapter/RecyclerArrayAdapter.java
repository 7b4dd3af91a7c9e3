// Stand-in for EasyRecyclerView's RecyclerArrayAdapter: a list adapter with a more/no-more/error footer.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View itemView);
    }

    public interface OnItemLongClickListener {
        boolean onItemClick(int position);
    }

    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int NONE = 0, MORE = 1, NO_MORE = 2, ERROR = 3;

    private final Context context;
    private final List<T> objects = new ArrayList<T>();
    private View moreView, noMoreView, errorView;
    private OnLoadMoreListener loadMoreListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    // The footer stays hidden until the first data arrives, so a first refresh does not also load more.
    private int state = NONE;
    private boolean loading;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void add(T object) {
        if (object == null) {
            setState(NO_MORE);
            return;
        }
        objects.add(object);
        dataAdded(1);
    }

    public void addAll(Collection<? extends T> collection) {
        int n = 0;
        if (collection != null) {
            for (T t : collection) {
                if (t != null) {
                    objects.add(t);
                    n++;
                }
            }
        }
        if (n == 0 && loadMoreListener != null) {
            setState(NO_MORE);
        } else {
            dataAdded(n);
        }
    }

    public void clear() {
        objects.clear();
        state = NONE;
        loading = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public int getCount() {
        return objects.size();
    }

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        int before = footerCount();
        moreView = inflate(layoutRes);
        loadMoreListener = listener;
        footerChanged(before);
    }

    public void setNoMore(int layoutRes) {
        int before = footerCount();
        noMoreView = inflate(layoutRes);
        footerChanged(before);
    }

    public View setError(int layoutRes) {
        int before = footerCount();
        errorView = inflate(layoutRes);
        footerChanged(before);
        return errorView;
    }

    public void pauseMore() {
        loading = false;
        setState(ERROR);
    }

    public void resumeMore() {
        loading = false;
        setState(MORE);
        if (loadMoreListener != null) {
            startLoadMore();
        }
    }

    public void removeAllFooter() {
        int before = footerCount();
        moreView = null;
        noMoreView = null;
        errorView = null;
        loadMoreListener = null;
        state = NONE;
        loading = false;
        footerChanged(before);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return getCount() + footerCount();
    }

    /**
     * Unlike the library's adapter, which also supports header views and footer views, this stub
     * gives every data row view type 0 and has one footer slot after the data.
     */
    @Override
    public int getItemViewType(int position) {
        return position >= getCount() ? TYPE_FOOTER : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(box);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(position, holder.itemView);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                return itemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && itemLongClickListener.onItemClick(position);
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_FOOTER) {
            holder.setData(getItem(position));
            return;
        }
        ViewGroup box = (ViewGroup) holder.itemView;
        View footer = footerView();
        box.removeAllViews();
        if (footer != null) {
            if (footer.getParent() != null) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            box.addView(footer);
        }
        if (state == MORE && !loading && loadMoreListener != null) {
            startLoadMore();
        }
    }

    private void dataAdded(int count) {
        loading = false;
        if (count > 0 && loadMoreListener != null && state != NO_MORE) {
            state = MORE;
        }
        notifyDataSetChanged();
    }

    private void startLoadMore() {
        loading = true;
        final OnLoadMoreListener listener = loadMoreListener;
        // Posted: the footer is bound during a layout pass, where the adapter may not change.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == loadMoreListener && state == MORE) {
                    listener.onLoadMore();
                }
            }
        });
    }

    private void setState(int newState) {
        int before = footerCount();
        state = newState;
        footerChanged(before);
    }

    private View footerView() {
        switch (state) {
            case MORE:
                return moreView;
            case NO_MORE:
                return noMoreView;
            case ERROR:
                return errorView;
            default:
                return null;
        }
    }

    private int footerCount() {
        return footerView() == null ? 0 : 1;
    }

    private void footerChanged(int before) {
        int after = footerCount();
        int position = getCount();
        if (before == 1 && after == 1) {
            notifyItemChanged(position);
        } else if (before == 1) {
            notifyItemRemoved(position);
        } else if (after == 1) {
            notifyItemInserted(position);
        }
    }

    private View inflate(int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, new FrameLayout(context), false);
    }
}

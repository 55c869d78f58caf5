/*
 * Base for lists that use a single row layout. It holds the data list, inflates layoutId for each
 * row, wraps the row in BaseRecyclerHolder and leaves the filling to a subclass's convert. While
 * attached it keeps the RecyclerView so the click and long-click handlers can look up the tapped
 * row's current position and pass it to the optional listeners. addItem and removeItem notify the
 * view; addAll and replaceData do not, so callers must refresh after them.
 */
package com.welbeno.comicapp.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    protected Context context;

    protected LayoutInflater inflater;

    protected List<T> data;

    protected int layoutId;

    /**
     * Set only between attach and detach; while it is null the click handlers do nothing.
     */
    protected RecyclerView recyclerView;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        // The given list is used as-is and is shared with the caller. A null list gives a count of
        // 0, but the add and remove methods assume a list exists.
        this.data = data;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        data = new ArrayList<>();
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void addAll(List<T> data) {
        this.data.addAll(data);
    }

    public void replaceData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    /**
     * Returns null only when the list is null; an index out of range still throws from the list.
     */
    public T getItem(int position) {
        if (data != null)
            return data.get(position);
        return null;
    }

    public void addItem(T object, int position) {
        data.add(position, object);
        notifyItemInserted(position);
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(layoutId, parent, false);
        return BaseRecyclerHolder.create(context, itemView);
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerHolder holder, int position) {
        // The position is looked up at click time rather than captured at bind time, so it stays
        // right after inserts and removals. It can be RecyclerView.NO_POSITION while a layout
        // change is pending.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && v != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(v);
                    onItemClickListener.onItemClick(recyclerView, v, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null && v != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(v);
                    // The long click is reported as consumed whatever the listener returns.
                    onItemLongClickListener.onItemLongClick(recyclerView, v, position);
                    return true;
                }
                return false;
            }
        });

        // Runs after the listeners are attached, so convert may replace them with its own
        // handlers.
        convert(holder, data.get(position), position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    protected OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Subclasses fill the row here; position is the bind-time index into data.
     */
    public abstract void convert(BaseRecyclerHolder holder, T object, int position);

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, View view, int position);
    }
}

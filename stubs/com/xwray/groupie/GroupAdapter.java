// Stand-in for Groupie's GroupAdapter, written for this project: a RecyclerView.Adapter over a list
// of Groups. It inflates each item's getLayout(), binds and unbinds the items, forwards row clicks,
// gives grid span sizes, and diffs update() lists with isSameAs/hasSameContentAs.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Flattens its groups into one list of rows: a row is found by walking the groups and summing
 * their item counts, and each group's local change events become adapter notifications offset by
 * that group's start position.
 */
public class GroupAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<Group> groups = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int spanCount = 1;
    private Item lastItemForViewTypeLookup;

    private final GroupDataObserver observer = new GroupDataObserver() {
        @Override
        public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
            int start = adapterPositionOf(group);
            if (start >= 0) notifyItemRangeChanged(start + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
            int start = adapterPositionOf(group);
            if (start >= 0) notifyItemRangeInserted(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
            int start = adapterPositionOf(group);
            if (start >= 0) notifyItemRangeRemoved(start + positionStart, itemCount);
        }

        @Override
        public void onItemMoved(Group group, int fromPosition, int toPosition) {
            int start = adapterPositionOf(group);
            if (start >= 0) notifyItemMoved(start + fromPosition, start + toPosition);
        }
    };

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            if (position < 0 || position >= getItemCount()) return spanCount;
            return getItem(position).getSpanSize(spanCount, position);
        }
    };

    /**
     * Only plain clicks reach a listener here; Groupie's adapter also has
     * setOnItemLongClickListener, which this stub lacks.
     */
    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void add(@NonNull Group group) {
        int start = getItemCount();
        group.registerGroupDataObserver(observer);
        groups.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int start = getItemCount();
        int count = 0;
        for (Group group : newGroups) {
            group.registerGroupDataObserver(observer);
            groups.add(group);
            count += group.getItemCount();
        }
        notifyItemRangeInserted(start, count);
    }

    public void clear() {
        for (Group group : groups) group.unregisterGroupDataObserver(observer);
        groups.clear();
        notifyDataSetChanged();
    }

    /** Replaces all groups, animating only the rows that differ. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        List<Item> oldItems = flatten(groups);
        for (Group group : groups) group.unregisterGroupDataObserver(observer);
        groups.clear();
        for (Group group : newGroups) {
            group.registerGroupDataObserver(observer);
            groups.add(group);
        }
        diff(oldItems, flatten(groups)).dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @NonNull
    public Item getItem(int position) {
        int offset = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < offset + count) return group.getItem(position - offset);
            offset += count;
        }
        throw new IndexOutOfBoundsException("Position " + position + " of " + offset + " items");
    }

    /** Adapter position of the item, or -1. */
    public int getAdapterPosition(@NonNull Item item) {
        int offset = 0;
        for (Group group : groups) {
            int position = group.getPosition(item);
            if (position >= 0) return offset + position;
            offset += group.getItemCount();
        }
        return -1;
    }

    private int adapterPositionOf(Group group) {
        int offset = 0;
        for (Group g : groups) {
            if (g == group) return offset;
            offset += g.getItemCount();
        }
        return -1;
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's layout id itself, and onCreateViewHolder inflates it as is;
        // Groupie asks the item's getViewType, which defaults to the layout but can be overridden.
        lastItemForViewTypeLookup = getItem(position);
        return lastItemForViewTypeLookup.getLayout();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = itemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    private Item itemForViewType(int layout) {
        if (lastItemForViewTypeLookup != null && lastItemForViewTypeLookup.getLayout() == layout) {
            return lastItemForViewTypeLookup;
        }
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getLayout() == layout) return item;
        }
        throw new IllegalStateException("No item with layout " + layout);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        getItem(position).bindTo((GroupieViewHolder) holder, position, payloads, onItemClickListener);
    }

    /**
     * Only recycling is passed on to the item; Groupie's adapter also tells the item when its view
     * is attached to or detached from the window.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull VH holder) {
        GroupieViewHolder groupieHolder = (GroupieViewHolder) holder;
        Item item = groupieHolder.getItem();
        if (item != null) item.unbind(groupieHolder);
    }

    static List<Item> flatten(Collection<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) items.add(group.getItem(i));
        }
        return items;
    }

    /**
     * This callback has no getChangePayload, so DiffUtil rebinds changed rows without a payload;
     * Groupie's diff asks the new item's getChangePayload.
     */
    static DiffUtil.DiffResult diff(final List<Item> oldItems, final List<Item> newItems) {
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return newItems.get(newPosition).isSameAs(oldItems.get(oldPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return newItems.get(newPosition).hasSameContentAs(oldItems.get(oldPosition));
            }
        });
    }
}

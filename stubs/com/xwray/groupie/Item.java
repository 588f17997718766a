// Stand-in for Groupie's Item, written for this project: one list row with its layout, its
// binding and its identity for diffing; it is a Group of exactly one item.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> implements Group {
    private static final AtomicLong ID_COUNTER = new AtomicLong(0);

    private final long id;
    private GroupDataObserver parentDataObserver;

    /** Gets a unique negative id, so ids given by callers never collide with it. */
    public Item() {
        this(ID_COUNTER.decrementAndGet());
    }

    public Item(long id) {
        this.id = id;
    }

    @LayoutRes
    public abstract int getLayout();

    public abstract void bind(@NonNull VH viewHolder, int position);

    public void bind(@NonNull VH viewHolder, int position, @NonNull List<Object> payloads) {
        bind(viewHolder, position);
    }

    public void unbind(@NonNull VH viewHolder) {
        viewHolder.unbind();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VH createViewHolder(@NonNull View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    void bindTo(@NonNull VH holder, int position, @NonNull List<Object> payloads,
                @Nullable OnItemClickListener onItemClickListener) {
        holder.bind(this, onItemClickListener);
        bind(holder, position, payloads);
    }

    /** Spans taken in a grid of spanCount spans; the whole row by default. */
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    /** ItemTouchHelper drag directions; none by default. */
    public int getDragDirs() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public boolean isSameAs(@NonNull Item<?> other) {
        return getLayout() == other.getLayout() && getId() == other.getId();
    }

    public boolean hasSameContentAs(@NonNull Item<?> other) {
        return equals(other);
    }

    public void notifyChanged() {
        notifyChanged(null);
    }

    /** Rebinds this row; the payload reaches bind(holder, position, payloads). */
    public void notifyChanged(@Nullable Object payload) {
        if (parentDataObserver != null) parentDataObserver.onItemRangeChanged(this, 0, 1, payload);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        if (position != 0) throw new IndexOutOfBoundsException("Item has one position, asked " + position);
        return this;
    }

    @Override
    public int getPosition(@NonNull Item item) {
        return item == this ? 0 : -1;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
        parentDataObserver = observer;
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver observer) {
        if (parentDataObserver == observer) parentDataObserver = null;
    }
}

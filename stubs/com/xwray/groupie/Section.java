// Stand-in for Groupie's Section, written for this project: a Group made of an optional header and
// child groups, showing a placeholder group while the children hold no items. Changes are passed
// to the adapter (or parent group) as exact insert/remove/change ranges; update() diffs.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A group made of an optional header, child groups and a placeholder shown while the children have
 * no rows; it shifts child events to its own positions and passes them up. Unlike Groupie's
 * Section, it has no footer, removeHeader or setHideWhenEmpty.
 */
public class Section implements Group {
    private final List<Group> children = new ArrayList<>();
    private Group header;
    private Group placeholder;
    private boolean placeholderVisible;
    private GroupDataObserver parentObserver;

    private final GroupDataObserver childObserver = new GroupDataObserver() {
        @Override
        public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
            int start = positionOf(group);
            if (start >= 0 && parentObserver != null) {
                parentObserver.onItemRangeChanged(Section.this, start + positionStart, itemCount, payload);
            }
        }

        @Override
        public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
            int start = positionOf(group);
            if (start >= 0) notifyInserted(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
            int start = positionOf(group);
            if (start >= 0) notifyRemoved(start + positionStart, itemCount);
        }

        @Override
        public void onItemMoved(Group group, int fromPosition, int toPosition) {
            int start = positionOf(group);
            if (start >= 0 && parentObserver != null) {
                parentObserver.onItemMoved(Section.this, start + fromPosition, start + toPosition);
            }
        }
    };

    public void setHeader(@NonNull Group group) {
        if (header != null) {
            int count = header.getItemCount();
            header.unregisterGroupDataObserver(childObserver);
            header = null;
            notifyRemoved(0, count);
        }
        header = group;
        group.registerGroupDataObserver(childObserver);
        notifyInserted(0, group.getItemCount());
    }

    /** The placeholder is shown in place of the children while they hold no items. */
    public void setPlaceholder(@NonNull Group group) {
        if (placeholder != null) removePlaceholder();
        placeholder = group;
        group.registerGroupDataObserver(childObserver);
        refreshPlaceholder();
    }

    public void removePlaceholder() {
        hidePlaceholder();
        if (placeholder != null) placeholder.unregisterGroupDataObserver(childObserver);
        placeholder = null;
    }

    public void add(@NonNull Group group) {
        add(children.size(), group);
    }

    /** Inserts the group at this index among the child groups. */
    public void add(int index, @NonNull Group group) {
        hidePlaceholder();
        int start = headerCount() + countBefore(index);
        group.registerGroupDataObserver(childObserver);
        children.add(index, group);
        notifyInserted(start, group.getItemCount());
        refreshPlaceholder();
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        hidePlaceholder();
        int start = headerCount() + countBefore(children.size());
        int count = 0;
        for (Group group : groups) {
            group.registerGroupDataObserver(childObserver);
            children.add(group);
            count += group.getItemCount();
        }
        notifyInserted(start, count);
        refreshPlaceholder();
    }

    public void remove(@NonNull Group group) {
        int index = children.indexOf(group);
        if (index < 0) return;
        int start = headerCount() + countBefore(index);
        int count = placeholderVisible ? 0 : group.getItemCount();
        group.unregisterGroupDataObserver(childObserver);
        children.remove(index);
        notifyRemoved(start, count);
        refreshPlaceholder();
    }

    /** Replaces the children, diffing old and new rows with isSameAs/hasSameContentAs. */
    public void update(@NonNull Collection<? extends Group> groups) {
        hidePlaceholder();
        List<Item> oldItems = GroupAdapter.flatten(children);
        for (Group group : children) group.unregisterGroupDataObserver(childObserver);
        children.clear();
        for (Group group : groups) {
            group.registerGroupDataObserver(childObserver);
            children.add(group);
        }
        final int offset = headerCount();
        GroupAdapter.diff(oldItems, GroupAdapter.flatten(children)).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyInserted(offset + position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyRemoved(offset + position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                if (parentObserver != null) {
                    parentObserver.onItemMoved(Section.this, offset + fromPosition, offset + toPosition);
                }
            }

            @Override
            public void onChanged(int position, int count, @Nullable Object payload) {
                if (parentObserver != null) {
                    parentObserver.onItemRangeChanged(Section.this, offset + position, count, payload);
                }
            }
        });
        refreshPlaceholder();
    }

    @Override
    public int getItemCount() {
        return headerCount() + (placeholderVisible ? placeholder.getItemCount() : countBefore(children.size()));
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int headerCount = headerCount();
        if (position < headerCount) return header.getItem(position);
        int offset = position - headerCount;
        if (placeholderVisible) return placeholder.getItem(offset);
        for (Group group : children) {
            int count = group.getItemCount();
            if (offset < count) return group.getItem(offset);
            offset -= count;
        }
        throw new IndexOutOfBoundsException("Position " + position + " of " + getItemCount() + " items");
    }

    @Override
    public int getPosition(@NonNull Item item) {
        if (header != null && header.getPosition(item) >= 0) return header.getPosition(item);
        int offset = headerCount();
        if (placeholderVisible) {
            int position = placeholder.getPosition(item);
            return position >= 0 ? offset + position : -1;
        }
        for (Group group : children) {
            int position = group.getPosition(item);
            if (position >= 0) return offset + position;
            offset += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
        // Only one parent observer is kept, so a second registration replaces the first; Groupie's
        // nested groups keep a list of observers and notify each one.
        parentObserver = observer;
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver observer) {
        if (parentObserver == observer) parentObserver = null;
    }

    private int headerCount() {
        return header == null ? 0 : header.getItemCount();
    }

    private int countBefore(int index) {
        int count = 0;
        for (int i = 0; i < index; i++) count += children.get(i).getItemCount();
        return count;
    }

    /** Start of a direct child group within this section, or -1 if it is not shown. */
    private int positionOf(Group group) {
        if (group == header) return 0;
        if (group == placeholder) return placeholderVisible ? headerCount() : -1;
        int index = children.indexOf(group);
        if (index < 0 || placeholderVisible) return -1;
        return headerCount() + countBefore(index);
    }

    private void hidePlaceholder() {
        if (!placeholderVisible) return;
        placeholderVisible = false;
        notifyRemoved(headerCount(), placeholder.getItemCount());
    }

    private void refreshPlaceholder() {
        boolean show = placeholder != null && countBefore(children.size()) == 0;
        if (show && !placeholderVisible) {
            placeholderVisible = true;
            notifyInserted(headerCount(), placeholder.getItemCount());
        } else if (!show) {
            hidePlaceholder();
        }
    }

    private void notifyInserted(int position, int count) {
        if (parentObserver != null && count > 0) parentObserver.onItemRangeInserted(this, position, count);
    }

    private void notifyRemoved(int position, int count) {
        if (parentObserver != null && count > 0) parentObserver.onItemRangeRemoved(this, position, count);
    }
}

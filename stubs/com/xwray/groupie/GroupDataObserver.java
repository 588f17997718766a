// Part of the Groupie stand-in written for this project: receives the item changes of a child
// group, in positions local to that group, so its parent can pass them on.
package com.xwray.groupie;

interface GroupDataObserver {
    void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload);

    void onItemRangeInserted(Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(Group group, int positionStart, int itemCount);

    void onItemMoved(Group group, int fromPosition, int toPosition);
}

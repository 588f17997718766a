// Stand-in for Groupie's TouchCallback, written for this project: an ItemTouchHelper callback that
// takes each row's drag directions from its Item (getDragDirs); subclasses handle onMove/onSwiped.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TouchCallback extends ItemTouchHelper.SimpleCallback {
    public TouchCallback() {
        super(0, 0);
    }

    @Override
    public int getDragDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        Item item = ((GroupieViewHolder) viewHolder).getItem();
        return item == null ? 0 : item.getDragDirs();
    }
}

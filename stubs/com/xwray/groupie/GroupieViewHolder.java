// Stand-in for Groupie's GroupieViewHolder, written for this project: the RecyclerView holder of a
// row; it knows the Item bound to it and forwards row clicks to the adapter's listener.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (item != null && onItemClickListener != null) onItemClickListener.onItemClick(item, v);
        }
    };

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    void bind(@NonNull Item item, @Nullable OnItemClickListener onItemClickListener) {
        this.item = item;
        this.onItemClickListener = onItemClickListener;
        if (onItemClickListener != null) itemView.setOnClickListener(clickListener);
    }

    void unbind() {
        if (onItemClickListener != null) itemView.setOnClickListener(null);
        item = null;
        onItemClickListener = null;
    }

    /** The item last bound here, null once it is unbound. */
    public Item getItem() {
        return item;
    }
}

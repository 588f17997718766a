// Stand-in for Groupie's OnItemClickListener, written for this project: told when a row of a
// GroupAdapter is clicked.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.NonNull;

public interface OnItemClickListener {
    void onItemClick(@NonNull Item item, @NonNull View view);
}

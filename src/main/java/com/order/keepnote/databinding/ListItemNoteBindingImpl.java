/*
 * Binds a NoteListItem and a checked flag onto a note list item. The note's title and text fill
 * two TextViews, each coloured from its own options, and the flag drives the selection icon
 * through bindIsVisible. Setters mark bit 0x1 for the note or 0x2 for the flag and request a
 * rebind, while invalidateAll sets 0x4. executeBindings reads and clears the bits under the
 * object's lock, walks the note's nested values with a null check at every level, and then updates
 * only the views covered by the changed bits.
 */
package com.order.keepnote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.order.keepnote.BR;
import com.order.keepnote.R;
import com.order.keepnote.model.NoteListItem;

public class ListItemNoteBindingImpl extends ListItemNoteBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is looked up by id into slot 4 of five. The casts below take the title
        // from slot 1, the description from slot 2 and the selection icon from slot 3.
        sViewsWithIds.put(R.id.image, 4);
    }

    public ListItemNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.order.keepnote.views.SquareImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.isSelected.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts with a full bind so the views show the initial null note and a false flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the all-ones field initializer with 0x4, a bit that
                // both masks include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids that belong to no variable here. A null value for isChecked would
        // fail when it is unboxed.
        if (BR.note == variableId) {
            setNote((com.order.keepnote.model.NoteListItem) variable);
        }
        else if (BR.isChecked == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNote(@Nullable NoteListItem Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together lets a concurrent setter request another pass
            // without its bit being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.order.keepnote.model.NoteListItem note = mNote;
        boolean isChecked = mIsChecked;
        com.order.keepnote.model.note.Text text = null;
        int textOptionsColor = 0;
        java.lang.String textString = null;
        int titleOptionsColor = 0;
        com.order.keepnote.model.note.Text title = null;
        com.order.keepnote.model.note.TextOptions textOptions = null;
        java.lang.String titleString = null;
        com.order.keepnote.model.note.TextOptions titleOptions = null;

        // Each level is read only if the level above is non-null. For example, a note whose text
        // has null options still fills textString, but textOptionsColor stays 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (note != null) {
                    // read note.text
                    text = note.getText();
                    // read note.title
                    title = note.getTitle();
                }


                if (text != null) {
                    // read note.text.string
                    textString = text.getString();
                    // read note.text.options
                    textOptions = text.getOptions();
                }
                if (title != null) {
                    // read note.title.string
                    titleString = title.getString();
                    // read note.title.options
                    titleOptions = title.getOptions();
                }


                if (textOptions != null) {
                    // read note.text.options.color
                    textOptionsColor = textOptions.getColor();
                }
                if (titleOptions != null) {
                    // read note.title.options.color
                    titleOptionsColor = titleOptions.getColor();
                }
        }
        // Only changes to the flag or a full invalidation re-run bindIsVisible. A change to the
        // note alone (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {

                com.order.keepnote.views.BindingAdaptersKt.bindIsVisible(this.isSelected, isChecked);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, textString);
                // A colour of 0 is fully transparent as an ARGB int, so missing options leave the
                // text invisible.
                this.description.setTextColor(textOptionsColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleString);
                this.title.setTextColor(titleOptionsColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

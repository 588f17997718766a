/*
 * Binds a NotesDirectory and a checked flag onto a directory list item: the directory's name goes
 * into the EditText, and the flag sets the selection icon's visibility through bindIsVisible. The
 * setters store a value, set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock and updates only the views whose inputs
 * changed. Bit 0x1 stands for the directory, 0x2 for the checked flag and 0x4 for a full
 * invalidation.
 */
package com.order.keepnote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.order.keepnote.BR;
import com.order.keepnote.R;
import com.order.keepnote.model.NotesDirectory;

public class ListItemDirectoriesBindingImpl extends ListItemDirectoriesBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is looked up by id into slot 3 of the four-slot array filled by
        // mapBindings. The constructor's casts take the card from slot 0, the EditText from slot 1
        // and the selection icon from slot 2.
        sViewsWithIds.put(R.id.image, 3);
    }

    public ListItemDirectoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemDirectoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.order.keepnote.views.SquareImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // The bound views' tags are cleared, setRootTag ties this binding to the root view, and
        // invalidateAll schedules the first complete bind.
        this.cardView.setTag(null);
        this.isSelected.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, so the all-ones starting value becomes
                // 0x4, a bit that both masks in executeBindings include.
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
        // Unknown ids return false. The isChecked value must be a non-null Boolean, because it is
        // unboxed for the boolean setter.
        if (BR.directory == variableId) {
            setDirectory((com.order.keepnote.model.NotesDirectory) variable);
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
    public void setDirectory(@Nullable NotesDirectory Directory) {
        this.mDirectory = Directory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.directory);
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
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.order.keepnote.model.NotesDirectory directory = mDirectory;
        boolean isChecked = mIsChecked;
        java.lang.String directoryName = null;

        // 0x5 is the directory bit or the full bit. After only setIsChecked(true) the flags are
        // 0x2: 0x2 & 0x5 is 0, so the name is untouched, while 0x2 & 0x6 is nonzero, so the icon
        // updates. A null directory leaves directoryName null, and the EditText gets null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (directory != null) {
                    // read directory.name
                    directoryName = directory.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                com.order.keepnote.views.BindingAdaptersKt.bindIsVisible(this.isSelected, isChecked);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, directoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

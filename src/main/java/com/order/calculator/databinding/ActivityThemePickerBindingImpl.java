/*
 * Turns the hasThemes flag into visibility. recyclerView receives the flag itself, and
 * hintTextView receives its negation, both through BindingUtilsKt.bindVisible. A two-bit dirty
 * mask records what needs rebinding: setHasThemes sets bit 0x1, and invalidateAll replaces the
 * mask with 0x2. Both then request a rebind. executeBindings takes and clears the mask under the
 * same lock before pushing values to the views.
 */
package com.order.calculator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.order.calculator.utils.BindingUtilsKt;

public class ActivityThemePickerBindingImpl extends ActivityThemePickerBinding {

    /**
     * Both tables are null because there are no included layouts and no id-only views, so
     * mapBindings finds all three views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // item status array
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an array of three slots, one for the root and one for
     * each bound view.
     */
    public ActivityThemePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityThemePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes hintTextView and slot 1 becomes recyclerView, as the parent constructor's
        // parameter order requires. Slot 0 is the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Binding tags are only needed to locate views during mapping, so they are cleared once
        // the views are held in fields.
        this.hintTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // setRootTag links the root view back to this binding, so a later bind on the same view
        // can find this instance.
        setRootTag(root);
        // This marks the binding dirty so that the first executeBindings pass pushes the default
        // false flag to both views, even if setHasThemes is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the mask, rather than OR-ing into it, resets it to the invalidate bit
                // alone. That bit still falls inside the 0x3 test in executeBindings, so a full
                // bind follows.
                mDirtyFlags = 0x2L;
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

    /**
     * Only variable id 4 is accepted. The value is cast to Boolean and unboxed, so it must be
     * non-null. Any other id leaves the binding unchanged and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the hasThemes variable
        if (4 == variableId) {
            setHasThemes((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasThemes(boolean HasThemes) {
        this.mHasThemes = HasThemes;
        synchronized(this) {
            // The flag is OR-ed in under the lock, so a change made while executeBindings is
            // running survives for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for property 4 are told about the change before the rebind is
        // queued.
        notifyPropertyChanged(4);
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
            // The mask is copied and cleared in one locked step, so changes made during binding
            // set fresh bits rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasThemes = false;
        boolean hasThemes1 = mHasThemes;

        // For example, with hasThemes false, the hint receives true and the list receives false;
        // with true, the values are reversed.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read !hasThemes
                    hasThemes = !hasThemes1;
        }
        // The same 0x3 test guards the view updates, so either a flag change or a full
        // invalidation refreshes both views together.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtilsKt.bindVisible(this.hintTextView, hasThemes);
            BindingUtilsKt.bindVisible(this.recyclerView, hasThemes1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): hasThemes
        flag 1 (0x2L): null
    flag mapping end*/
}

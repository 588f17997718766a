/*
 * Maps the views of fragment_doodle onto the binding. The static table gives each view id a slot,
 * mapBindings fills an array of views by those slots, and the constructor passes them to the
 * superclass. With no variables or expressions, rebinding only clears the dirty flags, so
 * invalidateAll and executeBindings only keep the pending-bindings state.
 */
package com.order.keepnote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.order.keepnote.R;

/**
 * Binds fragment_doodle. The layout has no variables and no expressions; only the views are
 * mapped.
 */
public class FragmentDoodleBindingImpl extends FragmentDoodleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings builds; slot 0 is kept for the root
        // layout, so the ids take 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doodleView, 1);
        sViewsWithIds.put(R.id.select_button, 2);
        sViewsWithIds.put(R.id.erase_button, 3);
        sViewsWithIds.put(R.id.draw_button, 4);
        sViewsWithIds.put(R.id.choose_color_button, 5);
        sViewsWithIds.put(R.id.scale_button, 6);
        sViewsWithIds.put(R.id.text_button, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentDoodleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: root slot 0 plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDoodleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. The casts pick slots in the superclass's
        // parameter order, not slot order, so each slot must hold the type the table above gives
        // it.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (com.order.keepnote.views.DoodleView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag that marked the layout root before setRootTag links the root to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    // bit 0: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

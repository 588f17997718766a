/*
 * Keeps the delete button's visibility in step with vm.hasSelected. setVm and changes of the
 * observed LiveData set bits in mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits, re-registers the LiveData in slot 0, unboxes its value and passes it to
 * bindIsVisible. The lock on this guards mDirtyFlags between the setters and a binding pass.
 */
package com.order.keepnote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.order.keepnote.BR;
import com.order.keepnote.R;

/**
 * Binds fragment_directories. The delete button is shown while vm.hasSelected is true.
 */
public class FragmentDirectoriesBindingImpl extends FragmentDirectoriesBinding {

    /**
     * No included layouts, so mapBindings only looks up views by tag and by the ids below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 2 of the bindings array; the constructor casts bindings[2] to the list.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentDirectoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Root at 0 and the delete button at 1 are found by tag, the list at 2 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDirectoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for vm.hasSelected.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The button was found by its tag while mapping; clearing it leaves no mapping tag on the
        // view.
        this.deleteButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the button even before a vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 2 alone; mask 0x7 includes it, so the next pass
                // rebinds the button.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set; it stays true until executeBindings clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.order.keepnote.viewmodels.DirectoriesViewModel) variable);
        }
        else {
            // Unknown ids return false so callers know this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.order.keepnote.viewmodels.DirectoriesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 1 records that the vm itself changed, so the next pass reads hasSelected from
            // the new one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot; any other id reports no change.
                return onChangeVmHasSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHasSelected(androidx.lifecycle.LiveData<java.lang.Boolean> VmHasSelected, int fieldId) {
        // Only BR._all counts as a change here; other field ids return false without marking bit
        // 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass sets fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmHasSelected = null;
        boolean vmHasSelectedGetValue = false;
        com.order.keepnote.viewmodels.DirectoriesViewModel vm = mVm;
        java.lang.Boolean VmHasSelectedGetValue = null;

        // 0x7 covers bits 0 to 2, so any dirty bit reaches this block and the one below.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.hasSelected
                    vmHasSelected = vm.getHasSelected();
                }
                // Runs with null too, which drops the LiveData of a replaced or cleared vm from
                // slot 0.
                updateLiveDataRegistration(0, vmHasSelected);


                // With a null vm, vmHasSelected stays null, the boxed value stays null and
                // safeUnbox yields false, so the button is passed false.
                if (vmHasSelected != null) {
                    // read vm.hasSelected.getValue()
                    VmHasSelectedGetValue = vmHasSelected.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasSelected.getValue())
                vmHasSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmHasSelectedGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.order.keepnote.views.BindingAdaptersKt.bindIsVisible(this.deleteButton, vmHasSelectedGetValue);
        }
    }
    // dirty flag
    // bit 0: vm.hasSelected, bit 1: vm, bit 2: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

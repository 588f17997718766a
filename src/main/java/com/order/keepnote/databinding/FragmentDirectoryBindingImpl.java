package com.order.keepnote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.order.keepnote.BR;
import com.order.keepnote.R;

/**
 * Binds fragment_directory. Visibility of the hint, the list and the selection menu follows
 * hasNotes and vm.hasSelected, as on the home screen.
 */
public class FragmentDirectoryBindingImpl extends FragmentDirectoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values 4 to 11 are indexes into the bindings array that mapBindings fills. The
        // constructor casts bindings[n] at these same indexes, so a change here needs the same
        // change there.
        sViewsWithIds.put(R.id.bottomMenu, 4);
        sViewsWithIds.put(R.id.keyboard_button, 5);
        sViewsWithIds.put(R.id.draw_button, 6);
        sViewsWithIds.put(R.id.mic_button, 7);
        sViewsWithIds.put(R.id.gallery_button, 8);
        sViewsWithIds.put(R.id.camera_button, 9);
        sViewsWithIds.put(R.id.delete_button, 10);
        sViewsWithIds.put(R.id.move_button, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentDirectoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 12 because indexes 0 to 11 are used. Indexes 0 to 3 are views found by
        // tag rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDirectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0. It holds vm.hasSelected, and onFieldChange routes slot 0 to
        // onChangeVmHasSelected.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the tags used to find views during mapping, so they don't stay on the views.
        this.hintTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.selectedMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3. Both masks 0xa and 0xd include it, so the next pass rebinds
                // every view.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Casting to boolean unboxes, so a null hasNotes throws NullPointerException.
        if (BR.hasNotes == variableId) {
            setHasNotes((boolean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.order.keepnote.viewmodels.DirectoryViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasNotes(boolean HasNotes) {
        this.mHasNotes = HasNotes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasNotes);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.order.keepnote.viewmodels.DirectoryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmHasSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHasSelected(androidx.lifecycle.LiveData<java.lang.Boolean> VmHasSelected, int fieldId) {
        // Only BR._all marks bit 0 dirty. Any other field id is ignored and returns false.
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
            // Flags are copied and cleared under the lock. A change that arrives during binding
            // then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasNotes = false;
        boolean boolHasNotes = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmHasSelected = null;
        boolean vmHasSelectedGetValue = false;
        com.order.keepnote.viewmodels.DirectoryViewModel vm = mVm;
        java.lang.Boolean VmHasSelectedGetValue = null;

        // 0xa is bits 1 and 3. After only setHasNotes, the flags are 0x2, and 0x2 & 0xa = 0x2, so
        // this block runs.
        if ((dirtyFlags & 0xaL) != 0) {
                    hasNotes = mHasNotes;
                    boolHasNotes = !hasNotes;
        }
        // 0xd is bits 0, 2 and 3: the LiveData changed, vm was replaced, or a full rebind. A
        // hasNotes-only change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {


                if (vm != null) {
                    // read vm.hasSelected
                    vmHasSelected = vm.getHasSelected();
                }
                // Runs even with a null value, so the LiveData of a replaced vm is dropped from
                // slot 0.
                updateLiveDataRegistration(0, vmHasSelected);


                if (vmHasSelected != null) {
                    // read vm.hasSelected.getValue()
                    VmHasSelectedGetValue = vmHasSelected.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasSelected.getValue())
                vmHasSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmHasSelectedGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.order.keepnote.views.BindingAdaptersKt.bindIsVisible(this.hintTextView, boolHasNotes);
            // The hint gets the negation of what the list gets.
            com.order.keepnote.views.BindingAdaptersKt.bindIsVisible(this.recyclerView, hasNotes);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.order.keepnote.views.BindingAdaptersKt.bindIsVisible(this.selectedMenu, vmHasSelectedGetValue);
        }
    }
    // dirty flag
    // bit 0: vm.hasSelected, bit 1: hasNotes, bit 2: vm, bit 3: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows the hint text when there are no reminders and the list when there are, driven by
 * hasReminders. No views are mapped by id alone and nothing is observed, so onFieldChange always
 * returns false. setHasReminders sets bit 0 and invalidateAll sets bit 1, and executeBindings
 * applies the visibility whenever either bit is set.
 */
package com.order.keepnote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.order.keepnote.BR;

public class FragmentKeepnoteRemindersBindingImpl extends FragmentKeepnoteRemindersBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Null because every mapped view has a binding expression. Three slots are enough: 0 for the
    // root LinearLayout, 1 for recyclerView and 2 for hintTextView.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public FragmentKeepnoteRemindersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentKeepnoteRemindersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because hasReminders is a plain boolean and no LiveData or observable is
    // watched.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.hintTextView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 means rebind everything. The mask 0x3 used in executeBindings covers it along with
        // bit 0.
        mDirtyFlags = 0x2L;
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
    if (BR.hasReminders == variableId) {
      // The value is unboxed by the cast, so it must be a non-null Boolean.
      setHasReminders((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasReminders(boolean HasReminders) {
    this.mHasReminders = HasReminders;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hasReminders);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps a setter call that races this pass from being lost: it sets
      // a fresh bit for the next run.
      mDirtyFlags = 0;
    }
    boolean boolHasReminders = false;
    boolean hasReminders = false;

    // Example: after setHasReminders(false), dirtyFlags is 0x1, so hasReminders is false. The hint
    // is then shown and the list hidden.
    if ((dirtyFlags & 0x3L) != 0) {
          hasReminders = mHasReminders;
          boolHasReminders = !hasReminders;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.order.keepnote.views.BindingAdaptersKt.bindIsVisible(this.hintTextView, boolHasReminders);
      com.order.keepnote.views.BindingAdaptersKt.bindIsVisible(this.recyclerView, hasReminders);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change notifications can reach this binding.
    return false;
  }

  // dirty flag
  // bit 0: hasReminders, bit 1: rebind everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

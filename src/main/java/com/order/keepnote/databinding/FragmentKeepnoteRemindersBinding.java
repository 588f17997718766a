/*
 * Declares the bindable views and the hasReminders flag for the reminders layout, plus static
 * factories that either inflate R.layout.fragment_keepnote_reminders or bind to a view already
 * inflated from it. Each overload without a component forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(). Those counterparts call ViewDataBinding.inflateInternal
 * or bind with the layout id, and the concrete subclass supplies setHasReminders.
 */
package com.order.keepnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.order.keepnote.R;

public abstract class FragmentKeepnoteRemindersBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read by getHasReminders and written only through the subclass setter. It is false until set.
   */
  @Bindable
  protected boolean mHasReminders;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The concrete subclass passes
   * 0.
   */
  protected FragmentKeepnoteRemindersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView hintTextView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintTextView = hintTextView;
    this.recyclerView = recyclerView;
  }

  public abstract void setHasReminders(boolean hasReminders);

  public boolean getHasReminders() {
    return mHasReminders;
  }

  @NonNull
  public static FragmentKeepnoteRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root still supplies layout parameters for the
    // inflated view without adding it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeepnoteRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeepnoteRemindersBinding>inflateInternal(inflater, R.layout.fragment_keepnote_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeepnoteRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeepnoteRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentKeepnoteRemindersBinding>inflateInternal(inflater, R.layout.fragment_keepnote_reminders, null, false, component);
  }

  public static FragmentKeepnoteRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeepnoteRemindersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_keepnote_reminders, which the layout id passed here
    // identifies.
    return (FragmentKeepnoteRemindersBinding)bind(component, view, R.layout.fragment_keepnote_reminders);
  }
}

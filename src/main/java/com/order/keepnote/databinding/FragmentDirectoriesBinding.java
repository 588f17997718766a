/*
 * Gives access to the delete button and list of fragment_directories and holds the view model
 * variable that the concrete binding reads, leaving setVm to that subclass. Every inflate overload
 * ends in inflateInternal with R.layout.fragment_directories, and both bind overloads end in
 * ViewDataBinding.bind with that layout, using the default binding component when none is passed.
 */
package com.order.keepnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.order.keepnote.R;
import com.order.keepnote.viewmodels.DirectoriesViewModel;

/**
 * Holds the views of fragment_directories and the directories view model.
 */
public abstract class FragmentDirectoriesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setVm and read by getVm; null until a view model is set.
   */
  @Bindable
  protected DirectoriesViewModel mVm;

  /**
   * The subclass passes 1 as _localFieldCount, reserving one observable slot in the base class.
   */
  protected FragmentDirectoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton deleteButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable DirectoriesViewModel vm);

  @Nullable
  public DirectoriesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDirectoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, the app-wide default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDirectoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDirectoriesBinding>inflateInternal(inflater, R.layout.fragment_directories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDirectoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDirectoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated unattached.
    return ViewDataBinding.<FragmentDirectoriesBinding>inflateInternal(inflater, R.layout.fragment_directories, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_directories instead of inflating a new one.
   */
  public static FragmentDirectoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDirectoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDirectoriesBinding)bind(component, view, R.layout.fragment_directories);
  }
}

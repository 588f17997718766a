/*
 * Exposes the theme picker layout's hint text view and list, plus a bindable hasThemes flag. The
 * factories inflate or bind R.layout.activity_theme_picker through ViewDataBinding.
 * ActivityThemePickerBindingImpl implements the setter and uses the flag to decide which of the
 * two views is visible.
 */
package com.order.calculator.databinding;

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

import com.order.calculator.R;

public abstract class ActivityThemePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The flag starts at Java's default of false until setHasThemes is called, so a new screen is
   * treated as having no themes.
   */
  @Bindable
  protected boolean mHasThemes;

  protected ActivityThemePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView hintTextView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintTextView = hintTextView;
    this.recyclerView = recyclerView;
  }

  /**
   * The setter is abstract so that the implementation can mark the flag dirty, notify observers
   * and request a rebind, instead of just storing the value.
   */
  public abstract void setHasThemes(boolean hasThemes);

  /**
   * This returns only the stored flag; it does not inspect the list contents.
   */
  public boolean getHasThemes() {
    return mHasThemes;
  }

  @NonNull
  public static ActivityThemePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default binding component and otherwise forwards its arguments
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThemePickerBinding>inflateInternal(inflater, R.layout.activity_theme_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created detached from any parent, so the caller must attach binding.getRoot()
    // itself.
    return ViewDataBinding.<ActivityThemePickerBinding>inflateInternal(inflater, R.layout.activity_theme_picker, null, false, component);
  }

  public static ActivityThemePickerBinding bind(@NonNull View view) {
    // The view passed in must be the root of an activity_theme_picker layout for the binding to be
    // created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThemePickerBinding)bind(component, view, R.layout.activity_theme_picker);
  }
}

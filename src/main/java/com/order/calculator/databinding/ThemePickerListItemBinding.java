/*
 * Binds one row of the theme list, exposing a delete image and a background image. The layout has
 * no bindable variables, so the code that owns a row sets images and click listeners directly on
 * these fields. Every factory resolves to R.layout.theme_picker_list_item.
 */
package com.order.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.order.calculator.R;

public abstract class ThemePickerListItemBinding extends ViewDataBinding {
  /**
   * This is the delete control for the row. Any click handling is attached by the code that uses
   * the binding, since no expression sets it here.
   */
  @NonNull
  public final ImageView deleteButton;

  /**
   * This image shows the row's theme. It is final, so rebinding a row to a different theme means
   * changing this same view.
   */
  @NonNull
  public final ImageView imageBackground;

  protected ThemePickerListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deleteButton, ImageView imageBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.imageBackground = imageBackground;
  }

  @NonNull
  public static ThemePickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, passing the list as root with attachToRoot false lets the row pick up the
    // parent's layout parameters without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemePickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThemePickerListItemBinding>inflateInternal(inflater, R.layout.theme_picker_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ThemePickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is inflated detached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemePickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThemePickerListItemBinding>inflateInternal(inflater, R.layout.theme_picker_list_item, null, false, component);
  }

  public static ThemePickerListItemBinding bind(@NonNull View view) {
    // The view passed in must be the root of a theme_picker_list_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemePickerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this row type.
    return (ThemePickerListItemBinding)bind(component, view, R.layout.theme_picker_list_item);
  }
}

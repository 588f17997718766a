/*
 * Exposes the doodle view and the six tool buttons of fragment_doodle as fields. Unlike the other
 * bindings here, it declares no variables, so it holds view references only. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_doodle, and both bind overloads end in
 * ViewDataBinding.bind, using the default binding component when none is passed.
 */
package com.order.keepnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.order.keepnote.R;
import com.order.keepnote.views.DoodleView;

/**
 * Holds the views of fragment_doodle: the drawing and its tool buttons.
 */
public abstract class FragmentDoodleBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton chooseColorButton;

  /**
   * The only field that is not an ImageButton; it is typed as the app's DoodleView rather than a
   * framework view.
   */
  @NonNull
  public final DoodleView doodleView;

  @NonNull
  public final ImageButton drawButton;

  @NonNull
  public final ImageButton eraseButton;

  @NonNull
  public final ImageButton scaleButton;

  @NonNull
  public final ImageButton selectButton;

  @NonNull
  public final ImageButton textButton;

  /**
   * Parameters arrive in the field order above and are stored as given; _localFieldCount reserves
   * observable slots in the base class.
   */
  protected FragmentDoodleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton chooseColorButton, DoodleView doodleView, ImageButton drawButton, ImageButton eraseButton, ImageButton scaleButton, ImageButton selectButton, ImageButton textButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseColorButton = chooseColorButton;
    this.doodleView = doodleView;
    this.drawButton = drawButton;
    this.eraseButton = eraseButton;
    this.scaleButton = scaleButton;
    this.selectButton = selectButton;
    this.textButton = textButton;
  }

  @NonNull
  public static FragmentDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoodleBinding>inflateInternal(inflater, R.layout.fragment_doodle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoodleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated view is not attached.
    return ViewDataBinding.<FragmentDoodleBinding>inflateInternal(inflater, R.layout.fragment_doodle, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_doodle view instead of inflating one.
   */
  public static FragmentDoodleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoodleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDoodleBinding)bind(component, view, R.layout.fragment_doodle);
  }
}

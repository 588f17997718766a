/*
 * Declares the fragment_home binding. The constructor stores each view found in the layout, and
 * the two @Bindable fields hold the hasNotes flag and the home view model. The abstract setters
 * leave it to the subclass to decide how a new value reaches the views. The static inflate and
 * bind methods create or attach the binding for R.layout.fragment_home through ViewDataBinding and
 * DataBindingUtil. The overloads without a component pass DataBindingUtil's default one.
 */
package com.order.keepnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.order.keepnote.R;
import com.order.keepnote.viewmodels.HomeViewModel;

/**
 * Holds the views of fragment_home, the hasNotes flag and the home view model. The subclass
 * applies them to the views.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatButton archiveButton;

  @NonNull
  public final ConstraintLayout bottomMenu;

  @NonNull
  public final AppCompatButton cameraButton;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final AppCompatButton drawButton;

  @NonNull
  public final AppCompatButton galleryButton;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final AppCompatButton keyboardKeepnoteButton;

  @NonNull
  public final AppCompatButton micButton;

  @NonNull
  public final AppCompatButton moveButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout selectedMenu;

  /**
   * Read by getHasNotes and written through setHasNotes in the subclass, which is where the views
   * take the new value.
   */
  @Bindable
  protected boolean mHasNotes;

  /**
   * May be null; getVm returns it as is, so callers must handle a missing view model.
   */
  @Bindable
  protected HomeViewModel mVm;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppCompatButton archiveButton, ConstraintLayout bottomMenu, AppCompatButton cameraButton, AppCompatButton deleteButton, AppCompatButton drawButton, AppCompatButton galleryButton, TextView hintTextView, AppCompatButton keyboardKeepnoteButton, AppCompatButton micButton, AppCompatButton moveButton, RecyclerView recyclerView, ConstraintLayout selectedMenu) {
    // The local field count comes from the subclass and sizes the base class's tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.archiveButton = archiveButton;
    this.bottomMenu = bottomMenu;
    this.cameraButton = cameraButton;
    this.deleteButton = deleteButton;
    this.drawButton = drawButton;
    this.galleryButton = galleryButton;
    this.hintTextView = hintTextView;
    this.keyboardKeepnoteButton = keyboardKeepnoteButton;
    this.micButton = micButton;
    this.moveButton = moveButton;
    this.recyclerView = recyclerView;
    this.selectedMenu = selectedMenu;
  }

  public abstract void setHasNotes(boolean hasNotes);

  public boolean getHasNotes() {
    return mHasNotes;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; root also supplies the
    // layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and is not attached, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_home; the cast relies on the layout
    // matching this binding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

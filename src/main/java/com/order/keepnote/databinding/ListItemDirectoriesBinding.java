/*
 * Declares the binding for the list_item_directories layout. It exposes the card, square image,
 * selection marker and name field as view fields, and holds two bindable values: a NotesDirectory
 * and a selected flag. Subclasses implement the setters for both values. The getters return
 * whatever was last stored in mDirectory and mIsChecked. The inflate and bind methods build or
 * wrap the row, and the variants without a component delegate using the default binding component.
 */
package com.order.keepnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.order.keepnote.R;
import com.order.keepnote.model.NotesDirectory;
import com.order.keepnote.views.SquareImageView;

public abstract class ListItemDirectoriesBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final ImageView isSelected;

  @NonNull
  public final EditText name;

  @Bindable
  protected NotesDirectory mDirectory;

  /**
   * A primitive boolean, so it reads false until setIsChecked is called; unlike mDirectory, it can
   * never be null.
   */
  @Bindable
  protected boolean mIsChecked;

  /**
   * Views arrive already cast from the mapped bindings array; _localFieldCount tells the base
   * class how many observed fields the subclass tracks.
   */
  protected ListItemDirectoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, SquareImageView image, ImageView isSelected, EditText name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.image = image;
    this.isSelected = isSelected;
    this.name = name;
  }

  public abstract void setDirectory(@Nullable NotesDirectory directory);

  @Nullable
  public NotesDirectory getDirectory() {
    return mDirectory;
  }

  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  @NonNull
  public static ListItemDirectoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDirectoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDirectoriesBinding>inflateInternal(inflater, R.layout.list_item_directories, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDirectoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDirectoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToRoot false, so the caller decides where the row is
    // added.
    return ViewDataBinding.<ListItemDirectoriesBinding>inflateInternal(inflater, R.layout.list_item_directories, null, false, component);
  }

  public static ListItemDirectoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDirectoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the matching binding for an existing row view; the
    // result is cast to this type.
    return (ListItemDirectoriesBinding)bind(component, view, R.layout.list_item_directories);
  }
}

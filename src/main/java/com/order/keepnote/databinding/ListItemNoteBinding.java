/*
 * Declares the views and bindable variables of the note list-item layout, together with the static
 * factories that inflate that layout or attach to a view already built from it. The constructor
 * fills the five view fields once from the views the subclass passes in. The implementation stores
 * mNote and mIsChecked in its setters before scheduling a rebind. Each overload without a
 * component passes DataBindingUtil's default component to the Object-typed overload of the same
 * kind.
 */
package com.order.keepnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.order.keepnote.R;
import com.order.keepnote.model.NoteListItem;
import com.order.keepnote.views.SquareImageView;

public abstract class ListItemNoteBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final ImageView isSelected;

  @NonNull
  public final TextView title;

  /**
   * getNote returns the value most recently stored by setNote, or null if setNote has never been
   * called.
   */
  @Bindable
  protected NoteListItem mNote;

  /**
   * This is false until setIsChecked is called.
   */
  @Bindable
  protected boolean mIsChecked;

  protected ListItemNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView description, SquareImageView image, ImageView isSelected,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.image = image;
    this.isSelected = isSelected;
    this.title = title;
  }

  public abstract void setNote(@Nullable NoteListItem note);

  @Nullable
  public NoteListItem getNote() {
    return mNote;
  }

  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  @NonNull
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless variant below, always using
    // R.layout.list_item_note.
    return ViewDataBinding.<ListItemNoteBinding>inflateInternal(inflater, R.layout.list_item_note, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root to a
    // view group itself.
    return ViewDataBinding.<ListItemNoteBinding>inflateInternal(inflater, R.layout.list_item_note, null, false, component);
  }

  public static ListItemNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose layout is list_item_note, and casts the returned binding to this type.
    return (ListItemNoteBinding)bind(component, view, R.layout.list_item_note);
  }
}

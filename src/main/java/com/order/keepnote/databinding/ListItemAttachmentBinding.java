/*
 * Declares the binding for the list_item_attachment layout. It exposes the delete button, edit
 * text and image views as fields, and holds a bindable Text value whose setter a subclass
 * implements. The inflate methods create the row from the layout, and bind wraps a row view that
 * is already inflated. The overloads without a component argument delegate using the default
 * binding component.
 */
package com.order.keepnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.order.keepnote.R;
import com.order.keepnote.model.note.Text;

public abstract class ListItemAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView image;

  @Bindable
  protected Text mText;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The views
   * arrive already cast from the mapped bindings array.
   */
  protected ListItemAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteButton, EditText editText, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.editText = editText;
    this.image = image;
  }

  /**
   * Implementations store the value and schedule the views to refresh; getText returns the stored
   * value.
   */
  public abstract void setText(@Nullable Text text);

  @Nullable
  public Text getText() {
    return mText;
  }

  @NonNull
  public static ListItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAttachmentBinding>inflateInternal(inflater, R.layout.list_item_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated on its own, and its layout
    // parameters are left to whoever adds it.
    return ViewDataBinding.<ListItemAttachmentBinding>inflateInternal(inflater, R.layout.list_item_attachment, null, false, component);
  }

  public static ListItemAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the matching binding for an existing view; the
    // result is cast to this type.
    return (ListItemAttachmentBinding)bind(component, view, R.layout.list_item_attachment);
  }
}

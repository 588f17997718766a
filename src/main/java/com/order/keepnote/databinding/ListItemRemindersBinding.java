/*
 * Declares the card, the date and title TextViews and the title-and-date container of the
 * reminders list-item layout, plus the one bindable Reminder. The static inflate and bind
 * overloads create the binding from R.layout.list_item_reminders or attach it to an existing view
 * built from that layout. The overloads without a component pass DataBindingUtil's default
 * component along. The subclass implements setReminder, which stores mReminder and schedules the
 * views to refresh.
 */
package com.order.keepnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.order.keepnote.R;
import com.order.keepnote.model.Reminder;

public abstract class ListItemRemindersBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayoutCompat titleAndDateContainer;

  /**
   * getReminder returns the value last stored by setReminder, or null if setReminder has never
   * been called.
   */
  @Bindable
  protected Reminder mReminder;

  protected ListItemRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView date, TextView title, LinearLayoutCompat titleAndDateContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.date = date;
    this.title = title;
    this.titleAndDateContainer = titleAndDateContainer;
  }

  /**
   * The implementation stores the reminder before setting its dirty bit, so the next binding pass
   * reads the new value.
   */
  public abstract void setReminder(@Nullable Reminder reminder);

  @Nullable
  public Reminder getReminder() {
    return mReminder;
  }

  @NonNull
  public static ListItemRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for attaching only when attachToRoot is true.
    return ViewDataBinding.<ListItemRemindersBinding>inflateInternal(inflater, R.layout.list_item_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<ListItemRemindersBinding>inflateInternal(inflater, R.layout.list_item_reminders, null, false, component);
  }

  public static ListItemRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view to this type. The view must come from
    // list_item_reminders.
    return (ListItemRemindersBinding)bind(component, view, R.layout.list_item_reminders);
  }
}

/*
 * Holds final references to the views of the note layout and the bindable NoteViewModel, and
 * offers static factories that inflate R.layout.fragment_note or bind to an already-inflated view.
 * A concrete subclass locates the views in the inflated tree, passes them to the constructor and
 * implements setVm to store the view model and schedule a rebind. Each factory without a component
 * forwards to its counterpart using DataBindingUtil.getDefaultComponent(), which ends in
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.order.keepnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.order.keepnote.R;
import com.order.keepnote.viewmodels.NoteViewModel;

/**
 * The view fields are assigned once in the constructor and marked non-null, so the layout must
 * contain each of them.
 */
public abstract class FragmentNoteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionArchive;

  @NonNull
  public final LinearLayout actionCopyBringBack;

  @NonNull
  public final ImageView actionCopyBringBackIcon;

  @NonNull
  public final TextView actionCopyBringBackText;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout actionShare;

  @NonNull
  public final LinearLayout actionShareText;

  @NonNull
  public final AppCompatButton arrowBack;

  @NonNull
  public final AppCompatButton arrowForward;

  @NonNull
  public final LinearLayout arrows;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout drawImageAction;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final TextView lastEdit;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final LinearLayout mainCardSub;

  @NonNull
  public final LinearLayout mainRoot;

  @NonNull
  public final ConstraintLayout maxRoot;

  @NonNull
  public final LinearLayout micAction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout reminderAction;

  @NonNull
  public final TextView reminderDate;

  @NonNull
  public final CardView reminderLayout;

  @NonNull
  public final TextView reminderTitle;

  @NonNull
  public final LinearLayout rightMenu;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageButton selectAttach;

  @NonNull
  public final LinearLayout selectPhotoAction;

  @NonNull
  public final LinearLayout smallMenu;

  @NonNull
  public final ImageButton smallMenuButton;

  @NonNull
  public final LinearLayout takePhotoAction;

  /**
   * Read through getVm and written only by the subclass's setVm. It stays null until a view model
   * is set.
   */
  @Bindable
  protected NoteViewModel mVm;

  /**
   * Arguments are matched by position. Many share a type (LinearLayout, TextView, AppCompatButton,
   * EditText), so swapping two in a subclass call still compiles but points a field at the wrong
   * view.
   */
  protected FragmentNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionArchive, LinearLayout actionCopyBringBack,
      ImageView actionCopyBringBackIcon, TextView actionCopyBringBackText,
      LinearLayout actionDelete, LinearLayout actionShare, LinearLayout actionShareText,
      AppCompatButton arrowBack, AppCompatButton arrowForward, LinearLayout arrows,
      LinearLayout bottomView, LinearLayout drawImageAction, EditText editText, EditText editTitle,
      TextView lastEdit, CardView mainCard, LinearLayout mainCardSub, LinearLayout mainRoot,
      ConstraintLayout maxRoot, LinearLayout micAction, RecyclerView recyclerView,
      LinearLayout reminderAction, TextView reminderDate, CardView reminderLayout,
      TextView reminderTitle, LinearLayout rightMenu, ScrollView scrollView,
      ImageButton selectAttach, LinearLayout selectPhotoAction, LinearLayout smallMenu,
      ImageButton smallMenuButton, LinearLayout takePhotoAction) {
    // _localFieldCount sizes the base class's table of observed fields, which must be set up
    // before any field is registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionArchive = actionArchive;
    this.actionCopyBringBack = actionCopyBringBack;
    this.actionCopyBringBackIcon = actionCopyBringBackIcon;
    this.actionCopyBringBackText = actionCopyBringBackText;
    this.actionDelete = actionDelete;
    this.actionShare = actionShare;
    this.actionShareText = actionShareText;
    this.arrowBack = arrowBack;
    this.arrowForward = arrowForward;
    this.arrows = arrows;
    this.bottomView = bottomView;
    this.drawImageAction = drawImageAction;
    this.editText = editText;
    this.editTitle = editTitle;
    this.lastEdit = lastEdit;
    this.mainCard = mainCard;
    this.mainCardSub = mainCardSub;
    this.mainRoot = mainRoot;
    this.maxRoot = maxRoot;
    this.micAction = micAction;
    this.recyclerView = recyclerView;
    this.reminderAction = reminderAction;
    this.reminderDate = reminderDate;
    this.reminderLayout = reminderLayout;
    this.reminderTitle = reminderTitle;
    this.rightMenu = rightMenu;
    this.scrollView = scrollView;
    this.selectAttach = selectAttach;
    this.selectPhotoAction = selectPhotoAction;
    this.smallMenu = smallMenu;
    this.smallMenuButton = smallMenuButton;
    this.takePhotoAction = takePhotoAction;
  }

  /**
   * Abstract so the subclass can mark the view model dirty and request a rebind in addition to
   * storing it in mVm.
   */
  public abstract void setVm(NoteViewModel vm);

  /**
   * Returns the last value given to setVm, or null if none was set.
   */
  public NoteViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_note and returns its binding. With attachToRoot false, a non-null
    // root supplies only layout parameters.
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, null, false, component);
  }

  public static FragmentNoteBinding bind(@NonNull View view) {
    // Forwards using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_note. The layout id passed here tells bind which
    // binding class to build.
    return (FragmentNoteBinding)bind(component, view, R.layout.fragment_note);
  }
}

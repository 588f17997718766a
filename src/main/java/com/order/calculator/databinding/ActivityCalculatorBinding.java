/*
 * Holds typed references to the views of the activity_calculator layout, plus a bindable
 * CalculatorViewModel. Activity code can use these fields instead of looking views up by id. Each
 * static inflate and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_calculator, and those return a concrete subclass. The constructor stores
 * every view it receives in a final field, so the references never change after construction. The
 * view model lives in mVm: getVm reads it, and only the abstract setVm, implemented by the
 * subclass, is meant to change it.
 */
package com.order.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.order.calculator.R;
import com.order.calculator.view.SwipeLayout;
import com.order.calculator.viewmodels.CalculatorViewModel;

/**
 * The class is abstract because setVm has no body here, so every instance the factories hand out
 * is a concrete subclass that implements it.
 */
public abstract class ActivityCalculatorBinding extends ViewDataBinding {
  /**
   * This is a banner view from the Google Mobile Ads SDK. Like every field below, it is final and
   * marked non-null, so it is set once in the constructor and can be used without null checks.
   */
  @NonNull
  public final AdView adView;

  /**
   * Its declared type is plain View, so code that needs a layout-specific API must cast it to the
   * real widget type.
   */
  @NonNull
  public final View buttonsContainerLayout;

  /**
   * Its declared type is the app's own SwipeLayout rather than a plain ViewGroup, so callers can
   * reach its API without a cast.
   */
  @NonNull
  public final SwipeLayout buttonsContainerRoot;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button clearHistoryButton;

  /**
   * This container is typed as ConstraintLayout, so constraint changes can be applied to it
   * directly.
   */
  @NonNull
  public final ConstraintLayout displayView;

  @NonNull
  public final ImageView drawerImage;

  @NonNull
  public final ImageView drawerImageExtra;

  @NonNull
  public final Button equalButton;

  @NonNull
  public final LinearLayout expressionLinearLayout;

  /**
   * This text view is separate from resultTextView; code that updates one does not touch the
   * other.
   */
  @NonNull
  public final TextView expressionTextView;

  @NonNull
  public final View extraOperatorsContainer;

  @NonNull
  public final Button hideHistoryButton;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final ImageView historyExtraIv;

  @NonNull
  public final ImageView historyInvIv;

  @NonNull
  public final ImageView historyIv;

  /**
   * This list view is exposed as a RecyclerView, so its adapter and layout manager must be
   * attached by the code that owns this binding.
   */
  @NonNull
  public final RecyclerView historyListView;

  @NonNull
  public final ImageView ingeneerImage;

  @NonNull
  public final Button inverseButton;

  /**
   * This button is stored in its own field next to inverseButton; code that changes the inverse
   * state must update each field it intends to change.
   */
  @NonNull
  public final Button inverseButton2;

  @NonNull
  public final NavigationView navigationView;

  /**
   * The drawer container is typed as DrawerLayout, so its open and close calls are available
   * without a cast; the NavigationView above holds the drawer content.
   */
  @NonNull
  public final DrawerLayout navigationViewLayout;

  @NonNull
  public final Button numberDelimiterButton;

  @NonNull
  public final Button numberEightButton;

  @NonNull
  public final Button numberFiveButton;

  @NonNull
  public final Button numberFourButton;

  @NonNull
  public final Button numberNineButton;

  @NonNull
  public final Button numberOneButton;

  @NonNull
  public final Button numberSevenButton;

  @NonNull
  public final Button numberSixButton;

  @NonNull
  public final Button numberThreeButton;

  @NonNull
  public final Button numberTwoButton;

  @NonNull
  public final Button numberZeroButton;

  @NonNull
  public final ConstraintLayout numbersContainerLayout;

  @NonNull
  public final Button opAdditionButton;

  @NonNull
  public final Button opArccosButton;

  @NonNull
  public final Button opArcsinButton;

  @NonNull
  public final Button opArctanButton;

  @NonNull
  public final Button opBracketsButton;

  /**
   * Like the other fields with a 2 suffix, this is a separate reference from its unsuffixed
   * partner and is updated independently.
   */
  @NonNull
  public final Button opBracketsButton2;

  @NonNull
  public final Button opCosButton;

  @NonNull
  public final Button opDegreesButton;

  @NonNull
  public final Button opDegreesButton2;

  @NonNull
  public final Button opDivisionButton;

  @NonNull
  public final Button opEButton;

  @NonNull
  public final Button opExpButton;

  @NonNull
  public final Button opLnButton;

  @NonNull
  public final Button opLogButton;

  @NonNull
  public final Button opLogButton2;

  @NonNull
  public final Button opMultiplicationButton;

  @NonNull
  public final Button opPercentButton;

  @NonNull
  public final Button opPercentButton2;

  @NonNull
  public final Button opPiButton;

  @NonNull
  public final Button opPowButton;

  @NonNull
  public final Button opPowButton2;

  @NonNull
  public final Button opSinButton;

  @NonNull
  public final Button opSqrtButton;

  @NonNull
  public final Button opSqrtButton2;

  @NonNull
  public final Button opSubtractionButton;

  @NonNull
  public final Button opTanButton;

  @NonNull
  public final Button operatorEqualsHistory;

  /**
   * Its declared type is plain View, unlike the three numbered LinearLayout rows that follow.
   */
  @NonNull
  public final View operatorsContainerLayout;

  @NonNull
  public final LinearLayout operatorsContainerLayout1;

  @NonNull
  public final LinearLayout operatorsContainerLayout2;

  @NonNull
  public final LinearLayout operatorsContainerLayout3;

  @NonNull
  public final ImageView organizerExtraIv;

  @NonNull
  public final ImageView organizerInvIv;

  @NonNull
  public final ImageView organizerIv;

  @NonNull
  public final ImageView palitraExtraIv;

  @NonNull
  public final ImageView palitraInvIv;

  @NonNull
  public final ImageView palitraIv;

  @NonNull
  public final LinearLayout portraitStripe;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final ImageView shareImage;

  @Bindable
  protected CalculatorViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track. The views
   * must arrive already resolved and in exactly this parameter order, because the fields are
   * assigned by position.
   */
  protected ActivityCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, View buttonsContainerLayout, SwipeLayout buttonsContainerRoot,
      Button clearButton, Button clearHistoryButton, ConstraintLayout displayView,
      ImageView drawerImage, ImageView drawerImageExtra, Button equalButton,
      LinearLayout expressionLinearLayout, TextView expressionTextView,
      View extraOperatorsContainer, Button hideHistoryButton, LinearLayout historyContainer,
      ImageView historyExtraIv, ImageView historyInvIv, ImageView historyIv,
      RecyclerView historyListView, ImageView ingeneerImage, Button inverseButton,
      Button inverseButton2, NavigationView navigationView, DrawerLayout navigationViewLayout,
      Button numberDelimiterButton, Button numberEightButton, Button numberFiveButton,
      Button numberFourButton, Button numberNineButton, Button numberOneButton,
      Button numberSevenButton, Button numberSixButton, Button numberThreeButton,
      Button numberTwoButton, Button numberZeroButton, ConstraintLayout numbersContainerLayout,
      Button opAdditionButton, Button opArccosButton, Button opArcsinButton, Button opArctanButton,
      Button opBracketsButton, Button opBracketsButton2, Button opCosButton, Button opDegreesButton,
      Button opDegreesButton2, Button opDivisionButton, Button opEButton, Button opExpButton,
      Button opLnButton, Button opLogButton, Button opLogButton2, Button opMultiplicationButton,
      Button opPercentButton, Button opPercentButton2, Button opPiButton, Button opPowButton,
      Button opPowButton2, Button opSinButton, Button opSqrtButton, Button opSqrtButton2,
      Button opSubtractionButton, Button opTanButton, Button operatorEqualsHistory,
      View operatorsContainerLayout, LinearLayout operatorsContainerLayout1,
      LinearLayout operatorsContainerLayout2, LinearLayout operatorsContainerLayout3,
      ImageView organizerExtraIv, ImageView organizerInvIv, ImageView organizerIv,
      ImageView palitraExtraIv, ImageView palitraInvIv, ImageView palitraIv,
      LinearLayout portraitStripe, TextView resultTextView, LinearLayout rootLinearLayout,
      ImageView shareImage) {
    // The base constructor has to run first, so it receives the component, the root view and the
    // local field count before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.buttonsContainerLayout = buttonsContainerLayout;
    this.buttonsContainerRoot = buttonsContainerRoot;
    this.clearButton = clearButton;
    this.clearHistoryButton = clearHistoryButton;
    this.displayView = displayView;
    this.drawerImage = drawerImage;
    this.drawerImageExtra = drawerImageExtra;
    this.equalButton = equalButton;
    this.expressionLinearLayout = expressionLinearLayout;
    this.expressionTextView = expressionTextView;
    this.extraOperatorsContainer = extraOperatorsContainer;
    this.hideHistoryButton = hideHistoryButton;
    this.historyContainer = historyContainer;
    this.historyExtraIv = historyExtraIv;
    this.historyInvIv = historyInvIv;
    this.historyIv = historyIv;
    this.historyListView = historyListView;
    this.ingeneerImage = ingeneerImage;
    this.inverseButton = inverseButton;
    this.inverseButton2 = inverseButton2;
    this.navigationView = navigationView;
    this.navigationViewLayout = navigationViewLayout;
    this.numberDelimiterButton = numberDelimiterButton;
    this.numberEightButton = numberEightButton;
    this.numberFiveButton = numberFiveButton;
    this.numberFourButton = numberFourButton;
    this.numberNineButton = numberNineButton;
    this.numberOneButton = numberOneButton;
    this.numberSevenButton = numberSevenButton;
    this.numberSixButton = numberSixButton;
    this.numberThreeButton = numberThreeButton;
    this.numberTwoButton = numberTwoButton;
    this.numberZeroButton = numberZeroButton;
    this.numbersContainerLayout = numbersContainerLayout;
    this.opAdditionButton = opAdditionButton;
    this.opArccosButton = opArccosButton;
    this.opArcsinButton = opArcsinButton;
    this.opArctanButton = opArctanButton;
    this.opBracketsButton = opBracketsButton;
    this.opBracketsButton2 = opBracketsButton2;
    this.opCosButton = opCosButton;
    this.opDegreesButton = opDegreesButton;
    this.opDegreesButton2 = opDegreesButton2;
    this.opDivisionButton = opDivisionButton;
    this.opEButton = opEButton;
    this.opExpButton = opExpButton;
    this.opLnButton = opLnButton;
    this.opLogButton = opLogButton;
    this.opLogButton2 = opLogButton2;
    this.opMultiplicationButton = opMultiplicationButton;
    this.opPercentButton = opPercentButton;
    this.opPercentButton2 = opPercentButton2;
    this.opPiButton = opPiButton;
    this.opPowButton = opPowButton;
    this.opPowButton2 = opPowButton2;
    this.opSinButton = opSinButton;
    this.opSqrtButton = opSqrtButton;
    this.opSqrtButton2 = opSqrtButton2;
    this.opSubtractionButton = opSubtractionButton;
    this.opTanButton = opTanButton;
    this.operatorEqualsHistory = operatorEqualsHistory;
    this.operatorsContainerLayout = operatorsContainerLayout;
    this.operatorsContainerLayout1 = operatorsContainerLayout1;
    this.operatorsContainerLayout2 = operatorsContainerLayout2;
    this.operatorsContainerLayout3 = operatorsContainerLayout3;
    this.organizerExtraIv = organizerExtraIv;
    this.organizerInvIv = organizerInvIv;
    this.organizerIv = organizerIv;
    this.palitraExtraIv = palitraExtraIv;
    this.palitraInvIv = palitraInvIv;
    this.palitraIv = palitraIv;
    this.portraitStripe = portraitStripe;
    this.resultTextView = resultTextView;
    this.rootLinearLayout = rootLinearLayout;
    this.shareImage = shareImage;
  }

  /**
   * setVm accepts null. It is abstract so that the concrete binding can record the change and
   * schedule a rebind of any expressions that use vm.
   */
  public abstract void setVm(@Nullable CalculatorViewModel vm);

  @Nullable
  public CalculatorViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in DataBindingUtil.getDefaultComponent() and delegates to the
    // four-argument form. When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_calculator with the given parent and attach
    // settings, then wraps the result in the matching binding.
    return ViewDataBinding.<ActivityCalculatorBinding>inflateInternal(inflater, R.layout.activity_calculator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the delegate passes null as root and false for attachToRoot, so layout
    // parameters from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the new view hierarchy is detached; the caller must add
    // binding.getRoot() to a window or parent itself.
    return ViewDataBinding.<ActivityCalculatorBinding>inflateInternal(inflater, R.layout.activity_calculator, null, false, component);
  }

  public static ActivityCalculatorBinding bind(@NonNull View view) {
    // This binds a view that was already inflated, and that view must be the root of an
    // activity_calculator inflation. It uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it to this type for the caller.
    return (ActivityCalculatorBinding)bind(component, view, R.layout.activity_calculator);
  }
}

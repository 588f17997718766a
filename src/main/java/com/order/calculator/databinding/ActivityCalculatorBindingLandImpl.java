/*
 * Binds a calculator screen's view tree to a CalculatorViewModel. It finds the views once, gives
 * every key a listener, and keeps key labels, key visibility and the expression and result
 * displays in step with five LiveData values taken from the view model. Changes reach the views
 * through one bit mask, mDirtyFlags: setVm, invalidateAll and the onChange handlers set bits under
 * a lock and ask for a rebind. executeBindings later takes and clears the mask and refreshes only
 * the views whose bits are set. Each listener carries a numeric source id and calls back into this
 * class, which forwards the tap to whatever view model is set at that moment.
 */
package com.order.calculator.databinding;

import android.view.View;

import com.order.calculator.R;
import com.order.calculator.model.ButtonType;

/**
 * Implements both callback Listener interfaces so that one instance can receive every key's click
 * and long click through the two _internalCallback methods, told apart only by source id.
 */
public class ActivityCalculatorBindingLandImpl extends ActivityCalculatorBinding implements com.order.calculator.generated.callback.OnClickListener.Listener, com.order.calculator.generated.callback.OnLongClickListener.Listener {

    /**
     * No included layouts are bound, so the constructor's mapBindings call receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 40 to 54 for views that carry an id but no binding
     * expression; the lower slots read in the constructor, 0 to 39, are filled by mapBindings from
     * the layout's tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_linear_layout, 40);
        // This id comes from a different module's R class; its slot, 41, is the one the
        // constructor casts to AdView.
        sViewsWithIds.put(com.jalverio.organizer.mainflow.R.id.adView, 41);
        sViewsWithIds.put(R.id.tool_bar_layout, 42);
        sViewsWithIds.put(R.id.expression_linear_layout, 43);
        sViewsWithIds.put(R.id.drawerImage, 44);
        sViewsWithIds.put(R.id.buttons_container_layout, 45);
        sViewsWithIds.put(R.id.history_list_view, 46);
        sViewsWithIds.put(R.id.clear_history_button, 47);
        sViewsWithIds.put(R.id.hide_history_button, 48);
        sViewsWithIds.put(R.id.operators_container_layout, 49);
        sViewsWithIds.put(R.id.extra_operators_container, 50);
        sViewsWithIds.put(R.id.operators_container_layout_2, 51);
        sViewsWithIds.put(R.id.operators_container_layout_3, 52);
        sViewsWithIds.put(R.id.operators_container_layout_1, 53);
        // Slot 54 is the highest in use, which is why the constructor asks mapBindings for 55
        // slots; a new slot here needs that count raised to match.
        sViewsWithIds.put(R.id.navigation_view, 54);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * One listener per key, each built in the constructor with a source id equal to its number
     * suffix. Ids 14 and 33 are long-click listeners and all others are plain click listeners.
     * They are final, so a full rebind reattaches the same instances.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnLongClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnLongClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityCalculatorBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Finds all 55 views in one pass over root and hands the array to the private constructor,
        // which casts each slot to the view type the base class declares for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observable local field ids this binding uses, 0 to 4,
     * one for each LiveData registered in executeBindings. Each null argument leaves the matching
     * base-class view field null for this layout, so code using those fields must allow for null.
     */
    private ActivityCalculatorBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the layout's view in that slot has the named type, and a mismatch
        // throws ClassCastException during construction. Slot 0, the root passed in, is cast to
        // DrawerLayout.
        super(bindingComponent, root, 5
            , (com.google.android.gms.ads.AdView) bindings[41]
            , (android.view.View) bindings[45]
            , null
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , null
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[50]
            , (android.widget.Button) bindings[48]
            , (android.widget.LinearLayout) bindings[3]
            , null
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , null
            , (android.widget.Button) bindings[23]
            , null
            , (com.google.android.material.navigation.NavigationView) bindings[54]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[28]
            , null
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[29]
            , null
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[38]
            , null
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[35]
            , null
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[34]
            , null
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[39]
            , null
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[22]
            , (android.view.View) bindings[49]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[40]
            , null
            );
        // mapBindings found these views by their binding tags; clearing the tags afterwards leaves
        // each view's tag free and drops the lookup markers.
        this.clearButton.setTag(null);
        this.equalButton.setTag(null);
        this.expressionTextView.setTag(null);
        this.historyContainer.setTag(null);
        this.inverseButton.setTag(null);
        this.navigationViewLayout.setTag(null);
        this.numberDelimiterButton.setTag(null);
        this.numberEightButton.setTag(null);
        this.numberFiveButton.setTag(null);
        this.numberFourButton.setTag(null);
        this.numberNineButton.setTag(null);
        this.numberOneButton.setTag(null);
        this.numberSevenButton.setTag(null);
        this.numberSixButton.setTag(null);
        this.numberThreeButton.setTag(null);
        this.numberTwoButton.setTag(null);
        this.numberZeroButton.setTag(null);
        this.numbersContainerLayout.setTag(null);
        this.opAdditionButton.setTag(null);
        this.opArccosButton.setTag(null);
        this.opArcsinButton.setTag(null);
        this.opArctanButton.setTag(null);
        this.opBracketsButton.setTag(null);
        this.opCosButton.setTag(null);
        this.opDegreesButton.setTag(null);
        this.opDivisionButton.setTag(null);
        this.opEButton.setTag(null);
        this.opExpButton.setTag(null);
        this.opLnButton.setTag(null);
        this.opLogButton.setTag(null);
        this.opMultiplicationButton.setTag(null);
        this.opPercentButton.setTag(null);
        this.opPiButton.setTag(null);
        this.opPowButton.setTag(null);
        this.opSinButton.setTag(null);
        this.opSqrtButton.setTag(null);
        this.opSubtractionButton.setTag(null);
        this.opTanButton.setTag(null);
        this.operatorEqualsHistory.setTag(null);
        this.resultTextView.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding can find
        // it again from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.order.calculator.generated.callback.OnClickListener(this, 27);
        // Each listener gets this binding and its source id, and on a tap it calls
        // _internalCallbackOnClick or _internalCallbackOnLongClick with that id. The ids used here
        // must therefore match the case labels of those two switches.
        mCallback15 = new com.order.calculator.generated.callback.OnClickListener(this, 15);
        mCallback16 = new com.order.calculator.generated.callback.OnClickListener(this, 16);
        mCallback28 = new com.order.calculator.generated.callback.OnClickListener(this, 28);
        mCallback9 = new com.order.calculator.generated.callback.OnClickListener(this, 9);
        mCallback25 = new com.order.calculator.generated.callback.OnClickListener(this, 25);
        mCallback37 = new com.order.calculator.generated.callback.OnClickListener(this, 37);
        mCallback13 = new com.order.calculator.generated.callback.OnClickListener(this, 13);
        mCallback8 = new com.order.calculator.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.order.calculator.generated.callback.OnLongClickListener(this, 14);
        mCallback26 = new com.order.calculator.generated.callback.OnClickListener(this, 26);
        mCallback7 = new com.order.calculator.generated.callback.OnClickListener(this, 7);
        mCallback23 = new com.order.calculator.generated.callback.OnClickListener(this, 23);
        mCallback35 = new com.order.calculator.generated.callback.OnClickListener(this, 35);
        mCallback11 = new com.order.calculator.generated.callback.OnClickListener(this, 11);
        mCallback36 = new com.order.calculator.generated.callback.OnClickListener(this, 36);
        mCallback12 = new com.order.calculator.generated.callback.OnClickListener(this, 12);
        mCallback24 = new com.order.calculator.generated.callback.OnClickListener(this, 24);
        mCallback21 = new com.order.calculator.generated.callback.OnClickListener(this, 21);
        mCallback33 = new com.order.calculator.generated.callback.OnLongClickListener(this, 33);
        mCallback20 = new com.order.calculator.generated.callback.OnClickListener(this, 20);
        mCallback34 = new com.order.calculator.generated.callback.OnClickListener(this, 34);
        mCallback10 = new com.order.calculator.generated.callback.OnClickListener(this, 10);
        mCallback22 = new com.order.calculator.generated.callback.OnClickListener(this, 22);
        mCallback2 = new com.order.calculator.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.order.calculator.generated.callback.OnClickListener(this, 30);
        mCallback32 = new com.order.calculator.generated.callback.OnClickListener(this, 32);
        mCallback1 = new com.order.calculator.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.order.calculator.generated.callback.OnClickListener(this, 31);
        mCallback19 = new com.order.calculator.generated.callback.OnClickListener(this, 19);
        mCallback6 = new com.order.calculator.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.order.calculator.generated.callback.OnClickListener(this, 5);
        mCallback17 = new com.order.calculator.generated.callback.OnClickListener(this, 17);
        mCallback29 = new com.order.calculator.generated.callback.OnClickListener(this, 29);
        mCallback4 = new com.order.calculator.generated.callback.OnClickListener(this, 4);
        mCallback18 = new com.order.calculator.generated.callback.OnClickListener(this, 18);
        mCallback3 = new com.order.calculator.generated.callback.OnClickListener(this, 3);
        // Must come after the listeners exist. It sets flag 0x40, so the first executeBindings
        // pass attaches the listeners and writes every fixed label; apart from the field's initial
        // value, nothing else ever sets that bit.
        invalidateAll();
    }

    /**
     * Replaces the dirty mask with 0x40 alone instead of adding to it. That single bit is enough
     * for a full refresh, because every test in executeBindings includes it; for example 0x40 &
     * 0x61 = 0x40, so the expression is re-read along with the other four values, the labels and
     * the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Asks the base class for a rebind pass; the views are written by executeBindings during
        // that pass, not here.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed, meaning some bit from setVm, invalidateAll or a
     * LiveData change has not yet been taken by executeBindings. The read uses the same lock that
     * executeBindings uses to clear the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 9, the view model. Any other id returns false, so the caller learns
     * this binding has no such variable, and the value is ignored. An object of another type
     * passed under id 9 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setVm((com.order.calculator.viewmodels.CalculatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model and sets flag 0x20, which each LiveData mask (0x61, 0x62, 0x64, 0x68,
     * 0x70) contains. The next pass therefore reads all five LiveData from the new model and moves
     * their observers to it. Flag 0x40 stays clear, so listeners and fixed labels are not redone.
     * Null is accepted: later reads then find no LiveData, and the old registrations are dropped.
     */
    public void setVm(com.order.calculator.viewmodels.CalculatorViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Set under the lock so it cannot interleave with the take-and-clear step in
            // executeBindings and be lost.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 9 changed; the rebind request that follows
        // brings the views up to date.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration in executeBindings, so cases 0 to 4 must stay in step with those
     * calls. An unknown id returns false, and false schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmExpression((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmResult((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmInverse((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmHistoryOpened((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsRadians((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks flag 0x1 only when fieldId is 0, the id that a LiveData change is reported with.
     * Returning true lets the base class schedule a rebind, while false leaves the views as they
     * are.
     */
    private boolean onChangeVmExpression(androidx.lifecycle.LiveData<java.lang.String> VmExpression, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the expression handler, for flag 0x2, which refreshes only the result
     * display through mask 0x62.
     */
    private boolean onChangeVmResult(androidx.lifecycle.LiveData<java.lang.String> VmResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 covers the inverse value, which decides the visibility of ten function keys in the
     * 0x64 block.
     */
    private boolean onChangeVmInverse(androidx.lifecycle.LiveData<java.lang.Boolean> VmInverse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x8 drives the four history-related visibility bindings in the 0x68 block.
     */
    private boolean onChangeVmHistoryOpened(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmHistoryOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x10 drives only the label of the degrees key, through the 0x70 block.
     */
    private boolean onChangeVmIsRadians(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRadians, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one refresh pass: it takes and clears the dirty mask, re-reads only the LiveData whose
     * bits are set, and writes only the views those bits cover. Each mask joins one LiveData flag
     * with 0x20 (new view model) and 0x40 (full refresh); for the expression that gives 0x40 |
     * 0x20 | 0x01 = 0x61.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during the pass sets a
        // fresh bit and gets its own later pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null or false. A missing view model or LiveData therefore flows
        // through as null text and false booleans, and values for blocks whose bit is clear stay
        // unused.
        java.lang.String VmExpressionGetValue = null;
        // The view model is read once into a local, so a setVm during this pass only sets a bit
        // that the next pass will handle.
        com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> VmResult = null;
        java.lang.String vmResultGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmExpression = null;
        java.lang.Boolean vmIsRadiansGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRadians = null;
        java.lang.Boolean vmHistoryOpenedGetValue = null;
        boolean buttonVisibilityValueBindVisIn = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> VmInverse = null;
        boolean VmInverseGetValueBindVisInv = false;
        java.lang.Boolean vmInverseGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmHistoryOpened = null;
        boolean vmIsRadiansGetValueUnbox = false;
        java.lang.String optDegree = null;
        boolean VmInverseGetValue = false;
        boolean vmHistoryOpenedGetValueBindVisIn = false;
        java.lang.String optRad = null;
        java.lang.String optRadDeg = null;

        // Flags 0 to 6 (mask 0x7f) cover every input, and LiveData are read only when one of them
        // is set. Flags 7 and 8 are never stored in mDirtyFlags, so they cannot pass this test.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Expression: taken when the expression changed, the view model changed, or a full
            // refresh is due.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.expression
                        VmExpression = vm.getExpression();
                    }
                    // Observes the current expression LiveData under local id 0 and replaces any
                    // earlier one, so its later changes arrive in onFieldChange as case 0. A null
                    // LiveData removes the old observer.
                    updateLiveDataRegistration(0, VmExpression);


                    // With no LiveData, the expression text stays null.
                    if (VmExpression != null) {
                        // read vm.expression.getValue()
                        VmExpressionGetValue = VmExpression.getValue();
                    }
            }
            // Result: the same steps as the expression, registered under local id 1 so that
            // changes arrive in onChangeVmResult.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.result
                        VmResult = vm.getResult();
                    }
                    updateLiveDataRegistration(1, VmResult);


                    if (VmResult != null) {
                        // read vm.result.getValue()
                        vmResultGetValue = VmResult.getValue();
                    }
            }
            // Inverse: registered under local id 2 and turned into two opposite booleans for two
            // key groups. safeUnbox maps a null Boolean to false, so with no value
            // VmInverseGetValue is false and VmInverseGetValueBindVisInv is true.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.inverse
                        VmInverse = vm.getInverse();
                    }
                    updateLiveDataRegistration(2, VmInverse);


                    if (VmInverse != null) {
                        // read vm.inverse.getValue()
                        vmInverseGetValue = VmInverse.getValue();
                    }


                    // read safeUnbox(vm.inverse.getValue())
                    VmInverseGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmInverseGetValue);
                    // read !safeUnbox(vm.inverse.getValue())
                    VmInverseGetValueBindVisInv = androidx.databinding.ViewDataBinding.safeUnbox(VmInverseGetValue != true);
            }
            // History: local id 3. A null or false value gives vmHistoryOpenedGetValueBindVisIn
            // false and buttonVisibilityValueBindVisIn true, and a true value gives the reverse.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.historyOpened
                        VmHistoryOpened = vm.getHistoryOpened();
                    }
                    updateLiveDataRegistration(3, VmHistoryOpened);


                    if (VmHistoryOpened != null) {
                        // read vm.historyOpened.getValue()
                        vmHistoryOpenedGetValue = VmHistoryOpened.getValue();
                    }


                    // read safeUnbox(vm.historyOpened.getValue())
                    vmHistoryOpenedGetValueBindVisIn = androidx.databinding.ViewDataBinding.safeUnbox(vmHistoryOpenedGetValue);
                    // read !safeUnbox(vm.historyOpened.getValue())
                    buttonVisibilityValueBindVisIn = androidx.databinding.ViewDataBinding.safeUnbox(vmHistoryOpenedGetValueBindVisIn != true);
            }
            // Radians state: local id 4, unboxed with null read as false.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.isRadians
                        VmIsRadians = vm.isRadians();
                    }
                    updateLiveDataRegistration(4, VmIsRadians);


                    if (VmIsRadians != null) {
                        // read vm.isRadians.getValue()
                        vmIsRadiansGetValue = VmIsRadians.getValue();
                    }


                    // read safeUnbox(vm.isRadians.getValue())
                    vmIsRadiansGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRadiansGetValue);

                // Records the branch in the local dirtyFlags copy only, 0x100 when radians and
                // 0x80 otherwise, so that only the one ButtonType text needed below is read.
                if((dirtyFlags & 0x70L) != 0) {
                    if(vmIsRadiansGetValueUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // Flag 0x80 (not radians, or no value) reads the RADIANS text.
        if ((dirtyFlags & 0x80L) != 0) {

                // read ButtonType.RADIANS.getText()
                optRad = ButtonType.RADIANS.getText();
        }
        // Flag 0x100 (radians) reads the DEGREES text.
        if ((dirtyFlags & 0x100L) != 0) {

                // read ButtonType.DEGREES.getText()
                optDegree = ButtonType.DEGREES.getText();
        }
        // The label is the opposite of the current state. Radians true gives optDegree, read from
        // DEGREES; false, including a null value, gives optRad, read from RADIANS.
        if ((dirtyFlags & 0x70L) != 0) {

                // read safeUnbox(vm.isRadians.getValue()) ? DEGREES text : RADIANS text
                optRadDeg = ((vmIsRadiansGetValueUnbox) ? (optDegree) : (optRad));
        }
        // Runs only on a full refresh, that is after invalidateAll, including the call at
        // construction. It attaches every key's listener and writes the fixed labels. setVm never
        // reaches this block, and none is needed, because the handlers read mVm at tap time rather
        // than holding a copy.
        if ((dirtyFlags & 0x40L) != 0) {

            this.clearButton.setOnClickListener(mCallback13);
            // The clear key has both a click listener (source 13, sends CLEAR) and a long-click
            // listener (source 14, calls onClearAll).
            this.clearButton.setOnLongClickListener(mCallback14);
            this.equalButton.setOnClickListener(mCallback12);
            // The inverse key uses source 20, which calls onInverse instead of onButtonClick.
            this.inverseButton.setOnClickListener(mCallback20);
            this.numberDelimiterButton.setOnClickListener(mCallback10);
            // Source ids do not follow key values (eight uses 2, seven 1, nine 3, one 7); the
            // switch in _internalCallbackOnClick holds the real mapping.
            this.numberEightButton.setOnClickListener(mCallback2);
            this.numberFiveButton.setOnClickListener(mCallback5);
            this.numberFourButton.setOnClickListener(mCallback4);
            this.numberNineButton.setOnClickListener(mCallback3);
            this.numberOneButton.setOnClickListener(mCallback7);
            this.numberSevenButton.setOnClickListener(mCallback1);
            this.numberSixButton.setOnClickListener(mCallback6);
            this.numberThreeButton.setOnClickListener(mCallback9);
            this.numberTwoButton.setOnClickListener(mCallback8);
            this.numberZeroButton.setOnClickListener(mCallback11);
            this.opAdditionButton.setOnClickListener(mCallback18);
            this.opArccosButton.setOnClickListener(mCallback29);
            this.opArcsinButton.setOnClickListener(mCallback23);
            this.opArctanButton.setOnClickListener(mCallback35);
            this.opBracketsButton.setOnClickListener(mCallback25);
            this.opCosButton.setOnClickListener(mCallback27);
            // The degrees key (source 26) calls inverseRadDeg, and it gets no fixed label below;
            // its text comes from the 0x70 block.
            this.opDegreesButton.setOnClickListener(mCallback26);
            this.opDivisionButton.setOnClickListener(mCallback15);
            this.opEButton.setOnClickListener(mCallback28);
            this.opExpButton.setOnClickListener(mCallback30);
            this.opLnButton.setOnClickListener(mCallback24);
            this.opLogButton.setOnClickListener(mCallback36);
            this.opMultiplicationButton.setOnClickListener(mCallback16);
            this.opPercentButton.setOnClickListener(mCallback32);
            // The percent key also has a long-click listener (source 33), which calls onClearAll
            // just like the clear key's long press.
            this.opPercentButton.setOnLongClickListener(mCallback33);
            this.opPiButton.setOnClickListener(mCallback22);
            this.opPowButton.setOnClickListener(mCallback31);
            this.opSinButton.setOnClickListener(mCallback21);
            this.opSqrtButton.setOnClickListener(mCallback37);
            this.opSubtractionButton.setOnClickListener(mCallback17);
            this.opTanButton.setOnClickListener(mCallback34);
            // The history equals key uses source 19, which sends EQUAL just as the main equal key
            // does.
            this.operatorEqualsHistory.setOnClickListener(mCallback19);

            // Fixed labels are taken from each ButtonType's text, so changing a key's symbol means
            // changing ButtonType rather than these calls.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clearButton, ButtonType.CLEAR .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.equalButton, ButtonType.EQUAL .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inverseButton, ButtonType.INVERSE .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberDelimiterButton, ButtonType.DELIMITER .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberEightButton, ButtonType.EIGHT .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberFiveButton, ButtonType.FIVE .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberFourButton, ButtonType.FOUR .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberNineButton, ButtonType.NINE .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberOneButton, ButtonType.ONE .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberSevenButton, ButtonType.SEVEN .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberSixButton, ButtonType.SIX .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberThreeButton, ButtonType.THREE .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberTwoButton, ButtonType.TWO .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberZeroButton, ButtonType.ZERO .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opAdditionButton, ButtonType.ADDITION .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opArccosButton, ButtonType.ARCCOS .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opArcsinButton, ButtonType.ARCSIN .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opArctanButton, ButtonType.ARCTAN .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opBracketsButton, ButtonType.BRACKETS .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opCosButton, ButtonType.COS .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opDivisionButton, ButtonType.DIVISION .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opEButton, ButtonType.E .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opExpButton, ButtonType.EXP .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opLnButton, ButtonType.LN .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opLogButton, ButtonType.LOG .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opMultiplicationButton, ButtonType.MULTIPLICATION .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opPercentButton, ButtonType.PERCENT .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opPiButton, ButtonType.PI .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opPowButton, ButtonType.POW .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opSinButton, ButtonType.SIN .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opSqrtButton, ButtonType.SQRT .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opSubtractionButton, ButtonType.SUBTRACTION .getText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opTanButton, ButtonType.TAN .getText());
            // Uses the text of EQUAL, the same label as the main equal key.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operatorEqualsHistory, ButtonType.EQUAL .getText());
        }
        // Passes the history value to historyContainer and operatorEqualsHistory, and its negation
        // to the clear key and the numbers container, so the two groups always receive opposite
        // values.
        if ((dirtyFlags & 0x68L) != 0) {

            com.order.calculator.utils.BindingUtilsKt.bindVisible(this.clearButton, buttonVisibilityValueBindVisIn);
            com.order.calculator.utils.BindingUtilsKt.bindVisible(this.historyContainer, vmHistoryOpenedGetValueBindVisIn);
            com.order.calculator.utils.BindingUtilsKt.bindVisible(this.numbersContainerLayout, buttonVisibilityValueBindVisIn);
            com.order.calculator.utils.BindingUtilsKt.bindVisible(this.operatorEqualsHistory, vmHistoryOpenedGetValueBindVisIn);
        }
        // Expression text goes through bindTextWithNumbers in BindingUtilsKt; when there is no
        // LiveData or value, it receives null.
        if ((dirtyFlags & 0x61L) != 0) {

            com.order.calculator.utils.BindingUtilsKt.bindTextWithNumbers(this.expressionTextView, VmExpressionGetValue);
        }
        // Inverse true passes true for arcsin, arccos, arctan, exp and ln, and false for sin, cos,
        // tan, pi and e; inverse false does the reverse. No other key's visibility is set here.
        if ((dirtyFlags & 0x64L) != 0) {

            com.order.calculator.utils.BindingUtilsKt.bindVisible(this.opArccosButton, VmInverseGetValue);
            com.order.calculator.utils.BindingUtilsKt.bindVisible(this.opArcsinButton, VmInverseGetValue);
            com.order.calculator.utils.BindingUtilsKt.bindVisible(this.opArctanButton, VmInverseGetValue);
            com.order.calculator.utils.BindingUtilsKt.bindVisible(this.opCosButton, VmInverseGetValueBindVisInv);
            com.order.calculator.utils.BindingUtilsKt.bindVisible(this.opEButton, VmInverseGetValueBindVisInv);
            com.order.calculator.utils.BindingUtilsKt.bindVisible(this.opExpButton, VmInverseGetValue);
            com.order.calculator.utils.BindingUtilsKt.bindVisible(this.opLnButton, VmInverseGetValue);
            com.order.calculator.utils.BindingUtilsKt.bindVisible(this.opPiButton, VmInverseGetValueBindVisInv);
            com.order.calculator.utils.BindingUtilsKt.bindVisible(this.opSinButton, VmInverseGetValueBindVisInv);
            com.order.calculator.utils.BindingUtilsKt.bindVisible(this.opTanButton, VmInverseGetValueBindVisInv);
        }
        // Runs on a radians change, a new view model or a full refresh, each time after optRadDeg
        // was computed above under the same mask.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opDegreesButton, optRadDeg);
        }
        // Result display: the same binding function as the expression, fed from the result
        // LiveData.
        if ((dirtyFlags & 0x62L) != 0) {

            com.order.calculator.utils.BindingUtilsKt.bindTextWithNumbers(this.resultTextView, vmResultGetValue);
        }
    }
    /**
     * Receives every plain-click source id and forwards the tap to the view model held at that
     * moment. Ids 14 and 33 have no case because those listeners are long-click only, and any id
     * without a case does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // Each case reads mVm afresh and checks it for null, so taps before setVm, or
                // after setVm(null), are ignored.
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.SEVEN);
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.EIGHT);
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.NINE);
                }
                break;
            }
            case 4: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.FOUR);
                }
                break;
            }
            case 5: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.FIVE);
                }
                break;
            }
            case 6: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.SIX);
                }
                break;
            }
            case 7: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.ONE);
                }
                break;
            }
            case 8: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.TWO);
                }
                break;
            }
            case 9: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.THREE);
                }
                break;
            }
            case 10: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.DELIMITER);
                }
                break;
            }
            case 11: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.ZERO);
                }
                break;
            }
            case 12: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.EQUAL);
                }
                break;
            }
            // A short tap on clear sends CLEAR; the long press is handled separately in
            // _internalCallbackOnLongClick as onClearAll.
            case 13: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.CLEAR);
                }
                break;
            }
            // There is no case 14 here; that id belongs to the clear key's long-click listener.
            case 15: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.DIVISION);
                }
                break;
            }
            case 16: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.MULTIPLICATION);
                }
                break;
            }
            case 17: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.SUBTRACTION);
                }
                break;
            }
            case 18: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.ADDITION);
                }
                break;
            }
            // History equals key: the same EQUAL action as case 12, so both keys behave alike.
            case 19: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.EQUAL);
                }
                break;
            }
            // Not a ButtonType action: calls onInverse. Any change the view model makes to its
            // inverse LiveData reaches the views only through the observer registered under local
            // id 2.
            case 20: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onInverse();
                }
                break;
            }
            case 21: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.SIN);
                }
                break;
            }
            case 22: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.PI);
                }
                break;
            }
            case 23: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.ARCSIN);
                }
                break;
            }
            case 24: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.LN);
                }
                break;
            }
            case 25: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.BRACKETS);
                }
                break;
            }
            // The degrees key calls inverseRadDeg instead of onButtonClick; its label changes only
            // through the isRadians observer, local id 4.
            case 26: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.inverseRadDeg();
                }
                break;
            }
            case 27: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.COS);
                }
                break;
            }
            case 28: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.E);
                }
                break;
            }
            case 29: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.ARCCOS);
                }
                break;
            }
            case 30: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.EXP);
                }
                break;
            }
            case 31: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.POW);
                }
                break;
            }
            case 32: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.PERCENT);
                }
                break;
            }
            // There is no case 33, for the same reason as 14: it is the percent key's long-click
            // id.
            case 34: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.TAN);
                }
                break;
            }
            case 35: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.ARCTAN);
                }
                break;
            }
            case 36: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.LOG);
                }
                break;
            }
            case 37: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onButtonClick(ButtonType.SQRT);
                }
                break;
            }
        }
    }
    /**
     * Handles the two long-click ids, 14 (clear key) and 33 (percent key). Both call onClearAll
     * and return its result as the consumed flag. With no view model or an unknown id it returns
     * false, which under the Android long-click contract leaves the press unconsumed.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            case 14: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // vm.onClearAll()
                    return vm.onClearAll();
                }
                // Reached only when vm is null; the break leads to the final return false.
                break;
            }
            case 33: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.order.calculator.viewmodels.CalculatorViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // vm.onClearAll()
                    return vm.onClearAll();
                }
                break;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.expression
        flag 1 (0x2L): vm.result
        flag 2 (0x4L): vm.inverse
        flag 3 (0x8L): vm.historyOpened
        flag 4 (0x10L): vm.isRadians
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): !safeUnbox(vm.isRadians.getValue())
        flag 8 (0x100L): safeUnbox(vm.isRadians.getValue())
    flag mapping end*/
}

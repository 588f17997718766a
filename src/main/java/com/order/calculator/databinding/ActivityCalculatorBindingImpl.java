/*
 * Binds the calculator screen's views to a CalculatorViewModel. It fills button labels from
 * ButtonType, shows or hides button pairs, containers and images from the view model's LiveData
 * flags, shows the expression and result text, and sends each click and long click back to the
 * view model. State changes reach the views through one shared bit mask, mDirtyFlags. setVm,
 * invalidateAll and the LiveData change handlers set bits in it under the object lock and ask for
 * a rebind. executeBindings later takes and clears the mask and updates only the views whose bits
 * are set. Clicks go through listener wrappers built once in the constructor, each carrying a
 * source id that _internalCallbackOnClick or _internalCallbackOnLongClick switches on, reading mVm
 * at click time so a view model set later is still used.
 */
package com.order.calculator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.order.calculator.R;
import com.order.calculator.generated.callback.OnClickListener;
import com.order.calculator.generated.callback.OnLongClickListener;
import com.order.calculator.model.ButtonType;
import com.order.calculator.utils.BindingUtilsKt;
import com.order.calculator.view.SwipeLayout;
import com.order.calculator.viewmodels.CalculatorViewModel;

/**
 * Acts as the single target of every click and long-click wrapper it creates, so all view events
 * arrive here as an integer source id plus the view, and one switch per event kind turns the id
 * into a view model call.
 */
public class ActivityCalculatorBindingImpl extends ActivityCalculatorBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    /**
     * Passed to mapBindings as null, so no included-layout mapping takes place for this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to a fixed slot of the bindings array; the 16 entries fill slots 56 to 71,
     * while slots 0 to 55 hold the views that carry bindings and are located by mapBindings from
     * the layout itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_linear_layout, 56);
        sViewsWithIds.put(com.jalverio.organizer.mainflow.R.id.adView, 57);
        sViewsWithIds.put(R.id.guideline7, 58);
        sViewsWithIds.put(R.id.buttons_container_root, 59);
        sViewsWithIds.put(R.id.buttons_container_layout, 60);
        sViewsWithIds.put(R.id.history_list_view, 61);
        sViewsWithIds.put(R.id.clear_history_button, 62);
        sViewsWithIds.put(R.id.hide_history_button, 63);
        sViewsWithIds.put(R.id.drawerImage, 64);
        sViewsWithIds.put(R.id.drawerImage2, 65);
        sViewsWithIds.put(R.id.drawerImage2Extra, 66);
        sViewsWithIds.put(R.id.drawerImage2Inv, 67);
        sViewsWithIds.put(R.id.drawerImageExtra, 68);
        sViewsWithIds.put(R.id.operators_container_layout, 69);
        sViewsWithIds.put(R.id.portrait_stripe, 70);
        sViewsWithIds.put(R.id.navigation_view, 71);
    }
    // variables
    @Nullable
    private final View.OnClickListener mCallback39;
    /**
     * Each mCallbackN wrapper carries source id N minus 37, so mCallback38 holds id 1 and
     * mCallback82 holds id 45; that id picks the case in the click or long-click switch below.
     */
    @Nullable
    private final View.OnClickListener mCallback70;
    @Nullable
    private final View.OnClickListener mCallback82;
    @Nullable
    private final View.OnClickListener mCallback71;
    @Nullable
    private final View.OnClickListener mCallback49;
    @Nullable
    private final View.OnClickListener mCallback80;
    @Nullable
    private final View.OnClickListener mCallback38;
    @Nullable
    private final View.OnClickListener mCallback81;
    @Nullable
    private final View.OnClickListener mCallback47;
    @Nullable
    private final View.OnClickListener mCallback59;
    @Nullable
    private final View.OnClickListener mCallback48;
    /**
     * Long-click wrappers: mCallback67, mCallback69 and mCallback77 carry ids 30, 32 and 40, which
     * the click switch has no case for and only the long-click switch handles.
     */
    @Nullable
    private final View.OnLongClickListener mCallback69;
    @Nullable
    private final View.OnClickListener mCallback45;
    @Nullable
    private final View.OnClickListener mCallback57;
    @Nullable
    private final View.OnClickListener mCallback58;
    @Nullable
    private final View.OnClickListener mCallback46;
    @Nullable
    private final View.OnLongClickListener mCallback67;
    @Nullable
    private final View.OnClickListener mCallback79;
    @Nullable
    private final View.OnClickListener mCallback43;
    @Nullable
    private final View.OnClickListener mCallback55;
    @Nullable
    private final View.OnClickListener mCallback42;
    @Nullable
    private final View.OnClickListener mCallback56;
    @Nullable
    private final View.OnClickListener mCallback68;
    @Nullable
    private final View.OnClickListener mCallback44;
    @Nullable
    private final View.OnClickListener mCallback65;
    @Nullable
    private final View.OnLongClickListener mCallback77;
    @Nullable
    private final View.OnClickListener mCallback52;
    @Nullable
    private final View.OnClickListener mCallback64;
    @Nullable
    private final View.OnClickListener mCallback40;
    @Nullable
    private final View.OnClickListener mCallback78;
    @Nullable
    private final View.OnClickListener mCallback54;
    @Nullable
    private final View.OnClickListener mCallback66;
    @Nullable
    private final View.OnClickListener mCallback41;
    @Nullable
    private final View.OnClickListener mCallback53;
    @Nullable
    private final View.OnClickListener mCallback74;
    @Nullable
    private final View.OnClickListener mCallback50;
    @Nullable
    private final View.OnClickListener mCallback62;
    @Nullable
    private final View.OnClickListener mCallback76;
    @Nullable
    private final View.OnClickListener mCallback63;
    @Nullable
    private final View.OnClickListener mCallback75;
    @Nullable
    private final View.OnClickListener mCallback51;
    @Nullable
    private final View.OnClickListener mCallback72;
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private final View.OnClickListener mCallback61;
    @Nullable
    private final View.OnClickListener mCallback73;

    /**
     * Bit layout: 0x1 to 0x20 stand for LiveData slots 0 to 5 (expression, result, inverse,
     * historyOpened, extraOperatorsOpened, isRadians), 0x40 for the vm variable and 0x80 for a
     * full rebind. It starts at -1, every bit set, until the constructor's invalidateAll replaces
     * it with 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view into a 72-slot array, indices 0 to 71, placing the id-mapped
     * views at the slots given by sViewsWithIds; the private constructor then takes each view from
     * its slot.
     */
    public ActivityCalculatorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to the superclass is the number of observed LiveData slots, matching local
     * field ids 0 to 5 in onFieldChange. Each cast slot must line up with the superclass parameter
     * at the same position; a wrong index yields a ClassCastException or a field pointing at the
     * wrong view. Four parameters receive null and those fields stay null.
     */
    private ActivityCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (AdView) bindings[57]
            , (View) bindings[60]
            , (SwipeLayout) bindings[59]
            , (Button) bindings[48]
            , (Button) bindings[62]
            , (ConstraintLayout) bindings[58]
            , (ImageView) bindings[64]
            , (ImageView) bindings[68]
            , (Button) bindings[16]
            , null
            , (TextView) bindings[1]
            , (View) bindings[17]
            , (Button) bindings[63]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[42]
            , (ImageView) bindings[43]
            , (ImageView) bindings[65]
            , (RecyclerView) bindings[61]
            , (ImageView) bindings[55]
            , (Button) bindings[18]
            , (Button) bindings[19]
            , (NavigationView) bindings[71]
            , (DrawerLayout) bindings[0]
            , (Button) bindings[14]
            , (Button) bindings[6]
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (Button) bindings[7]
            , (Button) bindings[11]
            , (Button) bindings[5]
            , (Button) bindings[10]
            , (Button) bindings[13]
            , (Button) bindings[12]
            , (Button) bindings[15]
            , (ConstraintLayout) bindings[4]
            , (Button) bindings[52]
            , (Button) bindings[30]
            , (Button) bindings[22]
            , (Button) bindings[37]
            , (Button) bindings[24]
            , (Button) bindings[25]
            , (Button) bindings[28]
            , (Button) bindings[26]
            , (Button) bindings[27]
            , (Button) bindings[49]
            , (Button) bindings[29]
            , (Button) bindings[31]
            , (Button) bindings[23]
            , (Button) bindings[38]
            , (Button) bindings[39]
            , (Button) bindings[50]
            , (Button) bindings[34]
            , (Button) bindings[35]
            , (Button) bindings[21]
            , (Button) bindings[32]
            , (Button) bindings[33]
            , (Button) bindings[20]
            , (Button) bindings[40]
            , (Button) bindings[41]
            , (Button) bindings[51]
            , (Button) bindings[36]
            , (Button) bindings[53]
            , (View) bindings[69]
            , null
            , null
            , null
            , (ImageView) bindings[44]
            , (ImageView) bindings[45]
            , (ImageView) bindings[66]
            , (ImageView) bindings[46]
            , (ImageView) bindings[47]
            , (ImageView) bindings[67]
            , (LinearLayout) bindings[70]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[56]
            , (ImageView) bindings[54]
            );
        // mapBindings found these views through their layout tags; clearing the tags afterwards
        // leaves View.getTag free for other code.
        this.clearButton.setTag(null);
        this.equalButton.setTag(null);
        this.expressionTextView.setTag(null);
        this.extraOperatorsContainer.setTag(null);
        this.historyContainer.setTag(null);
        this.historyExtraIv.setTag(null);
        this.historyInvIv.setTag(null);
        this.ingeneerImage.setTag(null);
        this.inverseButton.setTag(null);
        this.inverseButton2.setTag(null);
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
        this.opBracketsButton2.setTag(null);
        this.opCosButton.setTag(null);
        this.opDegreesButton.setTag(null);
        this.opDegreesButton2.setTag(null);
        this.opDivisionButton.setTag(null);
        this.opEButton.setTag(null);
        this.opExpButton.setTag(null);
        this.opLnButton.setTag(null);
        this.opLogButton.setTag(null);
        this.opLogButton2.setTag(null);
        this.opMultiplicationButton.setTag(null);
        this.opPercentButton.setTag(null);
        this.opPercentButton2.setTag(null);
        this.opPiButton.setTag(null);
        this.opPowButton.setTag(null);
        this.opPowButton2.setTag(null);
        this.opSinButton.setTag(null);
        this.opSqrtButton.setTag(null);
        this.opSqrtButton2.setTag(null);
        this.opSubtractionButton.setTag(null);
        this.opTanButton.setTag(null);
        this.operatorEqualsHistory.setTag(null);
        this.organizerExtraIv.setTag(null);
        this.organizerInvIv.setTag(null);
        this.palitraExtraIv.setTag(null);
        this.palitraInvIv.setTag(null);
        this.resultTextView.setTag(null);
        this.shareImage.setTag(null);
        // Ties this binding object to the root view, so a binding lookup on the root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 2);
        // Every wrapper holds this object and its source id, and on a click it calls back into
        // _internalCallbackOnClick or _internalCallbackOnLongClick with that id. Creating them
        // here, once, lets executeBindings attach the same instances on every full rebind.
        mCallback70 = new OnClickListener(this, 33);
        mCallback82 = new OnClickListener(this, 45);
        mCallback71 = new OnClickListener(this, 34);
        mCallback49 = new OnClickListener(this, 12);
        mCallback80 = new OnClickListener(this, 43);
        mCallback38 = new OnClickListener(this, 1);
        mCallback81 = new OnClickListener(this, 44);
        mCallback47 = new OnClickListener(this, 10);
        mCallback59 = new OnClickListener(this, 22);
        mCallback48 = new OnClickListener(this, 11);
        mCallback69 = new OnLongClickListener(this, 32);
        mCallback45 = new OnClickListener(this, 8);
        mCallback57 = new OnClickListener(this, 20);
        mCallback58 = new OnClickListener(this, 21);
        mCallback46 = new OnClickListener(this, 9);
        mCallback67 = new OnLongClickListener(this, 30);
        mCallback79 = new OnClickListener(this, 42);
        mCallback43 = new OnClickListener(this, 6);
        mCallback55 = new OnClickListener(this, 18);
        mCallback42 = new OnClickListener(this, 5);
        mCallback56 = new OnClickListener(this, 19);
        mCallback68 = new OnClickListener(this, 31);
        mCallback44 = new OnClickListener(this, 7);
        mCallback65 = new OnClickListener(this, 28);
        mCallback77 = new OnLongClickListener(this, 40);
        mCallback52 = new OnClickListener(this, 15);
        mCallback64 = new OnClickListener(this, 27);
        mCallback40 = new OnClickListener(this, 3);
        mCallback78 = new OnClickListener(this, 41);
        mCallback54 = new OnClickListener(this, 17);
        mCallback66 = new OnClickListener(this, 29);
        mCallback41 = new OnClickListener(this, 4);
        mCallback53 = new OnClickListener(this, 16);
        mCallback74 = new OnClickListener(this, 37);
        mCallback50 = new OnClickListener(this, 13);
        mCallback62 = new OnClickListener(this, 25);
        mCallback76 = new OnClickListener(this, 39);
        mCallback63 = new OnClickListener(this, 26);
        mCallback75 = new OnClickListener(this, 38);
        mCallback51 = new OnClickListener(this, 14);
        mCallback72 = new OnClickListener(this, 35);
        mCallback60 = new OnClickListener(this, 23);
        mCallback61 = new OnClickListener(this, 24);
        mCallback73 = new OnClickListener(this, 36);
        // Comes after every final listener field is assigned, so the rebind it requests can attach
        // all wrappers in the 0x80 block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with 0x80 instead of OR-ing it in. Every mask tested in
        // executeBindings includes 0x80, so nothing pending is lost: a pending 0x2 replaced by
        // 0x80 still passes the 0xc2 test and the result text is still rebound.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Asks the superclass to schedule executeBindings, which consumes the flags set just
        // above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is still set. The branch bits 0x100 to 0x2000 are
        // only ever set on executeBindings' local copy, never here, so they cannot keep this
        // returning true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 9 is the vm variable, the same id setVm passes to notifyPropertyChanged; any
            // other id sets nothing and returns false so the caller knows the variable was not
            // taken.
            if (9 == variableId) {
                setVm((CalculatorViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable CalculatorViewModel Vm) {
        // The field is stored before the flag is raised, so the executeBindings pass triggered
        // below reads the new instance. Flag 0x40 is part of every view-model mask but not of the
        // 0x80 block, so labels and listeners are not reset; the listeners read mVm at click time
        // anyway. The vm-dependent blocks re-register each LiveData slot against the new view
        // model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given as the first argument of updateLiveDataRegistration,
        // so slot 0 is expression and slot 5 is isRadians. An unknown slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmExpression((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmResult((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmInverse((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmHistoryOpened((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeVmExtraOperatorsOpened((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsRadians((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmExpression(LiveData<String> VmExpression, int fieldId) {
        // Only field id 0, a change of the whole LiveData value, counts. It sets 0x1, which passes
        // just the 0xc1 test, so the next pass rebinds only the expression text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmResult(LiveData<String> VmResult, int fieldId) {
        // Sets 0x2, which passes only the 0xc2 tests, so the next pass reads the result value and
        // rebinds the result text and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInverse(LiveData<Boolean> VmInverse, int fieldId) {
        // Sets 0x4, which passes only the 0xc4 tests. The next pass then re-reads inverse and
        // reassigns the visibility of every paired button and image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHistoryOpened(MutableLiveData<Boolean> VmHistoryOpened, int fieldId) {
        // Sets 0x8, which belongs to both the 0xc8 mask and the 0xd8 mask. A history toggle
        // therefore refreshes both the history views and the numbers and extra-operators
        // containers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmExtraOperatorsOpened(MutableLiveData<Boolean> VmExtraOperatorsOpened, int fieldId) {
        // Sets 0x10, which belongs to the 0xd8 mask alone. The history value the containers also
        // need is then fetched again by the 0xa00 block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRadians(MutableLiveData<Boolean> VmIsRadians, int fieldId) {
        // Sets 0x20, which passes only the 0xe0 tests, so the next pass re-reads isRadians and
        // relabels both degrees buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every LiveData read in this pass comes from the same view model even if
        // setVm runs meanwhile.
        CalculatorViewModel vm = mVm;
        // These labels stay null unless the 0x80 bit is set, and only the 0x80 block below reads
        // them, so a partial rebind never writes null labels.
        String textCos = null;
        String textArctan = null;
        String textFive = null;
        String textArcsin = null;
        String textInverse = null;
        String textFour = null;
        String textArccos = null;
        String textZero = null;
        String textTan = null;
        String textOne = null;
        String textDelimiter = null;
        String textExp = null;
        String textClear = null;
        String textSix = null;
        String textPow = null;
        String textSqrt = null;
        String textSubtraction = null;
        String textBrackets = null;
        String textDivision = null;
        String textTwo = null;
        String textThree = null;
        String textPercent = null;
        String textAddition = null;
        String textLn = null;
        String textEight = null;
        String textNine = null;
        String textEqual = null;
        String textE = null;
        String textMultiplication = null;
        String textPi = null;
        String textLog = null;
        String textSeven = null;
        String textSin = null;

        // Button labels come from ButtonType.getText and are read only on a full rebind; nothing
        // in the shown code marks them changed otherwise.
        if ((dirtyFlags & 0x80L) != 0) {
            textCos = ButtonType.COS.getText();
            textArctan = ButtonType.ARCTAN.getText();
            textFive = ButtonType.FIVE.getText();
            textArcsin = ButtonType.ARCSIN.getText();
            textInverse = ButtonType.INVERSE.getText();
            textFour = ButtonType.FOUR.getText();
            textArccos = ButtonType.ARCCOS.getText();
            textZero = ButtonType.ZERO.getText();
            textTan = ButtonType.TAN.getText();
            textOne = ButtonType.ONE.getText();
            textDelimiter = ButtonType.DELIMITER.getText();
            textExp = ButtonType.EXP.getText();
            textClear = ButtonType.CLEAR.getText();
            textSix = ButtonType.SIX.getText();
            textPow = ButtonType.POW.getText();
            textSqrt = ButtonType.SQRT.getText();
            textSubtraction = ButtonType.SUBTRACTION.getText();
            textBrackets = ButtonType.BRACKETS.getText();
            textDivision = ButtonType.DIVISION.getText();
            textTwo = ButtonType.TWO.getText();
            textThree = ButtonType.THREE.getText();
            textPercent = ButtonType.PERCENT.getText();
            textAddition = ButtonType.ADDITION.getText();
            textLn = ButtonType.LN.getText();
            textEight = ButtonType.EIGHT.getText();
            textNine = ButtonType.NINE.getText();
            textEqual = ButtonType.EQUAL.getText();
            textE = ButtonType.E.getText();
            textMultiplication = ButtonType.MULTIPLICATION.getText();
            textPi = ButtonType.PI.getText();
            textLog = ButtonType.LOG.getText();
            textSeven = ButtonType.SEVEN.getText();
            textSin = ButtonType.SIN.getText();
        }

        // Defaults used when vm or a LiveData is null. For example, with vm null, inverse ends up
        // false and notVmInverseValue true, so the non-inverse member of each pair is passed true.
        String vmExpressionGetValue = null;
        String vmResultGetValue = null;
        boolean vmInverseValue = false;
        boolean notVmInverseValue = false;
        MutableLiveData<Boolean> vmHistoryOpened = null;
        boolean vmHistoryOpenedValue = false;
        boolean notVmHistoryOpenedValue = false;
        boolean notVmHistoryOpenedUnboxed = false;
        boolean vmExtraOperatorsOpenedValue = false;
        boolean notVmExtraOperatorsOpenedValue = false;
        boolean vmIsRadiansValue = false;

        // 0xff covers all eight request bits; the branch bits are only added inside this block.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is 0x80 (full rebind), 0x40 (new vm) and 0x1 (expression changed); each
            // following mask pairs 0xc0 with its own slot bit in the same way.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read vm.expression
                LiveData<String> vmExpression = (vm != null) ? vm.getExpression() : null;
                // Points slot 0 at the current LiveData, replacing one from a previous view model
                // or dropping the observation when it is null. Later value changes come back
                // through onFieldChange case 0.
                updateLiveDataRegistration(0, vmExpression);
                if (vmExpression != null) {
                    // The value may itself be null and is handed on unchanged to
                    // bindTextWithNumbers.
                    vmExpressionGetValue = vmExpression.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read vm.result
                LiveData<String> vmResult = (vm != null) ? vm.getResult() : null;
                updateLiveDataRegistration(1, vmResult);
                if (vmResult != null) {
                    vmResultGetValue = vmResult.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read vm.inverse
                LiveData<Boolean> vmInverse = (vm != null) ? vm.getInverse() : null;
                updateLiveDataRegistration(2, vmInverse);
                // safeUnbox turns a null or missing Boolean into false. The second line holds the
                // plain negation, used for the member of each pair that shows when inverse is off.
                vmInverseValue = ViewDataBinding.safeUnbox(vmInverse != null ? vmInverse.getValue() : null);
                notVmInverseValue = ViewDataBinding.safeUnbox(Boolean.valueOf(!vmInverseValue));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read vm.historyOpened
                vmHistoryOpened = (vm != null) ? vm.getHistoryOpened() : null;
                updateLiveDataRegistration(3, vmHistoryOpened);
                vmHistoryOpenedValue = ViewDataBinding.safeUnbox(vmHistoryOpened != null ? vmHistoryOpened.getValue() : null);
                notVmHistoryOpenedValue = !vmHistoryOpenedValue;
                // This copy drives the history views in the 0xc8 block. notVmHistoryOpenedValue
                // drives the container calculation and may be refreshed again below.
                notVmHistoryOpenedUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(notVmHistoryOpenedValue));
            }
            // 0xd8 adds 0x8 to the extra-operators bit because container visibility combines
            // extraOperatorsOpened with historyOpened.
            if ((dirtyFlags & 0xd8L) != 0) {
                // read vm.extraOperatorsOpened
                MutableLiveData<Boolean> vmExtraOperatorsOpened = (vm != null) ? vm.getExtraOperatorsOpened() : null;
                updateLiveDataRegistration(4, vmExtraOperatorsOpened);
                vmExtraOperatorsOpenedValue = ViewDataBinding.safeUnbox(vmExtraOperatorsOpened != null ? vmExtraOperatorsOpened.getValue() : null);
                // Records the branch in local bits, 0x200 when the extra operators are open and
                // 0x100 when closed; these bits never reach mDirtyFlags.
                if((dirtyFlags & 0xd8L) != 0) {
                    if(vmExtraOperatorsOpenedValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                notVmExtraOperatorsOpenedValue = !vmExtraOperatorsOpenedValue;
                // Adds 0x800 when closed and 0x400 when open. Either 0x200 or 0x800 is always set
                // whenever this block runs, so the 0xa00 test below always passes after it.
                if((dirtyFlags & 0xd8L) != 0) {
                    if(notVmExtraOperatorsOpenedValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0xe0 combines the two view-model request bits with 0x20, the isRadians slot.
            if ((dirtyFlags & 0xe0L) != 0) {
                // read vm.isRadians
                MutableLiveData<Boolean> vmIsRadians = (vm != null) ? vm.isRadians() : null;
                updateLiveDataRegistration(5, vmIsRadians);
                vmIsRadiansValue = ViewDataBinding.safeUnbox(vmIsRadians != null ? vmIsRadians.getValue() : null);
                // Marks which label the text choice needs: 0x2000 asks for DEGREES when isRadians
                // is true, and 0x1000 asks for RADIANS otherwise.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(vmIsRadiansValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }
        // the container visibilities also depend on vm.historyOpened
        if ((dirtyFlags & 0xa00L) != 0) {
            // Example: only extraOperatorsOpened changed, so the mask is 0x10. The 0xc8 block was
            // skipped and vmHistoryOpened is still null. The 0xd8 block added 0x200 or 0x800, so
            // history is fetched here, false for instance, giving notVmHistoryOpenedValue true for
            // the container calculation.
            if (vm != null) {
                vmHistoryOpened = vm.getHistoryOpened();
            }
            // Registers slot 3 again, with the same LiveData the 0xc8 block would have used, so
            // history changes keep arriving even when only this path ran.
            updateLiveDataRegistration(3, vmHistoryOpened);
            vmHistoryOpenedValue = ViewDataBinding.safeUnbox(vmHistoryOpened != null ? vmHistoryOpened.getValue() : null);
            notVmHistoryOpenedValue = !vmHistoryOpenedValue;
        }
        String textRadians = null;
        // A label is read only when the branch bit says it will be shown; the other one stays
        // null.
        if ((dirtyFlags & 0x1000L) != 0) {
            textRadians = ButtonType.RADIANS.getText();
        }
        String textDegrees = ((dirtyFlags & 0x2000L) != 0) ? ButtonType.DEGREES.getText() : null;

        boolean numbersContainerVisible = false;
        boolean extraOperatorsVisible = false;
        if ((dirtyFlags & 0xd8L) != 0) {
            // With history open, both containers get false. With history closed, extra operators
            // closed shows numbers (true, false) and extra operators open shows the extra
            // container (false, true).
            numbersContainerVisible = notVmExtraOperatorsOpenedValue ? notVmHistoryOpenedValue : false;
            extraOperatorsVisible = vmExtraOperatorsOpenedValue ? notVmHistoryOpenedValue : false;
        }
        String textRadDeg = null;
        // Example: vm null makes isRadians false. Bit 0x1000 was then set, so textRadians was
        // read, and both degrees buttons get the RADIANS label rather than null.
        if ((dirtyFlags & 0xe0L) != 0) {
            // read vm.isRadians.value ? DEGREES : RADIANS
            textRadDeg = vmIsRadiansValue ? textDegrees : textRadians;
        }

        // Runs only on a full rebind. Labels and listener wiring are set only here, and setVm does
        // not repeat them. The degrees buttons get a listener but no label here; their text comes
        // from the 0xe0 block.
        if ((dirtyFlags & 0x80L) != 0) {
            // A short press sends CLEAR (id 39); a long press calls onClearAll (id 40).
            this.clearButton.setOnClickListener(this.mCallback76);
            this.clearButton.setOnLongClickListener(this.mCallback77);
            TextViewBindingAdapter.setText(this.clearButton, textClear);
            TextViewBindingAdapter.setText(this.equalButton, textEqual);
            // Id 12 sends EQUAL, the same button type the history equals button sends through id
            // 45.
            this.equalButton.setOnClickListener(this.mCallback49);
            TextViewBindingAdapter.setText(this.inverseButton, textInverse);
            // Both inverse buttons call onInverse (ids 13 and 14); the inverse visibility block
            // below passes true to only one of them at a time.
            this.inverseButton.setOnClickListener(this.mCallback50);
            TextViewBindingAdapter.setText(this.inverseButton2, textInverse);
            this.inverseButton2.setOnClickListener(this.mCallback51);
            TextViewBindingAdapter.setText(this.numberDelimiterButton, textDelimiter);
            this.numberDelimiterButton.setOnClickListener(this.mCallback47);
            TextViewBindingAdapter.setText(this.numberEightButton, textEight);
            // Digit ids follow keypad rows rather than digit value: seven 1, eight 2, nine 3, four
            // 4, five 5, six 6, one 7, two 8, three 9, delimiter 10, zero 11.
            this.numberEightButton.setOnClickListener(this.mCallback39);
            TextViewBindingAdapter.setText(this.numberFiveButton, textFive);
            this.numberFiveButton.setOnClickListener(this.mCallback42);
            TextViewBindingAdapter.setText(this.numberFourButton, textFour);
            this.numberFourButton.setOnClickListener(this.mCallback41);
            TextViewBindingAdapter.setText(this.numberNineButton, textNine);
            this.numberNineButton.setOnClickListener(this.mCallback40);
            TextViewBindingAdapter.setText(this.numberOneButton, textOne);
            this.numberOneButton.setOnClickListener(this.mCallback44);
            TextViewBindingAdapter.setText(this.numberSevenButton, textSeven);
            this.numberSevenButton.setOnClickListener(this.mCallback38);
            TextViewBindingAdapter.setText(this.numberSixButton, textSix);
            this.numberSixButton.setOnClickListener(this.mCallback43);
            TextViewBindingAdapter.setText(this.numberThreeButton, textThree);
            this.numberThreeButton.setOnClickListener(this.mCallback46);
            TextViewBindingAdapter.setText(this.numberTwoButton, textTwo);
            this.numberTwoButton.setOnClickListener(this.mCallback45);
            TextViewBindingAdapter.setText(this.numberZeroButton, textZero);
            this.numberZeroButton.setOnClickListener(this.mCallback48);
            TextViewBindingAdapter.setText(this.opAdditionButton, textAddition);
            this.opAdditionButton.setOnClickListener(this.mCallback81);
            TextViewBindingAdapter.setText(this.opArccosButton, textArccos);
            this.opArccosButton.setOnClickListener(this.mCallback62);
            TextViewBindingAdapter.setText(this.opArcsinButton, textArcsin);
            this.opArcsinButton.setOnClickListener(this.mCallback54);
            TextViewBindingAdapter.setText(this.opArctanButton, textArctan);
            this.opArctanButton.setOnClickListener(this.mCallback71);
            TextViewBindingAdapter.setText(this.opBracketsButton, textBrackets);
            this.opBracketsButton.setOnClickListener(this.mCallback56);
            TextViewBindingAdapter.setText(this.opBracketsButton2, textBrackets);
            this.opBracketsButton2.setOnClickListener(this.mCallback57);
            TextViewBindingAdapter.setText(this.opCosButton, textCos);
            this.opCosButton.setOnClickListener(this.mCallback60);
            // Both degrees buttons call inverseRadDeg (ids 21 and 22) instead of sending a
            // ButtonType.
            this.opDegreesButton.setOnClickListener(this.mCallback58);
            this.opDegreesButton2.setOnClickListener(this.mCallback59);
            TextViewBindingAdapter.setText(this.opDivisionButton, textDivision);
            this.opDivisionButton.setOnClickListener(this.mCallback78);
            TextViewBindingAdapter.setText(this.opEButton, textE);
            this.opEButton.setOnClickListener(this.mCallback61);
            TextViewBindingAdapter.setText(this.opExpButton, textExp);
            this.opExpButton.setOnClickListener(this.mCallback63);
            TextViewBindingAdapter.setText(this.opLnButton, textLn);
            this.opLnButton.setOnClickListener(this.mCallback55);
            TextViewBindingAdapter.setText(this.opLogButton, textLog);
            this.opLogButton.setOnClickListener(this.mCallback72);
            TextViewBindingAdapter.setText(this.opLogButton2, textLog);
            this.opLogButton2.setOnClickListener(this.mCallback73);
            TextViewBindingAdapter.setText(this.opMultiplicationButton, textMultiplication);
            this.opMultiplicationButton.setOnClickListener(this.mCallback79);
            TextViewBindingAdapter.setText(this.opPercentButton, textPercent);
            // Each percent button has two listeners: a short press sends PERCENT (ids 29 and 31),
            // and a long press calls onClearAll (ids 30 and 32), like the clear button.
            this.opPercentButton.setOnClickListener(this.mCallback66);
            this.opPercentButton.setOnLongClickListener(this.mCallback67);
            TextViewBindingAdapter.setText(this.opPercentButton2, textPercent);
            this.opPercentButton2.setOnClickListener(this.mCallback68);
            this.opPercentButton2.setOnLongClickListener(this.mCallback69);
            TextViewBindingAdapter.setText(this.opPiButton, textPi);
            this.opPiButton.setOnClickListener(this.mCallback53);
            TextViewBindingAdapter.setText(this.opPowButton, textPow);
            this.opPowButton.setOnClickListener(this.mCallback64);
            TextViewBindingAdapter.setText(this.opPowButton2, textPow);
            this.opPowButton2.setOnClickListener(this.mCallback65);
            TextViewBindingAdapter.setText(this.opSinButton, textSin);
            this.opSinButton.setOnClickListener(this.mCallback52);
            TextViewBindingAdapter.setText(this.opSqrtButton, textSqrt);
            this.opSqrtButton.setOnClickListener(this.mCallback74);
            TextViewBindingAdapter.setText(this.opSqrtButton2, textSqrt);
            this.opSqrtButton2.setOnClickListener(this.mCallback75);
            TextViewBindingAdapter.setText(this.opSubtractionButton, textSubtraction);
            this.opSubtractionButton.setOnClickListener(this.mCallback80);
            TextViewBindingAdapter.setText(this.opTanButton, textTan);
            this.opTanButton.setOnClickListener(this.mCallback70);
            // Carries the EQUAL label and sends EQUAL through id 45; the history block below
            // passes historyOpened to its visibility.
            TextViewBindingAdapter.setText(this.operatorEqualsHistory, textEqual);
            this.operatorEqualsHistory.setOnClickListener(this.mCallback82);
        }
        // Runs on 0x8, 0x40 or 0x80. With history open, historyContainer, operatorEqualsHistory
        // and shareImage get true, while clearButton and ingeneerImage get false; closing it flips
        // all five.
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingUtilsKt.bindVisible(this.clearButton, notVmHistoryOpenedUnboxed);
            BindingUtilsKt.bindVisible(this.historyContainer, vmHistoryOpenedValue);
            BindingUtilsKt.bindVisible(this.ingeneerImage, notVmHistoryOpenedUnboxed);
            BindingUtilsKt.bindVisible(this.operatorEqualsHistory, vmHistoryOpenedValue);
            BindingUtilsKt.bindVisible(this.shareImage, vmHistoryOpenedValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Receives null when vm, the LiveData or its value is null.
            BindingUtilsKt.bindTextWithNumbers(this.expressionTextView, vmExpressionGetValue);
        }
        // Runs whenever the 0xd8 block ran, using the history value refreshed by the 0xa00 block
        // and the truth table above.
        if ((dirtyFlags & 0xd8L) != 0) {
            BindingUtilsKt.bindVisible((ConstraintLayout) this.extraOperatorsContainer, extraOperatorsVisible);
            BindingUtilsKt.bindVisible(this.numbersContainerLayout, numbersContainerVisible);
        }
        // inverse picks one member of each pair: with inverse true, arcsin, arccos, arctan, exp,
        // ln and each second button get true, while sin, cos, tan, e, pi and each first button get
        // false.
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingUtilsKt.bindVisible(this.historyExtraIv, notVmInverseValue);
            BindingUtilsKt.bindVisible(this.historyInvIv, vmInverseValue);
            BindingUtilsKt.bindVisible(this.inverseButton, notVmInverseValue);
            BindingUtilsKt.bindVisible(this.inverseButton2, vmInverseValue);
            BindingUtilsKt.bindVisible(this.opArccosButton, vmInverseValue);
            BindingUtilsKt.bindVisible(this.opArcsinButton, vmInverseValue);
            BindingUtilsKt.bindVisible(this.opArctanButton, vmInverseValue);
            BindingUtilsKt.bindVisible(this.opBracketsButton, notVmInverseValue);
            BindingUtilsKt.bindVisible(this.opBracketsButton2, vmInverseValue);
            BindingUtilsKt.bindVisible(this.opCosButton, notVmInverseValue);
            BindingUtilsKt.bindVisible(this.opDegreesButton, notVmInverseValue);
            BindingUtilsKt.bindVisible(this.opDegreesButton2, vmInverseValue);
            BindingUtilsKt.bindVisible(this.opEButton, notVmInverseValue);
            BindingUtilsKt.bindVisible(this.opExpButton, vmInverseValue);
            BindingUtilsKt.bindVisible(this.opLnButton, vmInverseValue);
            BindingUtilsKt.bindVisible(this.opLogButton, notVmInverseValue);
            BindingUtilsKt.bindVisible(this.opLogButton2, vmInverseValue);
            BindingUtilsKt.bindVisible(this.opPercentButton, notVmInverseValue);
            BindingUtilsKt.bindVisible(this.opPercentButton2, vmInverseValue);
            BindingUtilsKt.bindVisible(this.opPiButton, notVmInverseValue);
            BindingUtilsKt.bindVisible(this.opPowButton, notVmInverseValue);
            BindingUtilsKt.bindVisible(this.opPowButton2, vmInverseValue);
            BindingUtilsKt.bindVisible(this.opSinButton, notVmInverseValue);
            BindingUtilsKt.bindVisible(this.opSqrtButton, notVmInverseValue);
            BindingUtilsKt.bindVisible(this.opSqrtButton2, vmInverseValue);
            BindingUtilsKt.bindVisible(this.opTanButton, notVmInverseValue);
            BindingUtilsKt.bindVisible(this.organizerExtraIv, notVmInverseValue);
            BindingUtilsKt.bindVisible(this.organizerInvIv, vmInverseValue);
            BindingUtilsKt.bindVisible(this.palitraExtraIv, notVmInverseValue);
            BindingUtilsKt.bindVisible(this.palitraInvIv, vmInverseValue);
        }
        // Both degrees buttons always show the same text, taken from textRadDeg above.
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.opDegreesButton, textRadDeg);
            TextViewBindingAdapter.setText(this.opDegreesButton2, textRadDeg);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Like the expression, the result text may receive null when no view model or value is
            // present.
            BindingUtilsKt.bindTextWithNumbers(this.resultTextView, vmResultGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads mVm into a local once and does nothing when it is null, so a click
        // before setVm is ignored. Ids 30, 32 and 40 belong to long clicks and fall through with
        // no effect here.
        switch(sourceId) {
            // Ids 1 to 11 are the keypad digits and the delimiter, each sending its own
            // ButtonType.
            case 1: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.SEVEN);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.EIGHT);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.NINE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.FOUR);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.FIVE);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.SIX);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.ONE);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.TWO);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.THREE);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.DELIMITER);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.ZERO);
                }
                break;
            }
            // The main equals button; id 45 further down sends the same EQUAL.
            case 12: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.EQUAL);
                }
                break;
            }
            // Ids 13 and 14 come from the two inverse buttons and call onInverse instead of
            // onButtonClick.
            case 13: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onInverse();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onInverse();
                }
                break;
            }
            // Ids 15 to 18 are sin, pi, arcsin and ln; the inverse flag decides which of these
            // buttons are passed true for visibility.
            case 15: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.SIN);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.PI);
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.ARCSIN);
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.LN);
                }
                break;
            }
            // Ids 19 and 20 come from the two bracket buttons and both send BRACKETS.
            case 19: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.BRACKETS);
                }
                break;
            }
            case 20: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.BRACKETS);
                }
                break;
            }
            // Ids 21 and 22 come from the two degrees buttons and both call inverseRadDeg.
            case 21: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.inverseRadDeg();
                }
                break;
            }
            case 22: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.inverseRadDeg();
                }
                break;
            }
            case 23: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.COS);
                }
                break;
            }
            case 24: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.E);
                }
                break;
            }
            case 25: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.ARCCOS);
                }
                break;
            }
            case 26: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.EXP);
                }
                break;
            }
            // Ids 27 and 28 come from the two power buttons and both send POW.
            case 27: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.POW);
                }
                break;
            }
            case 28: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.POW);
                }
                break;
            }
            // Ids 29 and 31 are the short presses of the two percent buttons; their long presses,
            // 30 and 32, go to the long-click switch.
            case 29: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.PERCENT);
                }
                break;
            }
            case 31: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.PERCENT);
                }
                break;
            }
            case 33: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.TAN);
                }
                break;
            }
            case 34: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.ARCTAN);
                }
                break;
            }
            // Ids 35 and 36 come from the two log buttons and both send LOG; ids 37 and 38 do the
            // same for SQRT.
            case 35: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.LOG);
                }
                break;
            }
            case 36: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.LOG);
                }
                break;
            }
            case 37: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.SQRT);
                }
                break;
            }
            case 38: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.SQRT);
                }
                break;
            }
            // The short press of the clear button; its long press, id 40, calls onClearAll
            // instead.
            case 39: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.CLEAR);
                }
                break;
            }
            // Ids 41 to 44 are the four arithmetic operators: division, multiplication,
            // subtraction and addition.
            case 41: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.DIVISION);
                }
                break;
            }
            case 42: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.MULTIPLICATION);
                }
                break;
            }
            case 43: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.SUBTRACTION);
                }
                break;
            }
            case 44: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.ADDITION);
                }
                break;
            }
            // Id 45 comes from operatorEqualsHistory.
            case 45: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onButtonClick(ButtonType.EQUAL);
                }
                break;
            }
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        // The return value tells the view whether the long press was consumed. It is onClearAll's
        // result when a view model is set, and false when mVm is null or the id is unknown.
        switch(sourceId) {
            case 30: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                return vmJavaLangObjectNull ? vm.onClearAll() : false;
            }
            case 32: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                return vmJavaLangObjectNull ? vm.onClearAll() : false;
            }
            case 40: {
                // localize variables for thread safety
                CalculatorViewModel vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                return vmJavaLangObjectNull ? vm.onClearAll() : false;
            }
        }
        return false;
    }
}

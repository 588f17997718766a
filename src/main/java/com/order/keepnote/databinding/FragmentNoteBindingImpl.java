/*
 * Connects the note-editing screen's views to a NoteViewModel. It maps the layout's views into
 * fields, watches six LiveData values from the view model, and pushes their values into text,
 * visibility and enabled state. setVm, invalidateAll and the onChangeVm handlers only record bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. Two click listeners route through
 * _internalCallbackOnClick to whichever view model is set at click time, and until setVm is called
 * every bound value resolves to null or false.
 */
package com.order.keepnote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.order.keepnote.BR;
import com.order.keepnote.R;
import com.order.keepnote.model.Reminder;
import com.order.keepnote.model.note.Note;
import com.order.keepnote.model.note.Text;
import com.order.keepnote.viewmodels.NoteViewModel;
import com.order.keepnote.views.BindingAdaptersKt;

import java.util.Date;

/**
 * Implements the callback Listener so the two OnClickListener objects can hand clicks back here,
 * tagged with their ids 1 and 2.
 */
public class FragmentNoteBindingImpl extends FragmentNoteBinding implements com.order.keepnote.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression take slots 12 to 31 of the bindings array.
        // Slots 0 to 11 hold the twelve views that carry expressions, which mapBindings locates by
        // their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.mainRoot, 13);
        sViewsWithIds.put(R.id.mainCard, 14);
        sViewsWithIds.put(R.id.mainCardSub, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.reminder_layout, 17);
        sViewsWithIds.put(R.id.takePhotoAction, 18);
        sViewsWithIds.put(R.id.selectPhotoAction, 19);
        sViewsWithIds.put(R.id.drawImageAction, 20);
        sViewsWithIds.put(R.id.micAction, 21);
        sViewsWithIds.put(R.id.reminderAction, 22);
        sViewsWithIds.put(R.id.action_share, 23);
        sViewsWithIds.put(R.id.action_share_text, 24);
        sViewsWithIds.put(R.id.action_delete, 25);
        sViewsWithIds.put(R.id.action_archive, 26);
        sViewsWithIds.put(R.id.action_copy_bring_back, 27);
        sViewsWithIds.put(R.id.action_copy_bring_back_icon, 28);
        sViewsWithIds.put(R.id.action_copy_bring_back_text, 29);
        sViewsWithIds.put(R.id.bottomView, 30);
        sViewsWithIds.put(R.id.arrows, 31);
    }

    /**
     * Walks the inflated view tree once into a 32-slot array (12 tagged views plus the 20 ids
     * above) and hands it to the private constructor.
     */
    public FragmentNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields. It matches ids 0 to 5, which are used by
        // updateLiveDataRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            );
        // The tags on these twelve views served only to locate them during mapping, so each is
        // reset to null once the view is stored in its field.
        this.arrowBack.setTag(null);
        this.arrowForward.setTag(null);
        this.editText.setTag(null);
        this.editTitle.setTag(null);
        this.lastEdit.setTag(null);
        this.maxRoot.setTag(null);
        this.reminderDate.setTag(null);
        this.reminderTitle.setTag(null);
        this.rightMenu.setTag(null);
        this.selectAttach.setTag(null);
        this.smallMenu.setTag(null);
        this.smallMenuButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.order.keepnote.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.order.keepnote.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x80 and schedules the first
        // pass, which binds every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 7 is set, yet every mask tested in executeBindings includes 0x80. A
                // full invalidation therefore refreshes all views, and it is also the only case
                // that attaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a LiveData emission not yet executed, means the
            // views lag behind the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable this layout declares; any other id returns false and changes
        // nothing.
        if (BR.vm == variableId) {
            setVm((com.order.keepnote.viewmodels.NoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.order.keepnote.viewmodels.NoteViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 6 (0x40) is part of every mask in executeBindings except the listener one. The
            // next pass therefore re-reads all six LiveData from the new model, moves the
            // observers off the old model's LiveData, and refreshes every bound view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the id passed to updateLiveDataRegistration; an unknown id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsAttachMenuVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsRightMenuVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmReminder((androidx.lifecycle.LiveData<com.order.keepnote.model.Reminder>) object, fieldId);
            case 3 :
                return onChangeVmHasTrash((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmNote((androidx.lifecycle.MutableLiveData<com.order.keepnote.model.note.Note>) object, fieldId);
            case 5 :
                return onChangeVmHasHistory((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the six handlers follows the same pattern. A LiveData emission arrives with fieldId
     * BR._all, and only then is the matching bit set and true returned, which lets the base class
     * schedule a rebind; any other fieldId is ignored.
     */
    private boolean onChangeVmIsAttachMenuVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAttachMenuVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRightMenuVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRightMenuVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReminder(androidx.lifecycle.LiveData<com.order.keepnote.model.Reminder> Vmreminder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasTrash(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmHasTrash, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNote(androidx.lifecycle.MutableLiveData<com.order.keepnote.model.note.Note> VmNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasHistory(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmHasHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the field under the lock means a change that arrives while this
            // pass runs sets a fresh bit and triggers another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> vmIsAttachMenuVisible = null;
        Boolean vmIsAttachMenuVisibleGetValue = null;
        boolean vmIsAttachMenuVisibleValue = false;
        MutableLiveData<Boolean> vmIsRightMenuVisible = null;
        Boolean vmIsRightMenuVisibleGetValue = null;
        boolean vmIsRightMenuVisibleValue = false;
        LiveData<Reminder> reminder = null;
        Reminder reminderGetValue = null;
        String reminderName = null;
        Date reminderTime = null;
        MutableLiveData<Boolean> vmHasTrash = null;
        MutableLiveData<Boolean> vmHasHistory = null;
        Boolean vmHasTrashGetValue = null;
        Boolean vmHasHistoryGetValue = null;
        boolean vmHasTrashValue = false;
        boolean vmHasHistoryValue = false;
        boolean notVmHasHistory = false;
        MutableLiveData<Note> vmNote = null;
        Note noteGetValue = null;
        Text noteText = null;
        Date noteLastEditDate = null;
        Text noteTitle = null;
        // The view model is read once so every section of this pass uses the same instance, even
        // if setVm runs meanwhile.
        NoteViewModel vm = mVm;

        // 0xff covers bits 0 to 7, meaning any input changed. The derived bits 8 to 13 are never
        // stored in mDirtyFlags; they are added only to the local copy below.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 selects the attach-menu LiveData (bit 0), a new vm (bit 6) or a full
            // invalidation (bit 7).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read Vm.isAttachMenuVisible
                        vmIsAttachMenuVisible = vm.isAttachMenuVisible();
                    }
                    // Moves observation id 0 to the current LiveData, dropping any previous one.
                    // With no view model the argument is null, so nothing stays observed under id
                    // 0.
                    updateLiveDataRegistration(0, vmIsAttachMenuVisible);

                    if (vmIsAttachMenuVisible != null) {
                        // read Vm.isAttachMenuVisible.getValue()
                        vmIsAttachMenuVisibleGetValue = vmIsAttachMenuVisible.getValue();
                    }

                    // safeUnbox turns a null Boolean into false. A missing view model or an unset
                    // LiveData therefore passes false to bindIsVisible for smallMenu.
                    vmIsAttachMenuVisibleValue = ViewDataBinding.safeUnbox(vmIsAttachMenuVisibleGetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read Vm.isRightMenuVisible
                        vmIsRightMenuVisible = vm.isRightMenuVisible();
                    }
                    updateLiveDataRegistration(1, vmIsRightMenuVisible);

                    if (vmIsRightMenuVisible != null) {
                        // read Vm.isRightMenuVisible.getValue()
                        vmIsRightMenuVisibleGetValue = vmIsRightMenuVisible.getValue();
                    }

                    vmIsRightMenuVisibleValue = ViewDataBinding.safeUnbox(vmIsRightMenuVisibleGetValue);
            }
            // 0xc4 selects the reminder LiveData (bit 2), vm or full invalidation.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read Vm.reminder
                        reminder = vm.getReminder();
                    }
                    updateLiveDataRegistration(2, reminder);

                    if (reminder != null) {
                        // read Vm.reminder.getValue()
                        reminderGetValue = reminder.getValue();
                    }

                    // If the reminder LiveData or its value is null, name and time stay null and
                    // are still pushed to reminderTitle and reminderDate.
                    if (reminderGetValue != null) {
                        // read Vm.reminder.getValue().getName()
                        reminderName = reminderGetValue.getName();
                        // read Vm.reminder.getValue().getTime()
                        reminderTime = reminderGetValue.getTime();
                    }
            }
            // 0xe8 covers trash (bit 3) and history (bit 5) together, so a change in either
            // re-reads both; the arrow visibility below needs both values at once.
            if ((dirtyFlags & 0xe8L) != 0) {

                    if (vm != null) {
                        // read Vm.hasTrash
                        vmHasTrash = vm.getHasTrash();
                        // read Vm.hasHistory
                        vmHasHistory = vm.getHasHistory();
                    }
                    updateLiveDataRegistration(3, vmHasTrash);
                    updateLiveDataRegistration(5, vmHasHistory);

                    if (vmHasTrash != null) {
                        // read Vm.hasTrash.getValue()
                        vmHasTrashGetValue = vmHasTrash.getValue();
                    }
                    if (vmHasHistory != null) {
                        // read Vm.hasHistory.getValue()
                        vmHasHistoryGetValue = vmHasHistory.getValue();
                    }

                    vmHasTrashValue = ViewDataBinding.safeUnbox(vmHasTrashGetValue);
                    vmHasHistoryValue = ViewDataBinding.safeUnbox(vmHasHistoryGetValue);
                if((dirtyFlags & 0xe8L) != 0) {
                    if(vmHasTrashValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xe8L) != 0) {
                    if(vmHasHistoryValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(Vm.hasHistory.getValue())
                    notVmHasHistory = !vmHasHistoryValue;
                if((dirtyFlags & 0xe8L) != 0) {
                    if(notVmHasHistory) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0xd0 selects the note LiveData (bit 4), vm or full invalidation. A null note leaves
            // text, title and last-edit date null.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read Vm.note
                        vmNote = vm.getNote();
                    }
                    updateLiveDataRegistration(4, vmNote);

                    if (vmNote != null) {
                        // read Vm.note.getValue()
                        noteGetValue = vmNote.getValue();
                    }

                    if (noteGetValue != null) {
                        // read Vm.note.getValue().getText()
                        noteText = noteGetValue.getText();
                        // read Vm.note.getValue().getLastEditDate()
                        noteLastEditDate = noteGetValue.getLastEditDate();
                        // read Vm.note.getValue().getTitle()
                        noteTitle = noteGetValue.getTitle();
                    }
            }
        }
        // !hasTrash is only evaluated while there is no history
        boolean notVmHasTrash = false;
        if ((dirtyFlags & 0x800L) != 0) {
                notVmHasTrash = !vmHasTrashValue;
        }
        boolean arrowBackVisible = false;
        boolean arrowForwardVisible = false;
        boolean lastEditVisible = false;
        // Example: with hasHistory true and hasTrash false, both arrows are visible, arrowBack is
        // enabled, arrowForward is disabled and lastEdit is hidden. With both false, both arrows
        // are hidden and lastEdit is shown.
        if ((dirtyFlags & 0xe8L) != 0) {
                // arrows are shown when there is history or trash, the last edit date when there is neither
                arrowBackVisible = vmHasHistoryValue ? true : vmHasTrashValue;
                arrowForwardVisible = vmHasTrashValue ? true : vmHasHistoryValue;
                lastEditVisible = notVmHasHistory ? notVmHasTrash : false;
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                // Back is enabled by history alone (mask 0xe0: history, vm, full), and forward
                // below by trash alone (0xc8). An arrow can therefore be visible yet disabled.
                this.arrowBack.setEnabled(vmHasHistoryValue);
        }
        if ((dirtyFlags & 0xe8L) != 0) {
                BindingAdaptersKt.bindIsVisible(this.arrowBack, arrowBackVisible);
                BindingAdaptersKt.bindIsVisible(this.arrowForward, arrowForwardVisible);
                BindingAdaptersKt.bindIsVisible(this.lastEdit, lastEditVisible);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                this.arrowForward.setEnabled(vmHasTrashValue);
        }
        // Text, title and last-edit date are refreshed together whenever the note LiveData emits,
        // even if only one of them differs.
        if ((dirtyFlags & 0xd0L) != 0) {
                BindingAdaptersKt.bindText(this.editText, noteText);
                BindingAdaptersKt.bindText(this.editTitle, noteTitle);
                BindingAdaptersKt.bindTextDate(this.lastEdit, noteLastEditDate);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                BindingAdaptersKt.bindTextDate(this.reminderDate, reminderTime);
                TextViewBindingAdapter.setText(this.reminderTitle, reminderName);
        }
        // The right menu's visibility follows its LiveData directly, with null treated as false.
        if ((dirtyFlags & 0xc2L) != 0) {
                BindingAdaptersKt.bindIsVisible(this.rightMenu, vmIsRightMenuVisibleValue);
        }
        // Listeners are attached only on a full invalidation. They read mVm when clicked, so setVm
        // does not need to reattach them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.selectAttach.setOnClickListener(mCallback1);
            this.smallMenuButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                BindingAdaptersKt.bindIsVisible(this.smallMenu, vmIsAttachMenuVisibleValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Vm
        com.order.keepnote.viewmodels.NoteViewModel vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;



        // Both ids re-read mVm at click time; a click with no view model set is ignored.
        switch(sourceId) {
            case 1: {
                // Vm
                vm = mVm;
                // Vm != null
                VmJavaLangObjectNull = (vm) != (null);
                if (VmJavaLangObjectNull) {




                    vm.attachMenuClicked();
                }
                break;
            }
            case 2: {
                // Vm
                vm = mVm;
                // Vm != null
                VmJavaLangObjectNull = (vm) != (null);
                if (VmJavaLangObjectNull) {




                    vm.rightMenuClicked();
                }
                break;
            }
        }
    }
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * mCallback1 (id 1) goes on selectAttach and mCallback2 (id 2) on smallMenuButton. Both are
     * created once in the constructor and never replaced.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.isAttachMenuVisible
        flag 1 (0x2L): Vm.isRightMenuVisible
        flag 2 (0x4L): Vm.reminder
        flag 3 (0x8L): Vm.hasTrash
        flag 4 (0x10L): Vm.note
        flag 5 (0x20L): Vm.hasHistory
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): !Vm.hasHistory.getValue()
        flag 9 (0x200L): Vm.hasHistory.getValue()
        flag 10 (0x400L): !!Vm.hasHistory.getValue()
        flag 11 (0x800L): !Vm.hasHistory.getValue()
        flag 12 (0x1000L): !Vm.hasTrash.getValue()
        flag 13 (0x2000L): Vm.hasTrash.getValue()
    flag mapping end*/
}

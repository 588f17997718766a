/*
 * Binds a Reminder onto a reminders list item: its time goes to the date TextView through
 * bindTextDate, and its name goes to the title. setReminder stores the value, sets bit 0x1 and
 * requests a rebind. invalidateAll sets 0x2 instead. executeBindings takes and clears the flags
 * under the object's lock and rewrites both views when either bit is present.
 */
package com.order.keepnote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.order.keepnote.BR;
import com.order.keepnote.R;
import com.order.keepnote.model.Reminder;

public class ListItemRemindersBindingImpl extends ListItemRemindersBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container is looked up by id into slot 3 of four, and only the card, date and title
        // have their tags cleared. The casts take the title from slot 1 and the date from slot 2.
        sViewsWithIds.put(R.id.titleAndDateContainer, 3);
    }

    public ListItemRemindersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemRemindersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            );
        this.cardView.setTag(null);
        this.date.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-invalidation bit is 0x2, not 0x4, because this class has only one
                // variable, which uses 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only the reminder id is accepted, and any other id returns false.
        if (BR.reminder == variableId) {
            setReminder((com.order.keepnote.model.Reminder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReminder(@Nullable Reminder Reminder) {
        this.mReminder = Reminder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reminder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.order.keepnote.model.Reminder reminder = mReminder;
        java.lang.String reminderName = null;
        java.util.Date reminderTime = null;

        // Both blocks use mask 0x3, so any change refreshes the date and the title together. A
        // null reminder passes a null Date and a null name to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (reminder != null) {
                    // read reminder.time
                    reminderTime = reminder.getTime();
                    // read reminder.name
                    reminderName = reminder.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                com.order.keepnote.views.BindingAdaptersKt.bindTextDate(this.date, reminderTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, reminderName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Drives the screen for creating or editing an outbox task: a title with a length counter, a list
 * of task item rows, an assignee and an optional postpone date and time. User input goes straight
 * to OutboxTaskEditPresenter, and the presenter calls back through the OutboxTaskEditView methods
 * to change the list, focus a row, show errors or open dialogs. Every row shares the same three
 * callbacks, and positions are looked up in taskItemsSection when each event happens. Date, time
 * and alert dialogs are shown as child fragments, and their results come back through the listener
 * methods implemented here.
 */
package com.jalverio.organizer.outboxtaskflow.ui

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.jalverio.organizer.common.args
import com.jalverio.organizer.common.formattedLocalDate
import com.jalverio.organizer.common.formattedLocalTime
import com.jalverio.organizer.common.invisible
import com.jalverio.organizer.common.shareImage
import com.jalverio.organizer.common.showProgressDialog
import com.jalverio.organizer.common.showSnackbar
import com.jalverio.organizer.common.ui.AlertDialogFragment
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.datetimepickers.DatePickerDialogFragment
import com.jalverio.organizer.datetimepickers.TimePickerDialogFragment
import com.jalverio.organizer.outboxtaskflow.R
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskEditPresenter
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskEditView
import com.jalverio.organizer.outboxtaskflow.presentation.TaskItemEditViewModel
import com.jalverio.organizer.speechkeyboard.ui.LineSeparatorWatcher
import com.bumptech.glide.Glide
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.groupiex.plusAssign
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_task_edit.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime

class OutboxTaskEditFragment(
    needOpenAfter: Boolean = false
) : BaseFragment(), OutboxTaskEditView, AlertDialogFragment.OnClickListener,
        DatePickerDialogFragment.OnDateSetListener,
        TimePickerDialogFragment.OnTimeSetListener {

    // Kept in the arguments, so a recreated fragment still has it.
    var needOpenAfter: Boolean by args()

    /**
     * Runs after the delegate above is set up, because property initializers and init blocks run
     * in the order they are declared.
     */
    init {
        this.needOpenAfter = needOpenAfter
    }

    /**
     * The injected instance is also the one Moxy uses, because providePresenter returns this field
     * instead of letting Moxy create a new presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OutboxTaskEditPresenter

    override val layoutRes = R.layout.fragment_task_edit

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    @ProvidePresenter
    fun providePresenter(): OutboxTaskEditPresenter = presenter

    /**
     * This is the only group added to the adapter, so a position inside this section is the same
     * as the row's position in the RecyclerView.
     */
    private val taskItemsSection = Section()

    /**
     * One watcher is shared by every row and passes only text, with no position. The focus
     * listener below keeps presenter.currentItemPosition pointing at the row being typed in.
     */
    private val lineSeparatorWatcher = LineSeparatorWatcher(
        { text ->
            presenter.onItemTextChanged(text)
        }, {
            presenter.onEnterClick()
        }
    )

    /**
     * The position is looked up when the click happens, not stored when the row is created, so it
     * stays correct after rows are added or removed above it.
     */
    private val onDeleteClickListener = { item: TaskItemEditListItem, hasFocus: Boolean ->
        presenter.onDeleteClick(getItemPosition(item), hasFocus) }

    private val onEditTextHasFocusListener = { _: EditText, item: TaskItemEditListItem ->
        presenter.currentItemPosition = getItemPosition(item) }

    /**
     * The views are wired up first, and needOpenAfter is passed to the presenter last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()
        initRecyclerView()
        this.titleET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The counter shows the current length against a fixed 30, so a 12-character title
                // shows "12/30".
                editable?.let { titleETTextCapacityListener.text = editable.length.toString() + "/30" }
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
        })

        // Checking the box shows the postpone row and asks the presenter for a date and time.
        // Unchecking it resets the warning and tells the presenter to throw away the selected date
        // and time.
        checkBox.setOnClickListener {
            taskPostpone.visible(checkBox.isChecked)
                    if (checkBox.isChecked) {
                        presenter.onCheckBoxClick()
                    } else {
                        showSelectTimeInFutureMessage(false)
                        presenter.throwSelectedDateTime()
                    }
        }
        taskPostpone.findViewById<TextView>(R.id.dateTV).setOnClickListener { presenter.dateChoose() }
        taskPostpone.findViewById<TextView>(R.id.timeTV).setOnClickListener { presenter.timeChoose() }
        presenter.needOpenAfter = needOpenAfter
    }

    /**
     * Setting isChecked from code does not fire the click listener above, so showing a restored
     * date and time does not call onCheckBoxClick again.
     */
    override fun showDateTimePostpone(dateTime: ZonedDateTime) {
                taskPostpone.findViewById<TextView>(R.id.dateTV).text = dateTime.formattedLocalDate()
                taskPostpone.findViewById<TextView>(R.id.timeTV).text = dateTime.formattedLocalTime()
                checkBox.visible(true)
                checkBox.isChecked = true
                taskPostpone.visible(true)
    }

    private fun initToolbar() {
        toolbar.setNavigationOnClickListener {
            presenter.onBackPressed()
        }
        save.setOnClickListener {
            // The title is trimmed first, so a title made only of spaces reaches the presenter as
            // an empty string.
            presenter.onSaveClick(titleET.text.toString().trim())
        }
    }

    override fun showCreation() {
        toolbar.setTitle(R.string.create)
    }

    override fun showEditing() {
        taskStatus.setText(R.string.editing_task)
        save.setText(R.string.save)
    }

    private fun initRecyclerView() {
        val adapter = GroupAdapter<GroupieViewHolder>()
        adapter += taskItemsSection
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        recyclerView.isNestedScrollingEnabled = false
    }

    override fun showAssignee(name: String, photoUri: Uri?) {
        contactName.text = name
        // If photoUri is null, Glide has no image to load, so the round placeholder icon stays in
        // place.
        with(Glide.with(requireContext())) {
            load(photoUri)
                .placeholder(R.drawable.ic_account_24dp)
                .circleCrop()
                .into(contactIcon)
        }
    }

    override fun initTitle(title: String) {
        titleET.setText(title)
    }

    /**
     * Every row is rebuilt without requestFocus, so replacing the whole list does not move focus.
     */
    override fun updateItems(items: List<TaskItemEditViewModel>) {
        taskItemsSection.update(items.map { item ->
            createTaskItem(item.text)
        })
    }

    /**
     * A row inserted on its own asks for focus, so typing goes on in the new row.
     */
    override fun addItem(position: Int, item: TaskItemEditViewModel) {
        taskItemsSection.add(position, createTaskItem(item.text, true))
    }

    /**
     * Section.remove takes an item, not an index, so the row is first looked up by its position.
     */
    override fun removeItem(position: Int) {
        taskItemsSection.remove(taskItemsSection.getItem(position))
    }

    /**
     * The cast works because createTaskItem is the only place rows are made. The "FOCUS" payload
     * asks the row for a partial rebind instead of a full one.
     */
    override fun focusOnItem(position: Int) {
        (taskItemsSection.getItem(position) as TaskItemEditListItem).notifyChanged("FOCUS")
    }

    override fun showBlockingProgress(show: Boolean) {
        showProgressDialog(show, R.string.saving)
    }

    override fun showEmptyTitleError() {
        showSnackbar(R.string.enter_title)
    }

    override fun showEmptyTaskItemError() {
        showSnackbar(R.string.fill_empty_items)
    }

    override fun showConnectionErrorWhileSaving() {
        // The message id is also used as the key that onAlertDialogOkClick receives.
        val fragment = AlertDialogFragment.create(R.string.connection_error_while_saving_message, false)
        fragment.show(childFragmentManager)
    }

    override fun onAlertDialogOkClick(messageId: Int) {
        // Any other message id is ignored.
        when (messageId) {
            R.string.connection_error_while_saving_message -> presenter.onConnectionErrorOkClick()
        }
    }

    private fun createTaskItem(text: String, requestFocus: Boolean = false): TaskItemEditListItem =
        TaskItemEditListItem(
            text,
            onDeleteClickListener,
            onEditTextHasFocusListener,
            lineSeparatorWatcher,
            requestFocus
        )

    private fun getItemPosition(item: TaskItemEditListItem) =
        taskItemsSection.getPosition(item)

    override fun showShare(imageFile: File) {
        shareImage(imageFile)
    }

    /**
     * The picked date or time comes back through onDateSet or onTimeSet and goes straight to the
     * presenter.
     */
    override fun showDatePickerDialog(initialDate: LocalDate) {
        val dialog = DatePickerDialogFragment.create(initialDate)
        dialog.show(childFragmentManager)
    }

    override fun showTimePickerDialog(initialTime: LocalTime) {
        val dialog = TimePickerDialogFragment.create(initialTime)
        dialog.show(childFragmentManager)
    }

    override fun onDateSet(date: LocalDate) {
        presenter.onDateSet(date)
    }

    override fun onTimeSet(time: LocalTime) {
        presenter.onTimeSet(time)
    }

    /**
     * Cancelling a picker leaves the postpone date and time as they were.
     */
    override fun onDatePickerCancel() {}

    override fun onTimePickerCancel() {}

    override fun showSelectTimeInFutureMessage(show: Boolean) {
        timeWarningMessageTV.invisible(show)
    }

    override fun showPutOffUntill(show: Boolean) {
        checkBox.invisible(show)
    }
}

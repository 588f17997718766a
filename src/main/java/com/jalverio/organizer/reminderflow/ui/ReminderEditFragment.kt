/*
 * Screen for creating or editing a reminder: typed or dictated text, a date, a time and optional
 * repeat settings, with a Moxy presenter making the decisions. Clicks, text changes and callbacks
 * from the child dialogs it opens are forwarded to the presenter. The presenter calls the
 * ReminderEditView methods here to update text, pickers, warnings and progress. Speech input
 * starts the system recognizer and hands the first result to the presenter. The record-audio
 * permission is checked on the listen button, and permission results are routed through the
 * extension functions in the dispatcher file. onDestroyView undoes the input-connection and
 * layout-listener registrations made in onActivityCreated.
 */
package com.jalverio.organizer.reminderflow.ui

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.jalverio.organizer.common.DayValidator
import com.jalverio.organizer.common.MonthValidator
import com.jalverio.organizer.common.hideError
import com.jalverio.organizer.common.invisible
import com.jalverio.organizer.common.setDefaultSoftInputMode
import com.jalverio.organizer.common.setSoftInputModeAdjustPan
import com.jalverio.organizer.common.showOnNeverAskAgainSnackbar
import com.jalverio.organizer.common.showSnackbar
import com.jalverio.organizer.common.toZonedDateTime
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.ui.RationaleDialog
import com.jalverio.organizer.datetimepickers.DatePickerDialogFragment
import com.jalverio.organizer.datetimepickers.TimePickerDialogFragment
import com.jalverio.organizer.reminderflow.R
import com.jalverio.organizer.reminderflow.presentation.ReminderEditPresenter
import com.jalverio.organizer.reminderflow.presentation.ReminderEditView
import com.jalverio.organizer.reminderflow.ui.dialogFragments.ChoiceFunc
import com.jalverio.organizer.reminderflow.ui.dialogFragments.HowToRepeatDialogFragment
import com.jalverio.organizer.reminderflow.ui.dialogFragments.IntervalBeforeDialogFragment
import com.jalverio.organizer.reminderflow.ui.dialogFragments.ReminderSavedDialogFragment
import com.jalverio.organizer.reminderflow.ui.dialogFragments.RepeatIntervalDialogFragment
import com.jalverio.organizer.reminderflow.ui.dialogFragments.SetupNotifDialogFragment
import com.jalverio.organizer.reminderflow.ui.dialogFragments.WeekDialogFragment
import com.jalverio.organizer.textprocessing.data.InputConnectionHolder
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

import java.util.LinkedHashSet
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_reminder_edit.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions


/**
 * File-private, with the same value as REQUEST_ONLISTENCLICK in the dispatcher file.
 */
private const val REQUEST_ONLISTENCLICK = 0

const val SPEECH_REQUEST_CODE = 4

/**
 * Value 0 equals the dispatcher's REQUEST_ONLISTENCLICK. A permission result for a request made
 * with this code is therefore handled there, and on a grant it calls onListenClick.
 */
private val ON_EDIT_TEXT_LISTEN_CODE_RESULT = 0
/**
 * micAction starts the recognizer with this code and onActivityResult only accepts results
 * carrying it, so the two must stay equal.
 */
private val SPEECH_REQUEST_CODE_RESULT = 4

@RuntimePermissions
class ReminderEditFragment : BaseFragment(), ReminderEditView,
    RationaleDialog.OnClickListener,
    WeekDialogFragment.OnClickListener,
    DatePickerDialogFragment.OnDateSetListener,
    TimePickerDialogFragment.OnTimeSetListener,
    SetupNotifDialogFragment.OnClickListener,
    HowToRepeatDialogFragment.OnClickListener,
    RepeatIntervalDialogFragment.OnClickListener,
    IntervalBeforeDialogFragment.OnClickListener,
    ReminderSavedDialogFragment.OnClickListener {

    /**
     * Injected, and handed to Moxy through providePresenter so Moxy uses this instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ReminderEditPresenter

    /**
     * Receives contentET's input connection in onActivityCreated and is reset to null in
     * onDestroyView.
     */
    @Inject
    lateinit var inputConnectionHolder: InputConnectionHolder

    override val layoutRes: Int = R.layout.fragment_reminder_edit

    @ProvidePresenter
    fun providePresenter(): ReminderEditPresenter = presenter

    private val PERMISSION_ONLISTENCLICK = arrayOf(Manifest.permission.RECORD_AUDIO)
    /**
     * Abbreviated weekday, day of month and full month name in the default locale. The year goes
     * to yearTV separately.
     */
    private val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE, d MMMM", Locale.getDefault())
    /**
     * 24-hour hour without a leading zero, e.g. 9:05 or 21:30.
     */
    private val timeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with setDefaultSoftInputMode in onDestroy.
        setSoftInputModeAdjustPan()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Listeners and text-field setup come first because both use the inflated views. Then
        // contentET's input connection is published.
        initClickListeners()
        initContentEditText()
        // A fresh EditorInfo is enough here because only the connection bound to contentET is
        // wanted.
        inputConnectionHolder.setInputConnection(contentET.onCreateInputConnection(EditorInfo()))

        presenter.showInitDate()
        // Starts both speech indicators gray and stopped.
        changeColorSpeechIV(true)
    }

    /**
     * Launches the speech recognizer. If no app handles the intent, ActivityNotFoundException is
     * caught and a long toast is shown instead.
     */
    private fun micAction() {
        try {
            startActivityForResult(
                getSpeechIntent(),
                SPEECH_REQUEST_CODE_RESULT
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                "Ваше устройство не поддерживает голосовой ввод. Повторите попытку позже.",
                Toast.LENGTH_LONG
            ).show()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, results without data and results for other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == SPEECH_REQUEST_CODE_RESULT) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (result != null) {
                // first() takes the top-ranked recognition. It throws if the recognizer returns an
                // empty list.
                val text = result.first()
                presenter.processSpeechTest(text)
            }
        }
    }

    /**
     * Free-form model, the default locale's language tag, and a spoken prompt. It always returns a
     * non-null intent despite the nullable type.
     */
    fun getSpeechIntent(): Intent? {
        return Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            putExtra(RecognizerIntent.EXTRA_PROMPT, "Говорите")
        }
    }
    private fun initClickListeners() {
        toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        listenButton.setOnClickListener {
            // With the permission, dictation starts at once. Without it, either the rationale
            // dialog is shown or the system request is made with code 0.
            if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ONLISTENCLICK)) {
                micAction()
            } else {
                if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ONLISTENCLICK)) onRecordAudioPermissionShowRationale()
                else requestPermissions(PERMISSION_ONLISTENCLICK, ON_EDIT_TEXT_LISTEN_CODE_RESULT)
            }
            // Runs on every listen click, whatever the permission branch did, so the text field
            // gets focus and the keyboard is requested.
            showEditText(edit = false)
        }
        dateButton.setOnClickListener { presenter.onDateClick() }
        timeButton.setOnClickListener { presenter.onTimeClick() }
        clearButton.setOnClickListener { presenter.onClearClick() }
        contentTIL.setOnClickListener { showEditText(edit = true)  }
        week_okButton.setOnClickListener { presenter.onSaveClick() }
        deleteButton.setOnClickListener { presenter.onDeleteClick() }
        decoratorGroup.setOnClickListener {  showEditText(edit = false) }
    }
    /**
     * The null check covers calls after the view is gone. edit=true only shows the decorator when
     * the text is empty, so with text nothing changes. edit=false focuses the field, asks for the
     * keyboard and hides the decorator. context!! throws if the fragment is detached.
     */
    override fun showEditText(edit: Boolean) {
        if (decoratorGroup != null) {
            if (edit) {
                if (contentET.text?.isEmpty() == true) {
                    decoratorGroup.visible(true)
                }
            } else {
                contentET.requestFocus()
                val imm =
                    ContextCompat.getSystemService(context!!, InputMethodManager::class.java) as InputMethodManager
                imm.showSoftInput(contentET, InputMethodManager.SHOW_IMPLICIT)
                decoratorGroup.visible(false)
            }
        }
    }

    /**
     * Invoked by the observer below on every global layout pass. It starts as a no-op.
     */
    private var keyboardCloseLayListener: () -> Unit = { }
    /**
     * Held in a val so the same instance registered in initContentEditText can be removed in
     * onDestroyView.
     */
    private val keyboardCloseLayoutObserver = ViewTreeObserver.OnGlobalLayoutListener { keyboardCloseLayListener() }
    private fun initContentEditText() {
        contentET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every edit, including programmatic setText from showContent and clear, pushes
                // the full text to the presenter and clears the field's error.
                presenter.setContent(s.toString())
                contentTIL.hideError()
            }
        })


        // The height fix is deferred until layout, and the decorator state is set from the initial
        // empty text.
        fixContentEditTextHeight()
        showEditText(edit = true)
        view?.rootView?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardCloseLayoutObserver)
        // A back press that closes the keyboard restores the decorator if the text is empty and
        // drops focus.
        contentET.onKeyBoardClose = {
            showEditText(edit = true)
            contentET.clearFocus()
        }
    }

    /**
     * Posted so it runs after layout, when contentTIL has a real height. For example, a 400px
     * layout with a 32px dimen_standard caps contentET at 368px.
     */
    private fun fixContentEditTextHeight() {
        contentTIL.post {
            if (contentTIL != null) { // the view can be gone by the time this runs
                val contentTILHeight = contentTIL.height
                val dimenStandard = resources.getDimensionPixelSize(R.dimen.dimen_standard)
                contentET.maxHeight = contentTILHeight - dimenStandard
            }
        }
    }

    /**
     * setText triggers the watcher, so the presenter receives this same content back through
     * setContent. An empty content leaves the decorator as it was.
     */
    override fun showContent(content: String) {
        contentET.setText(content)
        fixContentEditTextHeight()
        if (content.isNotEmpty()) {
            decoratorGroup.visible(false)
        }
    }

    override fun showInitText() {
        timeTV.text = resources.getString(R.string.time)
        dateInitTV.text = resources.getString(R.string.date)
        dateInitTV.visible(true)
    }

    override fun showRecord(show: Boolean) {
        backListenButton.visible(show)
    }

    override fun showSelectedDate(selectedDate: LocalDate) {
        yearTV.text = selectedDate.year.toString()
        // Hides the placeholder date label once a real date is shown.
        dateInitTV.visible(false)
        dayMonthTV.text = dateFormat.format(selectedDate)
    }

    override fun showSelectedTime(selectedTime: LocalTime) {
        timeTV.text = timeFormat.format(selectedTime)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands off to the two-argument extension in the dispatcher file, which maps the grant
        // result.
        onRequestPermissionsResult(requestCode, grantResults)
    }
    /**
     * OK in the rationale dialog re-issues the system request with code 0.
     */
    override fun onOkClick() {
        proceedOnListenClickPermissionRequest()
    }

    /**
     * Reached after a grant through the dispatcher. It forwards to the presenter rather than
     * starting dictation here.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    fun onListenClick() {
        presenter.onListenClick()
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    fun onRecordAudioPermissionDenied() {
        showSnackbar(R.string.permission_record_audio_message)
    }

    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    fun onRecordAudioPermissionShowRationale() {
        RationaleDialog.create(R.string.permission_record_audio_message)
            .show(childFragmentManager)
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    fun onRecordAudioNeverAskAgain() {
        showOnNeverAskAgainSnackbar(R.string.permission_record_audio_message)
    }

    override fun showRecognitionError() {
        showSnackbar(R.string.recognition_error)
    }

    override fun showDatePickerDialog(initialDate: LocalDate) {
        DatePickerDialogFragment.create(initialDate).show(childFragmentManager)
    }

    override fun showPeriodDialog(
        initialDate: LocalDate,
        selectedDays: LinkedHashSet<DayOfWeek>,
        repeatInterval: Int?
    ) {
        val bookingRange = CalendarConstraints.Builder()
        val monthValidator = MonthValidator()
        // Only an interval of exactly 0 gets the month validator. Any other value, null included,
        // gets the day validator.
        if (repeatInterval == 0)
            bookingRange.setValidator(monthValidator)
        else
            bookingRange.setValidator(DayValidator())
        val datePickerBuilder: MaterialDatePicker.Builder<androidx.core.util.Pair<Long?, Long?>> =
            MaterialDatePicker.Builder.dateRangePicker()
        datePickerBuilder.setTitleText(R.string.select_range_days)
        datePickerBuilder.setCalendarConstraints(bookingRange.build())
        val datePicker = datePickerBuilder.build()
        datePicker.addOnPositiveButtonClickListener {
            // Both ends of the range are required here; !! throws if either is null. The picker
            // hands each day over as its midnight in UTC, so the millis are read in UTC.
            val date_start = it.first!!.toZonedDateTime(ZoneOffset.UTC).toLocalDate()
            val date_end = it.second!!.toZonedDateTime(ZoneOffset.UTC).toLocalDate()
            presenter.onPeriodSelected(date_start, date_end, selectedDays)
        }
        // Cancelling the range picker is reported to the presenter, which decides what to do with
        // the pending repeat setup.
        datePicker.addOnNegativeButtonClickListener { presenter.onPeriodCanceled() }

        // The month validator gets the built picker, since it can only be built after the
        // validator was configured.
        monthValidator.picker = datePicker
        datePicker.show(childFragmentManager, datePicker.toString())
    }

    override fun onDateSet(date: LocalDate) {
        presenter.onDateSet(date)
    }

    /**
     * The three warning methods below share one TextView. Each sets its own text, then passes show
     * to invisible, so the most recent call wins.
     */
    override fun showSelectTimeInFutureMessage(show: Boolean) {
        timeWarningMessageTV.setText(R.string.select_time_in_future)
        timeWarningMessageTV.invisible(show)
    }

    override fun showSelectTimeMessage(show: Boolean) {
        timeWarningMessageTV.setText(R.string.select_date_time)
        timeWarningMessageTV.invisible(show)
    }

    override fun showEnterTheContent(show: Boolean){
        timeWarningMessageTV.setText(R.string.enter_reminder_text)
        timeWarningMessageTV.invisible(show)
    }

    override fun showTimePickerDialog(initialTime: LocalTime) {
        TimePickerDialogFragment.create(initialTime).show(childFragmentManager)
    }

    override fun onTimeSet(time: LocalTime) {
        presenter.onTimeSet(time)
    }

    /**
     * Cancelling the time picker deliberately leaves the current selection and presenter state
     * unchanged.
     */
    override fun onTimePickerCancel() {
    }

    override fun showNeedRepeatDialog() {
        SetupNotifDialogFragment.create().show(childFragmentManager)
    }

    /**
     * OK in the setup dialog goes to onChoiceClick. Cancel in this dialog and in the how-to-repeat
     * dialog both go to onNeedRepeatNoClick.
     */
    override fun onSetupNotifOkClick(flag: ChoiceFunc) {
        presenter.onChoiceClick(flag)
    }

    override fun onSetupNotifCancelClick() {
        presenter.onNeedRepeatNoClick()
    }

    override fun showRepeatIntervalDialog() {
        RepeatIntervalDialogFragment().show(childFragmentManager)
    }

    override fun showWeekDialog(time: Long) {
        WeekDialogFragment.create(time).show(childFragmentManager)
    }

    override fun onRepeatIntervalSaveClick(repeatInterval: Int) {
        presenter.onRepeatIntervalSelected(repeatInterval)
    }

    override fun showIntervalBeforeDialog(
        selectedTime: Long,
        startDay: LocalDate,
        endDay: LocalDate,
        selectedDays: LinkedHashSet<DayOfWeek>
    ) {
        IntervalBeforeDialogFragment.create(selectedTime, startDay, endDay, selectedDays).show(childFragmentManager)
    }

    override fun showFuncDialog2() {
        HowToRepeatDialogFragment.create().show(childFragmentManager)
    }

    override fun onHowToRepeatOkCLick(flag: ChoiceFunc) {
        // The how-to-repeat dialog has its own presenter entry, onChoiceClick2, separate from the
        // setup dialog's onChoiceClick.
        presenter.onChoiceClick2(flag)
    }

    override fun onHowToRepeatCancelClick() {
        presenter.onNeedRepeatNoClick()
    }

    override fun onIntervalBeforeSaveClick(
        intervalBefore: Long,
        startDay: LocalDate,
        endDay: LocalDate,
        selectedDays: LinkedHashSet<DayOfWeek>
    ) {
        presenter.onIntervalBeforeSelected(intervalBefore, startDay, endDay, selectedDays)
    }

    override fun onDaysWeekOkClick(selectedDays: LinkedHashSet<DayOfWeek>) {
        presenter.onWeekSaveSelected(selectedDays)
    }

    /**
     * The save button is disabled while the progress overlay is up.
     */
    override fun showSaveProgress(show: Boolean) {
        saveProgressBar.visible(show)
        week_okButton.isEnabled = !show
        loadingLayout.visible(show)
    }

    override fun showReminderSavedMessage() {
        ReminderSavedDialogFragment.create().show(childFragmentManager)
    }

    override fun onReminderSavedOkClick() {
        presenter.onReminderSavedOkClick()
    }

    /**
     * Resets the placeholders and empties the fields. setText("") also fires the watcher, so the
     * presenter receives an empty content.
     */
    override fun clear() {
        showInitText()
        contentET.setText("")
        yearTV.text = ""
        dayMonthTV.text = ""
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onDestroyView() {
        // Runs before super so the holder stops referring to a connection whose view is being
        // destroyed. The observer removed is the same instance added earlier.
        inputConnectionHolder.setInputConnection(null)
        view?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardCloseLayoutObserver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        setDefaultSoftInputMode()
        super.onDestroy()
    }

    /**
     * true sets both indicators to gray and stops them. false gives them blue and red colors and
     * starts them. Both image views always get identical settings.
     */
    private fun changeColorSpeechIV(symbolEdit: Boolean ) {
        if(symbolEdit) { //start color
            speechImageView.setStartColor(ContextCompat.getColor(requireContext(), R.color.gray))
            //end color
            speechImageView.setCloseColor(ContextCompat.getColor(requireContext(), R.color.gray))
            speechImageView.stop()

            speechImageView2.setStartColor(ContextCompat.getColor(requireContext(), R.color.gray))
            //end color
            speechImageView2.setCloseColor(ContextCompat.getColor(requireContext(), R.color.gray))
            speechImageView2.stop()
        }else{
            speechImageView.setStartColor(ContextCompat.getColor(requireContext(), R.color.blue_ribbon))
            //end color
            speechImageView.setCloseColor(ContextCompat.getColor(requireContext(), R.color.red))
            speechImageView.start()

            speechImageView2.setStartColor(ContextCompat.getColor(requireContext(), R.color.blue_ribbon))
            //end color
            speechImageView2.setCloseColor(ContextCompat.getColor(requireContext(), R.color.red))
            speechImageView2.start()
        }
    }
}

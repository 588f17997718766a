/*
 * Shows one conversation with a companion, where chat messages and task cards sit in a single
 * RecyclerView ordered by timestamp, and hands every user action to ChatPresenter.
 * onActivityCreated wires the views and copies the fragment's ids into the presenter. The
 * presenter then calls back through the ChatView methods, chiefly showChat, which rebuilds the
 * whole item list from presenter.messages and presenter.tasks. File, photo and contact attachments
 * go out through startActivityForResult, and onActivityResult routes each result back to the
 * presenter by request code. Message postponing runs through child date and time picker dialogs,
 * whose results return through the listener methods below. CurrentFlowInfoHolder is filled on
 * start and reset on stop.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.provider.ContactsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalverio.organizer.common.args
import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.format
import com.jalverio.organizer.common.formattedLocalTime
import com.jalverio.organizer.common.isInFuture
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.datetimepickers.DatePickerDialogFragment
import com.jalverio.organizer.datetimepickers.TimePickerDialogFragment
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.domain.ChatTaskData
import com.jalverio.organizer.taskchatflow.domain.ChatTaskItem
import com.jalverio.organizer.taskchatflow.domain.Message
import com.jalverio.organizer.taskchatflow.presentation.ChatPresenter
import com.jalverio.organizer.taskchatflow.presentation.ChatView
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_chat.*
import kotlinx.android.synthetic.main.fragment_chat.view.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Moxy view for ChatPresenter; it also receives results from the date and time pickers it opens as
 * child fragments.
 */
class ChatFlowFragment : BaseFragment(), ChatView,
    DatePickerDialogFragment.OnDateSetListener,
    TimePickerDialogFragment.OnTimeSetListener {
    override val layoutRes: Int = R.layout.fragment_chat

    /**
     * Set only through create and copied into the presenter in onActivityCreated before any
     * listener can call the presenter.
     */
    var companionId: Long by args()

    var taskId: Long by args()

    /**
     * Receives the taskPrivateId argument of create.
     */
    var taskClickId: Long by args()

    @Inject
    lateinit var currentFlowInfoHolder: CurrentFlowInfoHolder

    private var dialog: AlertDialog? = null

    /**
     * A plain property rather than an args() delegate like the ids; it is consumed once in
     * onActivityCreated and then set to null.
     */
    var forwardMessage: Message? = null

    /**
     * The same injected instance is returned from providePresenter, so Moxy binds this object
     * rather than building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ChatPresenter

    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Replaced with a fresh adapter in initRecyclerView before it is attached.
     */
    var adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()


    /**
     * Input text saved when edit mode starts, so clearRelatedMessage can put it back; null means
     * there is nothing to restore.
     */
    private var previousTextInED: String? = null

    /**
     * The callbacks below are passed into the task items built in showChat and forward the clicks
     * to the presenter.
     */
    private val onMoreClickListener: (View, ChatTaskData) -> Unit = { view, taskData ->
        presenter.onMoreClick(view, taskData)
    }

    private val onMoreInboxClickListener: (View, ChatTaskData) -> Unit = { view, taskData ->
        presenter.onMoreInboxClick(view, taskData)
    }

    private val onAgreeLabelClickListener: (View, ChatTaskItem) -> Unit = { view, taskItem ->
        presenter.onAgreeLabelClick(view, taskItem)
    }

    /**
     * Request codes that onActivityResult uses to tell the results apart; the image and general
     * file pickers share PICK_FILE.
     */
    private val PICK_FILE = 125
    private val PICK_CAMERA_PICT = 126
    private val PICK_GPS = 127
    private val PICK_CONTACT = 128

    // In agree mode the checkbox toggles AGREED/CREATED, otherwise DONE/READ unless the item is already agreed
    private val onAgreeCheckBoxClickListener: (View, ChatTaskItem, Boolean) -> Unit =
        { view, taskData, isAgreeMode ->
            if (view is CheckBox) {
                if (isAgreeMode) {
                    if (view.isChecked) {
                        presenter.changeTaskItemStatus(taskData.id, "AGREED")
                        // In every branch the status is changed first and then updateTask is
                        // called with the same item.
                        presenter.updateTask(taskData)
                    } else {
                        presenter.changeTaskItemStatus(taskData.id, "CREATED")
                        presenter.updateTask(taskData)
                    }
                } else if (taskData.status != "AGREED") {
                    if (view.isChecked) {
                        presenter.changeTaskItemStatus(taskData.id, "DONE")
                        presenter.updateTask(taskData)
                    } else {
                        presenter.changeTaskItemStatus(taskData.id, "READ")
                        presenter.updateTask(taskData)
                    }
                }
            }
        }

    /**
     * Reject and agree set the status directly, with no check of the current status.
     */
    private val onRejectClickListener: (ChatTaskItem) -> Unit = { taskData ->
        presenter.changeTaskItemStatus(taskData.id, "REJECTED")
        presenter.updateTask(taskData)
    }

    private val onAgreeClickListener: (ChatTaskItem) -> Unit = { taskData ->
        presenter.changeTaskItemStatus(taskData.id, "AGREED")
        presenter.updateTask(taskData)
    }

    /**
     * An empty field sends nothing, but previousTextInED is cleared either way.
     */
    private val onSendMessageToItemClickListener: (View, Long) -> Unit = { view, itemId ->
        if (view is EditText) {
            if (!view.text.isNullOrEmpty()) {
                presenter.onSendClick(view, itemId)
            }
            previousTextInED = null
        }
    }

    companion object {
        /**
         * Builds the fragment with its arguments set; forwardMessage defaults to null, meaning
         * nothing is forwarded.
         */
        fun create(
            taskId: Long,
            companionId: Long,
            taskPrivateId: Long,
            forwardMessage: Message? = null
        ): ChatFlowFragment {
            val fragment = ChatFlowFragment()
            fragment.taskId = taskId
            fragment.companionId = companionId
            fragment.taskClickId = taskPrivateId
            fragment.forwardMessage = forwardMessage
            return fragment
        }
    }

    @ProvidePresenter
    fun providePresenter(): ChatPresenter = presenter

    /**
     * Fails with ClassCastException if the RecyclerView's layout manager is not a
     * LinearLayoutManager.
     */
    private fun getLayoutManager() = recyclerView.layoutManager as LinearLayoutManager


    /**
     * Order matters: initToolbar sets up the search views that showChat reads, the presenter ids
     * are set before any click can reach the presenter, and forwarding runs last, once the views
     * are wired.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()

        initRecyclerView()

        // setCurrentFlowInfo in onStart later reads presenter.companionId, falling back to 0 when
        // it is null.
        presenter.taskId = taskId
        presenter.taskClickId = taskClickId
        presenter.companionId = companionId

        sendButton.setOnClickListener {
            val text = inputBarChat.editText
            // Blank input is ignored here; sending text is left to the presenter.
            if (!text.text.isNullOrEmpty()) {
                presenter.onSendClick(text)
            }
        }
        removeRelatedMessageButton.setOnClickListener { presenter.onRemoveRelatedMessageClick() }
        connectionErrorLayout.retryButton.setOnClickListener { presenter.onConnectRetryClick() }
        reconnectRetryButton.setOnClickListener { presenter.onReconnectRetryClick() }
        giveTaskButton.setOnClickListener { presenter.onNewTaskClick() }

        setupAttachBar()

        // When the field is empty the give-task and attach buttons show and the schedule button
        // hides; any text swaps them. Every edit also closes the search.
        inputBarChat.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    inputBarChat.giveTaskButton.visibility = View.VISIBLE
                    inputBarChat.msgAttachBtn.visibility = View.VISIBLE
                    inputBarChat.msgSchedule.visibility = View.GONE
                } else {
                    inputBarChat.giveTaskButton.visibility = View.GONE
                    inputBarChat.msgAttachBtn.visibility = View.GONE
                    inputBarChat.msgSchedule.visibility = View.VISIBLE
                }
                clearSearch()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        selectActLay.deleteBtn.setOnClickListener {
            presenter.deleteSelectedMessages()
        }
        selectActLay.cancelBtn.setOnClickListener {
            presenter.unSelectAllMessages()
        }

        // force = true makes the selection bar and list match the presenter's current selection,
        // even when several messages are selected.
        onMessagesSelect(presenter.messagesSelected, true)

        // Cleared after use, so a later onActivityCreated on the same instance does not forward
        // the message again.
        forwardMessage?.let {
            presenter.onForward(it)
            forwardMessage = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its own state into the same bundle and reads it back in
        // onViewStateRestored.
        presenter.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        presenter.onViewStateRestored(savedInstanceState)
    }

    private fun setupAttachBar() {
        // Toggles the attachment panel; anything other than VISIBLE counts as hidden.
        msgAttachBtn.setOnClickListener {
            val lay = msgAttachLay
            lay.visibility = when (lay.visibility) {
                View.VISIBLE -> View.GONE
                else -> View.VISIBLE
            }
        }

        // Both pickers use PICK_FILE, so their results go through presenter.onFileAttach.
        attachImage.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                PICK_FILE
            )
        }

        attachGFile.setOnClickListener {
            val intent = Intent()
            intent.type = "*/*"

            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                Intent.createChooser(intent, "Select file"),
                PICK_FILE
            )
        }

        attachPhotoFrCam.setOnClickListener {
            // No EXTRA_OUTPUT is set, so the Intent the camera returns is what
            // presenter.onPictureFrCamGot receives.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(intent, PICK_CAMERA_PICT)
        }
        attachContact.setOnClickListener {
            // Limited to phone entries, so the returned data points at a phone row.
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(intent, PICK_CONTACT)
        }
        attachGeo.setOnClickListener { }

        msgSchedule.setOnClickListener {
            togglePostponeLay()
        }
    }

    private fun togglePostponeLay() {
        // The presenter owns the postpone flag and returns its new value; the layout is filled
        // before it is shown.
        val isPostponingEnabled = presenter.toggleMsgPostponing()
        if (isPostponingEnabled) {
            setupPostponeLay()
            msgPostPoneLay.visibility = View.VISIBLE
        } else {
            msgPostPoneLay.visibility = View.GONE
        }
    }

    /**
     * Shows the presenter's selectedDate as a date and a time. Both texts are null when no date is
     * selected. The LocalDateTime is placed in the system zone only to call formattedLocalTime.
     */
    fun setupPostponeLay() {
        msgPostPoneLay.run {
            dateTV.setOnClickListener {
                presenter.onSelectDateClicked()
            }
            dateTV.text = presenter.selectedDate?.toLocalDate()?.run { format() }
            timeTV.setOnClickListener {
                presenter.onSelectTimeClicked()
            }
            timeTV.text =
                presenter.selectedDate?.atZone(ZoneId.systemDefault())?.run { formattedLocalTime() }
        }
    }


    /**
     * Hides both the postpone and attachment panels together.
     */
    override fun dismissAttachLay() {
        msgPostPoneLay.visibility = View.GONE
        msgAttachLay.visibility = View.GONE
    }

    override fun showDatePickerDialog(initialDate: LocalDateTime) {
        // Shown in childFragmentManager; the chosen value comes back through onDateSet or
        // onTimeSet, which this fragment implements.
        DatePickerDialogFragment.create(initialDate.toLocalDate())
            .show(childFragmentManager)
    }

    override fun showTimePickerDialog(initialTime: LocalDateTime) {
        TimePickerDialogFragment.create(initialTime.toLocalTime())
            .show(childFragmentManager)
    }

    override fun onDateSet(date: LocalDate) {
        // The label is updated before the presenter stores the date.
        msgPostPoneLay.dateTV.text = date.format()
        presenter.onDateSet(date)
    }

    override fun onDatePickerCancel() {}

    override fun onTimeSet(time: LocalTime) {
        // A time that the presenter finds not in the future shows an error and reopens the picker
        // through the presenter, so the user keeps picking until a valid time or a cancel.
        if (presenter.checkTimeInFuture(time)) {
            msgPostPoneLay.timeTV.text = time.format()
            presenter.onTimeSet(time)
        } else {
            showInfoText(getString(R.string.error_time_not_future))
            presenter.onSelectTimeClicked()
        }
    }

    override fun onTimePickerCancel() {}


    override fun scrollToMessage(index: Int) {
        recyclerView.smoothScrollToPosition(index)
    }

    /**
     * The search field drives the list: showChat reads its text as a filter, so each change
     * rebuilds the list and the clear button shows only while there is text.
     */
    fun initSearch() {
        msgSearchLay.clearTextBtn.setOnClickListener {
            // setText("") also fires the watcher below, which calls showChat again.
            msgSearchLay.searchET.setText("")
            showChat()
            it.visible(false)
        }
        msgSearchLay.searchET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                showChat()
                msgSearchLay.clearTextBtn.visible(msgSearchLay.searchET.text.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        searchBtn.setOnClickListener {
            val lay = msgSearchLay
            // The new visibility is computed before clearSearch, because clearSearch forces GONE;
            // reading it afterwards would always give VISIBLE, and the button could never close
            // the search.
            val newVisibility = if (lay.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
            clearSearch()
            lay.visibility = newVisibility
        }
    }

    /**
     * Both branches empty the field and hide the layout; the non-empty branch also rebuilds the
     * chat first so the filter is dropped.
     */
    fun clearSearch() {
        if (msgSearchLay.searchET.text.isNotEmpty()) {
            showChat()
            msgSearchLay.searchET.setText("")
        } else {
            msgSearchLay.searchET.setText("")
        }
        msgSearchLay.visibility = View.GONE

    }

    override fun onMessagesSelect(messages: List<Message>, force: Boolean) {
        // Only reacts while at most one message is selected, unless forced. For example, 0→1 shows
        // the bar, 1→2 is skipped because the bar is already visible, and 1→0 hides it.
        if (messages.size <= 1 || force) {
            selectActLay.visibility = if (messages.isEmpty()) View.GONE else View.VISIBLE
            updateAdapterList()
            clearSearch()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, results without data and results arriving after detach are ignored.
        // The attachment panel closes after any accepted result.
        if (resultCode == RESULT_OK && context != null && data != null) {
            if (requestCode == PICK_FILE)
                presenter.onFileAttach(requireContext(), data, inputBarChat.editText)
            else if (requestCode == PICK_CAMERA_PICT)
                presenter.onPictureFrCamGot(requireContext(), data, inputBarChat.editText)
            else if (requestCode == PICK_GPS)
                // Missing coordinates default to 0.0.
                presenter.onGeoPosSpecified(
                    data.getDoubleExtra("LATITUDE", 0.0),
                    data.getDoubleExtra("LONGITUDE", 0.0)
                )
            else if (requestCode == PICK_CONTACT)
                presenter.onContactAttach(requireContext(), data, inputBarChat.editText)

            msgAttachLay.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Empty VM policy allows sharing file:// URIs in openFile
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // Runs only when the view already exists; with no view it does nothing.
        recyclerView?.run {
            itemAnimator?.changeDuration = 0
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with resetCurrentFlowInfo in onStop, so the holder carries this companion's id
        // only while the fragment is started.
        setCurrentFlowInfo()
    }

    private fun setCurrentFlowInfo() {
        currentFlowInfoHolder.setFlowName("task_chat_flow")
        currentFlowInfoHolder.putData("id", presenter.companionId ?: 0)
    }

    private fun resetCurrentFlowInfo() {
        currentFlowInfoHolder.setFlowName("task_chat_flow")
        // -1 marks the chat flow as having no companion in the foreground.
        currentFlowInfoHolder.putData("id", -1)
    }

    override fun scrollToEnd() {
        // The list given to the adapter is reversed, so position 0 holds the newest item.
        recyclerView.scrollToPosition(0)
    }

    private fun initToolbar() {
        backBtn.setOnClickListener { presenter.onBackPressed() }
        initSearch()
    }

    override fun requestPermissions() {
        // When WRITE_EXTERNAL_STORAGE is not granted, asks for both storage permissions with
        // request code 1.
        if (context == null || PermissionChecker.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 1
            )
        }
    }

    override fun openFile(file: File) {
        if (context != null) {
            val extension = file.extension
            val typeMap = MimeTypeMap.getSingleton()
            val mimeType = typeMap.getMimeTypeFromExtension(extension)
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = Uri.fromFile(file)
                intent.setDataAndType(uri, mimeType)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Shown when no installed app can handle the Intent; the exception is not
                // rethrown.
                showInfoText("No app found to open this file")
            }

        }
    }


    /**
     * Returns findFirstVisibleItemPosition. With the list reversed, 0 means the newest item is on
     * screen, and -1 means nothing is visible.
     */
    private fun getLastVisibleMsgPosition(): Int {
        return (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    /**
     * Installs a new adapter with no item animator. Clicks are handled only for CompletedTaskItem;
     * other items get their listeners when they are built.
     */
    private fun initRecyclerView() {
        adapter = GroupAdapter()
        recyclerView.adapter = adapter

        recyclerView.itemAnimator = null

        adapter.setOnItemClickListener { item, _ ->
            when (item) {
                is CompletedTaskItem -> {
                    presenter.onCompleteTaskCLick(item.taskData)
                }
            }
        }
    }


    override fun showTitle(title: String) {
        fragmentTitleTV.text = title
    }

    /**
     * Loading and the chat layout are shown as opposites; showConnectionError does the same with
     * the error layout.
     */
    override fun showLoading(show: Boolean) {
        loadingLayout.visible(show)
        chatLayout.visible(!show)
    }

    override fun showConnectionError(show: Boolean) {
        connectionErrorLayout.visible(show)
        chatLayout.visible(!show)
    }

    override fun showInfoText(text: String) {
        // Does nothing when the view is already gone.
        view?.let { view ->
            Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun updateAdapterList() {
        // Rebinds every visible item, which refreshes selection state without rebuilding the list.
        adapter.notifyDataSetChanged()
    }

    override fun showChat() {
        showChat(false)
    }

    /**
     * Rebuilds the whole list. Each message becomes a one-item list, and each task a list of its
     * items. Each list is keyed to a timestamp, the lists are sorted by that timestamp, then
     * flattened and reversed.
     */
    override fun showChat(isNewMsgAvailable: Boolean) {
        recyclerView?.run {
            itemAnimator?.changeDuration = 0
        }

        val separatedMessages = presenter.messages
        // Measured before the update. For example, first visible position 1 with a new message
        // scrolls to the newest item; position 5 keeps the user's place.
        val smartScroll = getLastVisibleMsgPosition() < 2 && isNewMsgAvailable

        val tasks = presenter.tasks

        // Maps each item group to the timestamp it is sorted by.
        val dateToItemTreeMap = mutableMapOf<MutableList<Item>, ZonedDateTime?>()


        // Matching ignores case. While a filter is set, tasks are left out entirely.
        val filter = msgSearchLay.searchET.text.toString().toLowerCase()
        //Messages
        separatedMessages.forEach { message ->
            if (filter.isNotEmpty()) {
                // A message is kept if its text or its file name contains the filter.
                if (!(message.text.toLowerCase().contains(filter)
                            || message.file?.name?.toLowerCase()
                        ?.contains(filter) == true)
                ) {
                    return@forEach
                }
            }
            message.file?.let { file ->
                if (file.previewUrl == null && file.mime.contains("image")) {
                    val small = file.formats?.small
                    val thumbnail = file.formats?.thumbnail
                    when {
                        small != null -> file.previewUrl = small.url
                        thumbnail != null -> file.previewUrl = thumbnail.url
                        else -> file.previewUrl = file.url
                    }
                }
            }

            // The user's own messages stay visible while postponed, but their status is changed to
            // POSTPONE on the message object itself.
            if (message.author == presenter.user.id && message.postpone_until != null) {
                val isPostponeActive = message.postpone_until!!
                    .withZoneSameInstant(ZoneId.systemDefault()).isAfter(
                        ZonedDateTime.now()
                    )
                if (isPostponeActive) {
                    message.status = "POSTPONE"
                }
            }

            if (message.author == presenter.user.id) {
                val listForDate = mutableListOf<Item>(
                    SentMessageItem(
                        message,
                        presenter,
                        separatedMessages.find { msg -> message.relatedMessage == msg.id })
                )
                dateToItemTreeMap.put(listForDate, message.date)
            } else {
                // Someone else's message is hidden until its postpone time is no longer after now.
                // postIsActive is null when there is no postpone time, so the message is shown.
                val postIsActive = message.postpone_until?.let { postponeTime ->
                    !postponeTime.withZoneSameInstant(ZoneId.systemDefault()).isBefore(
                        ZonedDateTime.now()
                    )
                }
                if (postIsActive == true) {
                    return@forEach
                }
                val listForDate = mutableListOf<Item>(
                    ReceivedMessageItem(
                        message,
                        presenter,
                        separatedMessages.find { msg -> message.relatedMessage == msg.id })
                )
                dateToItemTreeMap.put(listForDate, message.date)
            }
        }


        if (filter.isEmpty()) {

            //Tasks
            tasks.forEach { task ->
                val taskList = mutableListOf<Item>()
                // Tasks whose assignee is not the companion get the Inbox item types, the rest get
                // Outbox ones. An ENDING task collapses to a single CompletedTaskItem whose flag
                // tells the two apart.
                if (task.assignee != presenter.companionId) {
                    if (task.status != "ENDING") {
                        taskList += InboxTitleTaskItem(
                            task, presenter.companion.username, onMoreInboxClickListener
                        )
                        // Each task item adds a row numbered from 1, its chat, and an input bar.
                        // The !! throws if the presenter holds no message list for an item id.
                        task.taskItems.forEachIndexed { index, taskItem ->
                            taskList += InboxTaskItem(
                                taskItem,
                                onAgreeCheckBoxClickListener,
                                index + 1,
                                task.number
                            )
                            taskList += InboxTaskChatItem(
                                presenter.tasksMessages[taskItem.id]!!,
                                taskItem.id,
                                presenter.user.id,
                                presenter
                            )
                            taskList += InboxInputBarItem(
                                taskItem.id,
                                onSendMessageToItemClickListener
                            )
                        }
                    } else {
                        taskList += CompletedTaskItem(task, false)
                    }
                } else {
                    if (task.status != "ENDING") {
                        taskList += OutboxTitleTaskItem(
                            task, onMoreClickListener, presenter.companion.username
                        )
                        task.taskItems.forEachIndexed { index, taskItem ->
                            taskList += OutboxTaskItem(
                                taskItem,
                                onAgreeClickListener,
                                onRejectClickListener,
                                onAgreeLabelClickListener,
                                index + 1,
                                task.number
                            )
                            taskList += OutboxTaskChatItem(
                                presenter.tasksMessages[taskItem.id]!!,
                                taskItem.id,
                                presenter.user.id,
                                presenter
                            )
                            taskList += OutboxInputBarItem(
                                taskItem.id,
                                onSendMessageToItemClickListener
                            )
                        }
                    } else {
                        taskList += CompletedTaskItem(task, true)
                    }
                }
                // A whole task group is placed by its updated_at.
                dateToItemTreeMap.put(taskList, task.updated_at)
            }
        }

        //Sorting
        println()

        // sortedBy puts null timestamps first, so after the reverse below they end up last.
        val sortedKeys = dateToItemTreeMap.keys.sortedBy { key -> dateToItemTreeMap[key] }
        val flattenList = mutableListOf<Item>()
        sortedKeys.forEach { tree -> flattenList += tree }

        // Reversing also flips each task group. For example, message at 10:00, task updated 10:05
        // and message at 10:10 become the 10:10 message, then the task's rows bottom-up with its
        // title last, then the 10:00 message.
        adapter.update(flattenList.reversed())

        // RecyclerView throws IllegalStateException when stable ids change while observers are
        // registered, so this is set only before any are attached.
        if (!adapter.hasObservers()) {
            adapter.setHasStableIds(true)
        }
        if (smartScroll) {
            scrollToEnd()
        }
        // The animator is removed again after the update.
        recyclerView?.run {
            itemAnimator = null
        }
    }

    override fun showDialogForReceivedMessage(message: Message) {
        dialog = AlertDialog.Builder(requireContext())
            .setItems(
                R.array.received_message_dialog_items
            ) { _, which ->
                when (which) {
                    0 -> messageCopy(message)
                    1 -> presenter.onMessageReplyClick(message)
                    2 -> presenter.onSelectMessage(message, true)
                    3 -> presenter.forwardMessage(message)
                }
            }.create()
        dialog?.show()

    }

    override fun showDialogForSentMessage(message: Message) {
        dialog =
            AlertDialog.Builder(requireContext())
                .setItems(
                    R.array.sent_message_dialog_items
                ) { _, which ->
                    when (which) {
                        0 -> messageCopy(message)
                        1 -> presenter.onMessageReplyClick(message)
                        2 -> presenter.onMessageEditClick(message)
                        3 -> presenter.onMessageDeleteClick(message)
                        4 -> presenter.onSelectMessage(message, true)
                        5 -> presenter.forwardMessage(message)
                    }
                }.create()
        dialog?.show()
    }

    private fun showItemsDialog(arrayRes: Int, onClickListener: (Int) -> Unit) {
        // Kept in dialog so onDestroyView can dismiss it.
        dialog = AlertDialog.Builder(requireContext())
            .setItems(
                arrayRes
            ) { _, which -> onClickListener(which) }.create()
        dialog?.show()
    }

    override fun initRelatedMessage(relatedMessage: Message) {
        // Shows only the reply bar; the input text stays as it is.
        relatedMessageBar.visible(true)
        relatedMessageTextView.text = relatedMessage.text
    }

    override fun initEditMessage(editingMessage: Message) {
        // A postpone time still in the future is restored into the presenter and the postpone
        // layout; one already past is dropped.
        editingMessage.postpone_until?.let { postpone_until ->
            val localPostpone =
                postpone_until.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
            val isPostponeActive = localPostpone.isInFuture()
            if (isPostponeActive) {
                presenter.selectedDate = localPostpone
                setupPostponeLay()
                msgPostPoneLay.visibility = View.VISIBLE
            }
        }
        // Saves the current input before overwriting it with the message text, and puts the cursor
        // at the end.
        previousTextInED = inputBarChat.editText.text.toString()
        inputBarChat.editText.setText(editingMessage.text)
        inputBarChat.editText.setSelection(editingMessage.text.length)
        relatedMessageBar.visible(true)
        relatedMessageTextView.text = editingMessage.text
    }

    fun messageCopy(message: Message) {
        val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        if (clipboard != null) {
            // The message text is used as both the clip label and its content.
            val clip = ClipData.newPlainText(message.text, message.text)
            clipboard.setPrimaryClip(clip)
            val toastText = String.format(resources.getString(R.string.copied), message.text)
            Toast.makeText(context, toastText, Toast.LENGTH_LONG).show()
        }
    }

    override fun clearRelatedMessage() {
        relatedMessageBar.visible(false)
        // Restores the saved input only after an edit, then forgets it. The selected date is also
        // cleared and the postpone panel hidden.
        previousTextInED?.let { inputBarChat.editText.setText(it) }
        previousTextInED = null
        presenter.selectedDate = null
        msgPostPoneLay.visibility = View.GONE
        presenter.clearRelatedMessages()
    }

    override fun showReconnect(show: Boolean) {
        reconnectLayout.visible(show)
    }

    override fun showReconnectionError(show: Boolean) {
        reconnectionErrorLayout.visible(show)
    }


    override fun onDestroyView() {
        // Dismissed before super, so no dialog outlives the view.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        resetCurrentFlowInfo()
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onRealRemoving() {
        super.onRealRemoving()
        // Clears this flow's entry in the holder when the fragment is really removed, not merely
        // stopped.
        currentFlowInfoHolder.clear("task_chat_flow", mapOf("id" to id))
    }
}

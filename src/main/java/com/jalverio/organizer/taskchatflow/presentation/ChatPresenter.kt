/*
 * Drives a one-to-one chat screen with the user `companionId` for the signed-in profile. It loads
 * the chat through ChatInteractor and splits its messages into plain ones and per-task-item
 * threads. It also sends text, photo, file and contact messages, and pushes the results to
 * ChatView through viewState. onFirstViewAttach loads the chat (creating it if needed) and then
 * reloads on every element of chatUpdatesReceiveChannel; each load goes loadChatInfo →
 * parseAndShowChat → sendRead. The shared mutable state is messages, tasks, tasksMessages and
 * curChat, plus the reply, edit, postpone and selection state. `user` and `companion` are lateinit
 * and set only by loadChatInfo, so the send paths need a completed load first.
 */
package com.jalverio.organizer.taskchatflow.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.Toast
import com.jalverio.organizer.auth.data.ProfileHolder
import com.jalverio.organizer.common.isInFuture
import com.jalverio.organizer.common.trimmedString
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.contacts.domain.ContactShortInfo
import com.jalverio.organizer.contacts.presentation.ContactChannel
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.domain.ChatData
import com.jalverio.organizer.taskchatflow.domain.ChatInteractor
import com.jalverio.organizer.taskchatflow.domain.ChatTaskData
import com.jalverio.organizer.taskchatflow.domain.ChatTaskItem
import com.jalverio.organizer.taskchatflow.domain.ChatUser
import com.jalverio.organizer.taskchatflow.domain.Message
import com.jalverio.organizer.taskchatflow.domain.MessageToSend
import com.jalverio.organizer.taskchatflow.domain.RelatedMessage
import com.jalverio.organizer.taskchatflow.ui.MessageItem
import com.jalverio.organizer.tasks.data.interfacesTags.ChatUpdatesChannel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import moxy.InjectViewState
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import ru.terrakok.cicerone.Router

@PerFragment
@InjectViewState
class ChatPresenter @Inject constructor(
    foregroundContext: CoroutineContext,
    private val router: Router,
    internal val chatInteractor: ChatInteractor,
    internal val defaultErrorHandler: DefaultErrorHandler,
    private val profileHolder: ProfileHolder,
    private val screens: TaskChatFlowReachableScreens,
    private val contactChannel: ContactChannel,
    private val chatUpdatesChannel: ChatUpdatesChannel
) : BasePresenter<ChatView>(foregroundContext) {

    /**
     * Exceptions not caught inside a launched coroutine land here. IOException is dropped
     * silently, and every other exception goes to defaultErrorHandler with the view state.
     */
    override val coroutineContext: CoroutineContext =
        foregroundContext + CoroutineExceptionHandler { _, exc -> handleConnectException(exc as Exception) }

    /**
     * Set by onMessageReplyClick and cleared by clearRelatedMessages or
     * onRemoveRelatedMessageClick. Its id goes into every MessageToSend built while it is set.
     */
    private var relatedMessage: RelatedMessage? = null
    /**
     * When non-null, onSendClick edits this message instead of sending a new one.
     */
    private var editingMessage: Message? = null

    var taskId: Long? = null
    /**
     * Written by parseAndShowChat from the loaded chat and read by every send path with `!!`, so
     * sending before the first load throws.
     */
    var chatId: Long? = null
    /**
     * Task item id whose first message onFirstViewAttach scrolls to after the initial load.
     */
    var taskClickId: Long? = null
    /**
     * Must be set before onFirstViewAttach, because loadChatInfo and chat creation read it with
     * `!!`.
     */
    var companionId: Long? = null

    /**
     * Only messages with no task_item. parseAndShowChat rebuilds it on every parse.
     */
    var messages: MutableList<Message> = mutableListOf()

    /**
     * Kept free of duplicates by onSelectMessage and saved across recreation by
     * onSaveInstanceState.
     */
    var messagesSelected: MutableList<Message> = mutableListOf()

    /**
     * Keyed by task item id; each entry holds the chat messages whose task_item equals that id.
     * tasksAdapters gets a fresh GroupAdapter per item on every parse.
     */
    var tasksMessages: Map<Long, List<Message>> = mapOf()
    var tasksAdapters: Map<Long, GroupAdapter<GroupieViewHolder>> = mapOf()

    /**
     * Tasks that survive the visibility filter in parseAndShowChat; sendRead and updateTask read
     * it.
     */
    var tasks: MutableList<ChatTaskData> = mutableListOf()
    var curChat: ChatData? = null
    lateinit var user: ChatUser
    lateinit var companion: ChatUser

    /**
     * Set by onForward and sent to the chat on the next parseAndShowChat, then cleared.
     * isFwdMsgBeingSent keeps a second parse from forwarding it again while the first is suspended
     * in forwardMessage.
     */
    var pendingForwardMessage: Message? = null
    var isFwdMsgBeingSent = false

    /**
     * The Handler runnable in onFirstViewAttach reposts itself only while this is true; onDestroy
     * sets it false.
     */
    var requestLoop = false

    /**
     * Iterated in onFirstViewAttach; each update received triggers a full chat reload and an
     * adapter refresh.
     */
    val chatUpdatesReceiveChannel = chatUpdatesChannel.openSubscription().connect()

    private fun handleConnectException(exc: Exception) {
        if (exc !is IOException) {
            defaultErrorHandler.proceed(exc, viewState)
        }
    }

    /**
     * Fetches the chat for the profile and companion, then assigns sides by id. For example, with
     * companionId 7 and user_1.id 7, companion is user_1 and user is user_2. onFirstViewAttach
     * treats a NoSuchElementException from this call as "no chat yet".
     */
    suspend fun loadChatInfo(scrollToEnd: Boolean = false) {
        val chat = chatInteractor.getChat(profileHolder.profile!!.id, companionId!!)
        curChat = chat
        if (companionId!! == chat.user_1.id) {
            companion = chat.user_1
            user = chat.user_2
        } else {
            companion = chat.user_2
            user = chat.user_1
        }
        parseAndShowChat(chat, scrollToEnd)
        // Runs after parsing because it walks the messages and tasks that parseAndShowChat just
        // rebuilt.
        sendRead()
    }

    fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read back in onViewStateRestored.
        outState.putParcelableArrayList("selecetdMessages", ArrayList(messagesSelected))
    }

    fun onViewStateRestored(inState: Bundle?) {
        if (inState != null) {
            // An absent or non-list value falls back to an empty selection.
            messagesSelected =
                inState.getParcelableArrayList<Message>("selecetdMessages") as? MutableList<Message> ?: mutableListOf()
            viewState.onMessagesSelect(messagesSelected, true)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Shows the spinner, loads (creating the chat on the first miss), scrolls to the clicked
        // task, and then suspends in the update loop for as long as the channel stays open.
        launch {
            viewState.showLoading(true)
            try {
                loadChatInfo()
            } catch (e: NoSuchElementException) {
                // No chat with this companion yet: create it and load again
                chatInteractor.initChat(companionId!!, profileHolder.profile!!.id)
                loadChatInfo()
            }

            // Index i counts every message in the chat, task-item messages included. Only the
            // first match scrolls.
            curChat?.messages?.let { chatMessages ->
                for ((i, msg) in chatMessages.withIndex()) {
                    if (msg.task_item != null)
                        if (msg.task_item == taskClickId) {
                            viewState.scrollToMessage(i)
                            break
                        }
                }
            }
            viewState.showLoading(false)

            // Suspends between updates, so code after this loop does not run while the
            // subscription is open.
            for (update in chatUpdatesReceiveChannel) {
                loadChatInfo()
                viewState.updateAdapterList()
            }
        }

        // Runs right after launch returns, before the load inside it finishes.
        viewState.showConnectionError(false)
        val handler = Handler()
        // Runs once immediately and then reschedules itself every 1,000 ms only while requestLoop
        // is true.
        handler.post(object : Runnable {
            override fun run() {
                if (requestLoop)
                    handler.postDelayed(this, 1_000)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        requestLoop = false
    }

    fun onNewTaskClick() {
        // Opens the task flow with id 0, where onEditClick passes a real task id. The companion is
        // then sent over contactChannel for the opened screen to receive.
        router.navigateTo(screens.outboxTaskFlow(0, companion.username, false))
        launch {
            contactChannel.send(ContactShortInfo(0, companion.username, "", "", Uri.parse(""), companionId!!))
        }
    }

    fun updateTask(taskItem: ChatTaskItem) {
        launch {
            // first throws NoSuchElementException when no visible task contains the item.
            val task = tasks.first { it.taskItems.contains(taskItem) }
            // ENDING, ACTIVE and DELETED map to REJECTED, and REJECTED maps to ACTIVE. Any other
            // status sends nothing in this step.
            when (task.status) {
                "ENDING" -> chatInteractor.updateTask(task.id, "REJECTED")
                "ACTIVE" -> chatInteractor.updateTask(task.id, "REJECTED")
                "REJECTED" -> chatInteractor.updateTask(task.id, "ACTIVE")
                "DELETED" -> chatInteractor.updateTask(task.id, "REJECTED")
            }
            // Sends the task's locally held status, or an empty string for null, and then reloads
            // scrolled to the end.
            chatInteractor.updateTask(task.id, task.status ?: "")
            loadChatInfo(true)
        }
    }

    fun onResume() {
        launch {
            loadChatInfo()
            viewState.updateAdapterList()
        }
    }

    /**
     * Reloads after the status change; any failure, including during the reload, shows the network
     * error.
     */
    fun changeTaskItemStatus(taskItemId: Long, status: String) {
        launch {
            try {
                chatInteractor.changeTaskItemStatus(taskItemId, status)
                loadChatInfo()
            } catch (e: Exception) {
                viewState.showNetworkConnectionError()
                e.printStackTrace()
            }
        }
    }

    fun onCompleteTaskCLick(task: ChatTaskData) {
        // Passes the chosen task, the companion and all tasks of the loaded chat.
        router.navigateTo(curChat?.tasks?.let { screens.taskInfoFlow(task, companion, it) })
    }

    /**
     * Makes one sequential request per item. It marks the companion's SENT plain messages as read,
     * moves CREATED items of tasks reported by the companion to READ, and marks the companion's
     * SENT task-thread messages as read.
     */
    private suspend fun sendRead() {
        messages.forEach {
            if (it.author == companionId && it.status == "SENT") {
                chatInteractor.sendRead(it.id)
            }
        }
        tasks.forEach { taskData ->
            if (taskData.reporter == companionId) {
                taskData.taskItems.forEach {
                    if (it.status == "CREATED") {
                        chatInteractor.changeTaskItemStatus(it.id, "READ")
                    }
                }
            }
        }
        tasksMessages.forEach {
            it.value.forEach {
                if (it.author == companionId && it.status == "SENT") {
                    chatInteractor.sendRead(it.id)
                }
            }
        }
    }

    /**
     * Also forwards any pending message, syncs task statuses with the server and rebuilds the
     * per-item maps before telling the view to redraw.
     */
    internal suspend fun parseAndShowChat(chat: ChatData, scroll: Boolean) {
        chatId = chat.id
        val msgWaitingForFile = pendingForwardMessage
        if (msgWaitingForFile != null) {
            if (!isFwdMsgBeingSent) {
                isFwdMsgBeingSent = true
                viewState.showLoading(true)
                chatInteractor.forwardMessage(msgWaitingForFile, chat.id)
                pendingForwardMessage = null
                isFwdMsgBeingSent = false
                viewState.showLoading(false)
            }
        }
        // Because && binds tighter than ||, a non-deleted task stays if it is assigned to the
        // companion, or has no postpone date, or its postpone date has passed. A task for the user
        // postponed into the future is hidden, but the same task assigned to the companion is
        // shown.
        tasks = chat.tasks
            .filter { task ->
                task.status != "DELETED" && (companionId != null && task.assignee == companionId
                        || task.postpone_until == null || !task.postpone_until!!.toInstant().isInFuture())
            }.toMutableList()
        // WAITING tasks are left alone. If every item is AGREED and the task is not ENDING, it
        // becomes ENDING and the rest is skipped. Otherwise a task that is not ACTIVE and not
        // fully agreed becomes ACTIVE. With 3 of 3 items agreed an ACTIVE task goes to ENDING, and
        // with 2 of 3 a REJECTED task goes to ACTIVE. An empty item list counts as fully agreed.
        tasks.forEach {
            if (it.status != "WAITING") {
                if (it.status != "ENDING")
                    if (it.taskItems.count { it.status == "AGREED" } == it.taskItems.size) {
                        chatInteractor.updateTask(it.id, "ENDING")
                        return@forEach
                    }
                if (it.status != "ACTIVE")
                    if (it.taskItems.count { it.status == "AGREED" } != it.taskItems.size)
                        chatInteractor.updateTask(it.id, "ACTIVE")
            }
        }
        // Taken before messages is replaced, so showChat receives true only when the plain message
        // count grew.
        val oldMessagesCount = messages.size
        messages = chat.messages.filter { it.task_item == null }.toMutableList()
        tasksMessages = mutableMapOf()
        tasksAdapters = mutableMapOf()

        tasks.forEach { task ->
            task.taskItems.forEach { item ->
                tasksMessages += item.id to chat.messages.filter {
                    it.task_item != null && it.task_item == item.id
                }
                tasksAdapters += item.id to GroupAdapter()
            }
        }
        viewState.showTitle(companion.username)
        viewState.showChat(messages.size > oldMessagesCount)
        if (scroll)
            viewState.scrollToEnd()
    }

    /**
     * Takes the Bitmap from the "data" extra and writes it as PNG at quality 100 to a cache file
     * named from the current time. It then sends it with the typed text and current reply, without
     * reloading afterwards.
     */
    fun onPictureFrCamGot(context: Context, data: Intent, editText: EditText) {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val path = File(context.cacheDir, "$timeStamp.png")
        val selectedImg = Uri.fromFile(path)
        val takenPhoto = data.extras!!.get("data") as Bitmap?
        val text = editText.trimmedString
        editText.text = null

        val msgToSend = MessageToSend(text, user.id, chatId!!, null, relatedMessage?.id)
        try {
            // The file is written synchronously before the coroutine starts, so a failed write
            // shows the toast and nothing is sent.
            FileOutputStream(selectedImg.path).use { it ->
                takenPhoto!!.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    it
                )
            }

            launch {
                viewState.showLoading(true)
                chatInteractor.sendMessageWFile(msgToSend, path)
                viewState.showLoading(false)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            val temp = context.getString(R.string.error_photo_not_taken)
            Toast.makeText(context, temp, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A file URI is used in place; a content URI is copied into the cache under its last path
     * segment. Any other scheme gives no file, so nothing is sent and the cleared text is lost.
     */
    fun onFileAttach(context: Context, data: Intent, editText: EditText) {
        val uri = data.data ?: return
        val text = editText.trimmedString
        editText.text = null
        val path = uri.path ?: "file"
        var fileName = path.substringAfterLast("/")
        val fileScheme = uri.scheme

        val msgToSend = MessageToSend(text, user.id, chatId!!, null, relatedMessage?.id)

        val file =
            when (fileScheme) {
                "file" -> File(uri.path)
                "content" -> {
                    // A name without a dot gets the extension the MimeTypeMap reports for the
                    // resolver's MIME type, e.g. "42" with image/png becomes "42.png".
                    if (!fileName.contains(".")) {
                        fileName =
                            fileName + "." + MimeTypeMap.getSingleton()
                                .getExtensionFromMimeType(context.contentResolver.getType(uri))
                    }
                    val contentResolver = context.contentResolver
                    val fileIS = contentResolver?.openInputStream(uri)
                    val outputFile = File(context.cacheDir, fileName)
                    fileIS.use { FileOutputStream(outputFile).use { output ->
                        var read: Int
                        val bytes = ByteArray(4096)
                        // Copies in 4096-byte chunks until read returns -1 at end of stream.
                        while ((fileIS?.read(bytes) ?: 0).also { read = it } != -1) {
                            output.write(bytes, 0, read)
                        }
                        output.flush()
                    } }
                    outputFile
                }
                else -> null
            }
        file?.let {
            launch {
                viewState.showLoading(true)
                chatInteractor.sendMessageWFile(msgToSend, it)
                loadChatInfo(true)
                viewState.showLoading(false)
            }
        }
    }

    /**
     * Draws only the first page into a fixed 480×640 ARGB bitmap. With null clip and transform,
     * PdfRenderer scales the page to fill the bitmap. A PDF with no pages yields the blank bitmap.
     */
    fun renderFile(file: File): Bitmap {
        val fileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
        if (fileDescriptor != null) {
            val pdfRenderer = PdfRenderer(fileDescriptor)
            if (pdfRenderer.pageCount > 0) {
                val rendererPage = pdfRenderer.openPage(0)
                if (rendererPage != null) {
                    rendererPage.render(
                        bitmap,
                        null,
                        null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                    )
                }
                rendererPage?.close()
            }
            pdfRenderer.close()
        }
        return bitmap
    }

    /**
     * Builds a vCard file from the contact's lookup key and appends the contact's name and number
     * to the typed text. It sends the file if it was written, and the text alone otherwise.
     */
    fun onContactAttach(context: Context, data: Intent, editText: EditText) {
        var text = editText.trimmedString

        val contactUri = data.data ?: return
        var file: File? = null
        // Every cursor row writes to this same file name, so the last row's vCard wins.
        val fileName = "Contacts_" + System.currentTimeMillis() + ".vcf"
        val fileContentResolver = context.contentResolver
        val c = fileContentResolver.query(
            contactUri, arrayOf(ContactsContract.Contacts.LOOKUP_KEY),
            null,
            null,
            null
        )
        if (c != null && c.moveToFirst()) {
            do {
                val uriIndex = c.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)
                val currentLookupKey = c.getString(uriIndex)
                val selectedContactUri = Uri.withAppendedPath(
                    ContactsContract.Contacts.CONTENT_VCARD_URI,
                    currentLookupKey
                )
                try {
                    val fd = fileContentResolver.openInputStream(selectedContactUri)
                    file = File(context.cacheDir, fileName)

                    fd.use { FileOutputStream(file).use { output ->
                        var read: Int
                        val bytes = ByteArray(4096)
                        while ((fd?.read(bytes) ?: 0).also { read = it } != -1) {
                            output.write(bytes, 0, read)
                        }
                        output.flush()
                    } }
                } catch (e: Exception) {
                    // A failed copy is only logged; the message then goes out as text if no file
                    // exists.
                    Log.e("ChatPres/ContAttach", e.toString())
                }
            } while (c.moveToNext())
        }
        c?.close()
        val p = context.contentResolver.query(
            contactUri,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null,
            null,
            null
        )
        // Only the first row is used. With text "hi" the result is "hi", a newline, the contact
        // label, a newline, the name, a newline and the number.
        if (p != null && p.moveToFirst()) {
            val names: Int = p.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val numbers: Int = p.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val name = p.getString(names)
            val number = p.getString(numbers)
            if (text.isNotEmpty())
                text += "\n"
            text += "${context.getString(R.string.contact)} \n$name\n$number"
        }
        p?.close()
        editText.text = null

        val msgToSend = MessageToSend(text, user.id, chatId!!, null, relatedMessage?.id)

        launch {
            viewState.showLoading(true)
            val vcfFile = file
            // Checked inside the coroutine, because file is assigned only when the copy reached
            // the cache.
            if (vcfFile != null && vcfFile.exists())
                chatInteractor.sendMessageWFile(msgToSend, vcfFile)
            else
                chatInteractor.sendMessage(msgToSend)
            loadChatInfo(true)
            viewState.showLoading(false)
        }
    }

    fun onConnectRetryClick() = launch {
        loadChatInfo()
    }

    /**
     * Hides the reconnection error and shows the reconnect state before retrying the load.
     */
    fun onReconnectRetryClick() = launch {
        viewState.showReconnectionError(false)
        viewState.showReconnect(true)
        loadChatInfo()
    }

    /**
     * Appends to a copy of the chat's messages, stores it back on curChat and reparses in a new
     * coroutine. Nothing happens while no chat is loaded.
     */
    fun addMsgToChat(msg: Message, scrollToEnd: Boolean = true) {
        val messages = mutableListOf<Message>()
        curChat?.messages?.let {
            messages.addAll(it)
        }
        messages.add(msg)
        curChat?.messages = messages.toList()
        curChat?.let {
            launch { parseAndShowChat(it, scrollToEnd) }
        }
    }

    /**
     * The input is cleared at once and restored with the cursor at its end if sending fails.
     * Task-item replies do not scroll to the end. editMessage starts its own coroutine and handles
     * its own errors.
     */
    fun onSendClick(editText: EditText, taskItemId: Long? = null) {
        val text = editText.trimmedString
        editText.text = null
        launch {
            try {
                if (editingMessage == null) {
                    val msgToSend = MessageToSend(text, user.id, chatId!!, taskItemId, relatedMessage?.id)
                    sendMessage(msgToSend, taskItemId == null)
                } else {
                    editMessage(editingMessage!!, text)
                }
            } catch (e: Exception) {
                viewState.showNetworkConnectionError()
                e.printStackTrace()
                editText.setText(text)
                editText.setSelection(text.length)
            }
            viewState.clearRelatedMessage()
        }
    }

    /**
     * Sent to whichever chat is parsed next, not immediately.
     */
    fun onForward(forwardMessage: Message) {
        pendingForwardMessage = forwardMessage
    }

    /**
     * The message is shown first as an unsaved local copy with id 0 and status NEW. The same
     * object is then updated with the server id and a POSTPONE or SENT status, and a reparse shows
     * the change.
     */
    private suspend fun sendMessage(message: MessageToSend, scroll: Boolean = true) {
        // Captured before sending because selectedDate is cleared further down.
        val postpone = selectedDate != null
        val messageUi = Message(
            id = 0,
            text = message.text,
            date = ZonedDateTime.now(),
            status = "NEW",
            author = user.id,
            relatedMessage = message.relatedMessage,
            chat = curChat?.id ?: 0,
            task_item = message.task_item,
            postpone_until = selectedDate?.atZone(ZoneId.systemDefault())
        )

        addMsgToChat(messageUi, scroll)

        // Converts the local postpone time through the system zone to an ISO instant string in
        // UTC.
        message.postpone_until = messageUi.postpone_until?.format(DateTimeFormatter.ISO_INSTANT)

        val response = chatInteractor.sendMessage(message)

        messageUi.status = if (postpone) "POSTPONE" else "SENT"

        if (postpone) {
            viewState.dismissAttachLay()
            selectedDate = null
        }
        messageUi.id = response.id

        curChat?.let {
            launch { parseAndShowChat(it, false) }
        }
    }

    /**
     * On click message actions
     */
    fun onSentMessageClick(message: Message) {
        // A null, SENT, READ or POSTPONE status opens the sent-message dialog; a NEW local copy
        // that is still sending does not.
        if (message.status == null || (message.status == "SENT"
                    || message.status == "READ"
                    || message.status == "POSTPONE")
        ) {
            viewState.showDialogForSentMessage(message)
        }
    }

    fun onMessageLongClick(message: Message) {
        // Narrower than a plain click: null and POSTPONE messages get no dialog on long press.
        if (message.status == "SENT" || message.status == "READ") {
            viewState.showDialogForSentMessage(message)
        }
    }

    fun onReceivedMessageClick(message: Message) {
        viewState.showDialogForReceivedMessage(message)
    }

    fun onMessageReplyClick(message: Message) {
        // Only the id and text are kept, and the id is attached to the next message sent.
        relatedMessage = RelatedMessage(message.id, message.text)
        viewState.initRelatedMessage(message)
    }

    fun onMessageEditClick(message: Message) {
        editingMessage = message
        viewState.initEditMessage(message)
    }

    /**
     * Resets reply, edit and postpone state together.
     */
    fun clearRelatedMessages() {
        relatedMessage = null
        editingMessage = null
        selectedDate = null
    }

    fun editMessage(message: Message, newText: String) {
        // Does nothing while no chat is loaded; a successful edit reloads the whole chat.
        curChat?.let {
            launch {
                try {
                    chatInteractor.editMessage(message.id, newText)
                    loadChatInfo()
                } catch (e: Exception) {
                    viewState.showNetworkConnectionError()
                    e.printStackTrace()
                }
            }
        }
    }

    fun forwardMessage(message: Message) {
        router.navigateTo(screens.contactsTaskFlow(message))
    }

    fun onRemoveRelatedMessageClick() {
        viewState.clearRelatedMessage()
        relatedMessage = null
    }

    /**
     * After the server delete, the message is removed by equality from a copy of the chat's list
     * and the view is reparsed without a new fetch.
     */
    fun onMessageDeleteClick(message: Message) = launch {
        try {
            chatInteractor.deleteMessage(message.id)
            curChat?.let {
                val chatMessages = ArrayList<Message>()
                chatMessages.addAll(it.messages.toMutableList())
                chatMessages.remove(message)
                it.messages = chatMessages
                parseAndShowChat(it, false)
            }
        } catch (e: Exception) {
            viewState.showNetworkConnectionError()
            e.printStackTrace()
        }
    }

    fun onSelectMessage(message: Message, isAdded: Boolean) {
        if (isAdded) {
            // The contains check keeps a repeated select from adding the same message twice.
            if (!messagesSelected.contains(message)) {
                messagesSelected.add(message)
            }
        } else {
            messagesSelected.remove(message)
        }
        viewState.onMessagesSelect(messagesSelected)
    }

    fun unSelectAllMessages() {
        messagesSelected.clear()
        viewState.onMessagesSelect(messagesSelected)
    }

    /**
     * Deletes one request at a time and removes each message from the plain list, then clears the
     * selection and refreshes the view.
     */
    fun deleteSelectedMessages() {
        launch {
            viewState.showLoading(true)
            messagesSelected.forEach {
                chatInteractor.deleteMessage(it.id)
                messages.remove(it)
            }
            messagesSelected.clear()
            viewState.onMessagesSelect(messagesSelected)
            viewState.updateAdapterList()
            viewState.showLoading(false)
        }
    }

    override fun onBackPressed() {
        router.exit()
    }

    /**
     * Non-null means the next message is postponed to this local time. toggleMsgPostponing sets
     * it, the date and time pickers edit its parts, and sendMessage consumes it.
     */
    var selectedDate: LocalDateTime? = null

    fun onSelectTimeClicked() {
        val date = selectedDate
        date?.let { viewState.showTimePickerDialog(it) }
    }

    fun onTimeSet(time: LocalTime) {
        // Keeps the chosen date and replaces only the time; ignored when not postponing.
        val date = selectedDate?.toLocalDate() ?: return
        selectedDate = mergeDateAndTime(date, time)
    }

    /**
     * Returns the new mode: true means postponing is on and starts at the current time.
     */
    fun toggleMsgPostponing(): Boolean {
        if (selectedDate != null) {
            selectedDate = null
            return false
        }
        selectedDate = LocalDateTime.now()
        return true
    }

    fun onSelectDateClicked() {
        val date = selectedDate
        date?.let { viewState.showDatePickerDialog(it) }
    }

    /**
     * False when not postponing. With a selected date of today, picking 09:00 at 11:00 gives
     * false.
     */
    fun checkTimeInFuture(time: LocalTime): Boolean {
        val date = selectedDate?.toLocalDate() ?: return false
        return mergeDateAndTime(date, time).isInFuture()
    }

    fun checkDateInFuture(date: LocalDate): Boolean {
        val time = selectedDate?.toLocalTime() ?: return false
        return mergeDateAndTime(date, time).isInFuture()
    }

    fun checkDateTimeInFuture(date: LocalDate, time: LocalTime): Boolean {
        return mergeDateAndTime(date, time).isInFuture()
    }

    fun mergeDateAndTime(date: LocalDate, time: LocalTime): LocalDateTime {
        return LocalDateTime.of(date, time)
    }

    fun onDateSet(date: LocalDate) {
        // Keeps the chosen time and replaces only the date; ignored when not postponing.
        val time = selectedDate?.toLocalTime() ?: return
        selectedDate = mergeDateAndTime(date, time)
    }

    fun onGeoPosSpecified(lat: Double, lon: Double) {}

    fun viewFileFromMsg(msg: Message) {
        if (msg.file != null)
            router.navigateTo(screens.docViewFlow(msg.file))
    }

    fun openFile(file: File) {
        viewState.openFile(file)
    }

    /**
     * Returns null at once for a message without a file. Otherwise it asks the view for
     * permissions and shows the progress bar only while the download runs. Because it sets view
     * visibility, it belongs on the main thread.
     */
    suspend fun downloadMsgFile(item: MessageItem, progressBar: View): File? {
        if (item.message.file == null) return null
        viewState.requestPermissions()
        progressBar.visibility = View.VISIBLE
        val f = item.message.file
        val file = chatInteractor.downloadFile(f)
        progressBar.visibility = View.GONE
        return file
    }

    fun onDeleteClick(taskData: ChatTaskData) {
        launch {
            try {
                // DELETED tasks are dropped by the filter in parseAndShowChat, so the reload hides
                // this task.
                chatInteractor.updateTask(taskData.id, "DELETED")
                loadChatInfo()
            } catch (e: Exception) {
                defaultErrorHandler.proceed(e, viewState)
                println("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")
            }

        }
    }

    /** Shows the menu at the view; a chosen item runs its action. */
    private fun showMenu(view: View, menuRes: Int, actions: Map<Int, () -> Any>) {
        PopupMenu(view.context, view).apply {
            // Returning true consumes the click only when the item id has an action; other items
            // fall through.
            setOnMenuItemClickListener { item -> actions[item.itemId]?.let { it(); true } ?: false }
            menuInflater.inflate(menuRes, menu)
            show()
        }
    }

    /**
     * Outbox task menu: edit or delete the task.
     */
    fun onMoreClick(view: View, taskData: ChatTaskData) = showMenu(view, R.menu.item_outbox_menu,
        mapOf(R.id.edit to { onEditClick(taskData) }, R.id.delete to { onDeleteClick(taskData) }))

    /**
     * Inbox task menu: delete the task.
     */
    fun onMoreInboxClick(view: View, taskData: ChatTaskData) =
        showMenu(view, R.menu.item_inbox_menu, mapOf(R.id.delete to { onDeleteClick(taskData) }))

    /**
     * Agree label menu: cancelling the confirmation puts the item back to DONE.
     */
    fun onAgreeLabelClick(view: View, taskItem: ChatTaskItem) =
        showMenu(view, R.menu.item_agree_menu, mapOf(R.id.cancel to { changeTaskItemStatus(taskItem.id, "DONE") }))

    fun onEditClick(taskData: ChatTaskData) {
        // Opens the task flow for this task id and then sends the companion over contactChannel,
        // as onNewTaskClick does for a new task.
        launch {
            router.navigateTo(screens.outboxTaskFlow(taskData.id,"",false))
            contactChannel.send(ContactShortInfo(0, companion.username, "", "", Uri.parse(""), companionId!!))
        }
    }

}

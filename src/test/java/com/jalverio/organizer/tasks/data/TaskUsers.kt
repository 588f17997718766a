package com.jalverio.organizer.tasks.data

import androidx.room.Room
import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel
import com.jalverio.organizer.database.OrganizerDatabase
import com.jalverio.organizer.inboxtaskflow.data.InboxTaskRepositoryImpl
import com.jalverio.organizer.outboxtaskflow.data.OutboxTaskRepositoryImpl
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractorImpl
import com.jalverio.organizer.taskchatflow.data.register
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel
import com.jalverio.organizer.tasks.domain.OutboxTask
import com.jalverio.organizer.tasks.domain.OutboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems
import com.jalverio.organizer.tasks.domain.User
import com.jalverio.organizer.tasksflow.data.TasksRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * Test helper: a user signed up on the stub server, with a TasksApi built like NetworkModule's,
 * an in-memory database and the task repositories as that user's device has them.
 */
class TaskUser(val id: Long, val name: String, val email: String, val api: TasksApi) {
    val db: OrganizerDatabase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OrganizerDatabase::class.java)
        .allowMainThreadQueries().build()
    val outboxTasksChanges: OutboxTasksChangesChannel = object : OutboxTasksChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
    val inboxTasksChanges: InboxTasksChangesChannel = object : InboxTasksChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
    val outbox = OutboxTaskRepositoryImpl(
        Dispatchers.IO, db.userDao(), db.outboxTaskDao(), api, outboxTasksChanges,
        object : OutboxTaskUpdatesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {},
        object : BackgroundChangeChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
    )
    val inbox = InboxTaskRepositoryImpl(
        Dispatchers.IO, db.inboxTaskDao(), api, inboxTasksChanges,
        object : InboxTaskUpdatesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
    )
    val tasks = TasksRepositoryImpl(Dispatchers.IO, api, db.userDao(), db.inboxTaskDao(), db.outboxTaskDao(), outboxTasksChanges)

    /** Creates a task for the assignee through the outbox interactor, as the edit screen saves it; returns its id. */
    fun createTask(assignee: TaskUser, title: String, vararg items: String): Long = runBlocking {
        val task = OutboxTask(0L, null, User(assignee.email, assignee.name, assignee.id), title, categoryId = null, postpone_until = null)
        OutboxTaskInteractorImpl(outbox).saveTask(
            TaskWithItems(task, items.map { OutboxTaskItem(0L, null, it, 0, false, null) }), assignee.id, id, null
        )!!.id
    }
}

/** Signs the user up on the server (as the chat tests register theirs); the user's TasksApi acts as them. */
fun StubServer.signUp(name: String): TaskUser =
    register(name, "").let { TaskUser(it.id, name, "$name@test.org", it.retrofit.create(TasksApi::class.java)) }

package com.jalverio.organizer.tasks.data

import androidx.room.Room
import com.jalverio.organizer.auth.data.AuthHeaderInterceptor
import com.jalverio.organizer.auth.data.AuthHolder
import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel
import com.jalverio.organizer.database.OrganizerDatabase
import com.jalverio.organizer.inboxtaskflow.data.InboxTaskRepositoryImpl
import com.jalverio.organizer.outboxtaskflow.data.OutboxTaskRepositoryImpl
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractorImpl
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel
import com.jalverio.organizer.tasks.domain.OutboxTask
import com.jalverio.organizer.tasks.domain.OutboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems
import com.jalverio.organizer.tasks.domain.User
import com.jalverio.organizer.tasksflow.data.TasksRepositoryImpl
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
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

private object ZonedDateTimeJson {
    @FromJson
    fun fromJson(value: String?): ZonedDateTime? = value?.let { ZonedDateTime.parse(it) }

    @ToJson
    fun toJson(value: ZonedDateTime?): String? = value?.let { DateTimeFormatter.ISO_ZONED_DATE_TIME.format(it) }
}

fun StubServer.signUp(name: String): TaskUser {
    val email = "$name@test.org"
    val body = JSONObject().put("username", name).put("email", email).put("password", "secret1").put("phone", "")
    val request = Request.Builder().url(baseUrl() + "auth/local/register")
        .post(body.toString().toRequestBody("application/json".toMediaType())).build()
    val json = JSONObject(OkHttpClient().newCall(request).execute().body!!.string())
    val auth = object : AuthHolder {
        override val token: String? = json.getString("jwt")
        override val userId: Long? = null
        override val email: String? = null
        override val fcmToken: String? = null
    }
    val api = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(auth)).build())
        .baseUrl(baseUrl())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(ZonedDateTimeJson).build()))
        .build().create(TasksApi::class.java)
    return TaskUser(json.getJSONObject("user").getLong("id"), name, email, api)
}

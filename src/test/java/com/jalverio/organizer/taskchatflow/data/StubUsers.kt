/*
 * Builds test users against the stub HTTP server. register posts a sign-up, reads the returned
 * token and user id, and builds a Retrofit whose OkHttp client adds the auth header from that
 * token, so each user's calls act as that user. chatInteractor and chatPresenter wire the
 * production chat classes to that user's Retrofit and profile. chatScreens supplies navigation
 * targets that all return one dummy screen and report forwarded messages to the caller.
 */
package com.jalverio.organizer.taskchatflow.data

import com.jalverio.organizer.auth.data.AuthHeaderInterceptor
import com.jalverio.organizer.auth.data.AuthHolder
import com.jalverio.organizer.auth.data.ProfileHolder
import com.jalverio.organizer.auth.domain.Profile
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.contacts.domain.ContactShortInfo
import com.jalverio.organizer.contacts.presentation.ContactChannel
import com.jalverio.organizer.database.dao.OutboxTaskDao
import com.jalverio.organizer.taskchatflow.domain.ChatInteractor
import com.jalverio.organizer.taskchatflow.domain.ChatInteractorImpl
import com.jalverio.organizer.taskchatflow.domain.ChatTaskData
import com.jalverio.organizer.taskchatflow.domain.ChatUser
import com.jalverio.organizer.taskchatflow.domain.FileAttach
import com.jalverio.organizer.taskchatflow.domain.Message
import com.jalverio.organizer.taskchatflow.presentation.ChatPresenter
import com.jalverio.organizer.taskchatflow.presentation.TaskChatFlowReachableScreens
import com.jalverio.organizer.tasks.data.TasksApi
import com.jalverio.organizer.tasks.data.interfacesTags.ChatUpdatesChannel
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import org.json.JSONObject
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen
import stubserver.StubServer

/** Test helper: a user registered on the stub server, with a Retrofit built like NetworkModule's that acts as them. */
class StubUser(val id: Long, val name: String, val retrofit: Retrofit) {
    /**
     * The profile the presenter reads as the current user: the id and name from registration, with
     * an empty email.
     */
    val profileHolder = object : ProfileHolder {
        override var profile: Profile? = Profile(email = "", username = name, id = id)
    }
}

/**
 * Moshi adapter for ZonedDateTime in both directions; null passes through as null, and output uses
 * the ISO zoned format.
 */
private object ZonedDateTimeJson {
    @FromJson
    fun fromJson(value: String?): ZonedDateTime? = value?.let { ZonedDateTime.parse(it) }

    @ToJson
    fun toJson(value: ZonedDateTime?): String? = value?.let { DateTimeFormatter.ISO_ZONED_DATE_TIME.format(it) }
}

/**
 * A blocking, synchronous call, so the server must already be started. A missing body, "jwt" or
 * "user.id" field makes this throw and fails the calling test.
 */
fun StubServer.register(name: String, phone: String): StubUser {
    val body = JSONObject().put("username", name).put("email", "$name@test.org")
        .put("password", "secret1").put("phone", phone)
    val request = Request.Builder().url(baseUrl() + "auth/local/register")
        .post(body.toString().toRequestBody("application/json".toMediaType())).build()
    val json = JSONObject(OkHttpClient().newCall(request).execute().body!!.string())
    // Only the token is filled in, so the header interceptor has nothing else of this holder to
    // use.
    val auth = object : AuthHolder {
        override val token: String? = json.getString("jwt")
        override val userId: Long? = null
        override val email: String? = null
        override val fcmToken: String? = null
    }
    // The converter has the date adapter added, so ZonedDateTime fields in requests and responses
    // can be converted.
    val retrofit = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(auth)).build())
        .baseUrl(baseUrl())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(ZonedDateTimeJson).build()))
        .build()
    // The id is read from the nested "user" object of the sign-up response.
    return StubUser(json.getJSONObject("user").getLong("id"), name, retrofit)
}

/**
 * The repository does its network work on Dispatchers.IO and stores outbox tasks through the
 * caller's DAO, so they land in the test's database.
 */
fun StubUser.chatInteractor(outboxTaskDao: OutboxTaskDao) = ChatInteractorImpl(ChatRepositoryImpl(
    retrofit.create(ChatApi::class.java), retrofit.create(TasksApi::class.java), Dispatchers.IO, outboxTaskDao))

/** The chat screen's presenter of this user, built as the chat flow's component builds it. */
fun StubUser.chatPresenter(context: CoroutineContext, interactor: ChatInteractor, screens: TaskChatFlowReachableScreens) =
    ChatPresenter(context, Router(), interactor, DefaultErrorHandler(), profileHolder, screens,
        object : ContactChannel, Channel<ContactShortInfo> by Channel() {},
        object : ChatUpdatesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {})

/** The screens a chat opens; the contacts picker gets its message to forward through [onForward]. */
fun chatScreens(onForward: (Message?) -> Unit = {}) = object : TaskChatFlowReachableScreens {
    // Every route returns this one screen object, so navigating never leads anywhere distinct.
    private val screen = object : SupportAppScreen() {}
    override fun outboxTaskFlow(taskPublicId: Long, contactName: String, needRunAfter: Boolean) = screen
    override fun taskInfoFlow(task: ChatTaskData, companion: ChatUser, tasks: List<ChatTaskData>) = screen
    override fun docViewFlow(file: FileAttach) = screen
    // The only route that reports its argument: onForward runs while the screen is built, before
    // it is returned.
    override fun contactsTaskFlow(forwardMsg: Message?) = screen.also { onForward(forwardMsg) }
    override fun tasksFlow() = screen
}

/*
 * Tests the task list presenter and the tasks repository behind it with two users on the stub
 * server, each with their own in-memory database. The view is a dynamic proxy that records the
 * sorted titles from each showTasks call. Because updates arrive from IO threads, awaitShown pumps
 * the main looper until the recorded list matches or five seconds pass. The test sends into
 * conflated search and category channels to drive the filtering.
 */
package com.jalverio.organizer.tasksflow.presentation

import android.os.Looper
import com.jalverio.organizer.categoryselection.presentation.CategoriesChannel
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.common.presentation.SearchChannel
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds
import com.jalverio.organizer.tasks.data.TaskUser
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel
import com.jalverio.organizer.tasks.data.request.TaskUpdateStatusRequest
import com.jalverio.organizer.tasks.data.signUp
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase
import com.jalverio.organizer.tasksflow.domain.TaskForList
import com.jalverio.organizer.tasksflow.domain.TasksInteractorImpl
import com.jalverio.organizer.tasksflow.domain.TypeUser
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.terrakok.cicerone.Router
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class TaskListPresenterTest {

    private val server = StubServer(0)
    private val job = SupervisorJob()
    private lateinit var ann: TaskUser
    private lateinit var bob: TaskUser
    /**
     * Written by the proxy on whichever thread calls showTasks and read by awaitShown's polling
     * loop.
     */
    @Volatile
    private var shown: List<String>? = null

    /**
     * equals and hashCode use identity, so the view can be compared and hashed like a normal
     * object. Every other method returns null, which only suits methods returning nothing or a
     * nullable value. Titles are sorted, so the presenter's ordering does not matter.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaskListView::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "showTasks" -> { shown = (args!![0] as List<*>).map { (it as TaskForList).title }.sorted(); null }
            else -> null
        }
    } as TaskListView

    @Before
    fun setUp() {
        server.start()
        ann = server.signUp("ann")
        bob = server.signUp("bob")
    }

    @After
    fun tearDown() {
        job.cancel()
        ann.db.close()
        bob.db.close()
        server.stop()
    }

    /**
     * Sets the status directly on the server, acting as the given user.
     */
    private fun setStatus(user: TaskUser, id: Long, status: String) =
        runBlocking { user.api.updateTaskStatus(id, TaskUpdateStatusRequest(status)) }

    /**
     * Takes the first emission of Ann's repository flow: active tasks for true, completed for
     * false.
     */
    private fun tab(active: Boolean) = runBlocking { ann.tasks.getTasks(active).first() }

    /**
     * A five-second deadline; the final assertEquals reports the last shown list if it never
     * matched.
     */
    private fun awaitShown(expected: List<String>) {
        val end = System.currentTimeMillis() + 5000
        while (shown != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(expected, shown)
    }

    @Test
    fun tabsSplitActiveAndCompletedTasksOfBothDirections() {
        val mine = ann.createTask(bob, "For Bob", "a")
        val theirs = bob.createTask(ann, "From Bob", "b")
        val waiting = ann.createTask(bob, "Not started", "c")
        // Worked case: "For Bob" (ACTIVE) is Ann's only active task, marked ASSIGNEE. "From Bob"
        // (ENDING) lands in the completed tab, marked REPORTER. "Not started" has no status set
        // and is absent from the active tab.
        setStatus(ann, mine, "ACTIVE")
        setStatus(bob, theirs, "ENDING")

        assertEquals(listOf("For Bob" to TypeUser.ASSIGNEE), tab(true).map { it.title to it.typeUser })
        assertEquals(listOf("From Bob" to TypeUser.REPORTER), tab(false).map { it.title to it.typeUser })
        assertEquals(listOf(mine), tab(true).map { it.publicId })
        assertEquals(false, tab(true).any { it.publicId == waiting })
    }

    @Test
    fun searchAndCategoryFilterNarrowTheList() {
        val milk = ann.createTask(bob, "Buy milk", "a")
        val call = ann.createTask(bob, "Call Bob", "b")
        setStatus(ann, milk, "ACTIVE")
        setStatus(ann, call, "ACTIVE")
        // The category is kept on the device: the task is stored, then given category 5.
        val ids = OutboxTaskIds(0, milk)
        runBlocking {
            ann.outbox.getTaskWithItems(ids).first()
            ann.outbox.updateCategory(ids.localId, 5L)
        }
        // Search starts as an empty string, so the first list shown is unfiltered.
        val search = object : SearchChannel, BroadcastChannel<String> by ConflatedBroadcastChannel("") {}
        val categories = object : CategoriesChannel, BroadcastChannel<Set<Long>> by ConflatedBroadcastChannel() {}
        // Runs on Unconfined under the shared job. The image use case and screens are proxies that
        // throw when called, so any use of them fails the test.
        val presenter = TaskListPresenter(
            Dispatchers.Unconfined + job, FlowRouter(Router()), search, categories, TasksInteractorImpl(ann.tasks),
            unused<OutboxTaskImageGenerationUseCase>(), true,
            unused<TasksFlowReachableScreens>(),
            object : InboxTasksChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {},
            ann.outboxTasksChanges, DefaultErrorHandler()
        )
        presenter.attachView(view)
        awaitShown(listOf("Buy milk", "Call Bob"))

        // "MILK" still matches "Buy milk", so the search ignores case.
        runBlocking { search.send("MILK") }
        awaitShown(listOf("Buy milk"))
        runBlocking { search.send("") }
        awaitShown(listOf("Buy milk", "Call Bob"))

        runBlocking { categories.send(setOf(5L)) }
        awaitShown(listOf("Buy milk"))
        // Category 0 selects the tasks with no category set, here only "Call Bob"; an empty set
        // then removes the filter.
        runBlocking { categories.send(setOf(0L)) }
        awaitShown(listOf("Call Bob"))
        runBlocking { categories.send(emptySet()) }
        awaitShown(listOf("Buy milk", "Call Bob"))
        // Stops the presenter's work before tearDown cancels the job and closes the databases.
        presenter.onDestroy()
    }

    /**
     * Reified, so T's class is available at runtime to build the proxy.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not used") } as T
}

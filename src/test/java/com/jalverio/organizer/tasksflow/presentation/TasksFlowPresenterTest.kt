/*
 * Checks that TasksFlowPresenter, given a category selection while its categories flow has not yet
 * emitted, shows just CategoryNone in the view. The view is a dynamic proxy that records the list
 * passed to showSelectedCategories. Collaborators the scenario never touches are proxies that
 * throw on any call, so an unexpected use fails the test. The presenter runs on
 * Dispatchers.Unconfined, so attachView and onCategoriesSelect run their coroutines up to the
 * first suspension before returning, and the assertion can follow directly.
 */
package com.jalverio.organizer.tasksflow.presentation

import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.categories.domain.CategoryNone
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor
import com.jalverio.organizer.categoryselection.presentation.CategoriesChannel
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.terrakok.cicerone.Router

@RunWith(RobolectricTestRunner::class)
class TasksFlowPresenterTest {

    @Test
    fun aCategoryPickedBeforeTheCategoriesLoadDoesNotCrash() {
        // Stays null unless showSelectedCategories is called.
        var shown: List<Category>? = null
        // equals and hashCode are answered by identity so comparing or hashing the view works.
        // Every other view method returns null, which also serves methods returning Unit.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TasksFlowView::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "showSelectedCategories" -> { shown = (args!![0] as List<*>).map { it as Category }; null }
                else -> null
            }
        } as TasksFlowView
        // The categories are still loading: their flow has not emitted yet.
        val loading = object : CategoriesInteractor {
            // Suspends until its collector is cancelled, so no category list ever arrives during
            // the test.
            override fun getCategories() = flow<List<Category>> { awaitCancellation() }
            // error throws, so any lookup by id fails the test.
            override suspend fun getCategory(categoryId: Long) = error("not used")
        }
        // Job() gives the presenter a cancellable parent. Each tagged channel interface is met by
        // delegating to a BroadcastChannel of capacity 1.
        val presenter = TasksFlowPresenter(Dispatchers.Unconfined + Job(), FlowRouter(Router()), unused(), unused(), loading,
            object : CategoriesChannel, BroadcastChannel<Set<Long>> by BroadcastChannel(1) {}, unused(),
            object : OutboxTasksChangesChannel, BroadcastChannel<Unit> by BroadcastChannel(1) {})
        presenter.attachView(view)
        // The selection arrives while getCategories is still suspended.
        presenter.onCategoriesSelect(setOf(0L, 4L))
        assertEquals(listOf(CategoryNone()), shown)
        presenter.onDestroy()
    }

    /**
     * Reified T lets the proxy implement the inferred interface. Every call on it throws, toString
     * included, since a proxy routes all methods to the handler.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not used") } as T
}

/*
 * Drives the affair list, affair screen and edit presenters end to end against an in-memory Room
 * database, with real interactors and repositories. Navigation, reminder deletion and image
 * generation are replaced by fakes. saveThroughEditPresenter fills in the edit presenter as a user
 * would and waits for the save. listPresenter builds list presenters that push their results into
 * a ListView, and await polls that view until the shown list meets a condition. Every presenter
 * shares one Unconfined context tied to job, which close cancels before closing the database, so
 * collectors stop before Room does.
 */
package com.jalverio.organizer.affairsflow.presentation

import android.app.Application
import androidx.room.Room
import com.jalverio.organizer.affairflow.data.AffairRepositoryImpl
import com.jalverio.organizer.affairflow.domain.AffairBackgroundChangeChannel
import com.jalverio.organizer.affairflow.domain.AffairInteractorImpl
import com.jalverio.organizer.affairflow.data.AffairUpdatesChannel
import com.jalverio.organizer.affairflow.presentation.AffairEditPresenter
import com.jalverio.organizer.affairflow.presentation.AffairEditView
import com.jalverio.organizer.affairflow.presentation.AffairItemViewModel
import com.jalverio.organizer.affairflow.presentation.AffairPresenter
import com.jalverio.organizer.affairflow.presentation.AffairView
import com.jalverio.organizer.affairflow.presentation.AffairViewModel
import com.jalverio.organizer.affairs.data.AffairsChangesChannel
import com.jalverio.organizer.affairs.domain.Affair
import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase
import com.jalverio.organizer.affairs.domain.AffairItem
import com.jalverio.organizer.affairs.domain.AffairWithItemsAndReminderId
import com.jalverio.organizer.affairsflow.data.AffairsRepositoryImpl
import com.jalverio.organizer.affairsflow.domain.AffairsInteractorImpl
import com.jalverio.organizer.categoryselection.presentation.CategoriesHolderImpl
import com.jalverio.organizer.common.DispatchersProvider
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.common.presentation.SearchChannel
import com.jalverio.organizer.database.OrganizerDatabase
import com.jalverio.organizer.database.entity.AffairReminder
import com.jalverio.organizer.database.entity.Reminder
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.terrakok.cicerone.Router

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AffairsTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OrganizerDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.affairDao()
    /**
     * The same affairsChanges instance goes to both AffairRepositoryImpl and
     * AffairsRepositoryImpl, so the edit and affair side and the list side share one channel.
     */
    private val affairsChanges = object : AffairsChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
    private val affairInteractor = AffairInteractorImpl(AffairRepositoryImpl(dao, affairsChanges,
        object : AffairUpdatesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {},
        object : AffairBackgroundChangeChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}))
    private val affairsInteractor = AffairsInteractorImpl(AffairsRepositoryImpl(dao, affairsChanges))
    private val flowRouter = FlowRouter(Router())
    /**
     * Conflated with "" as its initial value, so a list presenter that subscribes gets an empty
     * search at once. A later send replaces the value that every subscriber sees.
     */
    private val search = object : SearchChannel, BroadcastChannel<String> by ConflatedBroadcastChannel("") {}
    /**
     * One holder is shared by every list presenter in a test, so a selection made through it
     * reaches the presenter already attached.
     */
    private val categories = CategoriesHolderImpl()
    /**
     * The fake DeleteReminderUseCase appends each id it receives here, so the delete step can
     * check which reminder it was asked to remove.
     */
    private val deletedReminders = mutableListOf<Long>()

    /** Every presenter runs on the test's thread until Room answers; the job ends their collecting. */
    private val job = Job()
    private val context = Dispatchers.Unconfined + job

    @After
    fun close() {
        job.cancel()
        db.close()
    }

    /**
     * Each call builds a fresh presenter. All three dispatchers are Unconfined, so no work hops to
     * another thread or waits for a looper.
     */
    private fun listPresenter(active: Boolean) = AffairListPresenter(
        context,
        object : DispatchersProvider {
            override fun main() = Dispatchers.Unconfined
            override fun computation() = Dispatchers.Unconfined
            override fun io() = Dispatchers.Unconfined
        },
        flowRouter, affairsInteractor, active,
        object : AffairsFlowReachableScreens {
            // Throws, so any navigation to an affair screen would fail the test instead of going
            // unnoticed.
            override fun affairFlow(affairId: Long) = throw UnsupportedOperationException()
        },
        search, categories,
        object : DeleteReminderUseCase {
            override suspend fun execute(reminderId: Long, isAffairReminder: Boolean) {
                deletedReminders += reminderId
            }
            override suspend fun onPostExecute() = Unit
        },
        object : AffairImageGenerationUseCase {
            // Returns a path that is never read; ListView.showShare ignores whatever it gets.
            override suspend fun execute(affairId: Long) = File("unused")
        })

    /** Records what the presenters show. */
    private class ListView : AffairListView {
        // Volatile so that the polling loop in await sees the list the presenter wrote last.
        @Volatile var affairs: List<AffairWithItemsAndReminderId>? = null
        override fun showAffairs(affairs: List<AffairWithItemsAndReminderId>) { this.affairs = affairs }
        override fun showShare(imageFile: File) = Unit
        override fun showNetworkConnectionError() = Unit
        override fun showUnknownError() = Unit
    }

    /**
     * Checks every 10 ms until check accepts the latest list, and fails with a timeout after 5
     * seconds. The loop exits only when affairs is non-null, so the !! below cannot throw.
     */
    private fun ListView.await(check: (List<AffairWithItemsAndReminderId>) -> Boolean) = runBlocking {
        withTimeout(5_000) { while (affairs?.let(check) != true) delay(10) }
        affairs!!
    }

    private fun saveThroughEditPresenter(title: String, items: List<Pair<String, Boolean>>) = runBlocking {
        val presenter = AffairEditPresenter(0, context, flowRouter, affairInteractor)
        // Every view call is ignored. The test judges the save only by what reaches the database.
        presenter.attachView(object : AffairEditView {
            override fun initNewAffair(initialItem: AffairItemViewModel) = Unit
            override fun initAffair(viewModel: AffairViewModel) = Unit
            override fun addItem(position: Int, item: AffairItemViewModel) = Unit
            override fun addItem(item: AffairItemViewModel) = Unit
            override fun removeItem(position: Int) = Unit
            override fun focusOnItem(position: Int) = Unit
            override fun updateCurrentPosition(deletedItemPosition: Int) = Unit
            override fun showEmptyTitleMessage() = Unit
            override fun showEmptyItemsMessage() = Unit
            override fun showToolbarTitle(title: String) = Unit
            override fun showNetworkConnectionError() = Unit
            override fun showUnknownError() = Unit
        })
        presenter.setTitle(title)
        // Row 0 is expected to exist already, so a row is added only from the second item on. For
        // three items, onAddClick runs twice, and rows 0, 1 and 2 each get their text and checked
        // state.
        items.forEachIndexed { index, (text, checked) ->
            if (index > 0) presenter.onAddClick()
            presenter.onItemTextChanged(index, text)
            presenter.onItemCheckedChanged(index, checked)
        }
        // join waits until the save, or its refusal, has finished, so the database can be read
        // right after.
        presenter.onSaveClick().join()
    }

    @Test
    fun affairIsSavedReadBackCopiedCompletedAndDeleted() = runBlocking {
        saveThroughEditPresenter("Shopping", listOf("milk" to false, "bread" to true, "eggs" to false))
        val active = ListView().also { listPresenter(true).attachView(it) }
        // single() also asserts that exactly one active affair is shown.
        val saved = active.await { it.size == 1 }.single()
        assertEquals("Shopping", saved.affair.title)
        // Items are sorted by orderNumber first, since the list's own item order is not under test
        // here.
        assertEquals(listOf("milk", "bread", "eggs"), saved.items.sortedBy { it.orderNumber }.map { it.text })

        // the affair screen reads it back, unchecked items first
        var shownItems: List<AffairItem>? = null
        var shownAffair: Affair? = null
        AffairPresenter(saved.affair.id, context, flowRouter, affairInteractor).attachView(object : AffairView {
            override fun initAffair(affair: Affair) { shownAffair = affair }
            override fun initItems(items: List<AffairItem>) { shownItems = items }
            override fun showNetworkConnectionError() = Unit
            override fun showUnknownError() = Unit
        })
        // Waits for initItems; the title check below assumes initAffair has already been called by
        // then.
        withTimeout(5_000) { while (shownItems == null) delay(10) }
        assertEquals("Shopping", shownAffair!!.title)
        // The checked item "bread" comes last, after the unchecked "milk" and "eggs", which keep
        // their entry order.
        assertEquals(listOf("milk" to false, "eggs" to false, "bread" to true), shownItems!!.map { it.text to it.checked })

        // copy: a second affair with the same title and items, under new ids
        listPresenter(true).onCopyClick(saved.affair.id).join()
        // Waits for two active affairs and picks the one whose id differs from the original.
        val copy = active.await { it.size == 2 }.single { it.affair.id != saved.affair.id }
        assertEquals(saved.items.map { it.text to it.checked }, copy.items.map { it.text to it.checked })
        // The item id sets must differ, so the copy owns new item rows and does not share the
        // original's.
        assertNotEquals(saved.items.map { it.id }.toSet(), copy.items.map { it.id }.toSet())

        // complete: the original moves to the completed tab
        listPresenter(true).onCompleteClick(saved.affair.id).join()
        val completed = ListView().also { listPresenter(false).attachView(it) }
        // A presenter built with false lists completed affairs, into its own ListView.
        assertEquals(listOf(saved.affair.id), completed.await { it.size == 1 }.map { it.affair.id })
        // The first ListView, still attached, must now show only the copy.
        assertEquals(listOf(copy.affair.id), active.await { it.size == 1 }.map { it.affair.id })

        // delete: the copy goes with its items and its reminder
        val reminderId = db.reminderDao().insertReminder(Reminder(content = "Shopping", date = 1L, intervalBefore = 0L, isRepeated = false, repeatInterval = 0))
        // Links the reminder to the copy through an affair reminder with id 7, which the list
        // reports as affairReminderId.
        db.reminderDao().insertAffairReminder(AffairReminder(id = 7, affairId = copy.affair.id, reminderId = reminderId))
        val withReminder = active.await { it.singleOrNull()?.affairReminderId == 7L }.single()
        // The link id 7 is what gets passed. The assertion below expects the fake to have received
        // the Reminder's own id instead.
        listPresenter(true).onDeleteClick(copy.affair.id, withReminder.affairReminderId).join()
        assertEquals(emptyList<Any>(), active.await { it.isEmpty() })
        assertEquals(listOf(reminderId), deletedReminders)
        // Zero unchecked items for the copy's id shows its items were removed along with it.
        assertEquals(0L, dao.getAffairUncheckedItemsCount(copy.affair.id))
        assertNull(dao.getAffairReminder(copy.affair.id))
    }

    @Test
    fun affairWithoutTitleOrItemsIsNotSaved() = runBlocking {
        saveThroughEditPresenter("", listOf("milk" to false))
        saveThroughEditPresenter("Shopping", listOf("" to false))
        // Neither an empty title nor an empty item text is saved, so the DAO's active list stays
        // empty.
        assertEquals(emptyList<Any>(), dao.getAffairWithItemsAndReminderIdList(true).first())
    }

    @Test
    fun categoryFilterAndSearch() = runBlocking {
        saveThroughEditPresenter("Groceries", listOf("milk" to false))
        saveThroughEditPresenter("Holiday", listOf("tickets" to false))
        saveThroughEditPresenter("Repairs", listOf("Buy paint" to false))
        // Titles are unique here, so they can key the generated ids.
        val ids = dao.getAffairWithItemsAndReminderIdList(true).first().associate { it.affair.title to it.affair.id }
        // Groceries is put in category 1 and Holiday in category 2; Repairs is left without a
        // category.
        affairInteractor.updateAffairCategory(ids.getValue("Groceries"), 1L)
        affairInteractor.updateAffairCategory(ids.getValue("Holiday"), 2L)

        val view = ListView().also { listPresenter(true).attachView(it) }
        // Waits until the set of shown titles passes check, then returns that set.
        fun shown(check: (Set<String>) -> Boolean) = view.await { check(it.map { a -> a.affair.title }.toSet()) }
            .map { it.affair.title }.toSet()

        assertEquals(setOf("Groceries", "Holiday", "Repairs"), shown { it.size == 3 })
        categories.onCategoriesSelect(setOf(1L))
        assertEquals(setOf("Groceries"), shown { it.size == 1 })
        // category 0 stands for the affairs without one
        categories.onCategoriesSelect(setOf(0L, 2L))
        // Category 0 keeps Repairs and category 2 adds Holiday.
        assertEquals(setOf("Holiday", "Repairs"), shown { it.size == 2 })
        categories.removeCategory(2L)
        // After category 2 is removed, Holiday is no longer shown, while Repairs stays through
        // category 0.
        assertEquals(setOf("Repairs"), shown { it.size == 1 })
        // the search looks in titles and item texts, ignoring case
        categories.onCategoriesSelect(emptySet())
        // "PAINT" matches only the item text "Buy paint" in Repairs.
        search.send("PAINT")
        assertEquals(setOf("Repairs"), shown { it == setOf("Repairs") })
        // "i" occurs in "milk", in "Holiday" and in "Repairs", so all three affairs match.
        search.send("i")
        assertEquals(setOf("Groceries", "Holiday", "Repairs"), shown { it.size == 3 })
        // "ticket" is found only in Holiday's item "tickets".
        search.send("ticket")
        assertEquals(setOf("Holiday"), shown { it == setOf("Holiday") })
    }
}

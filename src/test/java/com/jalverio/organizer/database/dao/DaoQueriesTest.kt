/*
 * Exercises the DAOs of OrganizerDatabase on an in-memory Room database: outbox and inbox tasks
 * with their items, affairs with items and reminder links, reminders, categories and users. JUnit
 * builds a new test instance for each test, so each one starts on an empty database, which close
 * releases afterwards. Each test writes through a DAO and reads back through its queries. These
 * cover joins to users and reminders and the effects of re-saving, copying and deleting.
 */
package com.jalverio.organizer.database.dao

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.jalverio.organizer.database.OrganizerDatabase
import com.jalverio.organizer.database.entity.Affair
import com.jalverio.organizer.database.entity.AffairItem
import com.jalverio.organizer.database.entity.AffairReminder
import com.jalverio.organizer.database.entity.Category
import com.jalverio.organizer.database.entity.InboxTask
import com.jalverio.organizer.database.entity.InboxTaskItem
import com.jalverio.organizer.database.entity.OutboxTask
import com.jalverio.organizer.database.entity.OutboxTaskItem
import com.jalverio.organizer.database.entity.Reminder
import com.jalverio.organizer.database.entity.User
import com.jalverio.organizer.database.model.AffairWithItems
import com.jalverio.organizer.database.model.InboxTaskWithItems
import com.jalverio.organizer.database.model.OutboxTaskWithItems
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class DaoQueriesTest {

    private val db = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(), OrganizerDatabase::class.java
    ).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * The title is built from publicId, so 7 gives "task 7"; backgroundIndex is 2, which a test
     * reads back.
     */
    private fun outboxTask(publicId: Long?, assignee: String?, active: Boolean = true) = OutboxTask(
        publicId = publicId, assigneeEmail = assignee, title = "task $publicId", isActive = active,
        categoryId = null, backgroundIndex = 2, hasUpdates = false, hasNewMessages = true
    )

    private fun outboxItem(text: String, id: Long = 0, publicId: Long? = null) =
        OutboxTaskItem(id = id, publicId = publicId, text = text, hasNewMessages = false, doneDate = null)

    @Test
    fun outboxTaskIsStoredWithItemsAndReadWithAssignee() = runBlocking {
        val dao = db.outboxTaskDao()
        // The user row must exist for the read below to return Ann as the assignee; the join goes
        // by email, as the null assignee in the next test shows.
        db.userDao().insertUser(User("ann@example.org", "Ann"))
        val done = ZonedDateTime.of(2021, 3, 4, 5, 6, 7, 0, ZoneOffset.UTC)
        // The returned value carries the stored ids, used below for the task id and for re-saving
        // item "a".
        val stored = dao.insertOutboxTaskWithItems(OutboxTaskWithItems(outboxTask(7, "ann@example.org"),
            listOf(outboxItem("a", publicId = 70), outboxItem("b").copy(doneDate = done))))

        val read = dao.getOutboxTaskWithAssigneeAndItems(stored.task.id)
        assertEquals(User("ann@example.org", "Ann"), read.assignee)
        assertEquals("task 7", read.task.title)
        assertEquals(listOf("a", "b"), read.items.map { it.text })
        // The done date survives the round trip to the database unchanged.
        assertEquals(done, read.items[1].doneDate)
        // getOutboxTaskIdBy maps publicId 7 to the local id, and getOutboxTaskItemText looks an
        // item up by its publicId 70.
        assertEquals(stored.task.id, dao.getOutboxTaskIdBy(7))
        assertEquals("a", dao.getOutboxTaskItemText(70))
        assertEquals(2, dao.getOutboxTaskBackgroundIndex(stored.task.id))

        // Saving again keeps listed items and deletes the others.
        val kept = stored.items.first { it.text == "a" }
        dao.insertOutboxTaskWithItems(OutboxTaskWithItems(stored.task, listOf(kept, outboxItem("c"))))
        // Sorted, since the order of the re-saved items is not checked.
        assertEquals(listOf("a", "c"), dao.getOutboxTaskWithItems(stored.task.id).items.map { it.text }.sorted())
    }

    @Test
    fun outboxTasksAreFilteredByActiveFlagAndKeepTasksWithoutAssignee() = runBlocking {
        val dao = db.outboxTaskDao()
        dao.insertOutboxTask(outboxTask(1, null, active = true))
        dao.insertOutboxTask(outboxTask(2, "nobody@example.org", active = false))

        // false lists active tasks and true inactive ones: task 1 is active, so it alone comes
        // back for false.
        assertEquals(listOf(1L), dao.getOutboxTasks(false).map { it.task.publicId })
        val archived = dao.getOutboxTasks(true).single()
        assertEquals(2L, archived.task.publicId)
        // Task 2's assignee email has no user row, and the task is still listed, with a null
        // assignee.
        assertNull(archived.assignee)

        // No Category row 5 exists, yet the update is read back below by publicId.
        dao.updateOutboxTaskCategory(archived.task.id, 5)
        assertEquals(5L, dao.getOutboxTaskFor(2)!!.categoryId)
        dao.deleteTask(archived.task.id)
        assertNull(dao.getOutboxTaskFor(2))
    }

    /**
     * Makes one item per flag, with text "$title i" and orderNumber i: "home" with false, true,
     * false gives "home 0" to "home 2", two of them unchecked.
     */
    private fun affairWithItems(title: String, active: Boolean, vararg checked: Boolean) = AffairWithItems(
        Affair(title = title, categoryId = 3, isActive = active, backgroundIndex = 1),
        checked.mapIndexed { i, c -> AffairItem(checked = c, text = "$title $i", orderNumber = i) }
    )

    @Test
    fun affairsAreStoredCopiedCountedAndListedByState() = runBlocking {
        val dao = db.affairDao()
        val id = dao.insertAffairWithItems(affairWithItems("home", true, false, true, false))
        dao.insertAffairWithItems(affairWithItems("done", false, true))

        val read = dao.getAffairWithItems(id).first()
        assertEquals("home", read.affair.title)
        assertEquals(3L, read.affair.categoryId)
        assertEquals(listOf("home 0", "home 1", "home 2"), read.items.map { it.text }.sorted())
        assertEquals(2L, dao.getAffairUncheckedItemsCount(id))

        // The copy reads back with three items under its new id, and both it and the original are
        // listed as active.
        val copyId = dao.copyAffair(id)
        assertEquals(3, dao.getAffairWithItems(copyId).first().items.size)
        assertEquals(listOf("home", "home"), dao.getAffairWithItemsAndReminderIdList(true).first().map { it.affair.title })
        assertEquals(listOf("done"), dao.getAffairWithItemsAndReminderIdList(false).first().map { it.affair.title })

        // Checking one of the two unchecked items leaves one.
        dao.updateAffairItemChecked(read.items.first { !it.checked }.id, true)
        assertEquals(1L, dao.getAffairUncheckedItemsCount(id))
        dao.updateAffairCategory(id, null)
        assertNull(dao.getAffair(id).categoryId)
    }

    @Test
    fun affairReminderLinkIsFoundAndDeletedWithTheAffair() = runBlocking {
        val affairDao = db.affairDao()
        val reminderDao = db.reminderDao()
        val affairId = affairDao.insertAffairWithItems(affairWithItems("trip", true, false))
        val reminderId = reminderDao.insertReminder(
            Reminder(content = "pack", date = 1000, intervalBefore = 60, isRepeated = false, repeatInterval = 0))
        // The link gets the explicit id 9, which the affair listing reports and getReminderId
        // resolves back to the reminder.
        reminderDao.insertAffairReminder(AffairReminder(id = 9, affairId = affairId, reminderId = reminderId))

        assertEquals(9L, affairDao.getAffairWithItemsAndReminderIdList(true).first().single().affairReminderId)
        assertEquals(reminderId, affairDao.getReminderId(9))
        assertEquals("pack", affairDao.getReminderContent(affairDao.getAffairReminder(affairId)!!.reminderId))
        assertEquals(listOf(affairId), reminderDao.getReminderWithAffairIdList(true)!!.map { it.affairId })
        // A reminder that an affair links to can be deleted.
        reminderDao.deleteReminder(reminderId)
        assertEquals(emptyList<Any>(), reminderDao.getReminderWithAffairIdList(true))

        // Deleting the affair also removes its reminder link, as the null below shows.
        affairDao.deleteAffair(affairId)
        assertEquals(emptyList<Any>(), affairDao.getAffairWithItemsAndReminderIdList(true).first())
        assertNull(affairDao.getAffairReminder(affairId))
    }

    @Test
    fun remindersAreReadByIdContentAndState() = runBlocking {
        val dao = db.reminderDao()
        val id = dao.insertReminder(Reminder(content = "call", date = 5000, intervalBefore = 600,
            isActive = true, isRepeated = true, repeatInterval = 2))
        dao.insertReminder(Reminder(content = "old", date = 1000, intervalBefore = 0,
            isActive = false, isRepeated = false, repeatInterval = 0))

        // The positional fields are id, content, date, intervalBefore, isActive, isRepeated and
        // repeatInterval, matching the named arguments above.
        assertEquals(Reminder(id, "call", 5000, 600, true, true, 2), dao.getReminder(id))
        assertEquals(listOf(id), dao.getIdByContentReminder("call"))
        // false returns the inactive reminders, so only "old".
        assertEquals(listOf("old"), dao.getReminders(false)!!.map { it.content })
        // An inactive reminder without an affair comes with a null affair.
        assertEquals(listOf("old" to null), dao.getReminderWithOptionalAffairList().map { it.content to it.affair })
        // After its time moves and it is deactivated, "call" is found among the reminders with
        // that content and inactive state.
        dao.updateReminderTime(id, 7000)
        dao.updateReminderActiveStatus(id, false)
        assertEquals(listOf(id), dao.getCompleteIdByContentReminder("call", false))
        assertEquals(7000L, dao.getReminder(id)!!.date)
        dao.deleteReminderByContent("call")
        assertNull(dao.getReminder(id))
    }

    @Test
    fun inboxTaskIsReadWithReporterAndItsCurrentItems() = runBlocking {
        val dao = db.inboxTaskDao()
        db.userDao().insertUser(User("boss@example.org", "Boss"))
        val task = InboxTask(11, "boss@example.org", "report", true, false, false)
        fun item(id: Long) = InboxTaskItem(id, "item $id", 0, 0, false, null)
        // Saving the same task twice replaces its items: the second save leaves only item 3.
        dao.insertInboxTaskWithItems(InboxTaskWithItems(task, listOf(item(1), item(2))))
        dao.insertInboxTaskWithItems(InboxTaskWithItems(task, listOf(item(3))))

        val read = dao.getInboxTaskWithReporterAndItems(11)
        assertEquals(task, read.task)
        assertEquals(User("boss@example.org", "Boss"), read.reporter)
        assertEquals(listOf(3L), read.items.map { it.id })
        // item() never passes 11, so the taskId read back comes from saving the item with the
        // task.
        assertEquals(11L, read.items.single().taskId)
    }

    @Test
    fun categoriesAndUsersAreStoredUpdatedAndDeleted() = runBlocking {
        val categoryDao = db.categoryDao()
        categoryDao.insertCategories(listOf(Category(1, "a"), Category(2, "b")))
        categoryDao.insertCategory(Category(1, "ignored"))
        categoryDao.updateCategory(Category(2, "B"))
        categoryDao.deleteCategory(1)
        // Category 1 is gone despite the second insert, and category 2 carries the updated name.
        assertEquals(listOf(Category(2, "B")), categoryDao.getCategories().first())
        assertEquals(Category(2, "B"), categoryDao.getCategory(2))

        val userDao = db.userDao()
        userDao.insertOrUpdateUser(User("x@example.org", "X"))
        // Saving the same email again updates the name rather than adding a second user.
        userDao.insertOrUpdateUser(User("x@example.org", "Xavier"))
        assertEquals(User("x@example.org", "Xavier"), userDao.getUser("x@example.org"))
        assertNull(userDao.getUser("y@example.org"))
    }
}

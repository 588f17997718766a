/*
 * Runs the outbox and inbox repositories of two signed-up users against a stub server. It checks
 * that a task reaches both sides, that item status changes made by one side show on the other, and
 * that deleting removes the task from the server and from the reporter's device. Each user has its
 * own database, closed in tearDown before the server stops. Reads take the first value of each
 * repository's flow, blocking until it arrives.
 */
package com.jalverio.organizer.outboxtaskflow.data

import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds
import com.jalverio.organizer.tasks.data.TaskUser
import com.jalverio.organizer.tasks.data.signUp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class OutboxTaskRepositoryImplTest {

    private val server = StubServer(0)
    private lateinit var reporter: TaskUser
    private lateinit var assignee: TaskUser

    @Before
    fun setUp() {
        server.start()
        reporter = server.signUp("ann")
        assignee = server.signUp("bob")
    }

    @After
    fun tearDown() {
        reporter.db.close()
        assignee.db.close()
        server.stop()
    }

    private fun outboxTask(ids: OutboxTaskIds) = runBlocking { reporter.outbox.getTaskWithItems(ids).first() }

    private fun inboxTask(id: Long) = runBlocking { assignee.inbox.getTaskWithItems(id).first() }

    @Test
    fun taskForContactIsInReporterOutboxAndAssigneeInbox() {
        val id = reporter.createTask(assignee, "Shopping", "milk", "bread")

        // Both sides read the same task id: the reporter through OutboxTaskIds, the assignee by
        // the bare id.
        val outbox = outboxTask(OutboxTaskIds(0, id))
        assertEquals("Shopping", outbox.task.title)
        assertEquals("bob", outbox.task.assignee!!.name)
        assertEquals(assignee.id, outbox.task.assignee!!.id)
        assertEquals(listOf("milk", "bread"), outbox.items.map { it.text })

        val inbox = inboxTask(id)
        assertEquals("Shopping", inbox.task.title)
        assertEquals("ann@test.org", inbox.task.reporter.email)
        assertEquals(reporter.id, inbox.task.reporter.id)
        assertEquals(listOf("milk", "bread"), inbox.items.map { it.text })
        // Newly created items read 0 on the assignee's side.
        assertEquals(listOf(0, 0), inbox.items.map { it.status })
    }

    @Test
    fun itemDoneByAssigneeIsAgreedOrRejectedByReporter() {
        val id = reporter.createTask(assignee, "Shopping", "milk", "bread")
        val ids = OutboxTaskIds(0, id)
        // Item ids are taken from the assignee's view and then used by the reporter too, so both
        // sides share one id per item.
        val (milk, bread) = inboxTask(id).items.map { it.id }

        runBlocking {
            assignee.inbox.sendTaskItemForAgreeing(milk)
            assignee.inbox.sendTaskItemForAgreeing(bread)
        }
        // After sending for agreement both items read 2 on each side. The reporter's agree and
        // reject then give 3 and 4, in item order.
        assertEquals(listOf(2, 2), inboxTask(id).items.map { it.status })
        assertEquals(listOf(2, 2), outboxTask(ids).items.map { it.status })

        runBlocking {
            reporter.outbox.agreeTaskItem(milk)
            reporter.outbox.rejectTaskItem(bread)
        }
        // The task is stored now, so this read goes through the device's copy, refreshed from the server.
        assertEquals(listOf(3, 4), outboxTask(ids).items.map { it.status })
        assertEquals(listOf(3, 4), inboxTask(id).items.map { it.status })
    }

    @Test
    fun deletedTaskLeavesServerAndDevice() {
        val id = reporter.createTask(assignee, "Shopping", "milk")
        val ids = OutboxTaskIds(0, id)
        // Reading the task once stores it on the device, so the database check after deletion
        // tests that the stored copy is removed.
        outboxTask(ids)

        runBlocking { reporter.outbox.deleteTask(ids) }

        runBlocking {
            assertEquals(emptyList<Long>(), reporter.api.getOutboxTasks().map { it.id })
            assertEquals(emptyList<Long>(), assignee.api.getInboxTasks().map { it.id })
            assertNull(reporter.db.outboxTaskDao().getOutboxTaskIdBy(id))
        }
    }
}

/*
 * Checks that screens opened through Flows and OutboxTaskFlowScreens still carry their inputs
 * after the fragment is rebuilt. recreated() writes a fragment's arguments into a Parcel, reads
 * them back into a new Bundle, and has FragmentFactory make a fresh instance of the same class
 * with those arguments. Each assertion then reads the input back from the rebuilt fragment, so a
 * value that the fragment kept only in a field, and not in its arguments, would be lost.
 */
package com.order.calculator.ui

import android.os.Parcel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.jalverio.organizer.contactsflow.ui.ContactsFlowFragment
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskEditFragment
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskFlowScreens
import com.jalverio.organizer.taskchatflow.domain.ChatTaskData
import com.jalverio.organizer.taskchatflow.domain.ChatTaskItem
import com.jalverio.organizer.taskchatflow.domain.ChatUser
import com.jalverio.organizer.taskchatflow.domain.FileAttach
import com.jalverio.organizer.taskchatflow.domain.Message
import com.jalverio.organizer.taskchatflow.ui.DocViewFragment
import com.jalverio.organizer.taskchatflow.ui.TaskInfoViewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * A screen's fragment rebuilt as the system does after rotation or process death: its arguments
 * go through a parcel and the fragment is made anew with no constructor arguments.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensRecreationTest {

    private val date = ZonedDateTime.of(2026, 12, 1, 10, 0, 0, 0, ZoneOffset.UTC)
    private val file = FileAttach(7, "plan", "/uploads/plan.docx", ".docx")

    /**
     * The cast back to F is unchecked, but it holds because the class name comes from the fragment
     * itself.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> recreated(fragment: F): F {
        val parcel = Parcel.obtain()
        parcel.writeBundle(fragment.arguments)
        // Rewinding to position 0 makes readBundle start where writeBundle began; without it the
        // read would start past the written data.
        parcel.setDataPosition(0)
        // The test's class loader lets the Parcelable task, user, message and file values in the
        // bundle be unmarshalled.
        val arguments = parcel.readBundle(javaClass.classLoader)
        parcel.recycle()
        // instantiate uses the no-argument constructor, so the new fragment knows only what
        // survived in its arguments.
        return (FragmentFactory().instantiate(javaClass.classLoader!!, fragment.javaClass.name) as F)
            .apply { this.arguments = arguments }
    }

    @Test
    fun screensKeepWhatTheyWereOpenedWith() {
        val item = ChatTaskItem(3, "Buy paint", "AGREED", date, emptyList())
        val task = ChatTaskData(1, "Paint the fence", 2, 5, listOf(item), date, "ENDING", null)
        val gil = ChatUser(2, "Gil", true, date)
        val info = recreated(Flows.TaskInfoFlow(task, gil, listOf(task)).getFragment() as TaskInfoViewFragment)
        // Comparing as a Triple requires the task, the companion and the task list to all come
        // back equal at once.
        assertEquals(Triple(task, gil, listOf(task)), Triple(info.task, info.companion, info.tasks))

        assertEquals(file, recreated(Flows.DocViewFlow(file).getFragment() as DocViewFragment).file)

        val message = Message(4, "Which colour?", date, "SENT", 2, null, 9, null, file)
        val contacts = recreated(Flows.ContactsFlow(message).getFragment() as ContactsFlowFragment)
        // Only the forwarded message's text is compared.
        assertEquals(message.text, contacts.forwardMsg?.text)

        assertEquals(true, recreated(OutboxTaskFlowScreens.OutboxTaskEdit(true).fragment as OutboxTaskEditFragment).needOpenAfter)
    }
}

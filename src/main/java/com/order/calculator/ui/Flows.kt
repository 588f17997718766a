/*
 * Declares the Cicerone screens that the app's router can open, grouped inside Flows. Each screen
 * extends SupportAppScreen and overrides getFragment, which the router calls to build the fragment
 * for that screen. Screens that take no arguments are singleton objects. Screens that carry data
 * are classes whose constructor values are forwarded to the fragment's constructor or to its
 * create factory. IntentHandlerImpl builds several of these screens and passes them to navigateTo
 * or newChain.
 */
package com.order.calculator.ui

import com.jalverio.organizer.affairflow.ui.AffairFlowFragment
import com.jalverio.organizer.affairsflow.ui.AffairsFlowFragment
import com.jalverio.organizer.authflow.ui.AuthFlowFragment
import com.jalverio.organizer.calendarflow.ui.CalendarFlowFragment
import com.jalverio.organizer.categoriesflow.ui.CategoriesFlowFragment
import com.jalverio.organizer.changepasswordflow.ui.ChangePasswordFlowFragment
import com.jalverio.organizer.contactsflow.ui.ContactsFlowFragment
import com.jalverio.organizer.inboxtaskflow.ui.InboxTaskFlowFragment
import com.jalverio.organizer.mailflow.ui.fragments.PhotoEditorFragment
import com.jalverio.organizer.mainflow.ui.MainFlowFragment
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskFlowFragment
import com.jalverio.organizer.reminderflow.ui.flow.ReminderFlowFragment
import com.jalverio.organizer.remindersflow.ui.RemindersFlowFragment
import com.jalverio.organizer.taskchatflow.domain.ChatTaskData
import com.jalverio.organizer.taskchatflow.domain.ChatUser
import com.jalverio.organizer.taskchatflow.domain.FileAttach
import com.jalverio.organizer.taskchatflow.domain.Message
import com.jalverio.organizer.taskchatflow.ui.ChatFlowFragment
import com.jalverio.organizer.taskchatflow.ui.DocViewFragment
import com.jalverio.organizer.taskchatflow.ui.TaskInfoViewFragment
import com.jalverio.organizer.tasksflow.ui.TasksFlowFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

import timber.log.Timber

/**
 * The private constructor means Flows cannot be instantiated, so it serves only as a namespace for
 * the nested screens.
 */
class Flows private constructor() {

    object MainFlow : SupportAppScreen() {
        /**
         * getFragment returns a new fragment on every call, so each navigation gets its own
         * instance.
         */
        override fun getFragment(): MainFlowFragment {
            return MainFlowFragment()
        }
    }

    /**
     * pwdResetCode is null for an ordinary sign-in. IntentHandlerImpl fills it with the code taken
     * from a password-reset URI. It is a var, so it can still be changed after the screen is
     * built.
     */
    class AuthFlow(var pwdResetCode: String? = null) : SupportAppScreen() {
        override fun getFragment(): AuthFlowFragment {
            return AuthFlowFragment(pwdResetCode)
        }
    }

    object RemindersFlow : SupportAppScreen() {
        override fun getFragment(): RemindersFlowFragment {
            return RemindersFlowFragment()
        }
    }

    /**
     * All five values have defaults and are passed to ReminderFlowFragment.create in the same
     * order. IntentHandlerImpl sets only reminderId and launchedFromNotification = true, which
     * leaves the affair ids at 0L and the date empty.
     */
    class ReminderFlow(private val reminderId: Long = 0L,
                       private val launchedFromNotification: Boolean = false,
                       private val affairId: Long = 0L,
                       private val affairReminderId: Long = 0L,
                       private val selectedDate: String = "") : SupportAppScreen() {
        override fun getFragment(): ReminderFlowFragment {
            return ReminderFlowFragment.create(reminderId, launchedFromNotification, affairId, affairReminderId, selectedDate)
        }
    }

    object AffairsFlow : SupportAppScreen() {
        override fun getFragment(): AffairsFlowFragment {
            return AffairsFlowFragment()
        }
    }

    /**
     * No default is given, so every AffairFlow must be created with an explicit affair id.
     */
    class AffairFlow(private val affairId: Long) : SupportAppScreen() {
        override fun getFragment(): AffairFlowFragment {
            return AffairFlowFragment.create(affairId)
        }
    }

    object CategoriesFlow : SupportAppScreen() {
        override fun getFragment(): CategoriesFlowFragment {
            return CategoriesFlowFragment()
        }
    }

    object ChangePasswordFlow : SupportAppScreen() {
        override fun getFragment(): ChangePasswordFlowFragment {
            return ChangePasswordFlowFragment()
        }
    }

    object CalendarFlow : SupportAppScreen() {
        override fun getFragment(): CalendarFlowFragment {
            return CalendarFlowFragment()
        }
    }

    object TasksFlow : SupportAppScreen() {
        override fun getFragment(): TasksFlowFragment {
            return TasksFlowFragment()
        }
    }

    /**
     * IntentHandlerImpl parses the id from a string extra and builds this screen when the matching
     * task screen is not already showing.
     */
    class InboxTaskFlow(private val taskId: Long) : SupportAppScreen() {
        override fun getFragment(): InboxTaskFlowFragment {
            return InboxTaskFlowFragment.create(taskId)
        }
    }

    /**
     * Callers that pass only the id get an empty contactName and needOpenAfter = true. Those three
     * values go to OutboxTaskFlowFragment.create in this order.
     */
    class OutboxTaskFlow(private val taskPublicId: Long,
                         private val contactName: String = "",
                         private val needOpenAfter: Boolean = true) : SupportAppScreen() {
        override fun getFragment(): OutboxTaskFlowFragment {
            return OutboxTaskFlowFragment.create(taskPublicId, contactName, needOpenAfter)
        }
    }

    /**
     * The intent handler passes taskPrivateId as 0. For a contact chat it also passes taskId 0,
     * with the contact id as companionId. forwardMessage defaults to null.
     */
    class TaskChatFlow(private val taskId: Long, private val companionId: Long, private val taskPrivateId: Long, private val forwardMessage: Message? = null) : SupportAppScreen() {
        override fun getFragment(): ChatFlowFragment {
            Timber.d("TaskChatFlow whats happend")
            return ChatFlowFragment.create(taskId, companionId, taskPrivateId, forwardMessage)
        }
    }

    /**
     * The task list is passed as a new mutable copy made by toMutableList. Changes the fragment
     * makes to its copy do not reach the caller's list.
     */
    class TaskInfoFlow(private val task: ChatTaskData, private val companion: ChatUser, private val tasks: List<ChatTaskData>) : SupportAppScreen() {
        override fun getFragment(): TaskInfoViewFragment {
            Timber.d("TaskChatFlow whats happend")
            return TaskInfoViewFragment.create(task, companion, tasks.toMutableList())
        }
    }

    /**
     * The attachment is passed straight to DocViewFragment.create.
     */
    class DocViewFlow(private val file: FileAttach) : SupportAppScreen() {
        override fun getFragment(): DocViewFragment {
            Timber.d("TaskChatFlow whats happend")
            return DocViewFragment.create(file)
        }
    }

    /**
     * The optional message goes directly into the ContactsFlowFragment constructor. It is a var,
     * so it can be set after construction.
     */
    class ContactsFlow(var forwardMsg: Message? = null) : SupportAppScreen() {
        override fun getFragment(): ContactsFlowFragment = ContactsFlowFragment(forwardMsg)
    }

    /**
     * Builds a PhotoEditorFragment with no arguments.
     */
    object MessagesFlow : SupportAppScreen() {
        override fun getFragment(): PhotoEditorFragment = PhotoEditorFragment()
    }

    /**
     * IntentHandlerImpl.openMessage creates this screen with both ids set to 0L. getFragment
     * returns a new PhotoEditorFragment.
     */
    class MessageFlow(private val messageId: Long, private val messageToCopyId: Long) : SupportAppScreen() {
        override fun getFragment(): PhotoEditorFragment = PhotoEditorFragment()
    }
}

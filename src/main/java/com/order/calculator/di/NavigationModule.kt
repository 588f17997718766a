/*
 * Sets up screen navigation for the app in Dagger. One singleton Cicerone supplies both the Router
 * that screens use to issue commands and the NavigatorHolder where the activity attaches its
 * navigator, so both must come from the same instance. A single anonymous FlowsReachableScreens
 * object turns each navigation request into a Flows screen with its arguments. Every feature's
 * ReachableScreens interface is bound to that one object, so features can ask for destinations
 * without depending on the app module's screen classes.
 */
package com.order.calculator.di

import androidx.appcompat.app.AppCompatActivity
import com.jalverio.organizer.affairflow.presentation.AffairFlowReachableScreens
import com.jalverio.organizer.affairsflow.presentation.AffairsFlowReachableScreens
import com.jalverio.organizer.app.presentation.FlowsReachableScreens
import com.jalverio.organizer.calendarflow.presentation.CalendarFlowReachableScreens
import com.jalverio.organizer.contactsflow.presentation.ContactsFlowReachableScreens
import com.jalverio.organizer.inboxtaskflow.presentation.InboxTaskFlowReachableScreens
import com.jalverio.organizer.mainflow.presentation.MainFlowReachableScreens
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskFlowReachableScreens
import com.jalverio.organizer.reminderflow.presentation.flow.ReminderFlowReachableScreens
import com.jalverio.organizer.remindersflow.presentation.RemindersFlowReachableScreens
import com.jalverio.organizer.taskchatflow.domain.ChatTaskData
import com.jalverio.organizer.taskchatflow.domain.ChatUser
import com.jalverio.organizer.taskchatflow.domain.FileAttach
import com.jalverio.organizer.taskchatflow.domain.Message
import com.jalverio.organizer.taskchatflow.presentation.TaskChatFlowReachableScreens
import com.jalverio.organizer.tasksflow.presentation.TasksFlowReachableScreens
import com.order.calculator.StartActivity
import com.order.calculator.ui.Flows
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.jvm.JvmStatic
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen
import timber.log.Timber

@Module
abstract class NavigationModule {

    /**
     * Binds works here because FlowsReachableScreens is a subtype of each feature interface, and
     * every binding below returns the same singleton object rather than a new one.
     */
    @Binds
    abstract fun provideMainFlowReachableScreens(flowsReachableScreens: FlowsReachableScreens): MainFlowReachableScreens

    @Binds
    abstract fun provideAffairFlowReachableScreens(flowsReachableScreens: FlowsReachableScreens): AffairFlowReachableScreens

    @Binds
    abstract fun provideAffairsFlowReachableScreens(flowsReachableScreens: FlowsReachableScreens): AffairsFlowReachableScreens

    @Binds
    abstract fun provideCalendarFlowReachableScreens(flowsReachableScreens: FlowsReachableScreens): CalendarFlowReachableScreens

    @Binds
    abstract fun provideRemindersFlowReachableScreens(flowsReachableScreens: FlowsReachableScreens): RemindersFlowReachableScreens

    @Binds
    abstract fun provideTasksFlowReachableScreens(flowsReachableScreens: FlowsReachableScreens): TasksFlowReachableScreens

    @Binds
    abstract fun provideOutboxTaskFlowReachableScreens(flowsReachableScreens: FlowsReachableScreens): OutboxTaskFlowReachableScreens

    @Binds
    abstract fun provideInboxTaskFlowReachableScreens(flowsReachableScreens: FlowsReachableScreens): InboxTaskFlowReachableScreens

    @Binds
    abstract fun provideTaskChatFlowReachableScreens(flowsReachableScreens: FlowsReachableScreens): TaskChatFlowReachableScreens

    @Binds
    abstract fun provideContactsFlowReachableScreens(flowsReachableScreens: FlowsReachableScreens): ContactsFlowReachableScreens

    @Binds
    abstract fun provideReminderFlowReachableScreens(flowsReachableScreens: FlowsReachableScreens): ReminderFlowReachableScreens


    /**
     * Companion providers are static, so Dagger calls them without needing an instance of the
     * abstract module.
     */
    companion object {

        @Singleton
        @Provides
        @JvmStatic
        fun provideCicerone(): Cicerone<Router> {
            // This single Cicerone is the source of the router and holder below; a second instance
            // would leave commands sent to one router unseen by a navigator attached to another.
            return Cicerone.create()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideRouter(cicerone: Cicerone<Router>): Router {
            // Screens call this Router to move between flows, and the commands it sends are
            // delivered to the navigator currently set on the matching NavigatorHolder.
            return cicerone.router
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideNavigatorHolder(cicerone: Cicerone<Router>): NavigatorHolder {
            // The activity attaches its navigator here; while no navigator is attached, Cicerone
            // keeps the router's commands queued.
            return cicerone.getNavigatorHolder()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideActivityClass(): Class<out AppCompatActivity> {
            // Anything that asks for the host activity class gets StartActivity.
            return StartActivity::class.java
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideFlowsReachableScreens(): FlowsReachableScreens {
            // Singleton makes this object be created once and then shared through all the feature
            // bindings above.
            return object : FlowsReachableScreens {

                override fun remindersFlow() = Flows.RemindersFlow

                /**
                 * Only reminderId is passed, so the other ReminderFlow fields take their defaults.
                 */
                override fun reminderFlow(reminderId: Long) = Flows.ReminderFlow(
                    reminderId = reminderId
                )

                /**
                 * The parameter order here differs from the constructor's, so named arguments keep
                 * affairId and reminderId from being swapped.
                 */
                override fun reminderFlow(
                    affairId: Long,
                    reminderId: Long,
                    affairReminderId: Long
                ) = Flows.ReminderFlow(
                    reminderId = reminderId,
                    affairId = affairId,
                    affairReminderId = affairReminderId
                )

                /**
                 * Opens a reminder with a preselected date string, which is passed through
                 * unchanged.
                 */
                override fun reminderFlow(
                    reminderId: Long,
                    selectedDate: String
                ) = Flows.ReminderFlow(
                    reminderId = reminderId,
                    selectedDate = selectedDate
                )

                override fun affairsFlow() = Flows.AffairsFlow

                override fun affairFlow(affairId: Long) = Flows.AffairFlow(affairId = affairId)

                override fun calendarFlow() = Flows.CalendarFlow

                /**
                 * The auth screen is always built with null as its only argument.
                 */
                override fun authFlow() = Flows.AuthFlow(null)

                override fun changePasswordFlow() = Flows.ChangePasswordFlow

                override fun categoriesFlow() = Flows.CategoriesFlow

                override fun tasksFlow() = Flows.TasksFlow

                override fun inboxTaskFlow(taskId: Long) = Flows.InboxTaskFlow(taskId)

                /**
                 * needOpenAfter is passed through positionally, while the two-argument overload
                 * below omits it.
                 */
                override fun outboxTaskFlow(
                    taskPublicId: Long,
                    contactName: String,
                    needOpenAfter: Boolean
                ) = Flows.OutboxTaskFlow(taskPublicId, contactName, needOpenAfter)

                override fun outboxTaskFlow(
                    taskPublicId: Long,
                    contactName: String
                ) = Flows.OutboxTaskFlow(taskPublicId, contactName)

                /**
                 * A non-null message makes the contacts screen carry a message to forward, whereas
                 * the two overloads below always pass null.
                 */
                override fun contactsTaskFlow(forwardMessage: Message?): Flows.ContactsFlow {
                    return Flows.ContactsFlow(forwardMsg = forwardMessage)
                }

                override fun contactsTaskFlow(): Flows.ContactsFlow {
                    return Flows.ContactsFlow(forwardMsg = null)
                }

                override fun contactsFlow(): Flows.ContactsFlow {
                    return Flows.ContactsFlow(forwardMsg = null)
                }

                /**
                 * Opens a chat with no forwarded message but keeps the task's private id.
                 */
                override fun chatFlow(
                    taskId: Long,
                    companionId: Long,
                    taskPrivateId: Long,
                ): Flows.TaskChatFlow {
                    Timber.d("NavigationModule")
                    return Flows.TaskChatFlow(taskId, companionId, taskPrivateId, null)
                }

                override fun chatFlow(
                    taskId: Long,
                    companionId: Long,
                    forwardMessage: Message?
                ): Flows.TaskChatFlow {
                    Timber.d("NavigationModule")
                    // Forwarding into a chat passes 0 as taskPrivateId; for example, chatFlow(5,
                    // 9, msg) yields TaskChatFlow(5, 9, 0, msg).
                    return Flows.TaskChatFlow(taskId, companionId, 0, forwardMessage)
                }

                /**
                 * This overload is declared to return the general SupportAppScreen type, unlike
                 * the overloads above, which return Flows.TaskChatFlow.
                 */
                override fun chatFlow(
                    taskId: Long,
                    companionId: Long
                ): SupportAppScreen {
                    Timber.d("NavigationModule")
                    return Flows.TaskChatFlow(taskId, companionId, 0)
                }

                /**
                 * Builds the task info screen from the current task, the chat companion and a list
                 * of tasks.
                 */
                override fun taskInfoFlow(
                    task: ChatTaskData,
                    companion: ChatUser,
                    tasks: List<ChatTaskData>,
                ): SupportAppScreen {
                    Timber.d("NavigationModule")
                    return Flows.TaskInfoFlow(task, companion, tasks)
                }

                /**
                 * Builds the document viewer for one attached file.
                 */
                override fun docViewFlow(file: FileAttach): SupportAppScreen {
                    Timber.d("NavigationModule")
                    return Flows.DocViewFlow(file)
                }

                /**
                 * MessagesFlow is an object, so the same screen instance is returned on every
                 * call.
                 */
                override fun messagesFlow(): Flows.MessagesFlow {
                    return Flows.MessagesFlow
                }

                fun messageFlow(messageId: Long): Flows.MessageFlow {
                    return Flows.MessageFlow(messageToCopyId = 0L, messageId = messageId)
                }

                fun messageCopyFlow(messageToCopyId: Long): Flows.MessageFlow {
                    return Flows.MessageFlow(messageToCopyId = messageToCopyId, messageId = 0L)
                }
            }
        }
    }
}

package com.jalverio.organizer.reminderflow.ui.dialogFragments

/**
 * The choices of the two setup dialogs: SetupNotifDialogFragment offers FOR_EVENT (remind some
 * time before the event) or REPEAT; HowToRepeatDialogFragment offers REPEAT_HOW (by an interval)
 * or WEEK (on chosen days of the week).
 */
enum class ChoiceFunc {
    FOR_EVENT,
    REPEAT,
    REPEAT_HOW,
    WEEK
}

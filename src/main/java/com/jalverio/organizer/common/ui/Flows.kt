/*
 * String keys naming navigation flows, plus a shared argument key for an id.
 */
package com.jalverio.organizer.common.ui

const val AUTH_LOGIN_FLOW = "auth_login_flow"
const val CONTACT_CHAT_FLOW = "contact_chat_flow"
const val TASK_CHAT_FLOW = "task_chat_flow"
const val REMINDER_FLOW = "reminder_flow"
const val INBOX_TASK_FLOW = "inbox_task_flow"
const val OUTBOX_TASK_FLOW = "outbox_task_flow"
const val MESSAGE_FLOW = "message_flow"

const val KEY_ID = "id"

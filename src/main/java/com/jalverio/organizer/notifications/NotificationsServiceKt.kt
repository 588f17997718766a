/*
 * Shared string keys and values for notification handling: message types for task and chat
 * updates, a category key with task and message values, and a chat-target key.
 */
package com.jalverio.organizer.notifications

const val UPDATE_OUTBOX_TASK = "UPDATE_OUTBOX_TASK"
const val NEW_INBOX_TASK = "NEW_INBOX_TASK"
const val UPDATE_INBOX_TASK = "UPDATE_INBOX_TASK"

const val CHAT_NEW_MSG = "CHAT_NEW_MSG"
const val CHAT_INBOX_TASK = "CHAT_INBOX_TASK"
const val CHAT_INBOX_TASK_ITEM = "CHAT_INBOX_TASK_ITEM"
const val CHAT_OUTBOX_TASK = "CHAT_OUTBOX_TASK"
const val CHAT_OUTBOX_TASK_ITEM = "CHAT_OUTBOX_TASK_ITEM"

const val KEY_CAT = "category"

const val CAT_TASK = "TASK"
const val CAT_MSG = "MSG"

const val KEY_TASK_CHAT_TARGET = "CHAT_TARGET"

/**
 * Private, so these two keys are visible only inside this file.
 */
private const val KEY_TITLE = "title"
private const val KEY_BODY = "body"

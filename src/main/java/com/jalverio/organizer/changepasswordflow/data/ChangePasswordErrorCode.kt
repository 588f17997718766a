/*
 * Declares a string constant naming the password-change error code.
 */
package com.jalverio.organizer.changepasswordflow.data

const val PASSWORD_CHANGE_ERROR = "PASSWORD_CHANGE_ERROR"

/*
 * Error strings that the error interceptor matches against a parsed response's error field.
 */
package com.jalverio.organizer.auth.data

const val INVALID_CREDENTIALS = "INVALID_CREDENTIALS"
const val EMAIL_EXISTS = "EMAIL_EXIST"
const val PHONE_EXISTS = "PHONE_EXIST"
const val BAD_REQUEST = "Bad Request"

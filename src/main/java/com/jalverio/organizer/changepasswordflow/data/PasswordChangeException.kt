/*
 * Exception type for password-change failures, a NetworkException subtype.
 */
package com.jalverio.organizer.changepasswordflow.data

import com.jalverio.organizer.network.NetworkException

class PasswordChangeException : NetworkException()

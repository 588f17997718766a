/*
 * Thrown by the error interceptor for the server's phone-exists code.
 */
package com.jalverio.organizer.auth.data

import com.jalverio.organizer.network.NetworkException

class UserWithPhoneExistsException : NetworkException()

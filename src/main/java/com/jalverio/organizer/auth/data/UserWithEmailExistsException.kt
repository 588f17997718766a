/*
 * Thrown by the error interceptor for the server's email-exists code.
 */
package com.jalverio.organizer.auth.data

import com.jalverio.organizer.network.NetworkException

class UserWithEmailExistsException : NetworkException()

/*
 * Thrown by the error interceptor when the server reports invalid credentials.
 */
package com.jalverio.organizer.auth.data

import com.jalverio.organizer.network.NetworkException

class InvalidCredentialsException : NetworkException()

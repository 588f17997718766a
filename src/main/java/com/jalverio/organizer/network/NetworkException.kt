/*
 * Open, message-less IOException subtype that other exceptions may extend.
 */
package com.jalverio.organizer.network

import java.io.IOException

open class NetworkException : IOException()

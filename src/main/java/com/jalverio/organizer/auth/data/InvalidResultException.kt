/*
 * Holds the JSON error body when no specific error code matched.
 */
package com.jalverio.organizer.auth.data

import com.jalverio.organizer.network.NetworkException

import org.json.JSONObject

class InvalidResultException(
    var body: JSONObject
) : NetworkException()

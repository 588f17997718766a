/*
 * Maps LoginResponseData to and from a JSON object keyed jwt and user, whose Kotlin properties are
 * token and user. fromJson accepts the names in any order. It sends the jwt value to a string
 * adapter and the user value to the User adapter that Moshi supplies. toJson writes jwt first,
 * then user. A null or absent value for either key throws an error that names both the property
 * and its JSON key.
 */
package com.jalverio.organizer.auth.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponseData>() {
    /**
     * selectName returns 0 for jwt and 1 for user to match the when branches, so reordering this
     * list would swap them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jwt", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LoginResponseData").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginResponseData {
        var token: String? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // token
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "jwt", reader)
                }
                1 -> {
                    // user
                    user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped, so {"jwt":"a","user":{"id":1},"x":2} still builds
                    // a result from the first two.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence checks run only after endObject, so a missing key is reported once the whole
        // object has been consumed.
        return LoginResponseData(
                token = token ?: throw Util.missingProperty("token", "jwt", reader),
                user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginResponseData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jwt")
        stringAdapter.toJson(writer, value.token)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}

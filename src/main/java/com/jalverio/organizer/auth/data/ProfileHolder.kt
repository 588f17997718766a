/*
 * Exposes a readable and writable current Profile that may be null.
 */
package com.jalverio.organizer.auth.data

import com.jalverio.organizer.auth.domain.Profile

interface ProfileHolder {
    var profile: Profile?
}

package com.jalverio.organizer.contacts;

public final class R {
    private R() {
    }
}

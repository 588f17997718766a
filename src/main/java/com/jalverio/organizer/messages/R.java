package com.jalverio.organizer.messages;

public final class R {
  private R() {}
}

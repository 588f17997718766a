package com.jalverio.organizer.auth;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int enter_password = 0x7f13009a;
        public static final int invalid_password = 0x7f1300d5;
        public static final int passwords_do_not_match = 0x7f130160;
    }
}

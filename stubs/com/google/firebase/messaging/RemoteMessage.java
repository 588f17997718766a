// Stand-in for Firebase's RemoteMessage, written for this project: a push message made from the
// Bundle of the intent that delivers it (or built from a data map); getData() gives its
// key/value payload and toIntent() an Intent carrying the whole Bundle as extras.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    /** The payload: every string entry except the delivery fields (from, google.*, gcm.*, ...). */
    @NonNull
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    @NonNull
    public Intent toIntent() {
        return new Intent().putExtras(bundle);
    }

    /** Builds a message addressed to a sender with a data payload. */
    public static class Builder {
        private final Bundle bundle = new Bundle();

        public Builder(@NonNull String to) {
            bundle.putString("google.to", to);
        }

        @NonNull
        public Builder setData(@NonNull Map<String, String> data) {
            for (Map.Entry<String, String> entry : data.entrySet()) bundle.putString(entry.getKey(), entry.getValue());
            return this;
        }

        @NonNull
        public Builder addData(@NonNull String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        @NonNull
        public RemoteMessage build() {
            return new RemoteMessage(new Bundle(bundle));
        }
    }
}

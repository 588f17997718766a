// Stand-in for Firebase's FirebaseInstanceId, written for this project: a messaging token comes
// from Google's services, which are not reachable here, so getInstanceId() fails with
// SERVICE_NOT_AVAILABLE (an IOException) as the real one does without them.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import java.io.IOException;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Task.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}

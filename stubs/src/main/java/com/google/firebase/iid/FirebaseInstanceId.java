// Stand-in (not the real Firebase Instance ID) for the instance id: getInstanceId() gives a Task
// of the token, a random UUID made once and kept while the app (the JVM) runs.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static final String TOKEN = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    /** The instance. */
    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The instance id result, holding the token. */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult(TOKEN));
    }
}

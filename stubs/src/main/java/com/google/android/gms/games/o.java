// Stand-in (not the real Play Games services) for the players client: i() gives a Task of the
// current player, named as the account's display name (see Games.c).
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class o {
    private final String displayName;

    o(String displayName) {
        this.displayName = displayName;
    }

    /** The current player. */
    public Task<i> i() {
        return Tasks.forResult(new i(displayName));
    }
}

// Stand-in (not the real Play Games services) for the players client: getCurrentPlayer() gives a
// Task of the current player, named as the account's display name (see Games.getPlayersClient).
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PlayersClient {
    private final String displayName;

    PlayersClient(String displayName) {
        this.displayName = displayName;
    }

    /** The current player. */
    public Task<Player> getCurrentPlayer() {
        return Tasks.forResult(new Player(displayName));
    }
}

// Stand-in (not the real Play Games services) for the games clients. What is unlocked and the
// best scores are kept per account (by its id, else its email) in the app's own
// SharedPreferences ("games_standin"). The achievements Intent carries the unlocked ids (String[]
// extra "achievements", sorted); the leaderboard Intent carries "leaderboard" (the id) and, once
// a score was submitted, "score" (the best, a long). The players client gives the player named
// as the account's display name.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

public final class Games {
    private Games() {
    }

    /** The achievements client of the account. */
    public static Achievements getAchievementsClient(Context context, GoogleSignInAccount account) {
        return new Achievements(prefs(context), key(account));
    }

    /** The leaderboards client of the account. */
    public static Leaderboards getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        return new Leaderboards(prefs(context), key(account));
    }

    /** The players client of the account. */
    public static PlayersClient getPlayersClient(Context context, GoogleSignInAccount account) {
        Objects.requireNonNull(account, "account");
        return new PlayersClient(account.getDisplayName() != null ? account.getDisplayName() : key(account));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("games_standin", Context.MODE_PRIVATE);
    }

    private static String key(GoogleSignInAccount account) {
        Objects.requireNonNull(account, "account");
        String id = account.getId() != null ? account.getId() : String.valueOf(account.getEmail());
        return id.length() + ":" + id;
    }

    public static final class Achievements {
        private final SharedPreferences prefs;
        private final String key;

        private Achievements(SharedPreferences prefs, String account) {
            this.prefs = prefs;
            this.key = "achievements:" + account;
        }

        /** Unlocks the achievement. */
        public void unlock(String achievementId) {
            Set<String> unlocked = new TreeSet<>(prefs.getStringSet(key, Collections.emptySet()));
            if (unlocked.add(Objects.requireNonNull(achievementId, "achievementId"))) {
                prefs.edit().putStringSet(key, unlocked).commit();
            }
        }

        /** The achievements Intent. */
        public Task<Intent> getAchievementsIntent() {
            Set<String> unlocked = new TreeSet<>(prefs.getStringSet(key, Collections.emptySet()));
            return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS")
                    .putExtra("achievements", unlocked.toArray(new String[0])));
        }
    }

    public static final class Leaderboards {
        private final SharedPreferences prefs;
        private final String account;

        private Leaderboards(SharedPreferences prefs, String account) {
            this.prefs = prefs;
            this.account = account;
        }

        /** Submits a score; the best one is kept. */
        public void submitScore(String leaderboardId, long score) {
            String key = key(leaderboardId);
            if (!prefs.contains(key) || score > prefs.getLong(key, 0)) {
                prefs.edit().putLong(key, score).commit();
            }
        }

        /** The leaderboard Intent. */
        public Task<Intent> getLeaderboardIntent(String leaderboardId) {
            String key = key(leaderboardId);
            Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                    .putExtra("leaderboard", leaderboardId);
            if (prefs.contains(key)) {
                intent.putExtra("score", prefs.getLong(key, 0));
            }
            return Tasks.forResult(intent);
        }

        private String key(String leaderboardId) {
            return "score:" + account + ":" + Objects.requireNonNull(leaderboardId, "leaderboardId");
        }
    }
}

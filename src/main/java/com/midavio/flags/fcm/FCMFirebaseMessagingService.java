package com.midavio.flags.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.h;
import androidx.core.app.m;

import b.g.e.a_2;

import c.b.c.e_2;

import com.midavio.flags.GuessTheImage;
import com.midavio.flags.R;
import com.midavio.flags.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.c_2;

/**
 * Shows a local notification for incoming messages and logs refreshed tokens.
 */
public class FCMFirebaseMessagingService extends FirebaseMessagingService {

    private e_2 dataStore;

    /**
     * Requires the application singleton to exist before the service is created.
     */
    public FCMFirebaseMessagingService() {
        dataStore = GuessTheImage.getInstance().getAppComponent().getGson();
        GuessTheImage.getInstance().getAppComponent().getPrefsManager();
    }

    private void showNotification(String title, String content) {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The cast keeps the low 32 bits of the clock, so each post gets its own id and does not
        // replace an earlier notification.
        int notificationId = (int) System.currentTimeMillis();

        String notificationChannelId = getString(R.string.notification_channel_guess_the_image);
        h.d_2 builder = new h.d_2(this, notificationChannelId)
                .a(createContentIntent())
                .e(R.drawable.ic_notifications)
                .a(a_2.a(this, R.color.colorPrimary))
                .a(System.currentTimeMillis())
                .a(true)
                .d(0)
                .b(title)
                .a((CharSequence) content)
                .a(alarmSound)
                .a((long[]) null)
                .c(false);

        // On Android 8 and later a channel must exist before posting; creating one that already
        // exists does not reset it.
        if (Build.VERSION_CODES.O <= android.os.Build.VERSION.SDK_INT) {
            // The channel name is the same string as its id.
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId,
                    notificationChannelId, NotificationManager.IMPORTANCE_DEFAULT);
            // The channel has no sound, so on Android 8 and later notifications on it are silent.
            notificationChannel.setSound(null, null);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting is skipped if the system service is unavailable.
        if (null != notificationManager) {
            notificationManager.notify(notificationId, builder.a());
        }
    }

    private PendingIntent createContentIntent() {
        Intent openUI = new Intent(this, MainActivity.class);
        // The back stack holds MainActivity, then a second MainActivity intent with these flags to
        // reuse the top instance.
        openUI.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        m taskStackBuilder = m.a(this);
        taskStackBuilder.a(new Intent(this, MainActivity.class));
        taskStackBuilder.a(openUI);
        // The time-based request code differs per call, so notifications do not share one pending
        // intent.
        return taskStackBuilder.a((int) System.currentTimeMillis(),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void a(c_2 remoteMessage) {
        // A null message is ignored.
        if (remoteMessage == null) return;
        String from = remoteMessage.Z();
        g.a.a_2.b("From: %s", from);
        g.a.a_2.b("FCM : %s", remoteMessage.toString());
        // Only one branch runs: when the first collection is non-empty the message is only logged
        // and no notification is shown.
        if (remoteMessage.Y().size() > 0) {
            g.a.a_2.b("FCM 1: %s", remoteMessage.Y());
        } else if (remoteMessage.a0() != null) {
            g.a.a_2.b("FCM 2: %s", dataStore.a(remoteMessage.a0()));
            showNotification(remoteMessage.a0().b(), remoteMessage.a0().a());
        }
    }

    @Override
    public void b(String refreshedToken) {
        g.a.a_2.c("Refreshed token: %s", refreshedToken);
    }
}

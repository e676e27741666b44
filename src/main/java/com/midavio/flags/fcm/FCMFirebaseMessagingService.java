/*
 * Firebase Cloud Messaging service that logs every incoming message. Only messages with an empty
 * data map and a notification part become a system notification. showNotification builds the
 * notification with a tap intent to MainActivity from createContentIntent. On Android O and later
 * it registers the channel before posting. The constructor takes Gson from the app component to
 * serialize notification payloads for logging, and new tokens are only logged.
 */
package com.midavio.flags.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import com.midavio.flags.GuessTheImage;
import com.midavio.flags.R;
import com.midavio.flags.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import timber.log.Timber;

public class FCMFirebaseMessagingService extends FirebaseMessagingService {

    private Gson gson;

    public FCMFirebaseMessagingService() {
        gson = GuessTheImage.getInstance().getAppComponent().getGson();
        GuessTheImage.getInstance().getAppComponent().getPrefsManager();
    }

    private void showNotification(String title, String content) {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The time in milliseconds is cast to int, which keeps its low 32 bits. Ids from different
        // milliseconds differ, so a new notification is posted alongside earlier ones instead of
        // replacing them.
        int notificationId = (int) System.currentTimeMillis();

        // This string serves as both the channel id and, below, the channel's visible name.
        String notificationChannelId = getString(R.string.notification_channel_guess_the_image);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, notificationChannelId)
                .setContentIntent(createContentIntent())
                .setSmallIcon(R.drawable.ic_notifications)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentTitle(title)
                .setContentText(content)
                .setSound(alarmSound)
                .setVibrate(null)
                .setOngoing(false);

        // Channels exist only from API 26 on. Creating a channel whose id already exists with its
        // original values changes nothing, so running this on every message is harmless.
        if (Build.VERSION_CODES.O <= android.os.Build.VERSION.SDK_INT) {
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId,
                    notificationChannelId, NotificationManager.IMPORTANCE_DEFAULT);
            // On O and later the channel's settings decide the sound, so the builder's setSound
            // affects only earlier versions.
            notificationChannel.setSound(null, null);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != notificationManager) {
            notificationManager.notify(notificationId, builder.build());
        }
    }

    /**
     * Builds a back stack of two MainActivity entries; the top one carries CLEAR_TOP and
     * SINGLE_TOP so it can reuse a running instance.
     */
    private PendingIntent createContentIntent() {
        Intent openUI = new Intent(this, MainActivity.class);
        openUI.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(new Intent(this, MainActivity.class));
        taskStackBuilder.addNextIntent(openUI);
        // A request code taken from the current time keeps each PendingIntent separate, and
        // FLAG_UPDATE_CURRENT refreshes extras if codes match.
        return taskStackBuilder.getPendingIntent((int) System.currentTimeMillis(),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null) return;
        String from = remoteMessage.getFrom();
        Timber.i("From: %s", from);
        Timber.i("FCM : %s", remoteMessage.toString());
        // Any message with a data payload takes this branch and is only logged, even if it also
        // has a notification part.
        if (remoteMessage.getData().size() > 0) {
            Timber.i("FCM 1: %s", remoteMessage.getData());
        } else if (remoteMessage.getNotification() != null) {
            Timber.i("FCM 2: %s", gson.toJson(remoteMessage.getNotification()));
            // Title and body are passed as given and may be null.
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        Timber.w("Refreshed token: %s", refreshedToken);
    }
}

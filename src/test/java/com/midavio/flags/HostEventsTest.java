/*
 * Robolectric tests of what reaches the app from outside its screens: push messages sent into the
 * messaging service, connectivity broadcasts, and the device checks at launch. push starts the
 * service with an intent and returns every notification posted so far. Events collects
 * NetworkChangeEvent posts from the Otto bus. The last two tests check the dialog shown when Play
 * services are missing and the one shown when the build tags mark a rooted device.
 */
package com.midavio.flags;

import static com.midavio.flags.HintsTest.message;
import static com.midavio.flags.GameTest.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.midavio.flags.activity.MainActivity;
import com.midavio.flags.fcm.FCMFirebaseMessagingService;
import com.midavio.flags.network.NetworkChangeEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

/** Push messages, network changes and the device checks, as the host starts them. */
@RunWith(RobolectricTestRunner.class)
public class HostEventsTest {

    static List<Notification> push(Intent message) {
        // create and then startCommand hand the intent to the service. The list read afterwards is
        // everything the manager holds, so an empty list means nothing was posted.
        Robolectric.buildService(FCMFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aNotificationWithoutDataPostsALocalNotification() {
        List<Notification> posted = push(new Intent().putExtra("from", "server").putExtra("title", "New flags").putExtra("body", "Ten more to guess"));
        assertEquals(1, posted.size());
        assertEquals("New flags", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten more to guess", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Guess the Flag", posted.get(0).getChannelId());
        // The saved intent at index 1 of the content intent must open MainActivity.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntents()[1];
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void dataMessagesAndTokensAreOnlyLogged() {
        // Neither a message with a data entry nor a new token posts anything; both only show up in
        // the log lines checked below.
        assertTrue(push(new Intent().putExtra("title", "New flags").putExtra("body", "Ten more").putExtra("level", "7")).isEmpty());
        assertTrue(push(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t1")).isEmpty());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("FCM 1: {level=7}")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Refreshed token: t1")));
    }

    public static class Events {
        /**
         * Each event's toString is appended in arrival order.
         */
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(NetworkChangeEvent event) {
            seen.add(event.toString());
        }
    }

    @Test
    public void connectivityChangesArePostedOnTheBus() {
        MainActivity activity = Device.launch().get();
        Events events = new Events();
        GuessTheImage.getInstance().getAppComponent().getBus().register(events);
        // The states go offline, online, online again, yet only two events are expected, so a
        // repeated state posts no second event.
        for (boolean online : new boolean[] {false, true, true}) {
            Device.online(online);
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // idle(0) runs the work the broadcast queued on the main looper before the next
            // change.
            Device.idle(0);
        }
        assertEquals(List.of("NetworkChangeEvent{isNetworkAvailable=false}", "NetworkChangeEvent{isNetworkAvailable=true}"), events.seen);
    }

    @Test
    public void withoutPlayServicesOkOpensTheStorePage() {
        MainActivity activity = Device.launch().get();
        assertEquals("This game needs Google Play services. Install them from the store.", message());
        Device.tap(dialog().findViewById(R.id.btn_negative));
        // The dialog's negative button is tapped; the next activity started carries the Play
        // services store page as a market URI.
        assertEquals("market://details?id=com.google.android.gms", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void onARootedDeviceOkClosesTheApp() {
        // A tag list containing "test-keys" is enough for RootChecker to report a rooted device,
        // whatever other tags it holds.
        ShadowBuild.setTags("release-keys,test-keys");
        MainActivity activity = Device.launch().get();
        assertEquals("Guess the Flag does not run on a rooted device.", message());
        Device.tap(dialog().findViewById(R.id.btn_negative));
        // isFinishing shows that the button closed the activity.
        assertTrue(activity.isFinishing());
    }
}

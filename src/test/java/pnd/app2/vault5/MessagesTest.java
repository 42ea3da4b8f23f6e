/*
 * Robolectric tests of what notifications and the launcher's extras lead to. One test starts the
 * launcher with each typeN extra and checks the intent or dialog it produces. The other feeds push
 * messages to MyFirebaseMessagingService, and also posts the new-app notification, then checks
 * each posted notification's content intent.
 */
package pnd.app2.vault5;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pnd.app2.vault5.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * The store page expected for this app's own package.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=pnd.app.vault_pro";

    /**
     * Looks up a posted notification by its id through the shadow notification manager.
     */
    private static Notification posted(int id) {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /**
     * Builds a message whose gcm.n.title and gcm.n.body entries give it a title and body, adds one
     * data entry, and delivers it to the service. It returns the intent that notification id 0
     * would send.
     */
    private static Intent push(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Offer");
        bundle.putString("gcm.n.body", "Read me");
        bundle.putString(key, value);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        Notification notification = posted(0);
        assertEquals("Offer", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read me", notification.extras.getString(Notification.EXTRA_TEXT));
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void launcherNotificationActions() throws Exception {
        // type2 is expected to open the given address and finish at once.
        assertTrue(open(launcher("type2", "https://example.org/news")).isFinishing());
        assertEquals("https://example.org/news", next().getDataString());
        open(launcher("type3", "Update ready"));
        InAppPrompt prompt = open(next());
        answer("Update ready", DialogInterface.BUTTON_POSITIVE);
        assertTrue(prompt.isFinishing());
        open(launcher("type4", "x"));
        // Sharing goes through a chooser, so the send intent sits inside the chooser's
        // EXTRA_INTENT.
        assertEquals(STORE_PAGE, ((Intent) next().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        open(launcher("type5", "x"));
        assertEquals(STORE_PAGE, next().getDataString());
        open(launcher("type6", "x"));
        // The developer id here is the publisher string resource that EngineUtil.moreApps appends.
        assertEquals("https://play.google.com/store/apps/developer?id=pnd", next().getDataString());
        assertTrue(open(launcher("type7", "x")).isFinishing());
        // type7 finishes and starts nothing, which leaves the started queue empty.
        assertNull(next());
    }

    @Test
    public void pushAndNewAppNotificationsOpenTheirPage() {
        Bundle dataOnly = new Bundle();
        dataOnly.putString("type1", "x");
        // A data-only message with no title or body still posts notification 0.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(dataOnly));
        assertEquals(NotificationLauncher.class.getName(), shadowOf(posted(0).contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(NotificationLauncher.class.getName(), push("type1", "x").getComponent().getClassName());
        // The type3 text reaches the notification's intent under the extra name that InAppPrompt
        // reads.
        assertEquals("Update ready", push("type3", "Update ready").getStringExtra("Utility.INAPP_Text"));
        // An unknown data key falls back to opening the launcher.
        assertEquals(NotificationLauncher.class.getName(), push("campaign", "x").getComponent().getClassName());
        // Takes one earlier started activity off the queue, so the check below sees what the type2
        // push starts.
        next();
        push("type2", "https://example.org/news");
        // A type2 push starts a view of the address right away, besides posting the notification.
        assertEquals("https://example.org/news", next().getDataString());

        new NewInstalled().createNotification2(app());
        // The new-app notification uses id 100, apart from push notifications, which use 0.
        Notification newApp = posted(100);
        assertEquals("New App Installed", newApp.tickerText);
        assertEquals(NotificationLauncher.class.getName(), shadowOf(newApp.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}

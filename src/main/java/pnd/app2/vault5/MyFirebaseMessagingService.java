/*
 * Turns each incoming push message into a system notification whose tap target depends on the
 * message's data keys. onMessageReceived logs the sender and body, then sendNotification picks the
 * target: NotificationLauncher by default, a URL view for "type2", or InAppPrompt with text for
 * "type3". Some keys also start an activity at once instead of waiting for a tap. Any exception
 * while building the notification is caught and printed, so it never leaves the messaging
 * callback.
 */
package pnd.app2.vault5;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;

import pnd.app.vault_pro.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // getNotification() returns null for data-only messages, so every use here and in
        // sendNotification is guarded.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "Notification Message Body: " + (notification == null ? null : notification.getBody()));
        System.out.println("152 get ding");
        System.out.println("152 get message " + remoteMessage.getFrom());
        System.out.println("152 get message " + (notification == null ? null : notification.getBody()));
        System.out.println("152 checking notification " + notification);

        try {
            sendNotification(remoteMessage);
        } catch (Exception e) {
            System.out.println("here is the notification exception " + e);
        }


    }

    private void sendNotification(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        System.out.println("152 get message");
        System.out.println("152 get message check data "+remoteMessage.getData());
        System.out.println("152 get message check mesasge tupe "+remoteMessage.getMessageType());
        System.out.println("152 get message check mesasge tupe "+(notification == null ? null : notification.getTitle()));

        // Default tap target, kept when the message carries no recognised data key.
        Intent intent = new Intent(this, NotificationLauncher.class);

        if (remoteMessage.getData() != null) {
            // Each recognised key replaces intent, so with several keys the one visited last in
            // the map's iteration order decides the target.
            Iterator<String> myVeryOwnIterator = remoteMessage.getData().keySet().iterator();
            while (myVeryOwnIterator.hasNext()) {
                String key = myVeryOwnIterator.next();
                String value = remoteMessage.getData().get(key);
                System.out.println("my value is here please " + value + " " + key);
                if (key.equalsIgnoreCase("type1")) {
                    System.out.println("inside type1");
                    intent = new Intent(this, NotificationLauncher.class);

                } else if (key.equalsIgnoreCase("type2")) {
                    System.out.println("inside type2 "+value);

                    try {
                        // The value is parsed as a URI and opened at once. If no activity can
                        // handle it, startActivity throws and callMain opens NotificationLauncher
                        // instead; intent still holds the view intent and becomes the tap target
                        // as well.
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(value));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        System.out.println("inside type2 inside");

                        // FLAG_ACTIVITY_NEW_TASK is required because a Service has no activity
                        // task to join.
                        startActivity(intent);
                    } catch (Exception e){
                        System.out.println("inside type2 inside exception");
                        callMain();
                    }

                } else if (key.equalsIgnoreCase("type3")) {
                    // The text travels under the literal key "Utility.INAPP_Text", the same string
                    // NotificationLauncher uses for its own InAppPrompt launch.
                    intent = new Intent(this, InAppPrompt.class);
                    intent.putExtra("Utility.INAPP_Text", value);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else {
                    // Every unrecognised key opens NotificationLauncher at once, once per such
                    // key, and leaves intent unchanged.
                    callMain();
                }

            }


        }

        // Applied to whichever intent was chosen. CLEAR_TOP finishes activities above an existing
        // instance of the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher2)
                .setContentTitle(notification == null ? null : notification.getTitle())
                .setContentText(notification == null ? null : notification.getBody())
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // With the fixed id 0, each new push replaces the previous one in the tray instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());

    }


    /**
     * Starts NotificationLauncher directly from the service, which is why NEW_TASK is added.
     */
    private void callMain() {

        Intent intent = new Intent(MyFirebaseMessagingService.this, NotificationLauncher.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }
}

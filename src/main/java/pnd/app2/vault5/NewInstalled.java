/*
 * Receives a broadcast carrying a package URI and opens InstallAppActivity for that package,
 * passing the name in the "name" extra. createNotification2 is a separate entry point that instead
 * posts a tray notification leading to NotificationLauncher. It does so only when the Utils
 * new-app setting is on, and onReceive never calls it.
 */
package pnd.app2.vault5;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ads.Utils;

import pnd.app.vault_pro.R;

public class NewInstalled extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Uri data = intent.getData();
        // Requires intent data. For package:com.example.app, the scheme-specific part is
        // com.example.app.
        String packageName = data.getEncodedSchemeSpecificPart();
        createPrompt(context, packageName);

    }

    private void createPrompt(Context c, String packname) {

        // NEW_TASK is required because a receiver's Context is not an activity.
        c.startActivity(new Intent(c, InstallAppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("name", packname));
    }

    public void createNotification2(Context ct) {
         System.out.println("Recver 1");

        if(new Utils().get_newapp(ct)){
            System.out.println("Recver 12");

            NotificationManager mgr = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification note = new Notification(R.drawable.ic_launcher2, "New App Installed", System.currentTimeMillis());

            PendingIntent pi = PendingIntent.getActivity(ct, 0, new Intent(ct, NotificationLauncher.class), 0);
            note.contentIntent = pi;
            // The title is copied from the ticker text "New App Installed".
            note.extras.putCharSequence(Notification.EXTRA_TITLE, note.tickerText);
            note.flags = Notification.FLAG_AUTO_CANCEL;
            // Id 100 keeps this separate from the push notifications posted with id 0, and
            // auto-cancel removes it on tap.
            mgr.notify(100, note);


        }

    }
}

/*
 * A broadcast receiver that asks the package manager which activities can handle each received
 * intent and prints the result.
 */
package pnd.app2.vault5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class Appp extends BroadcastReceiver {

    List<ResolveInfo> data;

    @Override
    public void onReceive(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        // Overwritten on every broadcast; flags 0 adds no extra match filtering.
        data = pm.queryIntentActivities(intent, 0);
        System.out.println("mdata = " + data);
    }
}

/*
 * Robolectric tests of the new-app flow and two small components. Installing a package sends
 * PACKAGE_ADDED to the app's declared receivers, whose prompt asks whether to lock the new app.
 * Only yes answers add the app, both to the stored GlobalAppList and to Lockservice.lockedApps.
 * The second test checks that Appp resolves the app's own launcher activity, and that AdsFragment
 * shows its web and ads views.
 */
package pnd.app2.vault5;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import temp.app.galleryv2.Lockservice;
import temp.applock.smart.StoreList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pnd.app2.vault5.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class NewAppTest {

    /**
     * Installs a package into the shadow package manager, hands PACKAGE_ADDED to every receiver
     * declared for it, and then answers the lock prompt that follows with the given button.
     */
    private static void install(String packageName, String label, int button) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app().getPackageManager()).installPackage(info);
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
        for (ResolveInfo receiver : app().getPackageManager().queryBroadcastReceivers(added, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app(), added);
        }
        InstallAppActivity prompt = open(next());
        // The prompt quotes the package label, for example 'Camera'.
        answer("New App Installed.Want to lock '" + label + "' ?", button);
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void newAppIsLockedOnYesOnly() throws Exception {
        install("com.example.camera", "Camera", DialogInterface.BUTTON_POSITIVE);
        install("com.example.mail", "Mail", DialogInterface.BUTTON_POSITIVE);
        install("com.example.game", "Game", DialogInterface.BUTTON_NEGATIVE);
        // The order follows the yes answers; Game, answered no, is absent from the list.
        assertEquals(Arrays.asList("com.example.camera", "com.example.mail"), StoreList.dSerailizedArrayList(app(), "GlobalAppList"));
        assertEquals(Arrays.asList("com.example.camera", "com.example.mail"), Lockservice.lockedApps);
    }

    @Test
    public void apppFindsLauncherAndAdsFragmentShowsItsViews() {
        Appp appp = new Appp();
        appp.onReceive(app(), new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName()));
        assertEquals(NotificationLauncher.class.getName(), appp.data.get(0).activityInfo.name);

        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        AdsFragment fragment = new AdsFragment();
        // commitNow attaches the fragment synchronously, so its views exist for the checks.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(fragment.webView.isShown());
        assertFalse(fragment.webView.isHorizontalScrollBarEnabled());
        assertTrue(fragment.adslayout.isShown());
    }
}

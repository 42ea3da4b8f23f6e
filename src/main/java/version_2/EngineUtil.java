/*
 * Starts store actions for the running app: sharing its store page address as plain text through a
 * chooser, opening that page so the user can rate the app, and opening the developer page named by
 * the publisher string resource. Each method starts an activity from the given one and returns at
 * once.
 */
package version_2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import pnd.app.vault_pro.R;

public class EngineUtil {

    private static final String STORE = "https://play.google.com/store/apps/";

    /**
     * The address is built from the running package's name, so each build points at its own
     * listing.
     */
    private String storePage(Activity activity) {
        return STORE + "details?id=" + activity.getPackageName();
    }

    public void shareUrl(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, storePage(activity));
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public void rateUs(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage(activity))));
    }

    public void moreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + "developer?id=" + activity.getString(R.string.publisher))));
    }
}

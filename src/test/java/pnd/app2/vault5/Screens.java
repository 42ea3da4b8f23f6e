/*
 * Helpers shared by the Robolectric tests. Each step that can post work runs the main looper
 * afterwards, so that work has happened before the test checks anything.
 */
package pnd.app2.vault5;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opens screens from the intents the app starts, as the system would, and works their views as a user would. */
class Screens {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Launcher intent aimed at NotificationLauncher, which carries one string extra only when
     * extra is not null.
     */
    static Intent launcher(String extra, String value) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), NotificationLauncher.class);
        return extra == null ? intent : intent.putExtra(extra, value);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The activity class comes from the intent's component, so an intent without one can't be
        // opened here.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Each call takes one intent off the started queue, and returns null when none is left.
     */
    static Intent next() {
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Checks the latest dialog's message before pressing the button, so an unexpected prompt fails
     * the test instead of being answered.
     */
    static void answer(String message, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

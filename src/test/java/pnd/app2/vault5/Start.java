/*
 * Walks from a plain launch screen by screen, taking each next intent from the started-activity
 * queue and printing the visible texts of each screen; it asserts nothing.
 */
package pnd.app2.vault5;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric as its host: launches NotificationLauncher as the launcher does,
 * then each screen that it opens in turn, and prints each screen's class and the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent intent = Screens.launcher(null, null);
        // Stops when nothing more was started, or at the first started intent without a component,
        // such as an action-only request.
        while (intent != null && intent.getComponent() != null) {
            Activity activity = Screens.open(intent);
            System.out.println("Screen: " + activity.getClass().getName());
            printTexts(activity.getWindow().getDecorView());
            intent = Screens.next();
        }
    }

    private static void printTexts(View view) {
        // Buttons and edit fields extend TextView, so their labels print too. Only the view's own
        // visibility is checked, not that of its parents.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets instead of its text.
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Robolectric tests of the PIN and pattern flows, each driven through the screens the app itself
 * starts. The first test covers first launch, storing a PIN with its hint, and unlocking from a
 * notification launch. The second switches the settings to pattern mode, unlocks with a pattern
 * and then changes the PIN.
 */
package pnd.app2.vault5;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.GridLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.androidhive.slidingmenu.PasswordActivity;
import mediatracker.MediaTracker;
import pnd.app.vault_pro.R;
import temp.app.galleryv2.DataHandler;
import version_2.OnOffService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static pnd.app2.vault5.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    /**
     * Takes the next started activity, checks its "key" extra, and then opens it as the given
     * screen class.
     */
    private static <T> T opens(Class<T> screen, String key) throws Exception {
        Intent intent = next();
        assertEquals(key, intent.getStringExtra("key"));
        return screen.cast(open(intent));
    }

    /**
     * Dots are numbered 1 to 9 like their labels, so dot n is child n - 1. Passing no dots submits
     * an empty pattern.
     */
    private static void draw(PasswordActivity page, int... dots) {
        for (int dot : dots) {
            ((GridLayout) page.findViewById(R.id.dots)).getChildAt(dot - 1).performClick();
        }
        click(page, R.id.patternok);
    }

    @Test
    public void firstLaunchSetsPinThenLaunchUnlocksWithIt() throws Exception {
        NotificationLauncher launcher = open(launcher(null, null));
        assertEquals(OnOffService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        // Granting request code 100 is expected to start MediaTracker and then the PIN setup
        // screen.
        launcher.onRequestPermissionsResult(100, new String[0], new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaTracker.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        PinLock setup = opens(PinLock.class, "1");
        // The PIN setup intent comes before the system permission request in the started queue.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());
        type(setup, R.id.pin, "1234");
        click(setup, R.id.pinok);
        // A PIN alone is refused in mode "1" because the hint question is still empty.
        assertEquals("Please enter your PIN and hint question", getTextOfLatestToast());
        type(setup, R.id.hintqn, "First pet?");
        click(setup, R.id.pinok);
        assertEquals(PasswordSettingPage.class.getName(), next().getComponent().getClassName());

        open(launcher("type1", "x"));
        PinLock unlock = opens(PinLock.class, "2");
        click(unlock, R.id.pinok);
        assertEquals("Wrong PIN", getTextOfLatestToast());
        type(unlock, R.id.pin, "9999");
        click(unlock, R.id.pinok);
        // A wrong PIN keeps the screen open for another try.
        assertFalse(unlock.isFinishing());
        type(unlock, R.id.pin, "1234");
        click(unlock, R.id.pinok);
        assertEquals(PasswordSettingPage.class.getName(), next().getComponent().getClassName());

        // A plain launch afterwards must close any PinLock that is still open.
        PinLock stillOpen = open(new Intent(app(), PinLock.class).putExtra("key", "0"));
        open(launcher(null, null));
        assertTrue(stillOpen.isFinishing());
    }

    @Test
    public void settingsSwitchToPatternNeedsPatternAndChangesPin() throws Exception {
        // A PIN is stored up front through DataHandler, as first launch would have done.
        new DataHandler(app()).set_pin(app(), "1234");
        PasswordSettingPage settings = open(new Intent(app(), PasswordSettingPage.class));
        click(settings, R.id.pmodeparent);
        assertEquals("Please set your lock Pattern first", getTextOfLatestToast());
        PasswordActivity setPattern = opens(PasswordActivity.class, "3");
        // Submitting with no dots tapped only shows a prompt.
        draw(setPattern);
        assertEquals("Please draw your pattern", getTextOfLatestToast());
        draw(setPattern, 1, 5, 9);
        // Mode "3" closes after storing and starts no settings page.
        assertTrue(setPattern.isFinishing());
        click(settings, R.id.pmodeparent);
        assertEquals("Pattern Lock Enabled ", getTextOfLatestToast());
        PasswordSettingPage reopened = open(new Intent(app(), PasswordSettingPage.class));
        assertEquals("Currently Pattern Lock mode is enabled", text(reopened, R.id.pwdmode2));

        // Opens the pattern check in mode "2" directly from the settings page.
        PasswordHander.callPasswordPage(settings, null, "2", 0);
        PasswordActivity unlock = opens(PasswordActivity.class, "2");
        draw(unlock, 1, 2, 3);
        assertEquals("Wrong Pattern", getTextOfLatestToast());
        draw(unlock, 1, 5, 9);
        assertEquals(PasswordSettingPage.class.getName(), next().getComponent().getClassName());

        click(settings, R.id.changepin);
        PinLock changePin = opens(PinLock.class, "3");
        type(changePin, R.id.pin, "5678");
        click(changePin, R.id.pinok);
        assertEquals("5678", new DataHandler(app()).get_pin(app()));
        // Changing the PIN in mode "3" starts no further screen.
        assertNull(next());
    }
}

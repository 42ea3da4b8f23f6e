/*
 * Chooses between the PIN screen and the pattern screen, then starts it with the caller's package
 * name and origin code. The stored default from Utils decides the mode unless isforcepin names
 * one. The chosen mode is kept in the shared static mode field.
 */
package pnd.app2.vault5;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.ads.Utils;

import info.androidhive.slidingmenu.PasswordActivity;

public class PasswordHander {

    public static int MODE_PIN =1;
    public static int MODE_Pattern =2;
    /**
     * Static and shared by all callers; every callPasswordPage call overwrites it, so it reflects
     * only the last launch.
     */
    public static int mode = MODE_PIN;

    public static void callPasswordPage(Context context,String packagename,String from,int isforcepin) {

        System.out.println("PasswordHander.callPasswordPage 1 mode: " + mode + " "+isforcepin);
        if (new Utils().get_defaultpin(context)) {
            mode = MODE_PIN;
        } else {
            mode = MODE_Pattern;
        }

        // isforcepin 1 forces PIN and 2 forces pattern. Any other value, such as the 0 from
        // NotificationLauncher, keeps the stored default.
        if(isforcepin==MODE_PIN){
            mode = MODE_PIN;
        }
        if(isforcepin==MODE_Pattern){
            mode = MODE_Pattern;
        }
        System.out.println("PasswordHander.callPasswordPage 2 mode: " + mode + " "+isforcepin);
        if (mode == MODE_PIN) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    System.out.println("omega check handler");
                }
            });
            System.out.println("PasswordHander.callPasswordPage here i am  "+from);
            Intent intent = new Intent(context, PinLock.class);
            // from and packagename are each put under two extra keys, data/key and appdeatils/pkg.
            intent.putExtra("data", from);
            intent.putExtra("appdeatils", packagename);
            // MULTIPLE_TASK with NEW_TASK starts PinLock in a new task even if one already exists;
            // EXCLUDE_FROM_RECENTS keeps it out of the recents list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("key",from);
            intent.putExtra("pkg",packagename);
            System.out.println("this is my checking mode");

            context.startActivity(intent);


        } else {
            // The pattern screen receives "4" where the caller passed "0"; other origin codes pass
            // through unchanged.
            if(from.equals("0"))
                from ="4";
            Intent intent = new Intent(context, PasswordActivity.class);
            intent.putExtra("data", from);
            intent.putExtra("appdeatils", packagename);
            // CLEAR_TASK clears the target task before PasswordActivity starts, unlike the PIN
            // branch, which allows multiple tasks.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("key",from);
            intent.putExtra("pkg",packagename);
            System.out.println("this is my checking 0");
            context.startActivity(intent);

        }
    }
}

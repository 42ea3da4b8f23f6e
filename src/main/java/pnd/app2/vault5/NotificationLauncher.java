/*
 * Dispatches on which extra the launching intent carries, checked in fixed order from type1
 * through TYPE_7; the first present extra wins. Every launch first starts OnOffService. type2
 * opens a URL, type3 shows InAppPrompt, TYPE_4 to TYPE_6 run the EngineUtil share, rate and
 * more-apps actions, and TYPE_7 just closes. type1, a failed URL or no recognised extra fall
 * through to do_main_work. That method starts MediaTracker once storage permission is granted and
 * opens the PIN or pattern screen through PasswordHander. onRequestPermissionsResult completes the
 * permission request.
 */
package pnd.app2.vault5;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;

import app.ads.DataBaseHandler;
import app.ads.Utils;

import mediatracker.MediaTracker;

import version_2.EngineUtil;
import version_2.FireBaseConstants;
import version_2.OnOffService;

public class NotificationLauncher extends Activity {

    private DataBaseHandler dataBaseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Started before any branch, so it runs even when the activity finishes at once.
        Intent intent = new Intent(this, OnOffService.class);
        startService(intent);

         // requestWindowFeature must precede content setup; this activity never sets a content
         // view.
         requestWindowFeature(Window.FEATURE_NO_TITLE);

         dataBaseHandler = new DataBaseHandler(this);
        Intent mainintent = getIntent();
        if (getIntent() != null) {
            if (mainintent.getStringExtra("type1") != null) {
                System.out.println("please see type 1");
                do_main_work();
            }else  if (mainintent.getStringExtra("type2") != null) {
                try{
                    System.out.println("please see type 2");
                    Intent webintent = new Intent(Intent.ACTION_VIEW);
                    // finish() is reached only if startActivity succeeds. A URL with no handler
                    // throws and falls back to do_main_work.
                    webintent.setData(Uri.parse(mainintent.getStringExtra("type2"))); startActivity(webintent); finish();
                }catch (Exception  e){
                    System.out.println("please see type 2 excp");
                    do_main_work();
                }
            }else if (mainintent.getStringExtra("type3") != null) {
                System.out.println("please see type 3");
                Intent promptintent = new Intent(this, InAppPrompt.class);
                // Uses the same extra key that MyFirebaseMessagingService uses for InAppPrompt.
                promptintent.putExtra("Utility.INAPP_Text", mainintent.getStringExtra("type3"));
                startActivity(promptintent);
                finish();

            }else if (mainintent.getStringExtra(FireBaseConstants.TYPE_4) != null) {
                new EngineUtil().shareUrl(this);
                finish();
            } else if (mainintent.getStringExtra(FireBaseConstants.TYPE_5) != null) {
                new EngineUtil().rateUs(this);
                finish();
            } else if (mainintent.getStringExtra(FireBaseConstants.TYPE_6) != null) {
                new EngineUtil().moreApps(this);
                finish();
            } else if (mainintent.getStringExtra(FireBaseConstants.TYPE_7) != null) {
                finish();
            }else{
                System.out.println("please see type 3 excp");
                do_main_work();
            }
        }else{
            System.out.println("<<<checking FireBase.onCreate MainActivity ");
            do_main_work();

        }
    }
    private void do_main_work() {


        // Without the permission, a request with code 100 is shown and the activity waits for the
        // answer. With it, MediaTracker starts and finish() is requested. finish() does not
        // return, so the password screen below is opened in this call in both cases.
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
        }else {
            startService(new Intent(this, MediaTracker.class));
            finish();

        }
        // An empty hint question means no password is set up yet. The page then opens with origin
        // "1" and no forced mode; otherwise the origin is "2".
        if(dataBaseHandler.getHintqn().equals("")){
            PasswordHander.callPasswordPage(this, Utils.current_package,"1",0);
            System.out.println("print if i am in if do main work ");
        }else {
            // An existing PinLock screen is closed before a new password screen is opened.
            if(PinLock.locker != null){
                System.out.println("omega check notification ");

                PinLock.killActivity();
            }
            System.out.println("print if i am in else do main work "+dataBaseHandler.getLockType());

            // Lock type 2 forces PIN mode. Any other type passes 0, which leaves the choice to the
            // stored default in PasswordHander.
            if(dataBaseHandler.getLockType() == 2) {
                PasswordHander.callPasswordPage(this, Utils.current_package, "2", PasswordHander.MODE_PIN);
            }else {
                PasswordHander.callPasswordPage(this, Utils.current_package, "2", 0);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The activity finishes whatever the answer; MediaTracker starts only on a grant.
            case 100: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    startService(new Intent(this, MediaTracker.class));

                }
                finish();
                return;
            }
        }
    }
}

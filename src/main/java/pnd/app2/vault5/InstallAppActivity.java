/*
 * Shows a titleless yes/no dialog asking whether to lock a newly installed app whose package name
 * arrives in the "name" extra. The package manager turns that name into a display label for the
 * message. On Yes, the "GlobalAppList" stored through StoreList is loaded, the package is
 * appended, and the list is saved back and handed to Lockservice. Either button then finishes the
 * activity.
 */
package pnd.app2.vault5;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Window;

import java.util.ArrayList;

import pnd.app.vault_pro.R;

import temp.app.galleryv2.Lockservice;
import temp.applock.smart.StoreList;

public class InstallAppActivity extends Activity {

    private String packageName;
    private String appName;
    private ArrayList<String> appList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_intall_app);
        Intent intent = getIntent();
        if (intent != null) {
            // NewInstalled fills this extra from the package URI of the broadcast it receives.
            packageName = intent.getStringExtra("name");
            PackageManager pm = getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                // If the package is not found, appName stays null and the message reads 'null' in
                // its place.
                appName = (String) pm.getApplicationLabel(applicationInfo);
            } catch (final PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        AlertDialog alertDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog)
                .setTitle("Hi Tech AppLock")
                .setMessage("New App Installed.Want to lock '" + appName + "' ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        InstallAppActivity.this.finish();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // A failure while saving is only printed, so the activity still finishes
                        // without the package being added.
                        try {
                            lockNewApp();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        InstallAppActivity.this.finish();
                    }
                });
        alertDialog = builder.create();
        alertDialog.show();
    }

    private void lockNewApp() {
        // Steps run as load, append, save, then hand to Lockservice. The package is appended
        // without checking, so repeating the prompt for the same package stores a duplicate entry.
        appList = StoreList.dSerailizedArrayList(this, "GlobalAppList");
        System.out.println("robin here is the size " + appList.size());
        appList.add(packageName);
        System.out.println("robin here is the size " + appList.size());
        if (appList != null) {
            System.out.println("robin ding ding ding ding 1 ");
            StoreList.SerailizedArrayList(appList, this, "GlobalAppList");
            System.out.println("robin ding ding ding ding 2 ");
            // Lockservice receives the same list object that was just saved.
            Lockservice.updatedArrayList(appList);
            System.out.println("robin ding ding ding ding 3 ");
        }
    }

}

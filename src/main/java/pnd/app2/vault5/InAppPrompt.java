/*
 * Shows the text of the "Utility.INAPP_Text" extra in a dialog over an untitled window, and closes
 * the activity when OK is pressed.
 */
package pnd.app2.vault5;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Window;

import pnd.app.vault_pro.R;

public class InAppPrompt extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content is added to the window, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        new AlertDialog.Builder(this, R.style.Dialog)
                .setMessage(getIntent().getStringExtra("Utility.INAPP_Text"))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishing the host activity also ends the dialog it shows.
                        InAppPrompt.this.finish();
                    }
                })
                .create().show();
    }
}

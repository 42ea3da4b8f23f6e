/*
 * A settings screen for changing the PIN, changing the pattern, and choosing which of the two is
 * the default lock. The two change buttons open PasswordHander with origin "3" and a forced mode.
 * The mode toggle flips the default stored through Utils, but only when the other lock is already
 * set. Otherwise it opens that lock's setup screen and asks the user to set it first.
 * currentmodepin mirrors the stored default so the labels and later toggles stay in step.
 */
package pnd.app2.vault5;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.DataBaseHandler;
import app.ads.Utils;

import pnd.app.vault_pro.R;

import temp.app.galleryv2.DataHandler;

public class PasswordSettingPage extends Activity {

    LinearLayout adslayout;
    LinearLayout changepin;
    LinearLayout changepattern;
    LinearLayout pmodeparent;
    TextView pmode1;
    TextView pmode2;
    /**
     * True means PIN is the default. Each successful toggle updates it together with the stored
     * Utils value.
     */
    boolean currentmodepin;
    DataBaseHandler dataBaseHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_pwd);

        adslayout = (LinearLayout) findViewById(R.id.adsbanner);


        dataBaseHandler = new DataBaseHandler(this);
        // Read once here; the toggle handler then relies on currentmodepin, not on re-reading
        // storage.
        currentmodepin = new Utils().get_defaultpin(this);

        pmode1 = (TextView) findViewById(R.id.pwdmode1);
        pmode2 = (TextView) findViewById(R.id.pwdmode2);
        changepin = (LinearLayout) findViewById(R.id.changepin);
        changepattern = (LinearLayout) findViewById(R.id.changepattern);
        pmodeparent = (LinearLayout) findViewById(R.id.pmodeparent);

        changepin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Forcing MODE_PIN opens the PIN screen even when pattern is the default.
                PasswordHander.callPasswordPage(PasswordSettingPage.this, Utils.current_package, "3",PasswordHander.MODE_PIN);

            }
        });

        changepattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PasswordHander.callPasswordPage(PasswordSettingPage.this, Utils.current_package, "3",PasswordHander.MODE_Pattern);
            }
        });

        pmodeparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(currentmodepin){

                    // "NA" counts as no pattern saved, so switching is refused until a pattern
                    // exists.
                    if(dataBaseHandler.getPattern().equalsIgnoreCase("NA")){
                        PasswordHander.callPasswordPage(PasswordSettingPage.this, Utils.current_package, "3",PasswordHander.MODE_Pattern);
                        Toast.makeText(getApplicationContext(), "Please set your lock Pattern first", Toast.LENGTH_LONG).show();

                    }else {

                        // Labels describe the state after the switch: pmode1 offers the other mode
                        // and pmode2 names the current one.
                        pmode1.setText("Set PIN Lock as your default Lock");
                        pmode2.setText("Currently Pattern Lock mode is enabled");

                        new Utils().set_defaultpin(getApplicationContext(), false);
                        currentmodepin=false;

                        Toast.makeText(getApplicationContext(), "Pattern Lock Enabled ", Toast.LENGTH_LONG).show();

                    }

                }else{
                    // The PIN is read through DataHandler, while the pattern comes from
                    // DataBaseHandler.
                    if(new DataHandler(getApplicationContext()).get_pin(getApplicationContext()).equalsIgnoreCase("NA")){

                        PasswordHander.callPasswordPage(PasswordSettingPage.this, Utils.current_package, "3",PasswordHander.MODE_PIN);

                        Toast.makeText(getApplicationContext(), "Please set your lock PIN first", Toast.LENGTH_LONG).show();

                    }else {

                        pmode1.setText("Set Pattern Lock as your default Lock");
                        pmode2.setText("Currently PIN  Lock mode is enabled");

                        // The stored default and the local flag change together, so the next tap
                        // takes the opposite branch.
                        new Utils().set_defaultpin(getApplicationContext(), true);
                        currentmodepin=true;

                        Toast.makeText(getApplicationContext(), "PIN Lock Enabled ", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // Initial labels follow the stored default and use the same texts the toggle writes.
        if(currentmodepin){
            pmode1.setText("Set Pattern Lock as your default Lock");
            pmode2.setText("Currently PIN  Lock mode is enabled");
        }else{
            pmode1.setText("Set PIN Lock as your default Lock");
            pmode2.setText("Currently Pattern Lock mode is enabled");
        }
    }

}

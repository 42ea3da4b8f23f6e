/*
 * PIN screen that either stores a new PIN or checks a typed one. The "key" extra drives it the
 * same way as on the pattern screen: "1" and "3" store, other values check, and "1" and "2" open
 * PasswordSettingPage on success. The PIN is kept in DataHandler's preferences. The hint question,
 * asked only in mode "1", goes to the SQLite settings. The static locker lets other code close the
 * current instance through killActivity.
 */
package pnd.app2.vault5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.ads.DataBaseHandler;

import pnd.app.vault_pro.R;

import temp.app.galleryv2.DataHandler;

public class PinLock extends Activity {

    /**
     * The most recently created instance, or null once it has been finished through killActivity
     * or destroyed.
     */
    public static PinLock locker;

    private EditText pin;
    private EditText hintqn;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locker = this;
        setContentView(R.layout.pin_lock);
        from = getIntent().getStringExtra("key");
        pin = (EditText) findViewById(R.id.pin);
        hintqn = (EditText) findViewById(R.id.hintqn);
        Button ok = (Button) findViewById(R.id.pinok);
        // Only first-time setup asks for a hint question.
        if (from.equals("1")) {
            hintqn.setVisibility(View.VISIBLE);
        }
        ok.setText(from.equals("1") || from.equals("3") ? "Set PIN" : "Unlock");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String typed = pin.getText().toString();
        DataHandler dataHandler = new DataHandler(this);
        if (from.equals("1") || from.equals("3")) {
            // Mode "3" needs only a PIN; mode "1" also needs a hint question.
            if (typed.isEmpty() || (from.equals("1") && hintqn.getText().toString().isEmpty())) {
                Toast.makeText(this, "Please enter your PIN and hint question", Toast.LENGTH_LONG).show();
                return;
            }
            dataHandler.set_pin(this, typed);
            if (from.equals("1")) {
                new DataBaseHandler(this).setHintqn(hintqn.getText().toString());
            }
        } else if (!typed.equals(dataHandler.get_pin(this))) {
            // The field is cleared so the next try starts empty.
            pin.setText("");
            Toast.makeText(this, "Wrong PIN", Toast.LENGTH_LONG).show();
            return;
        }
        if (from.equals("1") || from.equals("2")) {
            startActivity(new Intent(this, PasswordSettingPage.class));
        }
        finish();
    }

    public static void killActivity() {
        if (locker != null) {
            locker.finish();
            locker = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the field only while it still points at this instance, so destroying an older
        // screen doesn't drop a newer one.
        if (locker == this) {
            locker = null;
        }
        super.onDestroy();
    }
}

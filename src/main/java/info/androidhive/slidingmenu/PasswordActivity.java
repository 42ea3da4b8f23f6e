/*
 * Pattern screen that either records a new pattern or checks a drawn one against the stored
 * pattern. The "key" extra picks the mode: "1" and "3" store, and any other value checks. After
 * success, "1" and "2" go on to PasswordSettingPage, while "3" just closes. Nine dots append their
 * digit to a shared buffer, and submit reads the buffer, clears it and re-enables the dots before
 * deciding.
 */
package info.androidhive.slidingmenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.Toast;

import app.ads.DataBaseHandler;

import pnd.app.vault_pro.R;
import pnd.app2.vault5.PasswordSettingPage;

public class PasswordActivity extends Activity {

    /**
     * Digits of the dots tapped in the current attempt, in tap order; tapping 1, 5 and then 9
     * gives "159".
     */
    private final StringBuilder pattern = new StringBuilder();
    private GridLayout dots;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pattern_lock);
        // Must be present, since every mode check calls equals on it.
        from = getIntent().getStringExtra("key");
        dots = (GridLayout) findViewById(R.id.dots);
        for (int i = 1; i <= 9; i++) {
            Button dot = new Button(this);
            dot.setText(String.valueOf(i));
            dot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pattern.append(((Button) v).getText());
                    // Disabling the tapped dot keeps each digit at most once per attempt.
                    v.setEnabled(false);
                }
            });
            dots.addView(dot);
        }
        Button ok = (Button) findViewById(R.id.patternok);
        ok.setText(from.equals("1") || from.equals("3") ? "Set Pattern" : "Unlock");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
        String drawn = pattern.toString();
        // The reset happens before the checks, so a rejected or empty attempt starts over with all
        // nine dots enabled.
        pattern.setLength(0);
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setEnabled(true);
        }
        if (from.equals("1") || from.equals("3")) {
            if (drawn.isEmpty()) {
                Toast.makeText(this, "Please draw your pattern", Toast.LENGTH_LONG).show();
                return;
            }
            dataBaseHandler.setPattern(drawn);
        } else if (!drawn.equals(dataBaseHandler.getPattern())) {
            Toast.makeText(this, "Wrong Pattern", Toast.LENGTH_LONG).show();
            return;
        }
        if (from.equals("1") || from.equals("2")) {
            startActivity(new Intent(this, PasswordSettingPage.class));
        }
        finish();
    }
}

/*
 * Reads a licence key from the login screen and, on each press of the login button, trims it. If
 * nothing remains it marks the field with an error; otherwise it stores the key through
 * SessionManager.createLoginSession and shows a short toast. Both fields are set in onCreate,
 * which must run before login.
 */
package com.ralravik.elixiaspeed_mobitrack;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralravik.elixiaspeed_mobitrack.WebServices.SessionManager;

// Login screen: stores the licence key in the session
public class LoginActivity extends Activity {
    //Session manager
    SessionManager session;
    //Field of the licence key
    EditText edt_licencekey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        session = new SessionManager(getApplicationContext());
        edt_licencekey = findViewById(R.id.edt_licencekey);

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    // Create the login session from the key as typed
    void login() {
        // Trimming makes an all-space entry count as empty, and " KEY-123 " is saved as "KEY-123".
        String str_licencekey = edt_licencekey.getText().toString().trim();
        if (str_licencekey.isEmpty()) {
            edt_licencekey.setError(getString(R.string.error_licencekey));
            return;
        }
        session.createLoginSession(str_licencekey);
        Toast.makeText(this, R.string.msg_logged_in, Toast.LENGTH_SHORT).show();
    }
}

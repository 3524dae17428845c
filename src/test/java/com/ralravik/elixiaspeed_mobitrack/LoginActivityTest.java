/*
 * Drives LoginActivity under Robolectric. A click with an empty field must set an error and leave
 * the session logged out, then a padded key must log in and be stored trimmed.
 */
package com.ralravik.elixiaspeed_mobitrack;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.ralravik.elixiaspeed_mobitrack.WebServices.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginStoresTheKeyOnlyWhenOneIsTyped() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText edt_licencekey = activity.findViewById(R.id.edt_licencekey);
        // A separate SessionManager is created here, so the assertions pass only if login() leaves
        // its state where another instance can read it.
        SessionManager session = new SessionManager(activity);

        activity.findViewById(R.id.btn_login).performClick();
        assertNotNull(edt_licencekey.getError());
        assertFalse(session.isLoggedIn());

        edt_licencekey.setText(" KEY-123 ");
        activity.findViewById(R.id.btn_login).performClick();
        assertTrue(session.isLoggedIn());
        assertEquals("KEY-123", session.getLocation_licensekey());
    }
}

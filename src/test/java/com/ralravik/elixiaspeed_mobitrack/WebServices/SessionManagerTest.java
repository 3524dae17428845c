/*
 * Checks SessionManager against the Robolectric application context. Logging out after a login
 * must clear the login state and the key, and must start LoginActivity with the clear-top and
 * new-task flags. Stored location and interval strings must be readable by a fresh instance.
 */
package com.ralravik.elixiaspeed_mobitrack.WebServices;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;

import com.ralravik.elixiaspeed_mobitrack.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    Application context = RuntimeEnvironment.getApplication();

    @Test
    public void logoutClearsTheSessionAndStartsLogin() {
        SessionManager session = new SessionManager(context);
        session.createLoginSession("KEY-1");
        session.logoutUser();

        assertFalse(session.checkLogin());
        assertNull(session.getLocation_licensekey());
        Intent i = Shadows.shadowOf(context).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Masking with the expected flags checks only that both are set, so any other flags on the
        // intent are allowed.
        assertEquals(flags, i.getFlags() & flags);
    }

    @Test
    public void locationAndTimeIntervalAreKept() {
        SessionManager session = new SessionManager(context);
        session.createLocation_latitude("19.07");
        session.createLocation_longitude("72.87");
        session.set_timeinterval("600000");

        // A new instance shows the values are kept outside the object that wrote them.
        SessionManager again = new SessionManager(context);
        assertEquals("19.07", again.getLocation_latitude());
        assertEquals("72.87", again.getLocation_longitude());
        assertEquals("600000", again.get_timeinterval());
    }
}

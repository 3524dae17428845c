package com.ralravik.elixiaspeed_mobitrack.WebServices;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralravik.elixiaspeed_mobitrack.LoginActivity;

// Manage the session using shared preference
public class SessionManager {
    //Shared preference
    SharedPreferences pref;
    //Editor for the shared pref
    SharedPreferences.Editor editor;

    //Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared pref file name
    private static final String PREF_NAME = "RalravikTechPref";

    // Key of the logged-in flag
    private static final String IS_LOGIN = "IsLoggedIn";

    // The all key used in this page

    public static final String KEY_LICENCEKEY = "licensekey";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_TIMEINTERVAL = "timeinterval";

    // constructor
    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    // Create a login session
    public void createLoginSession(String licencekey) {

        // Storing pref
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_LICENCEKEY, licencekey);

        // commit changes
        editor.commit();
    }

    public boolean checkLogin() {

        return this.isLoggedIn();
    }

    // Check user if already logged in or not
    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    // Clear session details
    public void logoutUser() {
        // Clearing the login data from Shared pref
        editor.remove(KEY_LICENCEKEY);
        editor.remove(IS_LOGIN);

        editor.commit();

        // After logout redirect user to loginActivity
        Intent i = new Intent(_context, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(i);
    }

    public void create_licensekey(String str_licencekey) {
        editor.putString(KEY_LICENCEKEY, str_licencekey);
        editor.commit();
    }

    // Get stored session data
    public String getLocation_licensekey() {
        return pref.getString(KEY_LICENCEKEY, null);
    }


    public void createLocation_latitude(String str_lat) {
        editor.putString(KEY_LATITUDE, str_lat);
        editor.commit();
    }

    public void createLocation_longitude(String str_long) {
        editor.putString(KEY_LONGITUDE, str_long);
        editor.commit();
    }

    // Get stored session data
    public String getLocation_latitude() {
        return pref.getString(KEY_LATITUDE, null);
    }

    public String getLocation_longitude() {
        return pref.getString(KEY_LONGITUDE, null);
    }


    public void set_timeinterval(String str_timeinterval) {
        editor.putString(KEY_TIMEINTERVAL, str_timeinterval);
        editor.commit();
    }

    public String get_timeinterval() {
        return pref.getString(KEY_TIMEINTERVAL, null);
    }

}

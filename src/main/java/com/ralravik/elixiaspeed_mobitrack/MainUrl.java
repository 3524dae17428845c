/*
 * Static API endpoint settings and an interval constant.
 */
package com.ralravik.elixiaspeed_mobitrack;

public class MainUrl {
    public static String main_server = "https://www.trackservice.example/modules/api/";

    public static String version = "V1";
    /**
     * Joined once at class load; reassigning the parts later won't change it.
     */
    public static String server = main_server + version + "/index.php";


    public static int TIME_INTERVAL = 600000;

}

/*
 * Performs blocking HTTP GET requests that return the response body as a string, and builds
 * multipart form bodies. getCustomJSONResponse lifts StrictMode limits on the calling thread and
 * opens the connection. If that fails, it falls back to the server's error body, then reads every
 * line into one string. getChartData wraps it and only logs the result. MultiPartForm implements
 * PostData by appending each field as a boundary-delimited part to one buffer. Callers add fields,
 * then call end() once before reading toString().
 */
package com.ralravik.elixiaspeed_mobitrack.WebServices;

import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

// WebServices Class
public class WebservicesCaller {
    /**
     * Exceptions are printed and swallowed, so callers get no signal of failure, and the body is
     * only logged.
     */
    public static void getChartData(String apiToCall) {
        try {
            String responseJSON = getCustomJSONResponse(apiToCall);
            Log.i("Test", "Response : " + responseJSON);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCustomJSONResponse(String url) throws Exception {
        String response = null;
        Log.i("test TAG", "URL>>" + url);
        // Allows the request to run on the calling thread
        StrictMode.ThreadPolicy tp = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // The permissive policy stays on the calling thread after this method returns.
        StrictMode.setThreadPolicy(tp);
        HttpURLConnection con = null;
        BufferedReader in = null;
        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("Accept", "application/json");
            // Sends the request; for an error status getInputStream throws, and the catch then
            // reads the error body instead.
            con.getResponseCode();
            in = new BufferedReader(new InputStreamReader(con.getInputStream()));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("", "error............" + e.getMessage());
            // Read the error body instead
            InputStream error = con == null ? null : con.getErrorStream();
            // If no connection was opened or the server sent no error body, the original exception
            // propagates.
            if (error == null) throw e;
            in = new BufferedReader(new InputStreamReader(error));
        }
        try {
            String inputLine;
            StringBuffer the_response = new StringBuffer();
            // Line breaks are dropped: a body with lines a and b returns ab.
            while ((inputLine = in.readLine()) != null) {
                the_response.append(inputLine);
            }
            response = the_response.toString();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Runs on success and on failure, so the stream and connection are released even when
            // reading throws.
            in.close();
            con.disconnect();
        }
        Log.i("", "final" + response);
        return response;
    }

    public static class MultiPartForm implements PostData {
        private static final String boundary = "AaBbC0xQrpqqqqqqqq";
        private StringBuilder sb = new StringBuilder();

        @Override
        public PostData addField(String fieldName, String val) {
            sb.append("--").append(boundary).append("\n");
            sb.append("Content-Disposition: form-data; name='").append(fieldName).append("'\n\n");
            sb.append(val).append("\n");
            return this;
        }

        @Override
        public PostData end() {
            // Call once, after the last field; fields added later would land after the closing
            // delimiter.
            sb.append("--").append(boundary).append("--");
            return this;
        }

        @Override
        public final String getContentType() {
            // The boundary here must match the delimiter written by addField and end.
            return "multipart/form-data;boundary=" + boundary;
        }

        @Override
        public String toString() {
            return sb.toString();
        }

        @Override
        public int getLength() {
            return sb.length();
        }

    }

    // Body of a form post
    public interface PostData {
        PostData addField(String parameterName, String Value);

        PostData end();

        String getContentType();

        int getLength();

        public String toString();
    }
}

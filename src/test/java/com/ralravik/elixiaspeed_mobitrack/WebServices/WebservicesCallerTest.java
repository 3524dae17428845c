/*
 * Tests the static GET helper of WebservicesCaller against a local HttpServer and against bad
 * addresses, and checks the text and headers that MultiPartForm builds. The body of both a 200 and
 * a 404 reply must come back as a string. Failures with no reply body must surface as their own
 * exceptions.
 */
package com.ralravik.elixiaspeed_mobitrack.WebServices;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class WebservicesCallerTest {

    @Test
    public void getCustomJSONResponseReturnsTheBodyOrTheErrorBody() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/ok");
            byte[] body = (found ? "{\"status\":1}" : "{\"error\":\"missing\"}").getBytes(StandardCharsets.UTF_8);
            // Any path other than /ok gets a 404 with a JSON error body, so getCustomJSONResponse
            // is expected to return that error text rather than throw.
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("{\"status\":1}", WebservicesCaller.getCustomJSONResponse(url + "/ok"));
            assertEquals("{\"error\":\"missing\"}", WebservicesCaller.getCustomJSONResponse(url + "/nothing"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void getCustomJSONResponseThrowsTheRealErrorWhenThereIsNoErrorBody() {
        assertThrows(MalformedURLException.class, () -> WebservicesCaller.getCustomJSONResponse("no url"));
        assertThrows(ConnectException.class, () -> WebservicesCaller.getCustomJSONResponse("http://127.0.0.1:1/"));
    }

    @Test
    public void multiPartFormBuildsTheBody() {
        WebservicesCaller.PostData form = new WebservicesCaller.MultiPartForm()
                .addField("licensekey", "KEY-1").addField("latitude", "19.07").end();
        // The fixed boundary the builder is expected to use. Each field follows a dashed boundary
        // line, and the body ends with the boundary and a trailing double dash.
        String boundary = "AaBbC0xQrpqqqqqqqq";

        assertEquals("--" + boundary + "\n"
                + "Content-Disposition: form-data; name='licensekey'\n\nKEY-1\n"
                + "--" + boundary + "\n"
                + "Content-Disposition: form-data; name='latitude'\n\n19.07\n"
                + "--" + boundary + "--", form.toString());
        assertEquals("multipart/form-data;boundary=" + boundary, form.getContentType());
        assertEquals(form.toString().length(), form.getLength());
    }
}

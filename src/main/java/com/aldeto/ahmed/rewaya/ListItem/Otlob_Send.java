/*
 * Sends a book request as a POST of four form fields to a fixed address through Volley, which
 * calls getParams to build the request body.
 */
package com.aldeto.ahmed.rewaya.ListItem;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs a book request to the server as form fields; the listener gets the server's reply.
 */
public class Otlob_Send extends StringRequest {
    private static final String OTLOB_REQUEST_URL = "http://novels.example/android/otlob.php";
    private Map<String, String> params;

    public Otlob_Send(String name_rewaya, String name_author, String section, String url, Response.Listener<String> listener) {
        // The listener is called only with the body of a successful reply; with no error listener
        // given, nothing here learns of a failure.
        super(Method.POST, OTLOB_REQUEST_URL, listener, null);
        params = new HashMap<>();
        params.put("name_rewaya", name_rewaya);
        params.put("name_author", name_author);
        params.put("section", section);
        params.put("url", url);
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }
}

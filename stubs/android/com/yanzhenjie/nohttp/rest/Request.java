// Replacement for NoHttp (com.yanzhenjie.nohttp.rest): only the members this app calls. A request: its URL, method and
// form fields; a subclass turns the response body into the result.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public abstract class Request<T> {

    final String url;
    final RequestMethod method;
    private final List<String[]> fields = new ArrayList<>();

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** Adds a form field: sent form-urlencoded in a POST body, or appended to the query of a GET. A null value is sent empty. */
    public void add(String key, String value) {
        fields.add(new String[]{key, value == null ? "" : value});
    }

    /** Turns the response body (UTF-8 text) into the result. */
    protected abstract T parse(String body) throws Exception;

    /** The fields as key=value pairs joined by '&', UTF-8 URL-encoded. */
    String encodeFields() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (String[] field : fields) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(field[0], "UTF-8")).append('=').append(URLEncoder.encode(field[1], "UTF-8"));
        }
        return sb.toString();
    }
}

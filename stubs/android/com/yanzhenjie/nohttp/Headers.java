// Replacement for NoHttp (com.yanzhenjie.nohttp): only the members this app calls. The response headers and status code
// of a request; names are matched ignoring case.
package com.yanzhenjie.nohttp;

public interface Headers {

    /** The index-th value of the header named key, or null when there is none. */
    String getValue(String key, int index);

    /** The HTTP status code, or 0 when no response arrived. */
    int getResponseCode();
}

// Replacement for NoHttp (com.yanzhenjie.nohttp.rest): only the members this app calls. The outcome of a request.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;

public interface Response<T> {

    /** The parsed result; null when the request failed. */
    T get();

    /** Why the request failed; null when it succeeded. */
    Exception getException();

    Headers getHeaders();
}

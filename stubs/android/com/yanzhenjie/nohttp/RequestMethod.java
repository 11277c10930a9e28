// Replacement for NoHttp (com.yanzhenjie.nohttp): only the members this app calls. The HTTP methods a request can use.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}

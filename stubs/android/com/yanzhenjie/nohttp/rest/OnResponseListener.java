// Replacement for NoHttp (com.yanzhenjie.nohttp.rest): only the members this app calls. Callbacks of a queued request,
// all delivered on the main thread: onStart, then onSucceed or onFailed, then onFinish.
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}

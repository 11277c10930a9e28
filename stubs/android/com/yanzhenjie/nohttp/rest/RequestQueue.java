// Replacement for NoHttp (com.yanzhenjie.nohttp.rest): only the members this app calls. Runs each request on a small
// pool of background threads through the JDK's HttpURLConnection and delivers the callbacks on the main thread. When the
// system property "nohttp.server" (host:port) is set, the request goes to http://<that server> with the URL's own path and
// query, and the URL's host is sent in the Host header.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestQueue {

    private static final int TIMEOUT_MILLIS = 10000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), runnable -> {
                Thread thread = new Thread(runnable, "NoHttp");
                thread.setDaemon(true);
                return thread;
            });

    public RequestQueue() {
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Queues the request. onStart is posted to the main thread before the request is handed to a
     * worker, so it always runs before onSucceed/onFailed, which are followed by onFinish.
     */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        mainHandler.post(() -> listener.onStart(what));
        executor.execute(() -> {
            final Response<T> response = perform(request);
            mainHandler.post(() -> {
                if (response.getException() == null) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
                listener.onFinish(what);
            });
        });
    }

    private static <T> Response<T> perform(Request<T> request) {
        int code = 0;
        Map<String, List<String>> fields = Collections.emptyMap();
        try {
            String form = request.encodeFields();
            boolean get = request.method == RequestMethod.GET;
            String url = request.url;
            if (get && !form.isEmpty()) {
                url += (url.indexOf('?') < 0 ? "?" : "&") + form;
            }
            URL original = new URL(url);
            URL target = original;
            String server = System.getProperty("nohttp.server");
            if (server != null && !server.isEmpty()) {
                target = new URL("http://" + server + original.getFile());
            }
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            if (target != original) {
                String host = original.getPort() == -1 ? original.getHost() : original.getHost() + ":" + original.getPort();
                connection.setRequestProperty("Host", host);
            }
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(request.method.name());
            if (!get) {
                byte[] body = form.getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            code = connection.getResponseCode();
            fields = connection.getHeaderFields();
            // Any status outside 200 to 299 is delivered here as onFailed with an IOException and
            // no parsed result, whereas NoHttp itself passes such responses to onSucceed with
            // their body parsed and leaves the caller to check the response code.
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage() + ": " + target);
            }
            T result = request.parse(readText(connection.getInputStream()));
            return new Result<>(result, null, new ResponseHeaders(code, fields));
        } catch (Exception e) {
            return new Result<>(null, e, new ResponseHeaders(code, fields));
        }
    }

    private static String readText(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }

    private static final class Result<T> implements Response<T> {
        private final T result;
        private final Exception exception;
        private final Headers headers;

        Result(T result, Exception exception, Headers headers) {
            this.result = result;
            this.exception = exception;
            this.headers = headers;
        }

        @Override
        public T get() {
            return result;
        }

        @Override
        public Exception getException() {
            return exception;
        }

        @Override
        public Headers getHeaders() {
            return headers;
        }
    }

    private static final class ResponseHeaders implements Headers {
        private final int code;
        private final Map<String, List<String>> fields;

        ResponseHeaders(int code, Map<String, List<String>> fields) {
            this.code = code;
            this.fields = fields;
        }

        @Override
        public String getValue(String key, int index) {
            for (Map.Entry<String, List<String>> field : fields.entrySet()) {
                if (field.getKey() != null && field.getKey().equalsIgnoreCase(key)) {
                    List<String> values = field.getValue();
                    return index >= 0 && index < values.size() ? values.get(index) : null;
                }
            }
            return null;
        }

        @Override
        public int getResponseCode() {
            return code;
        }
    }
}

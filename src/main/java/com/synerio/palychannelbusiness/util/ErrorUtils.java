/*
 * Turns a failed NoHttp Response into a message for the user: getMessageRes picks a string
 * resource, getErrorMessage resolves it through the app context, and buildErrorResult wraps it as
 * JSON with code -1, so the failure can be read the same way as a server reply.
 */
package com.synerio.palychannelbusiness.util;

import com.google.gson.JsonObject;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * What to tell the user about a failed request, from the exception of its Response.
 */
public class ErrorUtils {

    /**
     * R.string.error_timeout for a timeout, error_server when the server answered with an HTTP
     * error status, error_network for any other I/O failure (refused connection, unknown host,
     * broken stream), error_unknown otherwise.
     */
    public static int getMessageRes(Response<String> response) {
        Exception e = response.getException();
        // Checked first: a timeout is also an IOException and would otherwise count as a network
        // error.
        if (e instanceof SocketTimeoutException) {
            return R.string.error_timeout;
        }
        Headers headers = response.getHeaders();
        // headers can be null when no reply arrived; any status from 400 up counts as a server
        // error even when an exception is also set.
        if (headers != null && headers.getResponseCode() >= 400) {
            return R.string.error_server;
        }
        // Covers every IOException the checks above did not claim.
        if (e instanceof IOException) {
            return R.string.error_network;
        }
        return R.string.error_unknown;
    }

    public static String getErrorMessage(Response<String> response) {
        return MyApp.getAppContext().getString(getMessageRes(response));
    }

    /**
     * A ResultData-shaped reply for the failure: {"code":-1,"message":<the message text>}.
     */
    public static String buildErrorResult(Response<String> response) {
        JsonObject result = new JsonObject();
        result.addProperty("code", -1);
        result.addProperty("message", getErrorMessage(response));
        // Written with the same parser as DataCodec.encode, so the text parses back into a
        // ResultData with code -1 and the message.
        return MyApp.getJsonParser().toJson(result);
    }
}

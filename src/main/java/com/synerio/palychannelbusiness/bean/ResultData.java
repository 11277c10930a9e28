/*
 * Mirrors BaseResult's code and message but is not a subclass of it; data stays a String instead
 * of a typed field.
 */
package com.synerio.palychannelbusiness.bean;

/**
 * The plain reply envelope: data holds JSON text that the caller parses a second time.
 */
public class ResultData {

    private Integer code;
    private String message;
    /**
     * The failure replies from ErrorUtils.buildErrorResult carry only code and message, so data
     * has nothing to fill it.
     */
    private String data;

    public Integer getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}

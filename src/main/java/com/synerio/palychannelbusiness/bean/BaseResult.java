/*
 * Holds the status code and message shared by every typed reply; both fields have getters only.
 */
package com.synerio.palychannelbusiness.bean;

/**
 * The typed reply envelope; each subclass adds its own data field.
 */
public class BaseResult {

    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

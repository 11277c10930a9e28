/*
 * Carries one message string. The no-argument constructor leaves it null, and with no setter the
 * text stays fixed once constructed.
 */
package com.synerio.palychannelbusiness.bean;

public class Event {
    private String mMsg;

    public Event() {
    }

    public Event(String msg) {
        mMsg = msg;
    }

    public String getMsg(){
        return mMsg;
    }
}

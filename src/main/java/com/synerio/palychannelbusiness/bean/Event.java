package com.synerio.palychannelbusiness.bean;

/**
 * Unlike the other beans this is not Serializable. There is no setter, so the message is fixed at
 * construction, and the no-argument form leaves it null.
 */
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

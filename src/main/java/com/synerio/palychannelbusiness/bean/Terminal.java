/*
 * Holds one terminal's fields, every one kept as a String, even the count, flag and time, with
 * getters only.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

/**
 * A ticket-check terminal, with the project it checks and who bound it last.
 */
public class Terminal implements Serializable {

    private String TerminalNum;
    private String OrgName;
    private String PduName;
    /**
     * A String, not a boolean, so it must be compared as text.
     */
    private String DelFlag;
    /**
     * MaxCount and EditTime are text, not numbers or dates; parse them before comparing or doing
     * arithmetic.
     */
    private String MaxCount;
    private String EditTime;
    private String UserName;
    private String Photo;

    public String getDelFlag() {
        return DelFlag;
    }

    public String getEditTime() {
        return EditTime;
    }

    public String getMaxCount() {
        return MaxCount;
    }

    public String getOrgName() {
        return OrgName;
    }

    public String getPduName() {
        return PduName;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getTerminalNum() {
        return TerminalNum;
    }

    public String getUserName() {
        return UserName;
    }
}

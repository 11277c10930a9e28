/*
 * Holds a scanned code string and the id of the terminal it is tied to.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class ScanCode implements Serializable{

    private String ScanCode;

    /**
     * Boxed, so it reads null when no terminal id was set.
     */
    private Integer ScanCodeTerminalId;

    public String getScanCode() {
        return ScanCode;
    }

    public Integer getScanCodeTerminalId() {
        return ScanCodeTerminalId;
    }

    public void setScanCode(String scanCode) {
        ScanCode = scanCode;
    }

    public void setScanCodeTerminalId(Integer scanCodeTerminalId) {
        ScanCodeTerminalId = scanCodeTerminalId;
    }
}

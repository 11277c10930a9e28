/*
 * Carries the organisation and operating user with either an IdTag or a scanCode, depending on
 * which constructor is used.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

public class ScanData implements Serializable{


    private Integer OrgId;
    private Integer OperationUserId;
    private String IdTag;
    private String scanCode;

    public ScanData(Integer orgId, Integer operationUserId, String idTag) {
        OrgId = orgId;
        OperationUserId = operationUserId;
        IdTag = idTag;
    }


    /**
     * scanCode comes first, which keeps this signature apart from the IdTag constructor. Both take
     * two Integers and a String, and would clash if their orders matched.
     */
    public ScanData(String scanCode,Integer orgId, Integer operationUserId) {
        OrgId = orgId;
        OperationUserId = operationUserId;
        this.scanCode = scanCode;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }
}

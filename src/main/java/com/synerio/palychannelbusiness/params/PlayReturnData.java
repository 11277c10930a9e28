/*
 * Carries a scan history entry with user, organisation, remark, a count and the operating user,
 * all set at construction. Afterwards only Remark and ScanHistoryId can be read or changed.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

public class PlayReturnData implements Serializable{

    private int ScanHistoryId;
    private int UserId;
    private int OrgId;
    private String Remark;
    /**
     * Num and OperationUserId are Integer, so, unlike the int fields, they may hold null.
     */
    private Integer Num;
    private Integer OperationUserId;

    public PlayReturnData(int scanHistoryId,int userId,int orgId,String remark,Integer num, Integer operationUserId) {
        this.ScanHistoryId =  scanHistoryId;
        this.UserId =  userId;
        this.OrgId =  orgId;
        this.Remark =  remark;
        this.Num = num;
        this.OperationUserId = operationUserId;
    }

    public String getRemark() {
        return Remark;
    }

    public int getScanHistoryId() {
        return ScanHistoryId;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setScanHistoryId(int scanHistoryId) {
        ScanHistoryId = scanHistoryId;
    }
}

/*
 * Carries one of three value sets: a single id; a product, given by id and guid, assigned to a
 * user and user organisation with a MaxCount; or a scan code type for a user. Each set also holds
 * the organisation and operating user. No accessors are declared, so values are fixed at
 * construction.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

public class TerminalData implements Serializable{

    private Integer id;
    private Integer OrgId;
    private Integer OperationUserId;
    private Integer PduId;
    private String PduGuid;
    private Integer UserId;
    private String UserGuid;
    private Integer UserOrgId;
    private String UserOrgGuid;
    private Integer MaxCount;
    private String ScanCodeTypeId;

    /**
     * Sets only id, OrgId and OperationUserId, and every other field stays null.
     */
    public TerminalData(Integer id, Integer orgId, Integer operationUserId) {
        this.id = id;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

    /**
     * MaxCount is stored as given, with no range or null check.
     */
    public TerminalData(Integer pduId, String pduGuid, Integer userId, String userGuid, Integer userOrgId, String userOrgGuid, Integer maxCount, Integer orgId, Integer operationUserId) {
        PduId = pduId;
        PduGuid = pduGuid;
        UserId = userId;
        UserGuid = userGuid;
        UserOrgId = userOrgId;
        UserOrgGuid = userOrgGuid;
        MaxCount = maxCount;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

    /**
     * The parameter ScanCodeTypeId shadows the field of the same name, so this. is required to
     * assign the field. Without it the parameter would be assigned to itself.
     */
    public TerminalData(String ScanCodeTypeId, Integer userId, String userGuid, Integer userOrgId, String userOrgGuid, Integer orgId, Integer operationUserId) {
        this.ScanCodeTypeId = ScanCodeTypeId ;
        UserId = userId;
        UserGuid = userGuid;
        UserOrgId = userOrgId;
        UserOrgGuid = userOrgGuid;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }
}

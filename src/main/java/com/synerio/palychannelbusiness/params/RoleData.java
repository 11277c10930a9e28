/*
 * Pairs an organisation and an organisation role with the operating user, fixed at construction
 * because no accessors are declared.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

public class RoleData implements Serializable{

    private Integer OrgId;
    private Integer OrgRoleId;
    private Integer OperationUserId;

    public RoleData(Integer orgId, Integer orgRoleId, Integer operationUserId) {
        OrgId = orgId;
        OrgRoleId = orgRoleId;
        OperationUserId = operationUserId;
    }
}

/*
 * Holds the parameters for updating an org's employee. One form changes the state, the other the
 * display name and role ids; both carry the updater and operator ids and leave the other form's
 * fields null.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

/**
 * 员工数据
 */

public class EmployeeData implements Serializable {

    private Integer OrgId;
    private Integer UserId;
    private String DisplayName;
    private Integer StateId;
    private int[] RoleIdList;
    private Integer UpdateUserId;
    private Integer OperationUserId;

    /**
     * stateId is a primitive int boxed into the Integer field, so this form cannot send a null
     * state.
     */
    public EmployeeData(Integer orgId, Integer userId, int stateId, Integer updateUserId, Integer operationUserId) {
        OrgId = orgId;
        UserId = userId;
        StateId = stateId;
        UpdateUserId = updateUserId;
        OperationUserId = operationUserId;
    }

    public EmployeeData(Integer orgId, Integer userId, String displayName, int[] roleIdList, Integer updateUserId, Integer operationUserId) {
        OrgId = orgId;
        UserId = userId;
        DisplayName = displayName;
        RoleIdList = roleIdList;
        UpdateUserId = updateUserId;
        OperationUserId = operationUserId;
    }

}

/*
 * Holds the request parameters for adding an employee to an org, with one constructor for each way
 * of creating the account. One form sets a user name and password; the other sets a mobile number
 * and a role id list. Fields the chosen form skips stay null.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

/**
 * 添加员工
 */

public class AddUserData implements Serializable {

    private Integer OrgId;
    private String Mobile;
    private String DisplayName;
    /**
     * Role ids as a primitive array; only the mobile form fills it, and it stores the caller's
     * array reference as passed.
     */
    private int[] RoleIdList;
    private Integer CreateUserId;
    private String UserName;
    private String Pwd;
    private Integer OperationUserId;

    public AddUserData(Integer orgId, String userName, String pwd, String displayName, Integer createUserId, Integer operationUserId) {
        OrgId = orgId;
        UserName = userName;
        Pwd = pwd;
        DisplayName = displayName;
        CreateUserId = createUserId;
        OperationUserId = operationUserId;
    }

    public AddUserData(Integer orgId, String mobile, String displayName, int[] roleIdList, Integer createUserId, Integer operationUserId) {
        OrgId = orgId;
        Mobile = mobile;
        DisplayName = displayName;
        RoleIdList = roleIdList;
        CreateUserId = createUserId;
        OperationUserId = operationUserId;
    }

}

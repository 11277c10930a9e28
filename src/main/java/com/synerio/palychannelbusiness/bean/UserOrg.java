/*
 * Groups a user's record with organisation, role and operation data in one serializable holder
 * whose setters replace each slot directly, with no checks or copies.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class UserOrg implements Serializable {
    private List<RoleOperation> OperationList;

    private Org OrgInfo;

    private List<Role> RoleList;

    private User UserInfo;

    /**
     * Kept apart from OrgInfo although both hold an Org; setting one leaves the other unchanged.
     */
    private Org UserOrg;



    public List<RoleOperation> getOperationList() {
        return OperationList;
    }

    public void setOperationList(List<RoleOperation> operationList) {
        OperationList = operationList;
    }

    public Org getOrgInfo() {
        return OrgInfo;
    }

    public void setOrgInfo(Org orgInfo) {
        OrgInfo = orgInfo;
    }

    public List<Role> getRoleList() {
        return RoleList;
    }

    public void setRoleList(List<Role> roleList) {
        RoleList = roleList;
    }

    public User getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(User userInfo) {
        UserInfo = userInfo;
    }

    public Org getUserOrg() {
        return UserOrg;
    }

    public void setUserOrg(Org userOrg) {
        // The bare name UserOrg here means the field, because Java resolves a simple name in an
        // expression to a variable before a type.
        UserOrg = userOrg;
    }
}

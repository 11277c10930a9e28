/*
 * Describes a staff account: ids, display and login names, an avatar link, audit times and user
 * ids, state and type codes, a hide flag, and the account's Role and RoleOperation lists. All
 * values are set and read through plain accessors with no validation. The two-argument constructor
 * builds a light instance that carries only a user id and a display name.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class Employee implements Serializable {

    private String AvatarUrl;
    /**
     * Create and update times are held as plain strings, with no date parsing done here.
     */
    private String CreateTime;
    private Integer CreateUserId;
    private String DisplayName;
    /**
     * Id and UserId are separate fields; the short constructor fills only UserId, so Id stays null
     * on such instances.
     */
    private Integer Id;
    /**
     * Primitive boolean, defaulting to false. Its accessors are named isHide and setHide rather
     * than being built from the field name.
     */
    private boolean IsHide;
    /**
     * Both lists are stored by reference exactly as passed to the setters, so later changes to the
     * caller's list show through this object.
     */
    private List<RoleOperation> OperationList;
    private Integer OrgId;
    private List<Role> RoleList;
    private Integer StateId;
    private Integer TypeId;
    private String UpdateTime;
    private Integer UpdateUserId;
    private String UserName;
    private Integer UserId;

    public Employee() {
    }

    /**
     * Every other field keeps its default: null for boxed and reference fields, false for IsHide.
     */
    public Employee(Integer userId, String displayName) {
        UserId = userId;
        DisplayName = displayName;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public Integer getCreateUserId() {
        return CreateUserId;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public Integer getId() {
        return Id;
    }

    public List<RoleOperation> getOperationList() {
        return OperationList;
    }

    public Integer getOrgId() {
        return OrgId;
    }

    public List<Role> getRoleList() {
        return RoleList;
    }

    public Integer getStateId() {
        return StateId;
    }

    public Integer getTypeId() {
        return TypeId;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public Integer getUpdateUserId() {
        return UpdateUserId;
    }

    public Integer getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public boolean isHide() {
        return IsHide;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateUserId(Integer createUserId) {
        CreateUserId = createUserId;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setHide(boolean hide) {
        IsHide = hide;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setOperationList(List<RoleOperation> operationList) {
        OperationList = operationList;
    }

    public void setOrgId(Integer orgId) {
        OrgId = orgId;
    }

    public void setRoleList(List<Role> roleList) {
        RoleList = roleList;
    }

    public void setStateId(Integer stateId) {
        StateId = stateId;
    }

    public void setTypeId(Integer typeId) {
        TypeId = typeId;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setUpdateUserId(Integer updateUserId) {
        UpdateUserId = updateUserId;
    }

    public void setUserId(Integer userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}

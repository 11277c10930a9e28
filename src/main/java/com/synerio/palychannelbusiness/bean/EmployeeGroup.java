/*
 * Names a group of employees within an organisation, with a sort position and the Employee list it
 * contains. Every accessor only stores or returns its field.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class EmployeeGroup implements Serializable {

    private Integer Id;
    private String Name;
    private Integer OrgId;
    /**
     * SortId is an Integer, so it is null until set, and ordering by it has to allow for that.
     */
    private Integer SortId;
    /**
     * setUserList keeps the list reference as given; it does not copy the list.
     */
    private List<Employee> UserList;

    public Integer getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public Integer getOrgId() {
        return OrgId;
    }

    public Integer getSortId() {
        return SortId;
    }

    public List<Employee> getUserList() {
        return UserList;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOrgId(Integer orgId) {
        OrgId = orgId;
    }

    public void setSortId(Integer sortId) {
        SortId = sortId;
    }

    public void setUserList(List<Employee> userList) {
        UserList = userList;
    }
}

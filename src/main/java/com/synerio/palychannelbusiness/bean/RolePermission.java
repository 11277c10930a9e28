/*
 * Nests RolePermission objects inside one another through a list, with a string value p1 on each.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class RolePermission implements Serializable {

    /**
     * Holds child entries of this same type; a null list and an empty list are both possible.
     */
    private List<RolePermission> list;

    private String p1;

    public List<RolePermission> getList() {
        return list;
    }

    public String getP1() {
        return p1;
    }

    public void setList(List<RolePermission> list) {
        this.list = list;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }
}

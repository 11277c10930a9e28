package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

/**
 * Holds a role's id and name plus a flag recording whether it is selected.
 */
public class Role implements Serializable {

    private Integer Id;

    private String Name;

    /**
     * Primitive, so it defaults to false; its accessors are named isChecked and setChecked, not
     * isIsChecked.
     */
    private boolean isChecked;

    public Integer getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Quotes only Name, so a null name prints as 'null'.
     */
    @Override
    public String toString() {
        return "Role{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}

/*
 * Holds one operation node with an id, a parent id and a name, plus code, depth, path and sort
 * order. The only constructor requires id, parent id and name, and those three fields carry the
 * annotations d, e and f.
 */
package com.synerio.palychannelbusiness.bean;

import com.f.a.a.d;
import com.f.a.a.e;
import com.f.a.a.f;

import java.io.Serializable;

public class RoleOperation implements Serializable {


    /**
     * No no-argument constructor is declared, so every instance starts from these three values.
     */
    public RoleOperation(int id,int parentId,String name) {
        Id=id;
        ParentId=parentId;
        Name=name;
    }

    private String Code;

    /**
     * Boxed, so it stays null until setDepth is called; the same holds for Code, Path and SortId.
     */
    private Integer Depth;
    /**
     * Id and ParentId are primitive ints, so their Integer getters autobox the value.
     */
    @d
    private int Id;

    @e
    private String Name;
    @f
    private int ParentId;

    private String Path;

    private Integer SortId;

    public String getCode() {
        return Code;
    }

    public Integer getDepth() {
        return Depth;
    }

    public Integer getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public Integer getParentId() {
        return ParentId;
    }

    public String getPath() {
        return Path;
    }

    public Integer getSortId() {
        return SortId;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDepth(Integer depth) {
        Depth = depth;
    }

    /**
     * Unboxes the argument into an int, so passing null throws NullPointerException.
     */
    public void setId(Integer id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Unboxes like setId, so null throws NullPointerException.
     */
    public void setParentId(Integer parentId) {
        ParentId = parentId;
    }

    public void setPath(String path) {
        Path = path;
    }

    public void setSortId(Integer sortId) {
        SortId = sortId;
    }
}

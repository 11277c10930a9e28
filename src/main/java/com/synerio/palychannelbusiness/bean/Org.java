/*
 * Carries a venue's identity, logo, two type values and an About record under YLCVersion. Only the
 * Org-prefixed identity fields, the logo, both types and YLCVersion have setters, so values built
 * in code can only fill the stored-org shape.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

/**
 * A venue. The org list names it by Id, Guid and Name; the stored current org by OrgId, OrgGuid
 * and OrgName.
 */
public class Org implements Serializable {

    /**
     * Id, Guid and Name have getters but no setters; to store a list entry as the current org, its
     * values go through setOrgId, setOrgGuid and setOrgName.
     */
    private Integer Id;
    private String Guid;
    private String Name;
    private Integer OrgId;
    private String OrgGuid;
    private String OrgName;
    private String LogoUrl;
    private Integer TypeId;
    /**
     * SubcontractTypeId is a primitive int, so it reads 0 when unset, while TypeId, an Integer,
     * reads null.
     */
    private int SubcontractTypeId;
    /**
     * Holds an About value; nothing in this class reads it apart from its getter.
     */
    private About YLCVersion;

    public String getGuid() {
        return Guid;
    }

    public Integer getId() {
        return Id;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public String getName() {
        return Name;
    }

    public String getOrgGuid() {
        return OrgGuid;
    }

    public Integer getOrgId() {
        return OrgId;
    }

    public String getOrgName() {
        return OrgName;
    }

    public int getSubcontractTypeId() {
        return SubcontractTypeId;
    }

    public Integer getTypeId() {
        return TypeId;
    }

    public About getYLCVersion() {
        return YLCVersion;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public void setOrgGuid(String orgGuid) {
        OrgGuid = orgGuid;
    }

    public void setOrgId(Integer orgId) {
        OrgId = orgId;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public void setSubcontractTypeId(int subcontractTypeId) {
        SubcontractTypeId = subcontractTypeId;
    }

    public void setTypeId(Integer typeId) {
        TypeId = typeId;
    }

    public void setYLCVersion(About ylcVersion) {
        YLCVersion = ylcVersion;
    }
}

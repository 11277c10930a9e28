/*
 * Bundles an organisation with a card model, a list of Product entries, price values, a sale
 * window and a time span. Other constructors cover a lookup by card model, an
 * organisation-and-creator pair and a platform filter with IsFront. No accessors are declared, so
 * fields are set only through constructors.
 */
package com.synerio.palychannelbusiness.params;

import com.synerio.palychannelbusiness.bean.Product;

import java.io.Serializable;
import java.util.List;

public class PduPacketData implements Serializable {

    private Integer OrgId;
    /**
     * PlatformTypeId, CardModelId, Par, Cash, TimeSpan and IsFront are primitives. A constructor
     * that skips them leaves 0, 0.0 or false, not null.
     */
    private int PlatformTypeId;
    private int CardModelId;
    private String CardModelText;
    private Integer CreateUserId;
    /**
     * The caller's list reference is stored as it is, so later changes the caller makes to that
     * list are seen through this object.
     */
    private List<Product> CardModelPduList;
    private double Par;
    private float Cash;
    private String SaleBeginDate;
    private String SaleEndDate;
    private int TimeSpan;
    private boolean IsFront;

    public PduPacketData() {
    }

    public PduPacketData(Integer orgId) {
        OrgId = orgId;
    }

    /**
     * Eleven positional arguments, with the two sale dates adjacent and both String, so their
     * order must be kept by callers. IsFront is not among them and stays false.
     */
    public PduPacketData(Integer orgId, int platformTypeId, int cardModelId, String cardModelText, Integer createUserId, List<Product> cardModelPduList, double par, float cash, String saleBeginDate, String saleEndDate, int timeSpan) {
        OrgId = orgId;
        PlatformTypeId = platformTypeId;
        CardModelId = cardModelId;
        CardModelText = cardModelText;
        CreateUserId = createUserId;
        CardModelPduList = cardModelPduList;
        Par = par;
        Cash = cash;
        SaleBeginDate = saleBeginDate;
        SaleEndDate = saleEndDate;
        TimeSpan = timeSpan;
    }

    public PduPacketData(Integer orgId, int cardModelId, Integer createUserId) {
        OrgId = orgId;
        CardModelId = cardModelId;
        CreateUserId = createUserId;
    }

    public PduPacketData(Integer orgId, Integer createUserId) {
        OrgId = orgId;
        CreateUserId = createUserId;
    }

    /**
     * Passing false for isFront cannot be told apart from the constructors that never set it.
     */
    public PduPacketData(Integer orgId, boolean isFront,int platformTypeId) {
        OrgId = orgId;
        IsFront = isFront;
        PlatformTypeId = platformTypeId;
    }
}

/*
 * Pairs one page of service-record rows with their total data.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class ServiceRecordPdu implements Serializable {
    /**
     * Paged rows; TotalData holds summary values kept apart from them.
     */
    private ServiceRecordPduPage PageData;

    private ServiceRecordPduTotal TotalData;

    public ServiceRecordPduPage getPageData() {
        return PageData;
    }

    public ServiceRecordPduTotal getTotalData() {
        return TotalData;
    }

    public void setPageData(ServiceRecordPduPage pageData) {
        PageData = pageData;
    }

    public void setTotalData(ServiceRecordPduTotal totalData) {
        TotalData = totalData;
    }
}

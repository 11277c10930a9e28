/*
 * Holds one banner entry, with its image URL, link URL and sort value, as a serializable bean with
 * direct getters and setters.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

/**广告轮播图*/
public class BannerList  implements Serializable{
    private int BannerId;
    private String ImgUrl;
    private String LinkUrl;
    private int Sort;

    public int getBannerId() {
        return BannerId;
    }

    public void setBannerId(int bannerId) {
        BannerId = bannerId;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    /**
     * Sort is only stored here; nothing in this class orders by it, and an unset value reads 0.
     */
    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}

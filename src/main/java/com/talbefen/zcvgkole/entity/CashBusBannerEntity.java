package com.talbefen.zcvgkole.entity;

import java.util.List;

/** Home banners. */
public class CashBusBannerEntity {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /** One banner; img is a path on the static host. */
    public static class DataBean {
        private String img;

        public String getImg() { return img; }
    }
}

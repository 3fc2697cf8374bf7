package com.talbefen.zcvgkole.entity;

/** Graphic captcha; data.src is a data URL ("data:image/png;base64,..."). */
public class CashBusCaptchaEntity {
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public DataBean getData() { return data; }

    /** Captcha image. */
    public static class DataBean {
        private String src;

        public String getSrc() { return src; }
    }
}

/*
 * Models the reply that fills the work-info form's pickers: three option lists, each option
 * holding a code and an English label. Its OptionBean is a separate nested type from the
 * personal-info one, so lists from the two replies cannot be mixed without converting.
 */
package com.talbefen.zcvgkole.entity;

import java.util.List;

/** Option lists of the work-info form. */
public class CashBusWorkInfoElementEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** The three option lists. */
    public static class DataBean {
        private List<OptionBean> employmentStatus;
        private List<OptionBean> employmentPeriod;
        private List<OptionBean> payday;

        public List<OptionBean> getEmploymentStatus() { return employmentStatus; }
        public List<OptionBean> getEmploymentPeriod() { return employmentPeriod; }
        public List<OptionBean> getPayday() { return payday; }

        /** One option: code and English name. */
        public static class OptionBean {
            private String value;
            private String en_name;

            public String getValue() { return value; }
            public String getEn_name() { return en_name; }
        }
    }
}

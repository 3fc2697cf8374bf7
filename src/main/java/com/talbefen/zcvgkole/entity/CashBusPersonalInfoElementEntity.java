/*
 * Models the reply that fills the personal-info form's pickers: four lists of options, each
 * holding a code in value and a label in en_name. OptionBean here is a distinct nested type, so
 * its instances cannot be used in place of the work-info form's OptionBean or CashBusOptionEntity,
 * even though the fields match.
 */
package com.talbefen.zcvgkole.entity;

import java.util.List;

/** Option lists of the personal-info form. */
public class CashBusPersonalInfoElementEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** The four option lists. */
    public static class DataBean {
        private List<OptionBean> childrenNumber;
        private List<OptionBean> maritalStatus;
        private List<OptionBean> educationLevel;
        private List<OptionBean> gender;

        public List<OptionBean> getChildrenNumber() { return childrenNumber; }
        public List<OptionBean> getMaritalStatus() { return maritalStatus; }
        public List<OptionBean> getEducationLevel() { return educationLevel; }
        public List<OptionBean> getGender() { return gender; }

        /** One option: code and English name. */
        public static class OptionBean {
            private String value;
            private String en_name;

            public String getValue() { return value; }
            public String getEn_name() { return en_name; }
        }
    }
}

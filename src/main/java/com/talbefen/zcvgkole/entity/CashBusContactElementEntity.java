package com.talbefen.zcvgkole.entity;

import java.util.List;

/** Option lists of the contact form. */
public class CashBusContactElementEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** Relationship options of both contacts. */
    public static class DataBean {
        private List<FamilyContactRelationBean> familyContactRelation;
        private List<OtherContactRelationBean> otherContactRelation;

        public List<FamilyContactRelationBean> getFamilyContactRelation() { return familyContactRelation; }
        public List<OtherContactRelationBean> getOtherContactRelation() { return otherContactRelation; }

        /** One option: code and English name. */
        public static class FamilyContactRelationBean {
            private String value;
            private String en_name;

            public String getValue() { return value; }
            public String getEn_name() { return en_name; }
        }

        /** One option: code and English name. */
        public static class OtherContactRelationBean {
            private String value;
            private String en_name;

            public String getValue() { return value; }
            public String getEn_name() { return en_name; }
        }
    }
}

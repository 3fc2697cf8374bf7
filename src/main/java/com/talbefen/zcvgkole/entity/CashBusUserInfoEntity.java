/*
 * Models the saved-profile reply as one bean of text fields: name, mobile, two contacts, home
 * address, WhatsApp, face and ID card images, birthday, and personal and work options, plus one
 * int. Every field has a getter and none has a setter here, so the profile is read-only once
 * built.
 */
package com.talbefen.zcvgkole.entity;

/** The user's saved profile (personal, contact, work and bank data). */
public class CashBusUserInfoEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** Profile fields; option codes are strings. */
    public static class DataBean {
        /**
         * Kept and returned exactly as the reply gives it; no format is checked here.
         */
        private String bvn;
        private String receiveBankCode;
        private String receiveBankAccount;
        /**
         * The name comes as three separate parts with no joined full-name field, so any display
         * name must be built from them.
         */
        private String firstName;
        private String middleName;
        private String lastName;
        private String mobile;
        private String createdDate;
        /**
         * The two contacts share one shape, relation, full name and phone, under the family and
         * other prefixes.
         */
        private String familyContactRelation;
        private String familyContactFullName;
        private String familyContactPhone;
        private String otherContactRelation;
        private String otherContactFullName;
        private String otherContactPhone;
        /**
         * Home state and city are ids kept as text; no names for them are held here.
         */
        private String homeStateId;
        private String homeCityId;
        private String homeDetailAddr;
        private String whatsapp;
        private String faceImg;
        private String idCardImg;
        private String birthday;
        /**
         * From here through payday, each field shares its name with an option list of the
         * personal-info or work-info element reply, so its text code can be matched against that
         * list's value field.
         */
        private String gender;
        private String maritalStatus;
        private String childrenNumber;
        private String educationLevel;
        private String employmentStatus;
        private String employmentPeriod;
        private String payday;
        /**
         * The only int in the profile; every other field, dates included, is text.
         */
        private int checkLivingState;

        public String getBvn() { return bvn; }
        public String getReceiveBankCode() { return receiveBankCode; }
        public String getReceiveBankAccount() { return receiveBankAccount; }
        public String getFirstName() { return firstName; }
        public String getMiddleName() { return middleName; }
        public String getLastName() { return lastName; }
        public String getMobile() { return mobile; }
        public String getCreatedDate() { return createdDate; }
        public String getFamilyContactRelation() { return familyContactRelation; }
        public String getFamilyContactFullName() { return familyContactFullName; }
        public String getFamilyContactPhone() { return familyContactPhone; }
        public String getOtherContactRelation() { return otherContactRelation; }
        public String getOtherContactFullName() { return otherContactFullName; }
        public String getOtherContactPhone() { return otherContactPhone; }
        public String getHomeStateId() { return homeStateId; }
        public String getHomeCityId() { return homeCityId; }
        public String getHomeDetailAddr() { return homeDetailAddr; }
        public String getWhatsapp() { return whatsapp; }
        public String getFaceImg() { return faceImg; }
        public String getIdCardImg() { return idCardImg; }
        public String getBirthday() { return birthday; }
        public String getGender() { return gender; }
        public String getMaritalStatus() { return maritalStatus; }
        public String getChildrenNumber() { return childrenNumber; }
        public String getEducationLevel() { return educationLevel; }
        public String getEmploymentStatus() { return employmentStatus; }
        public String getEmploymentPeriod() { return employmentPeriod; }
        public String getPayday() { return payday; }
        public int getCheckLivingState() { return checkLivingState; }
    }
}

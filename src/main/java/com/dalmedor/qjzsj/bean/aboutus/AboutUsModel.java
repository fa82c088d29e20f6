/*
 * Maps the contact reply to a list of contact cards. Each card is a MultipleItem with span 1 and
 * type ItemType.ABOUT_US_ITEM, so a multi-type list adapter can show it without conversion.
 */
package com.dalmedor.qjzsj.bean.aboutus;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

import java.util.List;

/**
 * fastjson target for the contact-us reply. Only resultData is read (code is not checked).
 */
public class AboutUsModel {

    /**
     * Stays null when the reply has no resultData key, because only fastjson's setter fills it.
     */
    private List<ResultData> resultData;

    public AboutUsModel() {
    }

    public List<ResultData> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultData> resultData) {
        this.resultData = resultData;
    }

    /**
     * One contact card. longitude and latitude are numeric strings (the adapter parses them).
     */
    public static class ResultData implements MultipleItem {

        private String company;
        private String tel;
        private String address;
        private String email;
        private String longitude;
        private String latitude;

        /**
         * The no-argument constructor lets fastjson create each list element before filling it
         * through the setters.
         */
        public ResultData() {
        }

        @Override
        public int getSpanSize() {
            // Span 1 means each card takes one cell of a grid layout.
            return 1;
        }

        @Override
        public int getItemType() {
            // The adapter uses this type to choose the card layout, so it must match the type the
            // adapter registers for contact cards.
            return ItemType.ABOUT_US_ITEM;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    }
}

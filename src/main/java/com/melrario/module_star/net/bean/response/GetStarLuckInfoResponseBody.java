/*
 * Holds the reply to a luck query: an error code, a status string and a list of DataBean entries.
 * Each entry carries a horoscope text together with the date, sign, type and language it belongs
 * to. StarNetApi.queryStarLuckInfo emits it for getSunsigns calls. When the client includes
 * ResponseDecryptInterceptor, these fields are read from the decrypted text, not from the raw
 * reply. Any field the reply omits keeps its default, so data can be null rather than an empty
 * list.
 */
package com.melrario.module_star.net.bean.response;

import java.util.List;

public class GetStarLuckInfoResponseBody {

    private int errorCode;
    private String status;
    /**
     * getData returns this list object itself, so changes a caller makes to it also show up here.
     */
    private List<DataBean> data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Nests each DataBean's own toString inside the list's output, so one log line shows every
        // entry in full.
        return "GetStarLuckInfoResponseBody{" +
                "errorCode=" + errorCode +
                ", status='" + status + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One entry of the reply. It has dt, sunsign and type fields named like the request's, plus
     * lang, tValue, the horoscope text and an update time, all kept as plain strings except the
     * int id.
     */
    public static class DataBean {

        private int id;
        private String dt;
        private String sunsign;
        private String type;
        private String lang;
        private String tValue;
        private String horoscope;
        private String updateTime;

        public int getId() {
            return id;
        }

        public String getDt() {
            return dt;
        }

        public String getSunsign() {
            return sunsign;
        }

        public String getType() {
            return type;
        }

        public String getLang() {
            return lang;
        }

        public String getTValue() {
            return tValue;
        }

        public String getHoroscope() {
            return horoscope;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDt(String dt) {
            this.dt = dt;
        }

        public void setSunsign(String sunsign) {
            this.sunsign = sunsign;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setTValue(String tValue) {
            this.tValue = tValue;
        }

        public void setHoroscope(String horoscope) {
            this.horoscope = horoscope;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", dt='" + dt + '\'' +
                    ", sunsign='" + sunsign + '\'' +
                    ", type='" + type + '\'' +
                    ", lang='" + lang + '\'' +
                    ", tValue='" + tValue + '\'' +
                    ", horoscope='" + horoscope + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    '}';
        }
    }
}

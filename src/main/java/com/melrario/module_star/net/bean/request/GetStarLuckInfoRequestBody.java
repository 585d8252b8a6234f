/*
 * Mutable holder for the parameters of one luck query: who asks, from which app and country, which
 * sign, which period and which date. StarNetApi.queryStarLuckInfo takes it as the @Body of the
 * getSunsigns POST. When the client includes RequestEncryptInterceptor, that interceptor reads the
 * serialized body as text and encrypts it before sending. Strings start as null and ints as zero
 * until a setter fills them, and no setter checks its input.
 */
package com.melrario.module_star.net.bean.request;

public class GetStarLuckInfoRequestBody {

    private String userId;
    private String packageName;
    private String country;
    private int userType;
    private String sunsign;
    private int versionCode;
    private String type;
    private String dt;

    public GetStarLuckInfoRequestBody() {

    }

    public String getCountry() {
        return country;
    }

    public String getDt() {
        return dt;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSunsign() {
        return sunsign;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSunsign(String sunsign) {
        this.sunsign = sunsign;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        // Quotes userType as if it were text, so a value of 2 prints as userType='2', while
        // versionCode 2 prints unquoted as versionCode=2.
        return "GetStarLuckInfoRequestBody{" +
                "userId='" + userId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", country='" + country + '\'' +
                ", userType='" + userType + '\'' +
                ", sunsign='" + sunsign + '\'' +
                ", versionCode=" + versionCode +
                ", type='" + type + '\'' +
                ", dt='" + dt + '\'' +
                '}';
    }
}

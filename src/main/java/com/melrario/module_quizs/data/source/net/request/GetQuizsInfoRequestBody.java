package com.melrario.module_quizs.data.source.net.request;

/**
 * What the quiz service is asked: an empty tab asks for the tabs, otherwise for the page
 * currentPage (from 1) of that tab, for the user's country.
 */
public class GetQuizsInfoRequestBody {
    private String country;
    private String userId;
    private String packageName;
    private int userType;
    private int versionCode;
    private int currentPage;
    private String tab;

    public void setCountry(String country) {
        this.country = country;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }
}

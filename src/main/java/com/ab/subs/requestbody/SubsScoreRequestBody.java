/*
 * Mutable request payload sent by both MainApi calls, carrying user id, package name, country,
 * user type and version code, all as strings; every field starts null and stays so until set.
 */
package com.ab.subs.requestbody;

public class SubsScoreRequestBody {
	private String userId;
	private String packageName;//包名
	private String country;//国家
	private String userType;
	private String versionCode;

	public SubsScoreRequestBody() {
	}
	public String getCountry() {
		return country;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserType() {
		return userType;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	/**
	 * Prints every field in single quotes, so an unset field shows as userId='null' rather than
	 * being left out.
	 */
	@Override
	public String toString() {
		return "SubsScoreRequestBody{" +
				"userId='" + userId + '\'' +
				", packageName='" + packageName + '\'' +
				", country='" + country + '\'' +
				", userType='" + userType + '\'' +
				", versionCode='" + versionCode + '\'' +
				'}';
	}
}

/*
 * One entry of a SubsScoreResponse list, tying a product id to a country, a user type, a version
 * range held as strings and an int status; the accessors keep values exactly as given.
 */
package com.ab.subs.responsebean;

public class SubsScoreBean {

	private int productId;
	private String country;
	private String userType;
	private String versionCodeFrom;
	private String versionCodeTo;
	private int status;

	public int getProductId() {
		return productId;
	}

	public String getCountry() {
		return country;
	}

	public String getUserType() {
		return userType;
	}

	public String getVersionCodeFrom() {
		return versionCodeFrom;
	}

	public String getVersionCodeTo() {
		return versionCodeTo;
	}

	public int getStatus() {
		return status;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setVersionCodeFrom(String versionCodeFrom) {
		this.versionCodeFrom = versionCodeFrom;
	}

	public void setVersionCodeTo(String versionCodeTo) {
		this.versionCodeTo = versionCodeTo;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Unlike the request body, no field is quoted, e.g. productId 3 with status 1 prints as
	 * productId=3 and status=1, and a null country prints as country=null.
	 */
	@Override
	public String toString() {
		return "SubsScoreBean{" +
				"productId=" + productId +
				", country=" + country +
				", userType=" + userType +
				", versionCodeFrom=" + versionCodeFrom +
				", versionCodeTo=" + versionCodeTo +
				", status=" + status +
				'}';
	}
}

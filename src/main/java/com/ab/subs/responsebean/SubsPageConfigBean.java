/*
 * One page-configuration entry of a SubsPageConfigResponse list: a country and its status, a price
 * with its currency symbol, product and subscription ids, a subscription type, a user type and an
 * int version range. The accessors store and return values unchanged with no validation, so unset
 * int fields read as 0 and unset strings as null.
 */
package com.ab.subs.responsebean;

public class SubsPageConfigBean {

	private String country;
	private int countryStatus;
	private String currencySymbol;
	private int id;
	private String price;
	private int productId;
	private String subId;
	private int subType;
	private String userType;
	/**
	 * The version bounds are ints here, while SubsScoreBean holds the same bounds as strings and
	 * the request sends its version code as a string.
	 */
	private int versionCodeFrom;
	private int versionCodeTo;

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCountryStatus(int countryStatus) {
		this.countryStatus = countryStatus;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setSubId(String subId) {
		this.subId = subId;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setVersionCodeFrom(int versionCodeFrom) {
		this.versionCodeFrom = versionCodeFrom;
	}

	public void setVersionCodeTo(int versionCodeTo) {
		this.versionCodeTo = versionCodeTo;
	}

	public String getCountry() {
		return country;
	}

	public int getCountryStatus() {
		return countryStatus;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public int getId() {
		return id;
	}

	public String getPrice() {
		return price;
	}

	public int getProductId() {
		return productId;
	}

	public String getSubId() {
		return subId;
	}

	public int getSubType() {
		return subType;
	}

	public String getUserType() {
		return userType;
	}

	public int getVersionCodeFrom() {
		return versionCodeFrom;
	}

	public int getVersionCodeTo() {
		return versionCodeTo;
	}
}

/*
 * Envelope for the getSubscriptionScore reply, with the same shape as the page-config one: an int
 * error code, a status string and a list of SubsScoreBean entries.
 */
package com.ab.subs.responsebean;

import java.util.List;

public class SubsScoreResponse {

	private int errorCode;
	private String status;
	private List<SubsScoreBean> data;

	public int getErrorCode() {
		return errorCode;
	}

	public String getStatus() {
		return status;
	}

	public List<SubsScoreBean> getData() {
		return data;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setData(List<SubsScoreBean> data) {
		this.data = data;
	}

	/**
	 * Only errorCode is quoted; data prints through each SubsScoreBean's own toString.
	 */
	@Override
	public String toString() {
		return "SubsScoreResponse{" +
				"errorCode='" + errorCode + '\'' +
				", status=" + status +
				", data=" + data +
				'}';
	}
}

/*
 * Envelope for the getSubPageConfig reply: an int error code, a status string and a list of
 * SubsPageConfigBean entries; the list stays null if it is never set.
 */
package com.ab.subs.responsebean;

import java.util.List;

public class SubsPageConfigResponse {

	private int errorCode;
	private String status;
	private List<SubsPageConfigBean> data;

	public int getErrorCode() {
		return errorCode;
	}

	public String getStatus() {
		return status;
	}

	public List<SubsPageConfigBean> getData() {
		return data;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setData(List<SubsPageConfigBean> data) {
		this.data = data;
	}

	/**
	 * Only errorCode is quoted, e.g. error code 0 and status ok print as errorCode='0', status=ok.
	 */
	@Override
	public String toString() {
		return "SubsPageConfigResponse{" +
				"errorCode='" + errorCode + '\'' +
				", status=" + status +
				", data=" + data +
				'}';
	}
}

/*
 * Holds a certificate lookup reply that Gson binds from the keys named here: response details, the
 * list of Certificate entries and a count. The count comes from its own key and is never computed
 * from the list, so the two can disagree. The list is null if certificatesList is absent, so
 * callers must check before iterating. toString includes none of requestId, dateTime or status.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * This class contains the information of multiple certificates
 */
public class Certificates {

	@SerializedName(value = "responseDetails")
	private ResponseDetails responseDetails;

	@SerializedName(value = "certificatesList")
	private ArrayList<Certificate> certificates;

	@SerializedName(value = "certificateCount")
	private int certificateCount;

	@SerializedName(value = "requestId")
	private String requestId;

	@SerializedName(value = "dateTime")
	private String dateTime;

	@SerializedName(value = "status")
	private String status;

	public int getCertificateCount() {
		return certificateCount;
	}

	public ArrayList<Certificate> getCertificatesList() {
		return certificates;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setCertificateCount(int certificateCount) {
		this.certificateCount = certificateCount;
	}

	public void setCertificatesList(ArrayList<Certificate> certificates) {
		this.certificates = certificates;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

	@Override
	public String toString() {
		return "Certificates{" +
				"responseDetails=" + responseDetails +
				", certificates=" + certificates +
				", certificateCount='" + certificateCount + '\'' +
				'}';
	}
}

/*
 * Holds a loyalty account reply: status, statusInfo, summaries and response details bound by Gson.
 * Two static helpers classify an account from status and statusInfo. Each lowercases copies of the
 * values, turning null into an empty string, then asks LocaleResources.matchesEitherLocale to
 * compare them against string resources rather than the String constants declared here. The stored
 * fields keep their original case, a null Loyalty makes either helper return false, and each
 * helper needs a Context to resolve the resources.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import android.content.Context;

import app.util.LocaleResources;

import com.gallavex.mobile.emea.tuki.R;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * This class contains the responseDetails Object, the summaries
 * and information about the status and statusInfo
 */
public class Loyalty {

	public static final String NEW_ACCOUNT_STATE = "New";
	public static final String ACTIVE_ACCOUNT_STATE = "active";
	public static final String CLOSED_ACCOUNT_STATE = "closed";
	public static final String CLOSED_ACCOUNT_STATE_INFO_CANCELLED = "cancelled";
	public static final String CLOSED_ACCOUNT_STATE_INFO_INACTIVITY = "inactivity";
	public static final String CLOSED_ACCOUNT_STATE_INFO_FRAUD = "fraud";
	public static final String CLOSED_ACCOUNT_STATE_INFO_MERGED = "merged";
	public static final String FROZEN_ACCOUNT_STATE = "Frozen";
	public static final String FROZEN_ACCOUNT_STATE_INFO_FRAUD_PENDING = "fraud-pending";
	public static final String CALL_SUPPORT_NUMBER = "1-800-555-0199";
	public static final int PROGRESS_ANIMATION = 2000;

	@SerializedName("responseDetails")
	private ResponseDetails responseDetails;

	@SerializedName("status")
	private String status;

	/**
	 * Null when the reply has no summaries key, so callers iterating getSummaries must check
	 * first.
	 */
	@SerializedName("summaries")
	private ArrayList<Summaries> summaries;

	@SerializedName("statusInfo")
	private String statusInfo;

	@SerializedName("requestId")
	private String requestId;

	@SerializedName("dateTime")
	private String dateTime;

	/**
	 * Returns true only when status matches the closed-account resource and statusInfo matches one
	 * of the cancelled, inactivity, fraud or merged resources; the four branches set the same
	 * flag, so their order does not change the result.
	 */
	public static boolean checkStatusForClosedAccount(Loyalty loyalty, Context activity) {
		boolean isAccountClosed = false;

		if (loyalty != null) {
			// Lowercasing first means the comparison sees, for example, "Closed" as "closed";
			// toLowerCase uses the device's default locale.
			String loyaltyStatus = loyalty.getStatus() == null ? "" : loyalty.getStatus().toLowerCase();
			String loyaltyStatusInfo = loyalty.getStatusInfo() == null ? "" : loyalty.getStatusInfo().toLowerCase();

			// All four branches repeat the same closed-account test on status and differ only in
			// the statusInfo resource they try.
			if (LocaleResources.matchesEitherLocale(activity, R.string.api_value_loyalty_status_closed_account_state, loyaltyStatus)
					&& LocaleResources.matchesEitherLocale(activity, R.string.api_value_loyalty_status_closed_account_state_info_cancelled, loyaltyStatusInfo)) {
				isAccountClosed = true;
			} else if (LocaleResources.matchesEitherLocale(activity, R.string.api_value_loyalty_status_closed_account_state, loyaltyStatus)
					&& LocaleResources.matchesEitherLocale(activity, R.string.api_value_loyalty_status_closed_account_state_info_inactivity, loyaltyStatusInfo)) {
				isAccountClosed = true;
			} else if (LocaleResources.matchesEitherLocale(activity, R.string.api_value_loyalty_status_closed_account_state, loyaltyStatus)
					&& LocaleResources.matchesEitherLocale(activity, R.string.api_value_loyalty_status_closed_account_state_info_fraud, loyaltyStatusInfo)) {
				isAccountClosed = true;
			} else if (LocaleResources.matchesEitherLocale(activity, R.string.api_value_loyalty_status_closed_account_state, loyaltyStatus)
					&& LocaleResources.matchesEitherLocale(activity, R.string.api_value_loyalty_status_closed_account_state_info_merged, loyaltyStatusInfo)) {
				isAccountClosed = true;
			}
		}

		return isAccountClosed;
	}

	/**
	 * Returns true only when status matches the active-account resource and statusInfo matches the
	 * fraud-pending resource; this check is independent of the closed-account one, so a caller
	 * needing both calls each.
	 */
	public static boolean checkStatusForFrozenAccount(Loyalty loyalty, Context activity) {
		boolean isAccountFrozen = false;

		if (loyalty != null) {
			String loyaltyStatus = loyalty.getStatus() == null ? "" : loyalty.getStatus().toLowerCase();
			String loyaltyStatusInfo = loyalty.getStatusInfo() == null ? "" : loyalty.getStatusInfo().toLowerCase();

			if (LocaleResources.matchesEitherLocale(activity, R.string.api_value_loyalty_status_active_account_state, loyaltyStatus)
					&& LocaleResources.matchesEitherLocale(activity, R.string.api_value_loyalty_status_frozen_account_state_info_fraud_pending, loyaltyStatusInfo)) {
				isAccountFrozen = true;
			}
		}
		return isAccountFrozen;
	}

	public ResponseDetails getResponseDetails() {
		return this.responseDetails;
	}

	public String getStatus() {
		return this.status;
	}

	public String getStatusInfo() {
		return this.statusInfo;
	}

	public ArrayList<Summaries> getSummaries() {
		return this.summaries;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusInfo(String statusInfo) {
		this.statusInfo = statusInfo;
	}

	public void setSummaries(ArrayList<Summaries> summaries) {
		this.summaries = summaries;
	}

	@Override
	public String toString() {
		// Omits requestId and dateTime.
		return "Loyalty{" +
				"responseDetails=" + responseDetails +
				", status='" + status + '\'' +
				", Summaries=" + summaries +
				", statusInfo='" + statusInfo + '\'' +
				'}';
	}
}

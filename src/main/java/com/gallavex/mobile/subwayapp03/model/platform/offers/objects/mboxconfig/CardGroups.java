package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Lists of strings for the top and bottom card groups. Either list is null when its key is absent,
 * not empty.
 */
public class CardGroups {

	@SerializedName("bottom")
	private List<String> mBottom;
	@SerializedName("top")
	private List<String> mTop;

	/**
	 * @return The bottom
	 */
	public List<String> getBottom() {
		return mBottom;
	}

	/**
	 * @param bottom
	 *            The bottom
	 */
	public void setBottom(List<String> bottom) {
		mBottom = bottom;
	}

	/**
	 * @return The top
	 */
	public List<String> getTop() {
		return mTop;
	}

	/**
	 * @param top
	 *            The top
	 */
	public void setTop(List<String> top) {
		mTop = top;
	}

}

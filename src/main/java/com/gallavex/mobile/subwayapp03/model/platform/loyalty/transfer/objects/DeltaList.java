/*
 * Holds the deltaDTO array of a history response as DeltaDTOItem entries; the list is null when
 * the key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * This class will consist of DeltaList information
 */
public class DeltaList {

	@SerializedName("deltaDTO")
	private List<DeltaDTOItem> deltaDTO;

	public List<DeltaDTOItem> getDeltaDTO() {
		return this.deltaDTO;
	}

	public void setDeltaDTO(List<DeltaDTOItem> deltaDTO) {
		this.deltaDTO = deltaDTO;
	}
}

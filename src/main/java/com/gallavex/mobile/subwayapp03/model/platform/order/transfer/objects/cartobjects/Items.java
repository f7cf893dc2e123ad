package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJO for the Item node.
 */

public class Items {

	/**
	 * Each list stays null until set, so Gson omits that operation from the request rather than
	 * sending an empty array.
	 */
	@SerializedName("add")
	@Expose
	private List<CartItemDetail> addItems = null;

	@SerializedName("addCombos")
	@Expose
	private List<CartItemDetail> addCombos = null;

	/**
	 * Deletes are identified by string only, not by CartItemDetail.
	 */
	@SerializedName("delete")
	@Expose
	private List<String> deleteItems = null;

	@SerializedName("update")
	@Expose
	private List<CartItemDetail> updateItems = null;

	@SerializedName("updateCombos")
	@Expose
	private List<CartItemDetail> updateCombos = null;

	/**
	 * Lets the server copy items from an earlier order; null leaves it out of the request.
	 */
	@SerializedName("addItemsFromPastOrderId")
	@Expose
	private String addItemsFromPastOrderId;

	/**
	 * Gets list of items to be added.
	 *
	 * @return addItems
	 */
	public List<CartItemDetail> getAddItems() {
		return addItems;
	}

	public List<CartItemDetail> getAddCombos() {
		return addCombos;
	}

	public String getAddItemsFromPastOrderId() {
		return addItemsFromPastOrderId;
	}

	/**
	 * Gets the list of items to be removed.
	 *
	 * @return deleteItems
	 */
	public List<String> getDeleteItems() {
		return deleteItems;
	}

	public List<CartItemDetail> getUpdateCombos() {
		return updateCombos;
	}

	/**
	 * Gets the list of items to be updated.
	 *
	 * @return updateItems
	 */
	public List<CartItemDetail> getUpdateItems() {
		return updateItems;
	}

	/**
	 * Sets list of combos to be added.
	 *
	 * @param addCombos addCombos
	 */
	public void setAddCombos(List<CartItemDetail> addCombos) {
		this.addCombos = addCombos;
	}

	/**
	 * Sets list of items to be added.
	 *
	 * @param addItems addItems
	 */
	public void setAddItems(List<CartItemDetail> addItems) {
		this.addItems = addItems;
	}

	public void setAddItemsFromPastOrderId(String addItemsFromPastOrderId) {
		this.addItemsFromPastOrderId = addItemsFromPastOrderId;
	}

	/**
	 * Sets list of items to be removed.
	 *
	 * @param deleteItems deleteItems
	 */
	public void setDeleteItems(List<String> deleteItems) {
		this.deleteItems = deleteItems;
	}

	public void setUpdateCombos(List<CartItemDetail> updateCombos) {
		this.updateCombos = updateCombos;
	}

	/**
	 * Sets list of items to be updated.
	 *
	 * @param updatedItems updatedItems
	 */
	public void setUpdateItems(List<CartItemDetail> updatedItems) {
		// Parameter name differs from the field but the value is stored unchanged.
		this.updateItems = updatedItems;
	}

}

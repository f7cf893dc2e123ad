/*
 * Mutable holder for one quick add-on entry, bundling a menu product summary, its product details,
 * a promotion and a modifier option with a group product id, an item type and a selection flag. It
 * has no logic beyond getters and setters, and each setter simply replaces the stored reference.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;

public class QuickAddonData {
    /**
     * The four object fields start as fresh empty instances, so their getters return non-null
     * until a setter is handed null.
     */
    LocationMenuMasterProductSummaryDefinition locationMenuMasterProductSummaryDefinition = new LocationMenuMasterProductSummaryDefinition();
    MasterProductDetailsResponse masterProductDetailsResponse = new MasterProductDetailsResponse();
    MasterPromotion masterPromotion = new MasterPromotion();
    ModifierOptions modifierOption = new ModifierOptions();
    /**
     * Starts null until setGroupProductId is called.
     */
    String groupProductId;
    /**
     * Defaults to 0; like the fields above it, it has package access, so code in this package can
     * also set it directly.
     */
    int itemType = 0;
    /**
     * Starts unselected and changes only through setItemSelected.
     */
    private boolean isItemSelected = false;

    public String getGroupProductId() {
        return groupProductId;
    }

    public int getItemType() {
        return itemType;
    }

    public LocationMenuMasterProductSummaryDefinition getLocationMenuMasterProductSummaryDefinition() {
        return locationMenuMasterProductSummaryDefinition;
    }

    public MasterProductDetailsResponse getMasterProductDetailsResponse() {
        return masterProductDetailsResponse;
    }

    public MasterPromotion getMasterPromotion() {
        return masterPromotion;
    }

    public ModifierOptions getModifierOption() {
        return modifierOption;
    }

    public boolean isItemSelected() {
        return isItemSelected;
    }

    public void setGroupProductId(String groupProductId) {
        this.groupProductId = groupProductId;
    }

    public void setItemSelected(boolean itemSelected) {
        isItemSelected = itemSelected;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLocationMenuMasterProductSummaryDefinition(LocationMenuMasterProductSummaryDefinition locationMenuMasterProductSummaryDefinition) {
        this.locationMenuMasterProductSummaryDefinition = locationMenuMasterProductSummaryDefinition;
    }

    public void setMasterProductDetailsResponse(MasterProductDetailsResponse masterProductDetailsResponse) {
        this.masterProductDetailsResponse = masterProductDetailsResponse;
    }

    public void setMasterPromotion(MasterPromotion masterPromotion) {
        this.masterPromotion = masterPromotion;
    }

    public void setModifierOption(ModifierOptions modifierOption) {
        this.modifierOption = modifierOption;
    }
}

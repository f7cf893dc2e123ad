/*
 * Mutable holder that the page builders fill and the product detail screen reads. It carries
 * texts, hero and thumbnail URLs, the product code and group, the toasting eligibility flag and
 * the ordered modifier groups. Each field is public and also has a plain getter, and a setter for
 * all but position.
 */
package app.productdetails;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;

import java.util.ArrayList;

public class ProductPageData {
    public String name;
    public String description;
    /**
     * Stays false unless a builder sets it. In the builders shown, only createPdpPage does, and
     * that same value moves bread to the end of the modifier order.
     */
    public boolean eligible;
    public String imageUrl;
    public String thumbUrl;
    public String footlongThumbUrl;
    public String footlongProThumbUrl;
    public MasterProductGroupItem productGroupItem;
    public String productCode;
    /**
     * Starts as an empty list, so pages built without modifiers return an empty list rather than
     * null from getModifierGroups.
     */
    public ArrayList<ModifierGroupMasterProduct> modifierGroups = new ArrayList<>();
    /**
     * Has no setter, so it stays 0 unless the public field is assigned directly.
     */
    public int position;

    public String getProductCode() {
        return productCode;
    }

    public String getDescription() {
        return description;
    }

    public String getFootlongProThumbUrl() {
        return footlongProThumbUrl;
    }

    public String getFootlongThumbUrl() {
        return footlongThumbUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public MasterProductGroupItem getProductGroupItem() {
        return productGroupItem;
    }

    public ArrayList<ModifierGroupMasterProduct> getModifierGroups() {
        return modifierGroups;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEligible() {
        return eligible;
    }

    public String getName() {
        return name;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFootlongProThumbUrl(String footlongProThumbUrl) {
        this.footlongProThumbUrl = footlongProThumbUrl;
    }

    public void setFootlongThumbUrl(String footlongThumbUrl) {
        this.footlongThumbUrl = footlongThumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setProductGroupItem(MasterProductGroupItem productGroupItem) {
        this.productGroupItem = productGroupItem;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this object.
     */
    public void setModifierGroups(ArrayList<ModifierGroupMasterProduct> modifierGroups) {
        this.modifierGroups = modifierGroups;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }

    public void setName(String name) {
        this.name = name;
    }
}

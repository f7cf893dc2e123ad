/*
 * Builds the discounts part of a cart request: certificates with a count cap, a forfeiting flag,
 * offers, and loyalty points to redeem. Each constructor fills only the fields for one kind of
 * discount and leaves the rest null or false. Gson omits null fields by default, so the unused
 * parts stay out of the JSON.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJO for the Discounts node.
 */

public class Discounts {

	/**
	 * Cap applied by the two certificate-list constructors; the boolean-and-Integer constructor
	 * takes its cap from the caller instead.
	 */
	private static final Integer MAX_CERTS_ON_CART = 25;

	@SerializedName("certificates")
	@Expose
	private CartCertificates certificates;

	@SerializedName("maxNumberOfCerts")
	@Expose
	private Integer maxNumberOfCerts;

	@SerializedName("forfeitingAccepted")
	@Expose
	private boolean forfeitingAccepted;

	@SerializedName("offers")
	@Expose
	private CartOffers offers;

	private PointsToRedeem pointsToRedeem;

	public Discounts() {
	}

	/**
	 * Sets the cap to 25 and wraps the certificates with the flag true; offers and points stay
	 * null.
	 */
	public Discounts(List<Certificate> certificates, boolean forfeitingAccepted) {
		this.forfeitingAccepted = forfeitingAccepted;
		this.maxNumberOfCerts = MAX_CERTS_ON_CART;
		this.certificates = new CartCertificates(certificates, true);
	}

	/**
	 * Like the list constructor above, but wraps the certificates with the flag false and leaves
	 * forfeitingAccepted false.
	 */
	public Discounts(String orderUuid, List<Certificate> certificates) {
		this.maxNumberOfCerts = MAX_CERTS_ON_CART;
		this.certificates = new CartCertificates(certificates, false);
	}

	public Discounts( boolean forfeitingAccepted, Integer maxNumberOfCerts) {
		this.maxNumberOfCerts = maxNumberOfCerts;
		this.forfeitingAccepted = forfeitingAccepted;
	}

	public Discounts(List<PaydiantPromotion> paydiantPromotions, boolean addOfferCodeAsCoupon, boolean addCalculateOrder) {
		this.offers = new CartOffers(paydiantPromotions, addOfferCodeAsCoupon, addCalculateOrder);
	}

	public Discounts(List<Offer> appliedOffers) {
		this.offers = new CartOffers(appliedOffers);
	}


	/**
	 * Gets Certificates.
	 *
	 * @return certificates
	 */
	public CartCertificates getCertificates() {
		return certificates;
	}

	/**
	 * Gets whether or not the user is forfeiting certificates.
	 *
	 * @return true if they're forfeiting
	 */
	public boolean getForfeitingAccepted() {
		return forfeitingAccepted;
	}

	public CartOffers getOffers() {
		return offers;
	}

	public PointsToRedeem getPointsToRedeem() {
		return pointsToRedeem;
	}

	public void setCertificates(CartCertificates certificates) {
		this.certificates = certificates;
	}

	public void setForfeitingAccepted(boolean forfeitingAccepted) {
		this.forfeitingAccepted = forfeitingAccepted;
	}

	public void setOffers(CartOffers offers) {
		this.offers = offers;
	}

	public void setPointsToRedeem(PointsToRedeem pointsToRedeem) {
		this.pointsToRedeem = pointsToRedeem;
	}

}

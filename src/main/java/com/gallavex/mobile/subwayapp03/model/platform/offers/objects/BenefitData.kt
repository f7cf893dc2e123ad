/*
 * Holds one benefit's text for each tier, a checked flag for each tier, and a birthday flag.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects

class BenefitData(val benefit : String,
                  val recruitBenefit : String,
                  val captainBenefit : String,
                  val allStarBenefit :  String,
                  val recruitChecked : Boolean,
                  val captainChecked : Boolean,
                  val allStarChecked : Boolean,
                  val isBirthdayTreat : Boolean){
    /**
     * Reads none of the fields and checks only its argument, so "x" gives true and "" gives false.
     */
    fun isBenefitAvailable(tierUser : String) = tierUser.isNotEmpty()
}

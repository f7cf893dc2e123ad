/*
 * Carries order instructions, curbside instructions and a curbside pickup flag, sent under the
 * short keys description, csInstr and csPkUp.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

import com.google.gson.annotations.SerializedName;

public class OrderInstructionBody {

    @SerializedName(value = "description")
    public String specialInstruction;

    @SerializedName(value = "csInstr")
    public String curbsideInstruction;

    /**
     * A primitive, so csPkUp is always sent, even when false.
     */
    @SerializedName(value = "csPkUp")
    public boolean csPickup;

    public OrderInstructionBody(String specialInstruction, String curbsideInstruction, boolean csPickup) {
        this.specialInstruction = specialInstruction;
        this.curbsideInstruction = curbsideInstruction;
        this.csPickup = csPickup;
    }
}

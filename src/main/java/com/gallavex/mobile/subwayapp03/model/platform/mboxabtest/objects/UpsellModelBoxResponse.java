package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import java.util.ArrayList;

/**
 * Lets Gson read a top-level JSON array straight into a list of UpsellModel entries.
 */
public class UpsellModelBoxResponse extends ArrayList<UpsellModel> {
}

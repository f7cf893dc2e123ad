package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse;

public class Friday {
}

package com.gallavex.mobile.subwayapp03.model.platform.catalogtoken.transfer.response;

public class CatalogToken {
}

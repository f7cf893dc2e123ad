package com.gallavex.mobile.subwayapp03.model.platform;

/**
 * Common base of the *ApiEndpoints constant holders. The paths they declare are relative: each
 * platform resolves them against the base URL it reads from the app's settings (string
 * resources).
 */
public abstract class EndpointConstants {
}

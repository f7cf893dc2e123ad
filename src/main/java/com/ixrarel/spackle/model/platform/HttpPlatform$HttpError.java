/*
 * Declares an unchecked exception type with no fields or constructors of its own.
 */
package com.ixrarel.spackle.model.platform;

public class HttpPlatform$HttpError extends RuntimeException {}

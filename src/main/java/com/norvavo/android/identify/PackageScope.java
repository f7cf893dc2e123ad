package com.norvavo.android.identify;

/**
 * Scope marker for the identify package component.
 */
public @interface PackageScope { }

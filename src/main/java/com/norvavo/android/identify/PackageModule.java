/*
 * Empty module; the package component builder creates one when none is given.
 */
package com.norvavo.android.identify;

public class PackageModule {
}

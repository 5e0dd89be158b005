/*
 * An empty package-private class with no fields or methods.
 */
package com.daltevex.license;

class LicenseMarker {
}

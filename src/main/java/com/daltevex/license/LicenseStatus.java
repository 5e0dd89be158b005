package com.daltevex.license;

/**
 * Outcome of a licence check.
 */
public enum LicenseStatus {
    Valid, Expired, InvalidKey, EmptyUsername, InvalidLength, EmptyKey
}

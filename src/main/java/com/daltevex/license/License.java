package com.daltevex.license;

import java.util.Date;

/**
 * An interface for a license model.
 */
public interface License {

    LicenseStatus getState();

    String getUsername();

    Date getExpiryDate();

}

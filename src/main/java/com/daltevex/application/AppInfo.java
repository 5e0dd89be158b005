/*
 * Describes an application for display and licensing: its name, vendor, version as text and in
 * parsed form, year range, main class, and a licence that can be set.
 */
package com.daltevex.application;

public interface AppInfo {
    public String getName();

    public String getVendor();

    public String getVersionText();

    public Version getVersion();

    public String getYears();

    public Class getApplicationClass();

    /**
     * Sets the licence.
     */
    public void setLicense(com.daltevex.license.License license);

    /**
     * The current licence.
     */
    public com.daltevex.license.License getLicense();
}

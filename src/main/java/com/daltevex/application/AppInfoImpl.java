/*
 * Holds fixed descriptive strings for one application and works out the rest lazily. The main
 * class is given either directly or by name; a name is looked up on first use through the current
 * thread's context class loader. The parsed version is built on the first getVersion call from the
 * version string plus the main class's package, so that package can supply a build number, and the
 * result is then cached.
 */
package com.daltevex.application;

import java.io.Serializable;

public class AppInfoImpl implements AppInfo, Serializable {

    private static final long serialVersionUID = 5085539886313412182L;

    private final String name;
    private final String vendor;
    private final String years;
    private String className;
    private Class applicationClass;
    private final String versionString;
    private Version version;

    private com.daltevex.license.License license;

    public AppInfoImpl(String name, String vendor, String version, Class applicationClass, String years) {
        this.name = name;
        this.vendor = vendor;
        this.applicationClass = applicationClass;
        this.years = years;
        this.versionString = version;
    }

    public AppInfoImpl(String name, String vendor, String version, String applicationClassName, String years) {
        this.name = name;
        this.vendor = vendor;
        this.className = applicationClassName;
        this.years = years;
        this.versionString = version;
    }

    public String getName() {
        return name;
    }

    public String getVendor() {
        return vendor;
    }

    public Version getVersion() {
        // The version is built once; if the class could not be loaded at that moment, it is cached
        // without a package, and its build stays 0 unless the string itself holds a fourth part.
        if (version == null) {
            Package p = null;
            if (getApplicationClass() != null) {
                p = getApplicationClass().getPackage();
            }
            version = new ReleaseVersion(versionString, p);
        }

        return version;
    }

    public String getVersionText() {
        return getVersion().toString();
    }

    public String getYears() {
        return years;
    }

    public Class getApplicationClass() {
        if (applicationClass == null && className != null) {
            try {
                // Passing false loads the class without running its static initializers; a load
                // failure leaves the field null, so the lookup is retried on every later call.
                applicationClass = Class.forName(className, false, Thread.currentThread().getContextClassLoader());
            } catch (NoClassDefFoundError ex) {
            } catch (ClassNotFoundException ex) {
            }
        }
        return applicationClass;
    }

    @Override
    public String toString() {
        return name;
    }

    public com.daltevex.license.License getLicense() {
        return license;
    }

    public void setLicense(com.daltevex.license.License license) {
        this.license = license;
    }

}

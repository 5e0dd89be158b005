package com.daltevex.application;

/**
 * Comparable across versions: release candidates order before releases.
 */
public interface Version extends Comparable {
    public Integer getMajor();

    public Integer getMinor();

    public Integer getMicro();

    public Integer getBuild();

    public String format();

    public String getBuildString();

    /**
     * The part of the version that a licence is bound to.
     */
    public String toLicenseString();
}

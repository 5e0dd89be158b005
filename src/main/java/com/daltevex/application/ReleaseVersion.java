/*
 * Parses dotted version strings into four integers (major, minor, micro, build), orders them, and
 * renders them back as text. A release-candidate suffix is stored as a negative micro number,
 * which both the comparison and the formatting decode. The build can fall back to a package's
 * implementation version. Equality and hashing use the four numbers.
 */
package com.daltevex.application;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;

public class ReleaseVersion implements Version, Serializable {

    private static final long serialVersionUID = 5085539886313412182L;

    private final Integer major;
    private final Integer minor;
    private final Integer micro;
    private final Integer build;

    /**
     * Default-locale number formats may insert grouping separators (1234 as "1,234"); the build
     * pattern "0" prints plain digits.
     */
    private NumberFormat majorFormat = DecimalFormat.getNumberInstance();
    private NumberFormat minorFormat = DecimalFormat.getNumberInstance();
    private NumberFormat microFormat = DecimalFormat.getNumberInstance();
    private NumberFormat buildFormat = new DecimalFormat("0");

    public ReleaseVersion(String versionString, Package p) {
        // a release candidate becomes a negative micro number
        versionString = versionString.replaceFirst("RC", ".-").replaceFirst("rc", ".-");

        StringTokenizer st = new StringTokenizer(versionString, ".");
        // Every part must parse as an integer, or NumberFormatException is thrown; missing
        // trailing parts default to 0, so "2" gives 2.0.0.
        this.major = (new Integer(st.nextToken()));
        if (st.hasMoreTokens()) {
            this.minor = Integer.valueOf(st.nextToken());
        } else {
            this.minor = 0;
        }
        if (st.hasMoreTokens()) {
            this.micro = Integer.valueOf(st.nextToken());
        } else {
            this.micro = 0;
        }
        if (st.hasMoreTokens()) {
            this.build = Integer.valueOf(st.nextToken());
        } else if (p != null && p.getImplementationVersion() != null) {
            Integer build = 0;
            try {
                build = Integer.valueOf(p.getImplementationVersion());
            } catch (NumberFormatException e) {
            }
            this.build = build;
        } else {
            this.build = 0;
        }
    }

    public ReleaseVersion(String versionString) {
        versionString = versionString.replaceFirst("RC", ".-").replaceFirst("rc", ".-");

        StringTokenizer st = new StringTokenizer(versionString, ".");
        this.major = (new Integer(st.nextToken()));
        if (st.hasMoreTokens()) {
            this.minor = Integer.valueOf(st.nextToken());
        } else {
            this.minor = 0;
        }
        if (st.hasMoreTokens()) {
            this.micro = Integer.valueOf(st.nextToken());
        } else {
            this.micro = 0;
        }
        if (st.hasMoreTokens()) {
            this.build = Integer.valueOf(st.nextToken());
        } else {
            this.build = 0;
        }
    }

    public ReleaseVersion(Integer major, Integer minor, Integer micro, Integer build) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
        this.build = build;
    }

    public Integer getBuild() {
        return build;
    }

    public Integer getMajor() {
        return major;
    }

    public Integer getMinor() {
        return minor;
    }

    public Integer getMicro() {
        return micro;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another ReleaseVersion can be equal; all four parts are compared, and two nulls
        // count as a match.
        if ((o == null) || (getClass() != o.getClass())) return false;

        final Version e = (Version) o;

        if (major != null ? !major.equals(e.getMajor()) : e.getMajor() != null) return false;
        if (minor != null ? !minor.equals(e.getMinor()) : e.getMinor() != null) return false;
        if (micro != null ? !micro.equals(e.getMicro()) : e.getMicro() != null) return false;
        if (build != null ? !build.equals(e.getBuild()) : e.getBuild() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = (major != null ? major.hashCode() : 0);
        result = 29 * result + (minor != null ? minor.hashCode() : 0);
        result = 29 * result + (micro != null ? micro.hashCode() : 0);
        result = 29 * result + (build != null ? build.hashCode() : 0);
        return result;
    }

    public int compareVersion(Version other) {
        if (this == other) return 0;
        // Returns -1 for null or a different Version class without comparing any numbers.
        if ((other == null) || (getClass() != other.getClass())) return -1;

        int result;

        result = major.compareTo(other.getMajor());
        if (result != 0) return result;

        result = minor.compareTo(other.getMinor());
        if (result != 0) return result;

        // Two candidates compare by absolute value, so rc2 (-2) ranks above rc1 (-1); otherwise
        // plain order puts any candidate below a micro of 0 or more, e.g. 1.0rc8 before 1.0.0.
        if (micro < 0 && other.getMicro() < 0) {
            result = Integer.valueOf(Math.abs(micro)).compareTo(Integer.valueOf(Math.abs(other.getMicro())));
        } else {
            result = micro.compareTo(other.getMicro());
        }

        if (result != 0) return result;

        result = build.compareTo(other.getBuild());

        return result;
    }

    public String format() {
        // A negative micro is printed as "rc" plus its magnitude, with no dot, so 1, 0, -1 gives
        // "1.0rc1"; the build is never included.
        if (micro >= 0) {
            return new StringBuffer(majorFormat.format(major)).append(".").append(minorFormat.format(minor)).append(".").append(microFormat.format(micro)).toString();
        } else {
            return new StringBuffer(majorFormat.format(major)).append(".").append(minorFormat.format(minor)).append("rc").append(microFormat.format(Math.abs(micro))).toString();
        }
    }

    public String getBuildString() {
        // A build of 0 or less counts as absent.
        if (build > 0) {
            return buildFormat.format(build);
        } else {
            return null;
        }
    }

    /**
     * A licence is bound to the major number only.
     */
    public String toLicenseString() {
        return majorFormat.format(major);
    }

    @Override
    public String toString() {
        if (build > 0) {
            return new StringBuffer(format()).append(".").append(build).toString();
        } else {
            return format();
        }
    }

    public int compareTo(Object obj) {
        // Casts to Version, so an argument that is not a Version throws ClassCastException.
        return compareVersion((Version) obj);
    }
}

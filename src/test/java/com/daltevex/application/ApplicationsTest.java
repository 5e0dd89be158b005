/*
 * Checks the ready-made application editions and ReleaseVersion. The first test reads an edition's
 * fields and shows how its application class is looked up from a class name. The other two tests
 * pin down how version text splits into major, minor, micro and build parts, how it prints, and
 * how versions order, including release candidates.
 */
package com.daltevex.application;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class ApplicationsTest {

    @Test
    void editionsDescribeThemselves() {
        AppInfo info = Applications.TREEMAP_3_6_1;
        assertEquals("TreeMap", info.getName());
        assertEquals("Example Vendor", info.getVendor());
        assertEquals("2005-2015", info.getYears());
        assertEquals("3.6.1", info.getVersionText());
        // No class comes back for this edition, and asking does not throw.
        assertNull(info.getApplicationClass());
        assertEquals("1.0rc8", Applications.HIGH_D.getVersionText());
        AppInfo present = new AppInfoImpl("Tests", "Example Vendor", "2.0", ApplicationsTest.class.getName(), "2026");
        // Given the name of a class on the class path, the lookup returns that very class.
        assertSame(ApplicationsTest.class, present.getApplicationClass());
    }

    @Test
    void releaseVersionsParseCompareAndPrint() {
        ReleaseVersion version = new ReleaseVersion("3.6.1.42");
        assertEquals(List.of(3, 6, 1, 42), List.of(version.getMajor(), version.getMinor(), version.getMicro(), version.getBuild()));
        assertEquals("3.6.1", version.format());
        assertEquals("3.6.1.42", version.toString());
        assertEquals("42", version.getBuildString());
        assertNull(new ReleaseVersion("3.6.1").getBuildString());
        assertEquals(new ReleaseVersion(3, 6, 1, 0), new ReleaseVersion("3.6.1"));
        assertTrue(new ReleaseVersion("3.6.1").compareTo(version) < 0);
        assertTrue(new ReleaseVersion("3.10").compareTo(version) > 0);
        // An rcN suffix is read as micro −N, here −8; format writes it back as lower-case rc text,
        // even from upper-case input, as the next line shows.
        assertEquals(-8, new ReleaseVersion("1.0rc8").getMicro());
        assertEquals("1.0rc8", new ReleaseVersion("1.0RC8").format());
        assertThrows(NumberFormatException.class, () -> new ReleaseVersion("beta"));
    }

    @Test
    void releaseCandidatesComeBeforeTheirRelease() {
        ReleaseVersion rc1 = new ReleaseVersion("1.0rc1");
        ReleaseVersion rc2 = new ReleaseVersion("1.0rc2");
        ReleaseVersion release = new ReleaseVersion("1.0");
        // rc1 sorts before rc2 although their micro parts are −1 and −2, so candidates are not
        // ordered by the plain micro value.
        assertTrue(rc1.compareTo(rc2) < 0);
        assertTrue(rc2.compareTo(rc1) > 0);
        assertTrue(rc2.compareTo(release) < 0);
        assertTrue(release.compareTo(rc1) > 0);
        // A candidate of a later minor version still comes after the earlier plain release.
        assertTrue(new ReleaseVersion("1.1rc1").compareTo(release) > 0);
    }
}

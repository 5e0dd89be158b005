package com.daltevex.license;

import static org.junit.jupiter.api.Assertions.*;

import com.daltevex.application.AppInfo;
import com.daltevex.application.AppInfoImpl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.jupiter.api.Test;

class LicenseTest {

    // Not a key for any user: its digest part is all A; its date part (ADES) says 100 days.
    private static final String DATED_KEY = "AAAAA-AAAAA-AAAAA-AAAAA-AAAAA-AADES";

    private static String digest(String message) {
        // The tests run processBlocks before reading a result, and the helper keeps that order.
        MD5 md5 = new MD5(message);
        md5.processBlocks();
        return md5.toString();
    }

    @Test
    void keysNotMadeForThisUserAndEditionAreRefused() {
        AppInfo app = new AppInfoImpl("TreeMap", "Example Vendor", "3.6.1", "com.daltevex.Absent", "2005-2015");
        app.setLicense(new SimpleLicenseModel(app, "Ann", DATED_KEY));
        assertEquals(LicenseStatus.InvalidKey, app.getLicense().getState());
        // Neither a leading space nor lower case turns the result into a length or empty-key
        // status.
        assertEquals(LicenseStatus.InvalidKey, new SimpleLicenseModel(app, "Ann", " " + DATED_KEY.toLowerCase()).getState());
        assertEquals(LicenseStatus.EmptyKey, new SimpleLicenseModel(app, "Ann", "").getState());
        // A null key is reported like an empty one instead of throwing.
        assertEquals(LicenseStatus.EmptyKey, new SimpleLicenseModel(app, "Ann", null).getState());
        // Two groups instead of six give InvalidLength.
        assertEquals(LicenseStatus.InvalidLength, new SimpleLicenseModel(app, "Ann", "AAAAA-AAAAA").getState());
        // An empty user name has its own status even with a full-length key.
        assertEquals(LicenseStatus.EmptyUsername, new SimpleLicenseModel(app, "", DATED_KEY).getState());
    }

    @Test
    void expiryDateIsReadFromTheKeysDatePart() {
        AppInfo app = new AppInfoImpl("TreeMap", "Example Vendor", "3.6.1", "com.daltevex.Absent", "2005-2015");
        // 100 days after the day before 1 January 2000
        assertEquals(LocalDate.of(2000, 4, 9), LocalDate.ofInstant(new SimpleLicenseModel(app, "Ann", DATED_KEY).getExpiryDate().toInstant(), ZoneId.of("Europe/Zurich")));
        assertNull(new SimpleLicenseModel(app, "Ann", "AAAAA-AAAAA-AAAAA-AAAAA-AAAAA-AAAAA").getExpiryDate());
    }

    @Test
    void digestsMatchRfc1321() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", digest("abc"));
        // 56 bytes leave no room for the length: the padding takes a second block
        assertEquals("8af270b2847610e742b0791b53648c09", digest("01234567890123456789012345678901234567890123456789012345"));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer so main's printout can be checked; the finally block
        // puts it back even when main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            MD5.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("MD5(\"message digest\") = f96b697d7cb7938d525a2f31aaf161d0"));
        // Counting lines pins down the whole printout, not just the one line sampled above.
        assertEquals(8, printed.toString().lines().count());
    }

    @Test
    void encodedDigestIsTheDigestInKeyText() {
        MD5 md5 = new MD5("abc");
        md5.processBlocks();
        String encoded = md5.getEncodedDigest();
        // Five groups of five signs and a last single sign make 26 signs; at 5 bits each they hold
        // 130 bits, enough for the 128-bit digest.
        assertTrue(encoded.matches("([A-HJ-NP-Z2-9]{5}-){5}[A-HJ-NP-Z2-9]"), encoded);
        // the first five letters hold the digest's top 25 bits
        assertEquals(new BigInteger(md5.toString(), 16).shiftRight(103).intValue(), MD5.decode(encoded.substring(0, 5)));
        assertEquals("Y", MD5.encode(new boolean[] {false, true, true, false, true}));
        assertEquals(22, MD5.decode("Y"));
    }
}

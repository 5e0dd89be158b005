/*
 * Checks a license key against a user name and the application. The key's first 31 characters must
 * equal the encoded MD5 digest of the user name, application name, version string and the key's
 * last four characters, which also carry an optional expiry day count. getState runs the checks in
 * order and reports the first failure; getExpiryDate decodes only the trailing part.
 */
package com.daltevex.license;

import com.daltevex.application.AppInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Default implementation for a license model.
 */
public class SimpleLicenseModel implements License {


    private final AppInfo application;

    private String username;
    private String key;

    public SimpleLicenseModel(final AppInfo application, final String username, final String key) {
        this.application = application;
        this.username = username;
        this.key = key;
    }

    public String getUsername() {
        return username;
    }

    public Date getExpiryDate() {
        // Needs a key of at least 32 characters; getState trims and upper-cases the key in place,
        // so calls after it see that form.
        final String times = key.substring(31);
        final int timed = MD5.decode(times);
        // Four characters decode to a 20-bit number: bit 4 flags a date and the bits above it
        // count days. A value of 48 sets bit 4 and gives 48 >> 5 = 1 day.
        final boolean hasDate = ((timed >> 4) % 2) == 1;

        if (hasDate) {
            final int expiryInDays = timed >> 5;

            final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Zurich"));
            calendar.setTime(new Date());
            calendar.set(Calendar.YEAR, 2000);
            calendar.set(Calendar.MONTH, 0);
            // Day of month 0 is accepted by the lenient calendar and rolls back to the previous
            // month's last day; the day count is added to that base at midnight.
            calendar.set(Calendar.DAY_OF_MONTH, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DAY_OF_MONTH, expiryInDays);
            return calendar.getTime();
        }

        return null;
    }

    public LicenseStatus getState() {
        if (key != null && key.length() > 0) {
            key = key.trim().toUpperCase();
            // 35 is the 31-character encoded digest plus the 4 trailing characters.
            if (key.length() == 35) {
                if (username != null && username.length() > 0) {
                    username = username.trim();

                    final String times = key.substring(31);

                    // The trailing characters are part of the hashed message, so altering the
                    // expiry part no longer matches the digest prefix.
                    final String message = username + application.getName() + application.getVersion().toLicenseString()
                            + times;

                    final MD5 md5 = new MD5(message);
                    md5.processBlocks();
                    // getEncodedDigest yields exactly the 31 characters the key must begin with.
                    if (key.startsWith(md5.getEncodedDigest())) {
                        final Date date = getExpiryDate();
                        if (date != null) {
                            final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Zurich"));
                            calendar.setTime(new Date());
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            // Valid only while the expiry is after today's midnight in the same
                            // zone; on the expiry day itself the result is Expired.
                            if (date.after(calendar.getTime())) {
                                return LicenseStatus.Valid;
                            } else {
                                return LicenseStatus.Expired;
                            }
                        } else {
                            // Without the date flag the key never expires.
                            return LicenseStatus.Valid;
                        }
                    } else {
                        return LicenseStatus.InvalidKey;
                    }
                } else {
                    return LicenseStatus.EmptyUsername;
                }
            } else {
                return LicenseStatus.InvalidLength;
            }
        } else {
            return LicenseStatus.EmptyKey;
        }
    }

    /**
     * Calls getState, which may normalize the key and user name.
     */
    public String toString() {
        return "SimpleLicenseModel{" +
               "application=" + application +
               ", username='" + username + '\'' +
               ", state='" + getState() + '\'' +
               '}';
    }

}

package com.daltevex.swing;

public class Platform {

  private static final boolean mac;
  private static final boolean windows;
  private static final boolean linux;
  private static Boolean macCache = null;
  private static Boolean windowsCache = null;
  private static Boolean java18Cache = null;
  private static Boolean linuxCache = null;
  private static JavaVersion javaVersion;

  static {
    // The lowercasing already dereferences the property, so the later null checks never see a null
    // value.
    String OS = System.getProperty("os.name").toLowerCase();
    // Requires an exact match, unlike the Windows and Linux checks, which test for a substring.
    mac = (OS != null) && "mac os x".equals(OS);
    windows = (OS != null) && (OS.indexOf("windows") != -1);
    linux = (OS != null) && (OS.indexOf("linux") != -1);
  }


  public static boolean isMac() {
    return mac;
  }

  /**
   * Checks if the Java version lets be safely assume the Java version is 1.8 or later
   * @return true if the Java version lets be safely assume the Java version is 1.8 or later
   */
  public static boolean isJava18OrLater() {
    // Lazily computed once; the check-then-set is unsynchronized, so concurrent first calls may
    // each compute the same value.
    if (java18Cache == null) {
      ensureVersion();
      java18Cache = javaVersion.compareTo(1.8, 0, 0) >= 0;
    }
    return java18Cache;
  }

  private static void ensureVersion() {
    if (javaVersion == null) {
      String javaVersionString = readJavaVersion();
      javaVersion = new JavaVersion(javaVersionString);
    }
  }

  /**
   * Any runtime failure while reading the property, or an unset property, yields the same minimal
   * fallback version.
   */
  private static String readJavaVersion() {
    try {
      return System.getProperty("java.version", "1.4.2"); // fall back to a minimal version if java.version is not set
    } catch (RuntimeException ex) {
      return "1.4.2";
    }
  }

}

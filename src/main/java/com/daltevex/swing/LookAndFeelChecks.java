package com.daltevex.swing;

import javax.swing.UIManager;

/**
 * Check for specific LookAndFeels
 */
public class LookAndFeelChecks {

  public static boolean isAqua() {
    // Relies on the look and feel ID, not the class name.
    return UIManager.getLookAndFeel().getID().equals("Aqua");
  }

 /**
   * Return true if the current LookAndFeel is WindowsLookAndFeel.
   *
   * @return true if the current LookAndFeel is WindowsLookAndFeel
   */
  public static boolean isWindowsLookAndFeel(){
    // Compares class names rather than instanceof, so subclasses of the Windows look and feels are
    // not matched.
    String defaultLookAndFeelClassName = UIManager.getLookAndFeel().getClass().getName();
    return ("com.sun.java.swing.plaf.windows.WindowsLookAndFeel".equals(defaultLookAndFeelClassName) ||
        "com.sun.java.swing.plaf.windows.WindowsClassicLookAndFeel".equals(defaultLookAndFeelClassName));
  }

  public static boolean isCrossPlatformLookAndFeel() {
    return UIManager.getCrossPlatformLookAndFeelClassName().equals(UIManager.getLookAndFeel().getClass().getName());
  }

  public static boolean isSynthLookAndFeel() {
    // Matches by name substring, so any look and feel whose class name contains "ynth" counts,
    // whatever case its first letter has.
    return UIManager.getLookAndFeel().getClass().getName().contains("ynth");
  }
}

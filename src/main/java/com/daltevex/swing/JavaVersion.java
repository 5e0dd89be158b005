package com.daltevex.swing;

/**
 * A java.version text such as 1.8.0_292 or 17.0.15, read as the first two numbers together, the
 * third number and the update after '_'; whatever follows '-' or '+' is ignored.
 */
class JavaVersion {

  private final double major;
  private final int micro;
  private final int update;

  JavaVersion(String version) {
    String[] parts = version.split("[-+]")[0].split("_");
    String[] numbers = parts[0].split("\\.");
    major = Double.parseDouble(numbers.length > 1 ? numbers[0] + "." + numbers[1] : numbers[0]);
    micro = numbers.length > 2 ? Integer.parseInt(numbers[2]) : 0;
    update = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
  }

  int compareTo(double major, int micro, int update) {
    if (this.major != major) return Double.compare(this.major, major);
    if (this.micro != micro) return Integer.compare(this.micro, micro);
    return Integer.compare(this.update, update);
  }
}

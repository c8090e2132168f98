// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (not served by the registry):
// one config value as text, read as a boolean, number or string. An absent value reads as false,
// 0 or "".
package com.google.firebase.remoteconfig;

import java.util.Arrays;
import java.util.List;

public class FirebaseRemoteConfigValue {
  private static final List<String> TRUE = Arrays.asList("1", "true", "t", "yes", "y", "on");
  private static final List<String> FALSE = Arrays.asList("0", "false", "f", "no", "n", "off", "");

  private final String value;

  FirebaseRemoteConfigValue(String value) {
    this.value = value;
  }

  public String asString() {
    return value == null ? "" : value;
  }

  public long asLong() {
    if (value == null) return 0L;
    try {
      return Long.parseLong(value.trim());
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
    }
  }

  public boolean asBoolean() {
    if (value == null) return false;
    String v = value.trim().toLowerCase();
    if (TRUE.contains(v)) return true;
    if (FALSE.contains(v)) return false;
    throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
  }
}

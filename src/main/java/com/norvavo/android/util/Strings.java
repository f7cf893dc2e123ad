package com.norvavo.android.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;

/**
 * Utility methods for strings.
 *
 */
public final class Strings {

  /**
   * Returns the number of Unicode code points in a string.
   *
   * @return The number of code points in a string, or -1 if <code>string</code> was null
   */
  public static int countBytes(String string) {
    if (string == null) {
      return -1;
    }
    return Character.codePointCount(string, 0, string.length());
  }

  /**
   * Gets an empty string if the given string is null.
   *
   * @param value String, which may or may not be null
   * @return Non-null String, where it returns an empty string if the original string was null
   */
  public static String ensure(String value) {
    if (value == null || value.length() == 0) {
      return "";
    } else {
      return value;
    }
  }

  /**
   * Gets whether given string is considered empty. A string is considered empty if it is null or
   * only contains whitespace characters.
   */
  public static boolean isEmptyString(String value) {
    if (value == null) {
      return true;
    }

    for (int i = 0; i < value.length(); i++) {
      if (!Character.isWhitespace(value.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  /**
   * Joins collection elements into a string with a given separator between each element.
   *
   * @return String representations of the elements of <code>collection</code>, each separated by
   *         <code>seperator</code>
   */
  public static String join(Collection<?> collection, String separator) {
    StringBuilder builder = new StringBuilder();

    for (Iterator<?> iterator = collection.iterator(); iterator.hasNext();) {
      builder.append(iterator.next());
      if (iterator.hasNext()) {
        builder.append(separator);
      }
    }
    return builder.toString();
  }

  /**
   * Computes the MD5 hash of a string.
   *
   * @param hash the string to hash
   * @return The MD5 hash as a 32 character hex string, or null on failure.
   */
  public static String md5Hex(String hash) {
    try {
      final MessageDigest md = MessageDigest.getInstance("md5");
      final byte[] digest = md.digest(hash.getBytes("UTF-8"));
      String md5Hash = new BigInteger(1, digest).toString(16);
      while (md5Hash.length() < 32) {
        md5Hash = "0" + md5Hash;
      }
      return md5Hash;
    } catch (Exception e) {
      return null;
    }
  }

  public static String randomString() {
    return md5Hex(UUID.randomUUID().toString());
  }

  /**
   * Unused constructor; prevent instances of this class from initializing.
   */
  private Strings() {}

  public static String join(String[] array, String separator) {
    Collection<String> list = new ArrayList<String>();
    for (String string : array) {
      list.add(string);
    }
    return join(list, separator);
  }
}

/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as lowercase hex text, or null
 * if any step throws.
 */
package diagnostics;

import java.security.MessageDigest;

public class Sha256Util {
    public static String toSha256Hex(String str) {
        // Stays null unless every step succeeds; a null str also ends here, since getBytes throws
        // inside the try.
        String enc = null;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
            messageDigest.update(str.getBytes("UTF-8"));

            byte byteData[] = messageDigest.digest();

            StringBuffer builder = new StringBuffer();
            for (byte b : byteData) {
                // Adding 0x100 makes a three-digit hex string so substring(1,3) keeps exactly two
                // digits with any leading zero; byte 0x0a gives "10a", then "0a".
                builder.append(Integer.toString((b & 0xff)  + 0x100, 16).substring(1,3));
            }

            enc = builder.toString();

        } catch(Exception e) {
            // on any failure the result stays null
        }
        return enc;
    }
}

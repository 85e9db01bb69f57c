/*
 * Checks MD4Digest against known MD4 digests: ASCII bytes are fed through update, and the 16-byte
 * result is read as lowercase hex.
 */
package fr.pcsoft.wdjava.crypto;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class MD4DigestTest {

  private static String hex(byte[] b) {
    StringBuilder s = new StringBuilder();
    // %02x prints each byte, negative ones included, as two hex digits.
    for (byte x : b) s.append(String.format("%02x", x));
    return s.toString();
  }

  private static String md4(String text) {
    MD4Digest d = new MD4Digest();
    d.update(text.getBytes(StandardCharsets.US_ASCII));
    return hex(d.digest());
  }

  @Test
  public void digestsMatchTheReferenceVectors() {
    assertEquals("31d6cfe0d16ae931b73c59d7e0c089c0", md4(""));
    assertEquals("a448017aaf21d8525fc10ae87aa6729d", md4("abc"));
    // The 80-byte input is longer than one 64-byte block, so the path over several blocks is
    // covered too.
    assertEquals("e33b4ddc9c38f2199c3e7b164fcc0536",
        md4("12345678901234567890123456789012345678901234567890123456789012345678901234567890"));
  }
}

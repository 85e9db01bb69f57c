/*
 * Computes MD4 digests as a java.security.MessageDigest. engineUpdate collects input bytes into a
 * 64-byte buffer and counts them; each full block goes through transform, which mixes it into four
 * 32-bit state words using three rounds of sixteen steps. engineDigest pads the message with 0x80,
 * zeros and its length in bits, writes the state words out little-endian as 16 bytes, and resets,
 * so the same instance can hash another message.
 */
package fr.pcsoft.wdjava.crypto;

import java.security.MessageDigest;

/**
 * MD4 message digest.
 */
public final class MD4Digest extends MessageDigest implements Cloneable {
    /**
     * The name passed to MessageDigest, built once at class load.
     */
    private static final String ALGORITHM;
    /**
     * The four chaining words, A to D; engineReset sets their starting values.
     */
    private int[] state = new int[4];
    /**
     * Holds the bytes of the block not yet full, at index count % 64.
     */
    private byte[] buffer = new byte[64];
    /**
     * Scratch space: transform fills all 16 words before it reads any, so nothing carries over
     * between calls.
     */
    private int[] block = new int[16];
    /**
     * Total bytes fed since the last reset; it sets the buffer position and the encoded length.
     */
    private long count;

    static {
        // A one-character array is XORed with 100 before decode, the same pre-step the contact
        // classes apply.
        char[] chars = "".toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x64;
        }
        ALGORITHM = decode(chars);
    }

    public MD4Digest() {
        super(ALGORITHM);
        // Sets the chaining words and clears the buffer, so no caller has to reset a new instance
        // first.
        engineReset();
    }

    private MD4Digest(MD4Digest other) {
        // Arrays are cloned so the copy and the original can keep hashing separately; block is
        // left fresh because it is only scratch.
        this();
        state = other.state.clone();
        buffer = other.buffer.clone();
        count = other.count;
    }

    // Reverses the XOR obfuscation of a string constant.
    private static String decode(char[] chars) {
        // Each char is XORed in place with a key chosen by index mod 5 (107, 38, 17, 103, then
        // 100); the result is interned.
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char ch = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 107;
                    break;
                case 1:
                    key = 38;
                    break;
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 103;
                    break;
                default:
                    key = 100;
                    break;
            }
            chars[i] = (char) (ch ^ key);
        }
        return new String(chars).intern();
    }

    // Processes one 64-byte block starting at offset.
    private void transform(byte[] data, int offset) {
        // Reads 16 little-endian words from data; the caller must have 64 bytes available from
        // offset.
        for (int i = 0; i < 16; i++) {
            block[i] = (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8
                    | (data[offset + 2] & 0xff) << 16 | (data[offset + 3] & 0xff) << 24;
            offset += 4;
        }
        int a = state[0];
        int b = state[1];
        int c = state[2];
        int d = state[3];

        // Round 1 takes the words in order with rotation amounts 3, 7, 11 and 19, rotating the
        // roles of a, b, c and d at each step.
        a = round1(a, b, c, d, block[0], 3);
        d = round1(d, a, b, c, block[1], 7);
        c = round1(c, d, a, b, block[2], 11);
        b = round1(b, c, d, a, block[3], 19);
        a = round1(a, b, c, d, block[4], 3);
        d = round1(d, a, b, c, block[5], 7);
        c = round1(c, d, a, b, block[6], 11);
        b = round1(b, c, d, a, block[7], 19);
        a = round1(a, b, c, d, block[8], 3);
        d = round1(d, a, b, c, block[9], 7);
        c = round1(c, d, a, b, block[10], 11);
        b = round1(b, c, d, a, block[11], 19);
        a = round1(a, b, c, d, block[12], 3);
        d = round1(d, a, b, c, block[13], 7);
        c = round1(c, d, a, b, block[14], 11);
        b = round1(b, c, d, a, block[15], 19);

        // Round 2 walks the words by column (0, 4, 8, 12, then 1, 5, 9, 13 and so on) with
        // rotations 3, 5, 9 and 13.
        a = round2(a, b, c, d, block[0], 3);
        d = round2(d, a, b, c, block[4], 5);
        c = round2(c, d, a, b, block[8], 9);
        b = round2(b, c, d, a, block[12], 13);
        a = round2(a, b, c, d, block[1], 3);
        d = round2(d, a, b, c, block[5], 5);
        c = round2(c, d, a, b, block[9], 9);
        b = round2(b, c, d, a, block[13], 13);
        a = round2(a, b, c, d, block[2], 3);
        d = round2(d, a, b, c, block[6], 5);
        c = round2(c, d, a, b, block[10], 9);
        b = round2(b, c, d, a, block[14], 13);
        a = round2(a, b, c, d, block[3], 3);
        d = round2(d, a, b, c, block[7], 5);
        c = round2(c, d, a, b, block[11], 9);
        b = round2(b, c, d, a, block[15], 13);

        // Round 3 uses the bit-reversed word order 0, 8, 4, 12, 2, 10, 6, 14, 1, 9, 5, 13, 3, 11,
        // 7, 15 with rotations 3, 9, 11 and 15.
        a = round3(a, b, c, d, block[0], 3);
        d = round3(d, a, b, c, block[8], 9);
        c = round3(c, d, a, b, block[4], 11);
        b = round3(b, c, d, a, block[12], 15);
        a = round3(a, b, c, d, block[2], 3);
        d = round3(d, a, b, c, block[10], 9);
        c = round3(c, d, a, b, block[6], 11);
        b = round3(b, c, d, a, block[14], 15);
        a = round3(a, b, c, d, block[1], 3);
        d = round3(d, a, b, c, block[9], 9);
        c = round3(c, d, a, b, block[5], 11);
        b = round3(b, c, d, a, block[13], 15);
        a = round3(a, b, c, d, block[3], 3);
        d = round3(d, a, b, c, block[11], 9);
        c = round3(c, d, a, b, block[7], 11);
        b = round3(b, c, d, a, block[15], 15);

        // The block's result is added to the chaining value, wrapping modulo 2^32, so each block
        // builds on every earlier one.
        state[0] += a;
        state[1] += b;
        state[2] += c;
        state[3] += d;
    }

    private static int round1(int a, int b, int c, int d, int x, int shift) {
        // The selection (b & c) | (~b & d) is added to a and the word, and the sum is rotated left
        // by shift; int overflow wraps, as MD4 needs.
        int value = a + (~b & d | c & b) + x;
        return value >>> 32 - shift | value << shift;
    }

    private static int round2(int a, int b, int c, int d, int x, int shift) {
        // Majority of b, c and d, plus the round-2 constant 0x5A827999, rotated left.
        int value = a + (b & (c | d) | c & d) + x + 1518500249;
        return value >>> 32 - shift | value << shift;
    }

    private static int round3(int a, int b, int c, int d, int x, int shift) {
        // Parity of b, c and d, plus the round-3 constant 0x6ED9EBA1, rotated left.
        int value = a + (b ^ c ^ d) + x + 1859775393;
        return value >>> 32 - shift | value << shift;
    }

    @Override
    public final Object clone() {
        return new MD4Digest(this);
    }

    @Override
    public final byte[] engineDigest() {
        // The padding makes the total length 56 mod 64, leaving room for the 8-byte length. For
        // example, count 10 gives padLength 46, so 54 bytes bring it to 64; count 60 gives
        // padLength 60, so 68 bytes bring it to 128.
        int index = (int) (count % 64L);
        int padLength;
        if (index < 56) {
            padLength = 56 - index;
        } else {
            padLength = 120 - index;
        }
        byte[] tail = new byte[padLength + 8];
        // The first pad byte is 0x80, a single 1 bit; the rest of the pad stays zero.
        tail[0] = -128;
        for (int i = 0; i < 8; i++) {
            // The bit count is written little-endian in the last 8 bytes; count is read before the
            // update below raises it, so only the message's own length is encoded.
            tail[padLength + i] = (byte) (count * 8L >>> 8 * i);
        }
        // Feeding the tail through engineUpdate ends exactly on a block boundary, so the final
        // block is transformed there.
        engineUpdate(tail, 0, tail.length);
        byte[] result = new byte[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                // Each state word is written low byte first, A through D, giving 16 bytes.
                result[i * 4 + j] = (byte) (state[i] >>> 8 * j);
            }
        }
        // Resetting lets the instance start a new message, as MessageDigest.digest expects.
        engineReset();
        return result;
    }

    @Override
    public final void engineReset() {
        // The standard MD4 starting values 0x67452301, 0xEFCDAB89, 0x98BADCFE and 0x10325476
        // written as signed ints.
        state[0] = 1732584193;
        state[1] = -271733879;
        state[2] = -1732584194;
        state[3] = 271733878;
        count = 0L;
        // Clearing the buffer leaves no bytes from an earlier message in it.
        for (int i = 0; i < 64; i++) {
            buffer[i] = 0;
        }
    }

    @Override
    public final void engineUpdate(byte input) {
        int index = (int) (count % 64L);
        count += 1L;
        buffer[index] = input;
        // A block is transformed as soon as its 64th byte arrives, so the buffer never holds a
        // full unprocessed block.
        if (index == 63) {
            transform(buffer, 0);
        }
    }

    @Override
    public final void engineUpdate(byte[] input, int offset, int length) {
        // The sum is taken as a long so that a large offset plus length cannot overflow and pass
        // the check.
        if (offset < 0 || length < 0 || offset + (long) length > input.length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int index = (int) (count % 64L);
        count += length;
        // done starts as the number of bytes needed to fill the buffer. With index 50 and length
        // 100: 14 bytes fill the buffer, one 64-byte block is hashed straight from input, done
        // becomes 78, and the last 22 bytes are buffered at index 0.
        int done = 64 - index;
        if (length >= done) {
            System.arraycopy(input, offset, buffer, index, done);
            transform(buffer, 0);
            // Full blocks are hashed straight from input without being copied, while at least 64
            // unread bytes remain.
            while (done + 64 - 1 < length) {
                transform(input, done + offset);
                done += 64;
            }
            index = 0;
        } else {
            // Input too short to fill the buffer is appended whole at the current index, with no
            // transform.
            done = 0;
        }
        if (done < length) {
            System.arraycopy(input, offset + done, buffer, index, length - done);
        }
    }
}

/*
 * Computes an MD5 digest of a string and renders it either as 32 hexadecimal characters or as a
 * dash-grouped base-32 code. The constructor turns the characters into bytes, pads them and loads
 * the starting state; processBlocks then runs the four rounds over each 64-byte block, and only
 * after that do toString and getEncodedDigest give the digest. A second processBlocks call would
 * run the blocks again over the finished state. The static encode, decode and digestToHex helpers
 * need no instance.
 */
package com.daltevex.license;

import java.math.BigInteger;

/**
 * An implementation of the MD5 message-digest algorithm.
 */
public class MD5 {

    /**
     * Running MD5 state, set by padMessage and updated by processBlocks.
     */
    private int a, b, c, d;
    /**
     * Padded message as little-endian 32-bit words; n is their count, always a multiple of 16.
     */
    private int[] x;
    private int n;

    public MD5(String message) {
        // Each char is cut to its low 8 bits, so characters above 255 share byte values with lower
        // ones.
        byte[] bs = new byte[message.length()];
        for (int i = 0; i < message.length(); i++)
            bs[i] = (byte) ((int) message.charAt(i) & 255);
        padMessage(bs);
    }

    public void processBlocks() {
        // n / 16 is the number of 64-byte blocks, each processed once in order.
        for (int i = 0; i < n / 16; i++) {
            // Saved so the block's result can be added onto the state it started from.
            int aa = a, bb = b, cc = c, dd = d;
            roundOne(i);
            roundTwo(i);
            roundThree(i);
            roundFour(i);
            a += aa;
            b += bb;
            c += cc;
            d += dd;
        }
    }

    private void padMessage(byte[] message) {
        // Bit length of the original message, written into the last 8 bytes.
        final long bit_length = message.length * 8;
        final int numMod64Bytes = message.length % 64;
        // Pads to the next multiple of 64 while leaving room for the 0x80 marker and the 8 length
        // bytes: 3 bytes get 61 more (64 total), 55 get 9 (64), but 56 get 72 (128) since only 8
        // would remain.
        final int numRemainingBytes = numMod64Bytes < 56 ? 64 - numMod64Bytes : 64 - numMod64Bytes + 64;

        final int paddedLength = message.length + numRemainingBytes;
        final byte[] padded = new byte[paddedLength];
        for (int i = 0 ; i < message.length; i++)
            padded[i] = message[i];
        // -128 is the byte 0x80, the single 1 bit that opens MD5 padding right after the message.
        padded[message.length] = -128;
        for (int i = padded.length+1; i < paddedLength - 8; i++)
            padded[i] = 0;

        long bits_appended = bit_length;
        // Length is stored least significant byte first.
        for (int i = 0; i < 8; ++i) {
            padded[paddedLength - 8 + i] = (byte) (bits_appended & 0xFF);
            bits_appended >>= 8;
        }

        // Standard MD5 initial state words.
        a = 1732584193;
        b = -271733879;
        c = -1732584194;
        d = 271733878;

        n = paddedLength / 4;
        x = new int[n];

        // Bytes are packed four to a word, the lowest index in the low byte.
        for (int i = 0; i < paddedLength; i += 4) {
            x[i / 4] = (padded[i] & 255) + ((padded[i + 1] & 255) << 8) + ((padded[i + 2] & 255) << 16) + ((padded[i + 3] & 255) << 24);
        }
    }

    private static int rotateLeft(int a, int s) {
        // >>> brings the high bits round without sign extension.
        return a << s | a >>> (32 - s);
    }

    private static int funcF(int X, int Y, int Z) {
        return X & Y | ~X & Z;
    }

    private static int funcG(int X, int Y, int Z) {
        return X & Z | Y & ~Z;
    }

    private static int funcH(int X, int Y, int Z) {
        return X ^ Y ^ Z;
    }

    private static int funcI(int X, int Y, int Z) {
        return Y ^ (X | ~Z);
    }

    /**
     * Round one: 16 steps over block words 0 to 15 in order, updating a, d, c, b in turn with
     * shifts 7, 12, 17, 22; each step adds its own fixed constant, written as a signed offset.
     * Word k of block i is x[k + i * 16].
     */
    private void roundOne(int i) {
        a = b + rotateLeft(a + funcF(b, c, d) + x[0 + i * 16] - 0x28955b88, 7);

        d = a + rotateLeft(d + funcF(a, b, c) + x[1 + i * 16] - 0x173848aa, 12);

        c = d + rotateLeft(c + funcF(d, a, b) + x[2 + i * 16] + 0x242070db, 17);

        b = c + rotateLeft(b + funcF(c, d, a) + x[3 + i * 16] - 0x3e423112, 22);

        a = b + rotateLeft(a + funcF(b, c, d) + x[4 + i * 16] - 0xa83f051, 7);

        d = a + rotateLeft(d + funcF(a, b, c) + x[5 + i * 16] + 0x4787c62a, 12);

        c = d + rotateLeft(c + funcF(d, a, b) + x[6 + i * 16] - 0x57cfb9ed, 17);

        b = c + rotateLeft(b + funcF(c, d, a) + x[7 + i * 16] - 0x2b96aff, 22);

        a = b + rotateLeft(a + funcF(b, c, d) + x[8 + i * 16] + 0x698098d8, 7);

        d = a + rotateLeft(d + funcF(a, b, c) + x[9 + i * 16] - 0x74bb0851, 12);

        c = d + rotateLeft(c + funcF(d, a, b) + x[10 + i * 16] - 0xa44f, 17);

        b = c + rotateLeft(b + funcF(c, d, a) + x[11 + i * 16] - 0x76a32842, 22);

        a = b + rotateLeft(a + funcF(b, c, d) + x[12 + i * 16] + 0x6b901122, 7);

        d = a + rotateLeft(d + funcF(a, b, c) + x[13 + i * 16] - 0x2678e6d, 12);

        c = d + rotateLeft(c + funcF(d, a, b) + x[14 + i * 16] - 0x5986bc72, 17);

        b = c + rotateLeft(b + funcF(c, d, a) + x[15 + i * 16] + 0x49b40821, 22);
    }

    /**
     * Round two uses G and visits words from 1 stepping by 5 modulo 16 (1, 6, 11, 0, 5, ...), with
     * shifts 5, 9, 14, 20.
     */
    private void roundTwo(int i) {
        a = b + rotateLeft(a + funcG(b, c, d) + x[1 + i * 16] - 0x9e1da9e, 5);

        d = a + rotateLeft(d + funcG(a, b, c) + x[6 + i * 16] - 0x3fbf4cc0, 9);

        c = d + rotateLeft(c + funcG(d, a, b) + x[11 + i * 16] + 0x265e5a51, 14);

        b = c + rotateLeft(b + funcG(c, d, a) + x[i * 16] - 0x16493856, 20);

        a = b + rotateLeft(a + funcG(b, c, d) + x[5 + i * 16] - 0x29d0efa3, 5);

        d = a + rotateLeft(d + funcG(a, b, c) + x[10 + i * 16] + 0x2441453, 9);

        c = d + rotateLeft(c + funcG(d, a, b) + x[15 + i * 16] - 0x275e197f, 14);

        b = c + rotateLeft(b + funcG(c, d, a) + x[4 + i * 16] - 0x182c0438, 20);

        a = b + rotateLeft(a + funcG(b, c, d) + x[9 + i * 16] + 0x21e1cde6, 5);

        d = a + rotateLeft(d + funcG(a, b, c) + x[14 + i * 16] - 0x3cc8f82a, 9);

        c = d + rotateLeft(c + funcG(d, a, b) + x[3 + i * 16] - 0xb2af279, 14);

        b = c + rotateLeft(b + funcG(c, d, a) + x[8 + i * 16] + 0x455a14ed, 20);

        a = b + rotateLeft(a + funcG(b, c, d) + x[13 + i * 16] - 0x561c16fb, 5);

        d = a + rotateLeft(d + funcG(a, b, c) + x[2 + i * 16] - 0x3105c08, 9);

        c = d + rotateLeft(c + funcG(d, a, b) + x[7 + i * 16] + 0x676f02d9, 14);

        b = c + rotateLeft(b + funcG(c, d, a) + x[12 + i * 16] - 0x72d5b376, 20);
    }

    /**
     * Round three uses H and visits words from 5 stepping by 3 (5, 8, 11, 14, 1, ...), with shifts
     * 4, 11, 16, 23.
     */
    private void roundThree(int i) {
        a = b + rotateLeft(a + funcH(b, c, d) + x[5 + i * 16] - 0x5c6be, 4);

        d = a + rotateLeft(d + funcH(a, b, c) + x[8 + i * 16] - 0x788e097f, 11);

        c = d + rotateLeft(c + funcH(d, a, b) + x[11 + i * 16] + 0x6d9d6122, 16);

        b = c + rotateLeft(b + funcH(c, d, a) + x[14 + i * 16] - 0x21ac7f4, 23);

        a = b + rotateLeft(a + funcH(b, c, d) + x[1 + i * 16] - 0x5b4115bc, 4);

        d = a + rotateLeft(d + funcH(a, b, c) + x[4 + i * 16] + 0x4bdecfa9, 11);

        c = d + rotateLeft(c + funcH(d, a, b) + x[7 + i * 16] - 0x944b4a0, 16);

        b = c + rotateLeft(b + funcH(c, d, a) + x[10 + i * 16] - 0x41404390, 23);

        a = b + rotateLeft(a + funcH(b, c, d) + x[13 + i * 16] + 0x289b7ec6, 4);

        d = a + rotateLeft(d + funcH(a, b, c) + x[i * 16] - 0x155ed806, 11);

        c = d + rotateLeft(c + funcH(d, a, b) + x[3 + i * 16] - 0x2b10cf7b, 16);

        b = c + rotateLeft(b + funcH(c, d, a) + x[6 + i * 16] + 0x4881d05, 23);

        a = b + rotateLeft(a + funcH(b, c, d) + x[9 + i * 16] - 0x262b2fc7, 4);

        d = a + rotateLeft(d + funcH(a, b, c) + x[12 + i * 16] - 0x1924661b, 11);

        c = d + rotateLeft(c + funcH(d, a, b) + x[15 + i * 16] + 0x1fa27cf8, 16);

        b = c + rotateLeft(b + funcH(c, d, a) + x[2 + i * 16] - 0x3b53a99b, 23);
    }

    private void roundFour(int i) {
        a = b + rotateLeft(a + funcI(b, c, d) + x[0 + i * 16] - 0xbd6ddbc, 6);

        d = a + rotateLeft(d + funcI(a, b, c) + x[7 + i * 16] + 0x432aff97, 10);

        c = d + rotateLeft(c + funcI(d, a, b) + x[14 + i * 16] - 0x546bdc59, 15);

        b = c + rotateLeft(b + funcI(c, d, a) + x[5 + i * 16] - 0x36c5fc7, 21);

        a = b + rotateLeft(a + funcI(b, c, d) + x[12 + i * 16] + 0x655b59c3, 6);

        d = a + rotateLeft(d + funcI(a, b, c) + x[3 + i * 16] - 0x70f3336e, 10);

        c = d + rotateLeft(c + funcI(d, a, b) + x[10 + i * 16] - 0x100b83, 15);

        b = c + rotateLeft(b + funcI(c, d, a) + x[1 + i * 16] - 0x7a7ba22f, 21);

        a = b + rotateLeft(a + funcI(b, c, d) + x[8 + i * 16] + 0x6fa87e4f, 6);

        d = a + rotateLeft(d + funcI(a, b, c) + x[15 + i * 16] - 0x1d31920, 10);

        c = d + rotateLeft(c + funcI(d, a, b) + x[6 + i * 16] - 0x5cfebcec, 15);

        b = c + rotateLeft(b + funcI(c, d, a) + x[13 + i * 16] + 0x4e0811a1, 21);

        a = b + rotateLeft(a + funcI(b, c, d) + x[4 + i * 16] - 0x8ac817e, 6);

        d = a + rotateLeft(d + funcI(a, b, c) + x[11 + i * 16] - 0x42c50dcb, 10);

        c = d + rotateLeft(c + funcI(d, a, b) + x[2 + i * 16] + 0x2ad7d2bb, 15);

        b = c + rotateLeft(b + funcI(c, d, a) + x[9 + i * 16] - 0x14792c6f, 21);
    }

    /**
     * Writes each byte of the word lowest first, high nibble then low: 0x01020304 gives
     * "04030201".
     */
    private static String wordToHex(int value) {
        String result = "";
        for (int j = 0; j < 4; j++) {
            result += Integer.toString((value >> 4) & 0xf, 16) + Integer.toString(value & 0xf, 16);
            value >>= 8;
        }
        return result;
    }

    private static BigInteger toBigInteger(final int a, final int b, final int c, final int d) {
        // Reads the 32-character hex digest as a non-negative 128-bit number, its first hex digit
        // becoming the top bits.
        return new BigInteger(digestToHex(a,b,c,d), 16);
    }

    // Base32
    // A-Z no I and O
    // 2-9 no 0 and 1
    private static boolean[] toBitArray(final int a, final int b, final int c, final int d) {
        // Entry i is bit i of that number, so entry 127 is the top bit of the first hex digit;
        // leading zero digits still yield false entries, keeping all 128.
        BigInteger bi = toBigInteger(a, b, c, d);
        boolean[] result = new boolean[128];
        for (int i = 0; i < 128; i++) {
            result[i] = bi.testBit(i);
        }
        return result;
    }

    /**
     * Reads bits from the highest index down, five at a time, each group choosing one of 32
     * characters. For 128 bits that is 25 full groups plus a last group of the 3 lowest bits,
     * value 0 to 7, giving 26 characters and, with the dashes, 31 in all.
     */
    public static String encode(final boolean[] bits) {
        String pEnCodingChars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

        int i = bits.length - 1;
        int c = 0;
        String result = "";
        int part;

        while (i >= 0) {
            part = 0;

            int j = 0;
            while (j < 5) {
                // At the end, missing bits are skipped rather than shifted in as zeros, so a short
                // last group keeps its low-order value.
                if (i-j >= 0)  {
                    part = part << 1;

                    if (bits[i-j]) {
                        part = part + 1;
                    }
                }

                j = j + 1;
            }

            result = result + pEnCodingChars.substring(part, part + 1);

            c = c + 1;

            // A dash follows every fifth character, including the 25th, so a 128-bit code ends
            // with one character after its last dash.
            if (c % 5 == 0) {
                result = result + "-";
            }

            i = i - 5;
        }

        return result;
    }

    /**
     * Each character adds its alphabet index as five more low bits: "AB" gives 0 * 32 + 1 = 1. A
     * character outside the alphabet adds -1, and more than six characters push the first bits out
     * of the int.
     */
    public static int decode(String encoded) {
        String pEnCodingChars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

        int result = 0;
        int i = 0;
        while (i < encoded.length()) {
            result = result << 5;
            result = result + pEnCodingChars.indexOf(encoded.substring(i, i + 1));
            i = i + 1;
        }

        return result;
    }

    public static String digestToHex(final int a, final int b, final int c, final int d) {
        return wordToHex(a) + wordToHex(b) + wordToHex(c) + wordToHex(d);
    }

    /**
     * Meaningful only after processBlocks; before it, this encodes the initial state.
     */
    public String getEncodedDigest() {
        return encode(toBitArray(a, b, c, d));
    }

    /**
     * 32 lowercase hex characters, word a first.
     */
    public String toString() {
        return digestToHex(a, b, c, d);
    }

    /**
     * Prints the hex digest of each fixed test string.
     */
    public static void main(String[] args) {

        String[] testVectors = {
                "",
                "a",
                "abc",
                "message digest",
                "abcdefghijklmnopqrstuvwxyz",
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789",
                "12345678901234567890123456789012345678901234567890123456789012345678901234567890",
                "01234567890123456789012345678901234567890123456789012345"
        };

        for (int i = 0; i < testVectors.length; i++) {
            MD5 md5 = new MD5(testVectors[i]);
            md5.processBlocks();
            System.out.println("MD5(\"" + testVectors[i] + "\") = " + md5);
        }
    }
}

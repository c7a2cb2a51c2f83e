/*
 * Turns a byte array into uppercase hexadecimal text, two characters per byte, high half first; an
 * empty array gives an empty string.
 */
package com.yq.dstzb;

public class CreateMd5 {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String byteArrayToHex(byte[] byteArray) {
        char[] resultCharArray = new char[byteArray.length * 2];
        int index = 0;
        for (byte b : byteArray) {
            // The shift binds before the mask, so a negative byte such as -1, widened to
            // 0xFFFFFFFF, still gives index 15, 'F'.
            resultCharArray[index++] = HEX_DIGITS[b >>> 4 & 0xf];
            resultCharArray[index++] = HEX_DIGITS[b & 0xf];
        }
        return new String(resultCharArray);
    }
}

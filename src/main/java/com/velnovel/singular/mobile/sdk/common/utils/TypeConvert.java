/*
 * Byte-array helpers for fixed-layout binary records: joining and slicing arrays, GBK text padded
 * to a fixed width, and packing and unpacking integers, shorts and chars. Multi-byte integers are
 * big-endian in getInt, shortToByteArray and getShortInt, but intToByteArray writes low byte
 * first. All methods are static and keep no state.
 */
package com.velnovel.singular.mobile.sdk.common.utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * <p>Description: TypeConvert </p>
 */
public class TypeConvert {

    /**
     * byte数组的合并，把byte2追加到byte1的尾部
     *
     * @param byte1
     * @param byte2
     * @return
     */
    public static byte[] mergeByteArray(byte[] byte1, byte[] byte2) {
        // Returns a new array; neither input is changed. Either argument being null throws
        // NullPointerException.
        byte[] byte3 = new byte[byte1.length + byte2.length];
        System.arraycopy(byte1, 0, byte3, 0, byte1.length);
        System.arraycopy(byte2, 0, byte3, byte1.length, byte2.length);
        return byte3;
    }

    /**
     * 把一个byte[] 切割成多个byte[]
     *
     * @param buff
     * @param length
     * @return
     */
    public static ArrayList<byte[]> sliceByteArray(byte[] buff, int[] length) {
        // Cuts consecutive pieces from the front of buff; for lengths {2,3} the pieces are bytes
        // 0-1 and 2-4. Bytes past the summed lengths are ignored, and a sum larger than buff makes
        // arraycopy throw.
        ArrayList<byte[]> result = new ArrayList<>(length.length);
        int index = 0;
        for (int i = 0; i < length.length; i++) {
            byte[] temp = new byte[length[i]];
            System.arraycopy(buff, index, temp, 0, length[i]);
            result.add(temp);
            index = index + length[i];
        }
        return result;
    }

    /**
     * 将name按GBK编码，并补零到固定字节大小buffLen
     *
     * @param name
     * @param buffLen
     * @return
     */
    public static byte[] getGBKByte(String name, int buffLen) {
        // If GBK is unsupported, buff stays a single zero byte and is still padded.
        byte[] buff = new byte[1];
        try {
            buff = name.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Pads with zero bytes on the right. Text longer than buffLen gives a negative size and
        // throws NegativeArraySizeException.
        byte[] result = mergeByteArray(buff, new byte[buffLen - buff.length]);
        return result;
    }

    public static String getGBKString(byte[] buff, int len) {
        String result = null;
        try {
            result = new String(buff, 0, len, "GBK");
            // trim() also strips the zero bytes of padding that getGBKByte added.
            result = result.trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将byte[]转换成int， <b>此方法要求byte size不超过4</b>
     *
     * @param bytes
     * @param count 取byte数组的前count个byte进行转换。
     * @return
     */
    public static int getInt(byte[] bytes, int count) {
        if (bytes == null) {
            throw new IllegalArgumentException("byte array is null!");
        }

        if (count > 4) {
            throw new IllegalArgumentException("byte array size > 4 !");
        }

        // Big-endian: {0x01, 0x02} with count 2 gives 0x0102 = 258. A count of 0 or less returns
        // 0.
        int ret = 0;
        for (int i = 0; i < count; i++) {
            ret <<= 8;
            ret |= bytes[i] & 0xFF;
        }
        return ret;
    }

    /**
     * 将int转化为长度为4的byte数组（低字节在前）
     *
     * @param a
     * @return 长度为4的byte数组
     */

    public static byte[] intToByteArray(int a) {
        try {
            // Little-endian: 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
            byte[] b = new byte[4];
            for (int i = 0; i < b.length; i++) {
                b[i] = (byte) (a & 0xFF);
                a >>= 8;
            }
            return b;
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] shortToByteArray(short a) {
        byte[] b = new byte[2];
        for (int i = 0; i < 2; i++) {
            // Offset is 8 for b[0] and 0 for b[1], so the high byte comes first.
            int offset = (b.length - 1 - i) * 8;
            b[i] = (byte) ((a >>> offset) & 0xFF);
        }
        return b;
    }

    public static int getShortInt(byte[] data) {
        // The cast to short sign-extends: {0xFF, 0xFE} gives -2.
        return (short) (((data[0] & 0xFF) << 8) |
                (data[1] & 0xFF));
    }

    public static byte[] charToByteArray(char c) {
        try {
            byte[] b = new byte[1];
            // Only the low 8 bits of c are kept.
            b[0] = (byte) c;
            return b;
        } catch (Exception e) {
            return null;
        }
    }


    private static char getChar(byte[] data) {
        // The byte is sign-extended, so a byte of -1 yields char 0xFFFF and getCharInt returns
        // 65535.
        return (char) data[0];
    }

    public static int getCharInt(byte[] data) {
        return getChar(data);
    }

    /**
     * 将字节数组转换为16进制的字符串。
     *
     * @param b
     * @return
     */
    public static String byteToHexString(byte[] b) {
        // Each byte becomes two lowercase hex digits, for example {0x0A, 0xFF} gives "0aff". An
        // empty array gives "" and null gives null.
        String result = "";
        if (b != null && b.length >= 0) {
            for (int i = 0; i < b.length; i++) {
                int temp = (0xFF & b[i]);
                String tempStr = Integer.toHexString(temp);
                if (tempStr.length() < 2) {
                    result += 0;
                }
                result += tempStr;
            }
            return result;
        }
        return null;
    }
}

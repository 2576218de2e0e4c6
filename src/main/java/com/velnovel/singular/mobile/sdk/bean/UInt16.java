/*
 * Holds two bytes as a big-endian 16-bit value, high byte first. It also offers static helpers
 * that combine raw bytes into unsigned, signed or multi-byte integers.
 */
package com.velnovel.singular.mobile.sdk.bean;

public class UInt16 {
    byte[] uInt16 = new byte[2];

    public UInt16(byte byteH, byte byteL) {
        uInt16[0] = byteH;
        uInt16[1] = byteL;
    }

    public byte getByteH() {
        byte ret = 0;
        try {
            ret = uInt16[0];
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return ret;
    }

    public byte getByteL() {
        byte ret = 0;
        try {
            ret = uInt16[1];
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return ret;
    }

    /**
     * Reads the pair as unsigned, so the result is always in 0..65535.
     */
    public int getIntValue() {
        int ret = 0;
        try {
            ret = UInt16.getIntValue(uInt16[0], uInt16[1]);
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return ret;
    }

    public char getChar() {
        char ret = 0;
        try {
            ret = (char) UInt16.getIntValue(uInt16[0], uInt16[1]);
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return ret;
    }

    /**
     * Gives two uppercase hex digits per byte, high byte first, zero-padded; e.g. bytes 0x0A, 0xFF
     * give "0AFF".
     */
    public String toHexString() {
        StringBuilder sb = new StringBuilder(uInt16.length);
        String sTemp;
        for (byte aUInt16 : uInt16) {
            sTemp = Integer.toHexString(0xFF & aUInt16);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    public static int getIntValue(byte b0, byte b1) {
        // Masking with 0xff stops sign extension, since byte -1 would otherwise widen to
        // 0xFFFFFFFF; e.g. (0x01, (byte) 0x80) gives 256 + 128 = 384.
        return ((b0 & 0x0000ff) << 8) | (b1 & 0x0000ff);
    }

    public static short getShortInt(byte b0, byte b1) {
        return (short) (((b0 & 0x0000ff) << 8) | (b1 & 0x0000ff));
    }

    public static int getShortValue(byte b0, byte b1) {
        // Signed reading of the same bits: 0xFF, 0xFE gives 65534, which is above 32767, so the
        // result is 65534 - 65536 = -2.
        int result = ((b0 & 0x0000ff) << 8) | (b1 & 0x0000ff);
        return result > 32767 ? result - 65536 : result;
    }

    /**
     * Accumulates the first length bytes big-endian. Length above 4 is refused because an int
     * holds four bytes, and length 0 yields 0. With length 4 a high top bit makes the result
     * negative.
     */
    public static int getInt(byte[] bys,int length) {
        if (bys == null) {
            throw new IllegalArgumentException("byte array is null!");
        }
        if (length > 4) {
            throw new IllegalArgumentException("byte array size > 4 !");
        }
        int res = 0;
        for (int i = 0;i < length;i ++) {
            res <<= 8;
            res |= (bys[i] & 0xff);
        }
        return res;
    }

    /**
     * Keeps only the low 16 bits; e.g. -1 gives 65535 and 70000 gives 70000 - 65536 = 4464.
     */
    public static int getUint16(int value) {
        return value & ((1 << 16) - 1);
    }
}

/*
 * Converts a 64-bit device id to and from text of eight hex byte pairs joined by dashes, most
 * significant byte first. The string constructor splits on dashes and packs each pair into its
 * byte position counted from the right. toString reverses this, so 0x0102 prints as
 * 00-00-00-00-00-00-01-02.
 */
package com.wellania.alarmguard.manager.model;

public class DeviceId {
    private final static int MAX_LEN = 8;

    private long m_data;

    private String convertToChar(long ui8) {
        byte uint4 = (byte)((ui8 & 0xf0) >> 4);
        String ret = "" + convertToCharacter(uint4);

        uint4 = (byte)((ui8 & 0xf));
        ret += convertToCharacter(uint4);

        return ret;
    }

    /**
     * A field that is not exactly two characters yields 0, and a character outside 0-9, a-f and
     * A-F counts as 0.
     */
    private int convertToField(final String str) {
        int ret = 0;

        if (str.length() == 2) {
            ret = convertToNumber(str.getBytes()[0]) << 4;
            ret |= convertToNumber(str.getBytes()[1]);
        }

        return ret;
    }

    private long convertToInt64(final String str) {
        long ret = 0;
        String []splits = str.split("-");

        int base = 0;
        // Walks the fields from last to first, shifting each by 8 more bits, so 01-02 gives
        // 0x0102.
        for (int i = splits.length - 1; i >= 0; i--) {
            long ui8 = convertToField(splits[i]);
            if (base == 0) {
                ret = ui8;
            }
            else {
                ret |= (ui8 << base);
            }
            base += 8;
        }

        return ret;
    }

    private String convertToString(long ui8) {
        String ret = "";

        for (int i = MAX_LEN - 1; i >= 0; i--) {
            long pos = (i == 0) ? (ui8 & 0xff) : ((ui8 >> (8 * i)) & 0xff);
            ret += convertToChar(pos);
            if (i != 0) {
                ret += "-";
            }
        }
        return ret;
    }

    public static boolean isValid(long devId) {
        return devId != 0;
    }

    public DeviceId(long data) {
        m_data = data;
    }

    public DeviceId(final String data) {
        if (data == null) {
            m_data = 0;
        }
        else {
            m_data = convertToInt64(data);
        }
    }

    public long getProductId() {
        // Keeps only bits 24 to 31, in place; for example, 0x12345678 gives 0x12000000.
        return ((m_data >> (24)) & 0xffL) << 24;
    }

    public long toInt64() {
        return m_data;
    }

    @Override
    public String toString() {
        return convertToString(m_data);
    }

    public boolean isValid() {
        return m_data != 0;
    }

    private char convertToCharacter(byte in) {
        char ret = 0;
        // Digits above 9 map to the upper-case letters A to F.
        if (in <= 9) {
            ret = (char)(in + 48); // ascii
        }
        else if (in >= 10 && in <= 15) {
            ret = (char)(in + 55); // ascii
        }

        return ret;
    }

    private int convertToNumber(byte ch) {
        int ret =  0;
        if (ch >= 48 && ch <= 57) {
            ret = ch - 48;
        }
        else if (ch >= 97 && ch <= 102) {
            ret = ch - 87;
        }
        else if (ch >= 65 && ch <= 70) {
            ret = ch - 87 + 32; // ascii
        }
        return ret;
    }
}

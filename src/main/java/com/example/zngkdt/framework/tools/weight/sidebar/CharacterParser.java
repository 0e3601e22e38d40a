/*
 * Maps Chinese characters to lowercase pinyin initials. getSelling passes ASCII through and sends
 * every other character to getFirstLetter, which encodes it in GB2312 and finds the letter range
 * holding its two-byte code. Characters outside every range are kept unchanged.
 */
package com.example.zngkdt.framework.tools.weight.sidebar;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母，按GB2312一级汉字的编码区间查找
 */
public class CharacterParser {
    // 各字母开始的GB2312编码
    private static final int[] codes = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA,
            0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * 23 letters against 24 boundaries: letter i covers [codes[i], codes[i+1]), and the last entry
     * of codes only closes the final range.
     */
    private static final String letters = "abcdefghjklmnopqrstwxyz";
    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * 把汉字换成拼音首字母，其它字符不变
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            buffer.append(c < 0x80 ? c : getFirstLetter(c));
        }
        return buffer.toString();
    }

    private char getFirstLetter(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            // A character GB2312 cannot encode becomes one replacement byte, so it skips the
            // lookup.
            if (bytes.length == 2) {
                // Both bytes are masked to unsigned and joined high byte first. For example, 0xB0
                // and 0xC0 give 0xB0C0, which falls in [0xB0A1, 0xB0C5) and yields 'a'.
                int code = ((bytes[0] & 0xff) << 8) + (bytes[1] & 0xff);
                for (int i = 0; i < letters.length(); i++) {
                    if (code >= codes[i] && code < codes[i + 1]) {
                        return letters.charAt(i);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return c;
    }
}

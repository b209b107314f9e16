/*
 * Rounds the amount to fen (hundredths) and spells the whole yuan in groups of four digits, each
 * followed by its group name. Then it appends jiao and fen, or 整 when both are zero.
 */
package com.dt.cd.oaapplication.util;

/**
 * Amounts of money in Chinese capital numerals, as written on contracts and receipts.
 */
public class MoneyFormat {
    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] GROUPS = {"", "万", "亿", "万亿"};

    /** E.g. 1203.5 gives 壹仟贰佰零叁元伍角, 100 gives 壹佰元整; a negative amount starts with 负. */
    public static String digitUppercase(double n) {
        String head = n < 0 ? "负" : "";
        // Rounds to the nearest fen: 1203.456 gives 120346 fen, that is yuan 1203, jiao 4, fen 6.
        long fen = Math.round(Math.abs(n) * 100);
        long yuan = fen / 100;
        int jiao = (int) (fen / 10 % 10);
        int cent = (int) (fen % 10);
        StringBuilder s = new StringBuilder();
        int lower = 0;
        for (int g = 0; yuan > 0; g++, yuan /= 10000) {
            int part = (int) (yuan % 10000);
            StringBuilder p = new StringBuilder();
            // Reads a group's digits from the units upward; runs of zeros between non-zero digits
            // become one 零, and leading 零 are trimmed after, so 1003 gives 壹仟零叁.
            for (int u = 0, rest = part; u < 4; u++, rest /= 10) {
                int d = rest % 10;
                if (d != 0) {
                    p.insert(0, DIGITS[d] + UNITS[u]);
                } else if (p.length() > 0 && p.charAt(0) != '零') {
                    p.insert(0, "零");
                }
            }
            while (p.length() > 0 && p.charAt(0) == '零') {
                p.deleteCharAt(0);
            }
            if (p.length() > 0) {
                // Joins groups with 零 when the lower group is under 1000, so 10005 gives 壹万零伍, and
                // 100000005, with an empty middle group, gives 壹亿零伍.
                if (s.length() > 0 && lower < 1000) {
                    s.insert(0, "零");
                }
                s.insert(0, p.append(GROUPS[g]));
            }
            lower = part;
        }
        if (s.length() > 0) {
            s.append("元");
        }
        if (jiao == 0 && cent == 0) {
            // A zero amount gives 零元整.
            return head + (s.length() == 0 ? "零元" : s) + "整";
        }
        if (jiao > 0) {
            s.append(DIGITS[jiao]).append("角");
        } else if (s.length() > 0) {
            s.append("零");
        }
        if (cent > 0) {
            s.append(DIGITS[cent]).append("分");
        }
        return head + s;
    }
}

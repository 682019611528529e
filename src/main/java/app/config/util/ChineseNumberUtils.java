package app.config.util;

public class ChineseNumberUtils {
    /** A whole number written digit by digit in Chinese numerals, as years are: 4721 gives 四七二一. */
    public static String toChinese(int number) {
        StringBuilder sb = new StringBuilder();
        for (char c : String.valueOf(number).toCharArray()) {
            sb.append("〇一二三四五六七八九".charAt(c - '0'));
        }
        return sb.toString();
    }
}

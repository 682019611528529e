package util.calc;

/**
 * An amount of money in Chinese capital numerals (大写金额), e.g. "1,234.56" gives
 * 壹仟贰佰叁拾肆元伍角陆分. Grouping commas are ignored; at most 16 integer digits and the first two
 * decimals (角, 分) are read.
 */
public class CapitalAmountUtils {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] GROUPS = {"", "万", "亿", "万"};

    public static String toCapitalAmount(String amount) {
        if (amount == null) return "";
        String s = amount.replace(",", "");
        int point = s.indexOf('.');
        String integer = point < 0 ? s : s.substring(0, point);
        String fraction = point < 0 ? "" : s.substring(point + 1);
        integer = integer.replaceFirst("^0+", "");

        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        int len = integer.length();
        for (int i = 0; i < len; i++) {
            int d = integer.charAt(i) - '0';
            int pos = len - 1 - i;
            if (d == 0) {
                zero = true;
            } else {
                if (zero) sb.append(DIGITS[0]);
                zero = false;
                sb.append(DIGITS[d]).append(UNITS[pos % 4]);
            }
            if (pos % 4 == 0 && pos > 0) {
                // A group unit is written when its four digits hold a non-zero one; 亿 also when
                // only a higher group does (1 0000 0000 0000 is 壹万亿).
                boolean groupZero = Integer.parseInt(integer.substring(Math.max(0, i - 3), i + 1)) == 0;
                if (!groupZero || (pos == 8 && len > 12)) sb.append(GROUPS[pos / 4]);
            }
        }
        if (len > 0) sb.append("元");

        int jiao = fraction.length() > 0 ? fraction.charAt(0) - '0' : 0;
        int fen = fraction.length() > 1 ? fraction.charAt(1) - '0' : 0;
        if (jiao > 0) sb.append(DIGITS[jiao]).append("角");
        if (fen > 0) {
            if (jiao == 0 && len > 0) sb.append(DIGITS[0]);
            sb.append(DIGITS[fen]).append("分");
        }
        return sb.length() == 0 ? "零元" : sb.toString();
    }
}

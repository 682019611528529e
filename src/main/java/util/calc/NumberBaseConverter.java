/*
 * Converts a number string from base ix to base iy, splitting it at the first '.', converting the
 * integer part through BigInteger and any fraction through FractionConverter.
 */
package util.calc;

import java.math.BigInteger;

/**
 * 不同进制数的转换
 * 
 */
public class NumberBaseConverter {

	/**
	 * 将一个数字从某一进制转换为另一进制 parameter 输入参数(ix,iy,s),代表将一个ix进制的数字转换为iy进制，s是这个数字字符串
	 * return 返回一个String类型，即转化结果
	 */
	public static String convertNumberBase(int ix, int iy, String s) {
		String integer;
		if (s.contains(".")) {
			integer = s.substring(0, s.indexOf("."));
		} else {
			integer = s;
		}
		boolean negative = integer.startsWith("-");
		// An empty integer part, as in ".5", is left empty.
		if (!integer.equals("")) {
			BigInteger d = new BigInteger(integer, ix);
			integer = d.toString(iy);
			integer = integer.toUpperCase();
		}

		if (s.contains(".")) {
			// 小数的部分
			String dig = "0" + s.substring(s.indexOf("."));
			if (Double.valueOf(FractionConverter.toDecimalFraction(dig, ix)) == 0) {
				return integer;
			} else {
				// 先转成10进制再转成其它进制
				if (ix != 10) {
					dig = FractionConverter.toDecimalFraction(dig, ix);
					System.out.println(" = " + dig);
				}
				dig = FractionConverter.toRadixFraction(dig, iy);
				if (integer.equals("")) {
					return "0" + dig.substring(1);
				} else {
					// BigInteger turns "-0" into "0", so the sign is put back here; base 10
					// "2.625" to base 2 gives "10" + ".101".
					return (negative && integer.equals("0") ? "-" : "") + integer + dig.substring(1);
				}
			}
		} else {
			return integer;
		}
	}

}

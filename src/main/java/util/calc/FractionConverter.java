/*
 * Converts the fractional part of a number between bases by way of base 10. toDecimalFraction sums
 * the weighted digits of a "0.xxx" string, and toRadixFraction repeatedly multiplies a decimal
 * fraction by the target base to peel off digits. Both work in double, so results carry binary
 * floating-point rounding.
 */
package util.calc;

/**
 * 进制转换（小数）
 * 
 */
public class FractionConverter {
	/**
	 * 把小数转变为十进制 parameter 输入参数(x,y),将一个y进制的小数转变为10进制，x这个小数字符串 return 返回一个String类型即转换结果
	 */
	static public String toDecimalFraction(String x, int y) {
		double num = 0;
		if (y == 16) {
			// Starting at index 2 skips "0.", and the weight y^(1-i) makes the first digit worth
			// 1/y: "0.A" in base 16 gives 10/16, returned as "0.625".
			for (int i = 2; i < x.length(); i++) {
				String str = x.substring(i, i + 1);
				if (str.equals("A")) {
					num += Math.pow(y, 2 - i - 1) * 10;
				} else if (str.equals("B")) {
					num += Math.pow(y, 2 - i - 1) * 11;
				} else if (str.equals("C")) {
					num += Math.pow(y, 2 - i - 1) * 12;
				} else if (str.equals("D")) {
					num += Math.pow(y, 2 - i - 1) * 13;
				} else if (str.equals("E")) {
					num += Math.pow(y, 2 - i - 1) * 14;
				} else if (str.equals("F")) {
					num += Math.pow(y, 2 - i - 1) * 15;
				} else {
					double temp = Double.valueOf(str);
					num += Math.pow(y, 2 - i - 1) * temp;
				}
			}
			return "" + num;
		}
		// Each character is read as one decimal digit, so "0.101" in base 2 gives 0.5 + 0.125 =
		// "0.625".
		for (int i = 2; i < x.length(); i++) {
			double temp = Double.valueOf(x.substring(i, i + 1));
			num += Math.pow(y, 2 - i - 1) * temp;
		}
		return "" + num;
	}

	/**
	 * 把小数转变为其他进制 parameter 输入参数(x,y),将一个小数x转变为y进制，而x是个十进制的小数 return 返回一个String类型即转换结果
	 */
	static public String toRadixFraction(String x, int y) {
		System.out.println(" str_before= " + x);
		Double num = Double.valueOf(x);
		int num_current;
		String str_result = "0.";
		int accuracy;
		if (y == 2) {
			accuracy = 40;
		} else if (y == 8) {
			accuracy = 30;
		} else if (y == 10) {
			accuracy = 25;
		} else {
			accuracy = 20;
		}
		if (y == 16) {
			for (int i = 0; i < accuracy; i++) {
				// The whole part of num times y is the next digit, and the rest carries on: 0.625
				// in base 16 gives 10, written "A", with remainder 0, so the result is "0.A".
				num = num * y;
				num_current = (int) Math.floor(num);
				num = num - num_current;
				if (num_current == 10) {
					str_result = str_result + "A";
				} else if (num_current == 11) {
					str_result = str_result + "B";
				} else if (num_current == 12) {
					str_result = str_result + "C";
				} else if (num_current == 13) {
					str_result = str_result + "D";
				} else if (num_current == 14) {
					str_result = str_result + "E";
				} else if (num_current == 15) {
					str_result = str_result + "F";
				} else {
					str_result = str_result + num_current;
				}
				// Setting i to accuracy ends the loop once the remainder is exactly 0; otherwise
				// digits stop at the cap chosen above.
				if (num == 0) {
					i = accuracy;
				}
			}
		} else {
			for (int i = 0; i < accuracy; i++) {
				System.out.println("+ i + ");
				// The input must be at least 0 and below 1 for each digit to stay below y; 0.625
				// in base 2 yields 1, 0, 1 and gives "0.101".
				num = num * y;
				System.out.println("middle = " + num);
				num_current = (int) Math.floor(num);
				System.out.println("num_current = " + num_current);
				num = num - num_current;
				System.out.println("middle = " + num);
				str_result = str_result + num_current;
				if (num == 0) {
					i = accuracy;
				}
			}
		}
		return str_result;
	}
}

/*
 * Checks the conversion of comma-grouped amounts into capital numerals, especially zero runs
 * across the 亿 and 万 groups and amounts below one yuan.
 */
package util.calc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CapitalAmountTest {

    @Test
    public void zerosAndGroups() {
        assertEquals("壹亿零壹元零伍分", CapitalAmountUtils.toCapitalAmount("100,000,001.05"));
        assertEquals("壹万亿零叁拾万元", CapitalAmountUtils.toCapitalAmount("1,000,000,300,000"));
        assertEquals("伍角", CapitalAmountUtils.toCapitalAmount("0.5"));
    }
}

/*
 * Names two button sets, each keeping its view ids in the order given: LATTER from f down to a,
 * CALCULATOR from 0 up to 9.
 */
package app.ui.round;

import com.dorvonix.ui.R;

public enum KeypadLayout {
    LATTER(R.id.calc_btn_f,R.id.calc_btn_e,R.id.calc_btn_d,R.id.calc_btn_c,
            R.id.calc_btn_b, R.id.calc_btn_a),
    CALCULATOR(R.id.calc_btn_0,R.id.calc_btn_1, R.id.calc_btn_2,
            R.id.calc_btn_3, R.id.calc_btn_4, R.id.calc_btn_5,
            R.id.calc_btn_6,R.id.calc_btn_7, R.id.calc_btn_8,
            R.id.calc_btn_9);

    public int[] buttonIds;

    KeypadLayout(int... ids) {
        this.buttonIds = ids;
    }
}

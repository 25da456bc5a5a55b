/*
 * Regex format checks for account input; isMobile accepts exactly 11 digits whose first is 1 and
 * second is 3 to 9.
 */
package com.dratetra.mall.common.utils;

public class PwdCheckUtil {

    public static boolean isMobile(String text) {
        return text.matches("^1[3-9]\\d{9}$");
    }

    // Letters and digits, 6 to 12 characters.
    public static boolean isPwd(String text) {
        return text.matches("^[A-Za-z0-9]{6,12}$");
    }
}

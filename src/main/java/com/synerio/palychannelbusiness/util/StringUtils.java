/*
 * Small text helpers for empty checks and phone masking.
 */
package com.synerio.palychannelbusiness.util;

/**
 * Text checks and formats.
 */
public class StringUtils {

    /**
     * True for null or "". Spaces count as text: input is checked as typed.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * An 11-digit phone number with its middle four digits hidden, e.g. 138****5678. Anything
     * else is returned unchanged.
     */
    public static String maskPhone(String phone) {
        // matches requires the whole string to be 11 digits, so spaces or a +86 prefix leave it
        // unmasked.
        if (phone == null || !phone.matches("\\d{11}")) {
            return phone;
        }
        // substring(7) keeps the last four digits.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}

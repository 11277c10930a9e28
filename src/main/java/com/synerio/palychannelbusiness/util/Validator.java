/*
 * Each check runs a precompiled Pattern with matches(), so the whole input must fit; a match on
 * part of it never passes.
 */
package com.synerio.palychannelbusiness.util;

import java.util.regex.Pattern;

/**
 * Format checks of user input. Every check answers false for null, and none trims its input.
 */
public class Validator {

    /**
     * Only the leading 1 and the length are checked; the digits after it are not restricted.
     */
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    /** Chinese characters, parts of a minority name joined by "·". */
    private static final Pattern CHINESE_NAME = Pattern.compile("[\\u4e00-\\u9fa5]+(\\u00b7[\\u4e00-\\u9fa5]+)*");

    /** Latin letters, words separated by single spaces. */
    private static final Pattern LATIN_NAME = Pattern.compile("[A-Za-z]+( [A-Za-z]+)*");

    /**
     * ASCII letters and digits, any length; an empty string fails because + needs at least one
     * character.
     */
    private static final Pattern ACCOUNT = Pattern.compile("[A-Za-z0-9]+");

    /**
     * Only the length is checked; no checksum is verified.
     */
    private static final Pattern BANK_CARD = Pattern.compile("\\d{12,19}");

    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhone(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    /**
     * A person's real name: 2 to 20 Chinese characters (with "·" between parts), or 2 to 40 Latin
     * letters with single spaces between words.
     */
    public static boolean isName(String s) {
        if (s == null) {
            return false;
        }
        if (CHINESE_NAME.matcher(s).matches()) {
            // Length is checked only after the shape matches: a single 王 fits the pattern but
            // fails here, and "·" counts toward the 20.
            return s.length() >= 2 && s.length() <= 20;
        }
        // Text that is not a Chinese name falls through to the Latin pattern, so mixed scripts
        // fail both.
        return LATIN_NAME.matcher(s).matches() && s.length() >= 2 && s.length() <= 40;
    }

    /**
     * A login account: letters and digits only.
     */
    public static boolean isAccount(String s) {
        return s != null && ACCOUNT.matcher(s).matches();
    }

    /**
     * A bank card number: 12 to 19 digits.
     */
    public static boolean isBankCard(String s) {
        return s != null && BANK_CARD.matcher(s).matches();
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }
}

/*
 * Returns BankCardCheck's bank name for the characters of binChars from offset to the array's end.
 */
package com.jalvevo.wanna.utils;

/**
 * Bank name from a card number's leading digits (the BIN table of BankCardCheck).
 */
public class BankInfo {

    public static String getNameOfBank(char[] binChars, int offset) {
        return BankCardCheck.checkBankName(new String(binChars, offset, binChars.length - offset));
    }
}

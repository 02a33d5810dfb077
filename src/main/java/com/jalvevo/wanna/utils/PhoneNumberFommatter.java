/*
 * Strips dashes, spaces and every "+86" occurrence from a phone number.
 */
package com.jalvevo.wanna.utils;

public class PhoneNumberFommatter {

	public static String NumberFommatter(String Number){

		return Number.replace("-", "").replace(" ", "").replace("+86", "");
	}

}

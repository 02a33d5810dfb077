/*
 * Holds distinct int request codes in one place, so the code that starts a request and the code
 * that handles its result can match them.
 */
package com.jalvevo.wanna.activity.chat.utils;

public class DeConstants {
	
	public final static int SEARCH_REQUESTCODE= 1002;
	
	public final static int PERSONAL_REQUESTCODE= 1003;
	
	public final static int DELETE_USERNAME_REQUESTCODE= 1007;

}

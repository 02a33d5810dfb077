/*
 * Declares an empty serializable type with a fixed serialVersionUID.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;

public class AAAclass implements Serializable{
	private static final long serialVersionUID = 7759177193904300075L;
}

/*
 * Groups rating guidance by star level: five StarsHints slots, one for each rating from one to
 * five, and each slot pairs a hint string with a list of content strings.
 */
package com.jalvevo.wanna.bean.measure;

import java.util.ArrayList;

public class EvaluationHints {

	public static class StarsHints {
		private String hint;
		private ArrayList<String> contents;
		
		public String getHint() {
			return hint;
		}
		public ArrayList<String> getContents() {
			return contents;
		}
		public void setHint(String hint) {
			this.hint = hint;
		}
		public void setContents(ArrayList<String> contents) {
			this.contents = contents;
		}
		
	}
	
	/**
	 * These five fields are package-private and have no setters, so only same-package code or
	 * field-based deserialization can fill them; until then each getter returns null.
	 */
	StarsHints oneStar;
	StarsHints twoStar;
	StarsHints threeStar;
	StarsHints fourStar;
	StarsHints fiveStar;
	
	public StarsHints getOneStar() {
		return oneStar;
	}
	public StarsHints getTwoStar() {
		return twoStar;
	}
	public StarsHints getThreeStar() {
		return threeStar;
	}
	public StarsHints getFourStar() {
		return fourStar;
	}
	public StarsHints getFiveStar() {
		return fiveStar;
	}
}

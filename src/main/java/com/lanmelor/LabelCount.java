package com.lanmelor;

/**
 * Plain holder with public fields. Defaults are 0 and null.
 */
public class LabelCount {
	public int count;
	public String label;
	public int errorCode;
	
	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}
	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}
}

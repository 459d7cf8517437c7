/*
 * Holds one named test setting as a key and a string value; SequenceIRTScored reads MinTheta,
 * MaxTheta and ThetaIncrement from such values and parses them as floats.
 */
package irt;

import java.io.Serializable;

public class TestProperty implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String pKey;
	private String pValue;
	
	public TestProperty(String key, String value){
		pKey = key;
		pValue = value;
	}
		
	public final String getKey() {
		return pKey;
	}
	
	public final void setKey(String key) {
		this.pKey = key;
	}
	
	public final String getValue() {
		return pValue;
	}

	public final void setValue(String value) {
		this.pValue = value;
	}	
	
}

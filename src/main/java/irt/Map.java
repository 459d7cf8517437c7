package irt;

import java.io.Serializable;

/**
 * This holds one threshold of a calibration together with its step order and response OID.
 * Ordering uses the threshold only.
 */
public class Map implements Comparable<Map>, Serializable {
	
	/************************************************************************** 
										Members
	**************************************************************************/	
	private static final long serialVersionUID = 1L;
	
	private int pStepOrder;
	private String pItemResponseOID;
	private float pThreshold;
	
	/************************************************************************** 
										Constructors
	**************************************************************************/	
	public Map(float threshold, int mapItemResponseStepOrder, String pItemResponseOID){
		
		pThreshold = threshold; 
		this.pStepOrder = mapItemResponseStepOrder;
		this.pItemResponseOID = pItemResponseOID;
		
	}
	
	/************************************************************************** 
										Methods
	**************************************************************************/		
	/**
	 * Gets the StepOrder value associated with the threshold.
	 * @return StepOrder
	 */
	public final int getStepOrder() {
		
		return this.pStepOrder;
		
	}
	
	/**
	 * Sets the Step Order that is associated with the current threshold
	 * property.
	 * @param order The value to be added.
	 */
	public final void setStepOrder(int order) {
		
		this.pStepOrder = order;
		
	}
	
	/**
	 * Returns a response OID associated with the threshold property
	 * @return the response OID
	 */
	public final String getItemResponseOID() {
		
		return this.pItemResponseOID;
		
	}
	
	/**
	 * Sets a response OID associated with the threshold property
	 * @param pItemResponseOID the response OID
	 */
	public final void setItemResponseOID(String pItemResponseOID) {
		
		this.pItemResponseOID = pItemResponseOID;
		
	}
	
	/**
	 * Gets one threshold property in a collection of thresholds defined by an item 
	 * calibration associated response OID.
	 * @return Threshold
	 */
	public final float getThreshold() {
		
		return pThreshold;
		
	}
	
	/**
	 * Sets one threshold property in a collection of thresholds defined by an item 
	 * calibration associated response OID.
	 * @param value The value to be added.
	 */
	public final void setThreshold(float value) {
		
		pThreshold = value;
		
	}
	
	@Override
	public final int compareTo(Map object) {
		
		// Maps sort ascending by threshold. Equal thresholds give 0, so a sorted set keeps one Map
		// per threshold value.
		if (pThreshold > object.getThreshold()) {
			return 1;
		}
		
		if (pThreshold == object.getThreshold()) {
			return 0;
		}
		
		// Only a NaN threshold gets past the first two checks, and it falls through to 0 as well.
		if ((pThreshold - object.getThreshold()) > 0) {
			return 1;
		}
		
		if ((pThreshold - object.getThreshold()) < 0) {
			return -1;
		}
		
		return 0;
		
	}
	
	

}

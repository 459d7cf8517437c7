/*
 * Pairs an item id with its information value, both changeable through setters, and orders
 * instances by that value in descending order. Sorting a list of them therefore puts the
 * highest-information item first.
 */
package irt;

import java.io.Serializable;

/**
 * A class for sorting and handling the resultset values of an item.
 */
public class ItemInformation implements Comparable<ItemInformation>, Serializable {

	/************************************************************************** 
										Members
	**************************************************************************/
	private static final long serialVersionUID = 1L;
	private double pInformation;
	private String pID; //id of item
	
	public ItemInformation(String id, double information) {
		pInformation= information;
		pID = id;
	}	
	
	public final String getID() {
		return pID;
	}
	
	public final void setID(String id) {
		
		pID = id;

	}
	
	public final double getInformation() {
		return pInformation;
	}
	
	public final void setInformation(double information) {
		
		pInformation = information;

	}
		
	/**
	 * Sort. Descending order.
	 */
	@Override
	public final int compareTo(ItemInformation o) {
		
		// For example, with values 2.5 and 1.0, 2.5 - 1.0 > 0 gives -1, so 2.5 sorts first. Equal
		// values, or NaN on either side, fall through both tests and give 0.
		if (pInformation - o.getInformation() > 0)
			return -1;
		
		if (pInformation - o.getInformation() < 0)
			return 1;

		return 0;
	}

}

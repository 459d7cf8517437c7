/*
 * Holds one element of an item: an OID, a text, an order kept as a string, and a sorted set of
 * response mappings that starts empty and is filled through getMapResponses. Elements compare by
 * the integer value of their order strings.
 */
package irt;

import java.io.Serializable;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * BL-internal constructs showing the form parameters imported from the item definition.
 *
 */
public class Element implements Comparable<Element>, Serializable{
	/** 
	 * serialVersionUID 
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Object definition
	 */
	private String pElementOID;
	private String pElementText;
	private String pElementOrder;
	private SortedSet<MapResponse> pMapResponses;
	
	public Element(String sElementOID, String sElementText, String sElementOrder) {
		pElementOID = sElementOID;
		pElementText = sElementText;
		pElementOrder = sElementOrder;
		// A TreeSet keeps the mappings in their own compareTo order and keeps just one of any that
		// compare equal.
		pMapResponses = new TreeSet<MapResponse>();
	}
	
	public final void setElementOID(String sElementOID) { this.pElementOID = sElementOID; }
	
	public final String getElementOID() { return pElementOID;  }
	
	public final void setElementText(String sElementText) { this.pElementText = sElementText; }
	
	public final String getElementText() { return pElementText; }
	
	public final void setElementOrder(String sElementOrder) { this.pElementOrder = sElementOrder; }

	public final String getElementOrder() { return pElementOrder; }
	
	public final SortedSet<MapResponse> getMapResponses() { return pMapResponses; }
	
	@Override
	public final int compareTo(Element other) {
		int iNullResult;
		iNullResult = Integer.parseInt(this.pElementOrder);
		iNullResult = Integer.parseInt(other.getElementOrder());
		// For example, orders "3" vs "1" give 1, "1" vs "3" give -1, and equal orders give 0; a
		// null or non-numeric order throws NumberFormatException.
		iNullResult = Integer.parseInt(this.pElementOrder) - Integer.parseInt(other.getElementOrder()) > 0.0 ? 1 : 0;
		return Integer.parseInt(this.pElementOrder) - Integer.parseInt(other.getElementOrder()) < 0.0 ? -1 : iNullResult;
	}
	
}

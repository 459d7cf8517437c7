package irt;

import java.io.Serializable;

/**
 * This is one answer option of an element: text, position, value and response OID, tied to a form
 * item OID. Ordering uses the position only.
 */
public class MapResponse implements Comparable<MapResponse>, Serializable {
	
	/************************************************************************** 
										Members
	**************************************************************************/
	private static final long serialVersionUID = 1L;
	
	private String pElementOID;
	private String pMapText;
	private String pPosition;
	/**
	 * The value is kept as text. IRTFunctions parses it as an int to rank responses, and it stops
	 * at the empty GUID value.
	 */
	private String pValue;
	private String pItemResponseOID;
	private String pFormItemOID;
	
	/************************************************************************** 
										Constructors
	**************************************************************************/	
	public MapResponse(String pMapItemOID, String pMapText, String pPosition, String pValue, String pItemResponseOID, String pFormItemOID) {
		
		// The constructor's pMapItemOID is stored as the element OID.
		this.pElementOID = pMapItemOID;
		this.pMapText = pMapText;
		this.pPosition = pPosition;
		this.pValue = pValue;
		this.pItemResponseOID = pItemResponseOID;
		this.pFormItemOID = pFormItemOID;
		
	}
	

	
	/************************************************************************** 
										Methods
	**************************************************************************/
	/**
	 * Sets the element OID.
	 * @param pMapItemOID
	 */
	public final void setElementOID(String pMapItemOID) {
		
		this.pElementOID = pMapItemOID;
		
	}
	
	/**
	 * Returns the element OID.
	 * @return the element OID
	 */
	public final String getElementOID() {
		
		return pElementOID;
		
	}
	
	/**
	 * Sets the map text.
	 * @param pMapText
	 */
	public final void setMapText(String pMapText) {
		
		this.pMapText = pMapText;
		
	}
	
	/**
	 * Gets the map text.
	 * @return the map text
	 */
	public final String getMapText() {
		
		return pMapText;
		
	}
	
	/**
	 * Sets the position of the map text.
	 * @param pPosition
	 */
	public final void setPosition(String pPosition) {
		
		this.pPosition = pPosition;
		
	}
	
	/**
	 * Gets the position of the map text.
	 * @return the position
	 */
	public final String getPosition() {
		
		return pPosition;
		
	}
	
	/**
	 * Sets the value.
	 * @param pValue
	 */
	public final void setValue(String pValue) {
		
		this.pValue = pValue;
		
	}
	
	/**
	 * Gets the value.
	 * @return the value
	 */
	public final String getValue() {
		
		return pValue;
		
	}
	
	/**
	 * Sets the item response OID.
	 * @param pMapItemResponseOID
	 */
	public final void setItemResponseOID(String pMapItemResponseOID) {
		
		this.pItemResponseOID = pMapItemResponseOID;
		
	}
	
	/**
	 * Gets the item response OID.
	 * @return the item response OID
	 */
	public final String getItemResponseOID() {
		
		return pItemResponseOID;
		
	}
	
	/**
	 * Sets the item oid for the Map object so that any map response can
	 * be tied back to an item oid for easy querying.
	 * @param pFormItemOID
	 */
	public final void setFormItemOID(String pFormItemOID) {
		
		this.pFormItemOID = pFormItemOID;
		
	}
	
	/**
	 * Gets the item oid for the Map object so that any map response can
	 * be tied back to an item oid for easy querying.
	 * @return the form item OID
	 */
	public final String getFormItemOID() {
		
		return pFormItemOID;
		
	}
	
	@Override
	public final int compareTo(MapResponse object) {
		
			Integer.parseInt(pPosition);
			Integer.parseInt(object.getPosition());
			
			// Positions are compared as ints, so a null or non-numeric position throws
			// NumberFormatException. Equal positions give 0, so a sorted set keeps only one
			// response per position.
			if ((Integer.parseInt(pPosition) - Integer.parseInt(object.getPosition()) > 0))
				return 1;
			
			if ((Integer.parseInt(pPosition) - Integer.parseInt(object.getPosition()) < 0))
				return -1;
			
			return 0;
		
	}

}

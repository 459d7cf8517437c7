package irt;

import java.io.Serializable;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Calibration objects contain item related calibration information including item stimulus properties used by the adaptive test engine for selection and scoring of items.
 *
 */
public class Calibration implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Discrimination parameter
	 */
	private float pAbility;
	
	/**
	 * identifier of the calibrated items
	 */
	private String pID;
	
	/**
	 * unique FormItemOID (OID from one item usage in a specific sequence) of the calibrated items. can be used to 'check/synchronize' between parameterfiles and itemstances.
	 */
	private String pFormItemOID;
	
	/**
	 * map of thresholds and their orders including the OID of related itemresponses
	 */ 
	private SortedSet<Map> pMaps;
	
	/**
	 * has this item already been administered
	 */
	private boolean pAdministered;
	
	/**
	 * Object constructor taking the item stimulus properties.
	 * <p>
	 * @param iAbility The discrimination parameter of the item
	 * @param sID The testable identifier of the calibrated item
	 * @param sFormItemOID The unique identifier of the individual item usage in a sequence
	 */
	public Calibration(float iAbility, String sID, String sFormItemOID){
		// pAbility is used as the slope a in the boundary curve 1/(1+exp(-a(theta - threshold)))
		// built in GradedResponseModel.setProbability.
		pAbility = iAbility;
		pID = sID;
		pFormItemOID = sFormItemOID;
		// The order of this set fixes the category order of the probability lists, so it must run
		// from the lowest to the highest threshold. Entries that compare equal collapse to one.
		pMaps = new TreeSet<Map>();
		// New items start unadministered. getNextItems only offers items whose flag is false, and
		// getPreviousItems clears the flag again on undo.
		pAdministered = false;
	}
	
	/**
	 * Returns the map of thresholds and corresponding item response OIDs.
	 * @return map of thresholds and their orders including the OID of related itemresponses
	  */ 
	public final SortedSet<Map> getMap(){ return pMaps; }
	
	/**
	 * Get method for the administered status
	 * @return administered status
	 */
	public final boolean getAdministered(){ return pAdministered; }
	
	/**
	 * Set method for the administered status
	 * @param bAdministered administered status of item
	 */
	public final void setAdministered(boolean bAdministered){ this.pAdministered = bAdministered; }
	
	/**
	 * Get method for the ID
	 * @return ID identifier of the calibrated items
	 */
	public final String getID(){return pID;}
	
	/**
	 * Set method for the ID
	 * @param sID identifier of the calibrated items
	 */
	public final void setID(String sID){this.pID = sID;}
	
	/**
	 * Get method for the FormItemOID
	 * @return sFormItemOID unique FormItemOID (OID from one item usage in a specific sequence) of the calibrated items
	 */	
	public final String getFormItemOID(){return pFormItemOID;}

	/**
	 * Set method for the FormItemOID
	 * @param sFormItemOID unique FormItemOID (OID from one item usage in a specific sequence) of the calibrated items
	 */	
	public final void setFormItemOID(String sFormItemOID){this.pFormItemOID = sFormItemOID;}

	/**
	 * Get method for the ability
	 * @return discrimination parameter
	 */	
	public final float getAbility(){return pAbility;}
	
	/**
	 * Set method for the ability
	 * @param iAbility discrimination parameter
	 */	
	public final void setAbility(float iAbility){this.pAbility = iAbility;}

}

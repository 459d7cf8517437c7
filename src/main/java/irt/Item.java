package irt;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.SortedSet;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * The Item class represents the application programming interface to which an item (question)
 * is presented by the Computerized Adaptive Testing (CAT) service in the form of 
 * an item prescribed by the Item Response Theory (IRT) algorithm. An Item contains zero or 
 * more Elements. These Elements, if they have responses to them, will contain 
 * one or more Responses.
 * 
 */
public class Item implements Comparable<Item>, Serializable {

	/************************************************************************** 
										Members
	**************************************************************************/
	private static final long serialVersionUID = 1L;
	
	/**
	 * pId holds the itemOID given to the constructor and is the same field that setFormID and
	 * getFormID use.
	 */
	private String pId;
	private String pFormItemOID;
	private SortedSet<Element> pElements;
	private String pOrder;
	private String pItemDataOID;
	private String pDateCreated;
	private String pAnswer; // When item is initially created, the default user response is null
	// use setAnswer to specify a non-null answer
	
	private double pTheta;
	private double pSE;
	
	private int pPosition;
	
	/************************************************************************** 
										Constructors
	**************************************************************************/
	public Item(String itemOID, String pElementOID, String pElementOrder) {
		pId = itemOID;
		// The constructor's pElementOID is stored as the form item OID.
		this.pFormItemOID = pElementOID;
		pOrder = pElementOrder;
		
		// pElements starts empty and is never replaced. getElements returns this set itself, so
		// callers add elements to it directly.
		pElements = new TreeSet<Element>();
	}
	
	/**
	 * The time is formatted as yyyy-MM-dd HH:mm:ss in the host's default time zone, and the zone
	 * is not written into the text.
	 */
	public static String getNow() {
		 Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 sdf.setTimeZone(TimeZone.getDefault());
		 return sdf.format(cal.getTime());
	}
	

	/************************************************************************** 
										Methods
	**************************************************************************/
	/**
	 * Returns the current level of theta from the algorithm
	 * @return The participant's current level of theta, as per the algorithm
	 */
	public final double getTheta() {
		return pTheta;
	}
	
	public final void setTheta(double Theta){
		pTheta = Theta;
	}
	
	/**
	 * The standard error pertaining to the current position of theta
	 * @return The standard error pertaining to the current position of theta
	 */
	public final double getSE() {
		return pSE;
	}
	
	public final void setSE(double SE){
		 pSE = SE;
	}
	
	/**
	 * @return The position of the item with respect to other items.
	 */
	public final int getPosition() {
		return pPosition;
	}
	
	public final void setPosition(int position) {
		pPosition = position;
	}
	
	public final String getItemDataOID() {
	
		return pItemDataOID;
		
	}
	
	public final void setItemDataOID(String itemDataOID) {
		
		// A null id gets a fresh RandomGUID string instead of staying null.
		if (itemDataOID == null) {
			
			pItemDataOID = new RandomGUID().toString();
			
		}
		else {			
			
			pItemDataOID = itemDataOID;
			
		}
		
	}
	
	public final String getDateCreated() {
		
		return pDateCreated;
		
	}
	
	public final void setDateCreated(String dateCreated) {
		
		// A null date stores the current time from getNow.
		if (dateCreated == null) {
			
			pDateCreated = getNow();
			
		}
		else {	
			
			pDateCreated = dateCreated;
			
		}
		
	}
	
	public final String getAnswer() {
		
		return pAnswer;

	}
	
	public final void setAnswer(String answer) {
		
		pAnswer = answer;

	}
	
	public final void setFormID(String formID) {
		
		pId = formID;

	}
	
	public final String getFormID() {
		
		return pId;

	}
	
	public final void setFormItemOID(String formItemOID) {
		
		pFormItemOID = formItemOID;

	}
	
	/**
	 * Retrieves the form item OID
	 * @return the form item OID
	 */
	public final String getFormItemOID() {
		
		return pFormItemOID;

	}
	
	/**
	 * sets the order
	 * @param order Integer representation of the order
	 */
	public final void setOrder(String order) {
		
		pOrder = order;

	}
	
	/**
	 * Get the order, used to sort items
	 * @return the order
	 */
	public final String getOrder() {
		
		return pOrder;

	}
	
	public final SortedSet<Element> getElements(){
		
		return pElements;

	}
	
	@Override
	public final int compareTo(Item pItem) {
		
		Integer.parseInt(pOrder);
		Integer.parseInt(pItem.getOrder());
		
		// Orders are compared as ints, so a null or non-numeric order throws
		// NumberFormatException. Equal orders give 0, so a sorted set keeps only one of those
		// items.
		if ((Integer.parseInt(pOrder) - Integer.parseInt(pItem.getOrder()) > 0))
			return 1;
		
		if ((Integer.parseInt(pOrder) - Integer.parseInt(pItem.getOrder()) < 0))
			return -1;

		return 0;
	}

}

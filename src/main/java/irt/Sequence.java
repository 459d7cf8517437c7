/*
 * Gives out the items of a parsed form one at a time in a fixed order, and records the answers
 * without scoring them. loadItemsFile builds the item library and a map from each item's order
 * number to its form item OID. getNextItems reads the entry at itemcount+1 from that map.
 * processResponses appends the answered item to pResults and raises itemcount, and
 * getPreviousItems removes the last result and lowers itemcount, so the two stay in step.
 * getPreviousResults writes the results as JSON, and setPreviousResults replays that JSON through
 * processResponses.
 */
package irt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map.Entry;
import java.util.SortedSet;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class Sequence implements IRTInterface, Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The size of this list is the form length that getNextItems checks itemcount against.
	 */
	private ArrayList<String> itemslist;
	/**
	 * Maps order number to form item OID; a missing order number makes getNextItems return a null
	 * OID, and when two items share an order, the later one iterated wins.
	 */
	private HashMap<Integer,String> orderedItemList;
	private HashMap<String,Item> pItems;
	private LinkedList<Item> pResults;
	
	// number of items administered
	public int itemcount=0;
	private boolean finished = false;
	private String pItemID = null;
	
	public final LinkedList<Item> getResults() {return pResults;}
	public final void setResults(LinkedList<Item> items) {pResults = items;}

	public final void setItems(HashMap<String,Item> itemLibrary) {pItems = itemLibrary;}
	public final HashMap<String,Item> getItems() {return pItems;}

	public final String getItemID() {return pItemID;}
	public final boolean getFinished() {return finished;}
	
	public final void setOrderedItemList(HashMap<Integer,String> oil) {orderedItemList = oil;}
	public final HashMap<Integer,String> getOrderedItemList(){return orderedItemList;}
	
	/**
	 * Returns the map responses of the first element that has any, or null when no element does.
	 */
	private final SortedSet<MapResponse> getResponseMaps(Item item){
		
		SortedSet<MapResponse> mrs = null;
		for (final Element element : item.getElements()) {
			if (element.getMapResponses().size() != 0) {
				mrs = element.getMapResponses();
				break;
			}
		}
		return mrs;
	}
	
	
	public final void processResponses(String[] formItemOID, String[]itemResponseOID) {
		processResponses(formItemOID,itemResponseOID,null,null);
	}
	
	/**
	 * Only the first entry of each array is read; the date and item data OID stay null when their
	 * arrays are null.
	 */
	public final void processResponses(String[] formItemOID, String[]itemResponseOID, String[]itemDateCreated, String itemDataOID[]) {
		
		String fioid = formItemOID[0];
		String iroid = itemResponseOID[0];
		String dateCreated=null;
		String itemDataOid=null;
		
		if (itemDateCreated!=null){
			dateCreated=itemDateCreated[0];
		}
		if (itemDataOID!=null){
			itemDataOid=itemDataOID[0];
		}
		// get item from item library
		final Item item = pItems.get(fioid);

		// The item is counted and recorded once; an iroid that matches no map response, such as a
		// skip, leaves its answer null.
		this.itemcount++;
		item.setPosition(this.itemcount);
		item.setDateCreated(dateCreated);
		item.setItemDataOID(itemDataOid);
		item.setAnswer(null);
		item.setTheta(this.getTheta());
		item.setSE(this.getSE());
		for (Element element : item.getElements()) {
			if (element.getMapResponses().size() != 0) {
				for (MapResponse mr : element.getMapResponses()) {
					if (mr.getItemResponseOID().equals(iroid)) {
						item.setAnswer(mr.getMapText());
					}
				}
			}
		}
		pResults.add(item);
	}
	
	/**
	 * Needs at least one recorded result, since getLast throws NoSuchElementException on an empty
	 * list; the removed item's OID becomes the current item again.
	 */
	public final String[] getPreviousItems() {
		
		String[] items = new String[1];
		
		// retrieve last form item oid from pending items queue
		LinkedList<Item> responses = this.getResults();
		String FormItemOID = responses.getLast().getFormItemOID();
		responses.remove(responses.getLast());
				
		// decrement the item count
		this.itemcount--;
									
		items[0]=FormItemOID;
		pItemID = items[0];
		
		return items;
		
	}
		
	public final String[] getNextItems() {
		
		String[] items = new String[1];
		
		// detect end of form
		if (this.itemcount >= this.itemslist.size()) {
			this.finished = true;
			return null;
		}
		
		items[0]=this.getOrderedItemList().get(this.itemcount + 1);
		pItemID = items[0];
		
		return items;
	}

	public final Item[] getItems(String[] FormItemOIDs){
		
		if (FormItemOIDs==null) return null;
		
		Item[] items = new Item[1];

		items[0]=pItems.get(FormItemOIDs[0]);
		
		return items;
		
	}
	
	public final void loadItemsFile(String formsFilePath) throws LicenseException{
		
		
		// The order map is built from this first parse, and then the license check runs; on a
		// negative expiry, the exception leaves this parse loaded.
		pItems=BaseParser.parseForm(formsFilePath);
		itemslist = new ArrayList<String>();
		for (Entry<String, Item> entry : this.getItems().entrySet())
		    itemslist.add(entry.getKey());
		
		// initialize the results
		pResults = new LinkedList<Item>();
		
		//set the ordered item list
		HashMap<Integer,String> oil = new HashMap<Integer,String>();
		for (Entry<String, Item> entry : this.getItems().entrySet()) {
			oil.put(Integer.valueOf(entry.getValue().getOrder()),entry.getKey());
		}
			
		this.setOrderedItemList(oil);
		
		//TODO: verify if sequence-only has a time limit (perhaps length of test time)
		long licenseTime=IRTFunctions.getExpiration();
		if (licenseTime < 0) throw new LicenseException("Trial period expired ["+licenseTime+"]");

		// The second parse replaces pItems, itemslist and pResults, while orderedItemList keeps
		// the OIDs from the first parse.
		pItems=BaseParser.parseForm(formsFilePath);
		itemslist = new ArrayList<String>();
		for (Entry<String, Item> entry : this.getItems().entrySet())
		    itemslist.add(entry.getKey());
		
		// initialize the results
		pResults = new LinkedList<Item>();
		
	}
	public final void loadParamFile(String paramFilePath){}

	/**
	 * Both estimates are fixed at Double.MAX_VALUE, and processResponses stamps these values on
	 * every recorded item.
	 */
	public final double getTheta() {return Double.MAX_VALUE;}
	public final double getSE() {return Double.MAX_VALUE;}
	
	
	public final Item[] getItemResults(){
		return this.pResults.toArray(new Item[0]);
	}
	/**
	 * Expects {"Items":[{"Id":...,"Answer":...}]}. Each entry is matched to an item by form ID and
	 * to a response by map text. An answer with no matching map text leaves the response OID null,
	 * so the item is recorded with a null answer.
	 */
	public final void setPreviousResults(String pastEncodedResponses){
		
		JSONObject jojb = (JSONObject) JSONValue.parse(pastEncodedResponses);
		JSONArray ja = (JSONArray) jojb.get("Items");
		
		Iterator<JSONObject> iterator = ja.iterator();
		while (iterator.hasNext()) {
			JSONObject jo = iterator.next();
			
			String oids[]= new String[1];
			String iroids[] = new String[1];
			
			String id=(String) jo.get("Id");
			String answer=(String)jo.get("Answer");	
			
			// iterate over items to find matching formItemOID for formID
			for (Entry<String, Item> poml : this.getItems().entrySet()) {
				Item item = poml.getValue();	
				if (item.getFormID().equals(id)){
					oids[0] = item.getFormItemOID();
					// find the response that matches this answer
					for (MapResponse m : this.getResponseMaps(item)) {
						if (m.getMapText().equals(answer)) iroids[0] = m.getItemResponseOID();
					}
				}
			}
			
			this.processResponses(oids, iroids);
						
		}
	}
	public final String getPreviousResults(){
		
		String ss = "{\"Items\":[";
		int z=0;
		for (Item item : this.pResults){
	    	// The placeholder is written onto the item itself, so getAnswer returns it from then
	    	// on.
	    	if (item.getAnswer()==null) item.setAnswer("00000000-0000-0000-0000-000000000000");
	    	
	    	// Only Id and Answer are escaped; a null date or item data OID prints as the text
	    	// null.
	    	String r = String.format("{\"TimeStamp\":\"%s\",\"ItemDataOID\":\"%s\",\"Id\":\"%s\",\"Answer\":\"%s\"}",
	    			item.getDateCreated(),item.getItemDataOID(),JSONValue.escape(item.getFormID()),JSONValue.escape(item.getAnswer())
	    	);
	    	// Every entry after the first is prefixed with a comma.
	    	if (z > 0) r = String.format(",%s",r);
	    	ss+=r; 
	    	z++;
	    }
		ss=String.format("%s]}",ss);
		return ss;


	}
	
}

/*
 * Scores a sequence of items with item response theory, keeping prior weights over a theta grid
 * and recomputing the ability estimate Theta and its SE after each scored response. loadParamFile
 * builds the calibrations, the normal prior and the per-point probabilities, and loadItemsFile
 * loads the items, their order map and an empty result list; both must run before responses are
 * processed. getNextItems hands out IDs by order position, processResponses maps a response to a
 * category and calls calculateTheta, and each recorded item is appended to pResults.
 * getPreviousItems undoes the last one, while getPreviousResults and setPreviousResults save and
 * replay the results as JSON.
 */
package irt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class SequenceIRTScored implements IRTInterface, Serializable {

	final static float MEAN = 0;
	final static float STDDEV = 1;
	public double Theta;
	private static final long serialVersionUID = 1L;
	
	private HashMap<String, TestProperty> testProperties;
	private HashMap<String, Item> pItems;
	private HashMap<String, Calibration> calibrations ;
	/**
	 * Weight for each theta grid point; replaced by IRTFunctions.updatePrior after every scored
	 * response and rebuilt from scratch by getPreviousItems.
	 */
	private HashMap<Float, Double> prior;
	/**
	 * Built once in loadParamFile by IRTFunctions.setProbability from the prior's grid points and
	 * the calibrations, keyed first by grid point and then by item ID.
	 */
	private HashMap<Float, HashMap<String, ArrayList<Double>>> probability;
	private LinkedList<Item> pResults;
	/**
	 * Order number to item ID; getNextItems reads key itemcount plus one, so a gap in the order
	 * numbers yields a null ID.
	 */
	private HashMap<Integer,String> orderedItemList;
	public double SE=99.9f;
	private ArrayList<String> itemslist;
	public int itemcount = 0;
	private boolean finished = false;
	private String pItemID = null;
	
	public SequenceIRTScored() {

	}
	
	public final LinkedList<Item> getResults() {
		return pResults;
	}

	public final void setResults(LinkedList<Item> results) {
		pResults = results;
	}

	public final void setItems(HashMap<String, Item> pItems) {
		this.pItems = pItems;
	}
	
	public final HashMap<String, Item> getItems() {
		return this.pItems;
	}

	public final String getItemID() {
		return pItemID;		
	}

	public final boolean getFinished(){
		return finished;
	}

	public final double getTheta() {
		return Theta;
	}

	public final double getSE() {
		return SE;
	}

	public final void setOrderedItemList(HashMap<Integer,String> olist) {
		orderedItemList = olist;
	}
	
	public final HashMap<Integer,String> getOrderedItemList() {
		return orderedItemList;
	}

	public final void setPrior(HashMap<Float, Double> pprior) {
		prior = pprior;
	}
	
	public final HashMap<Float, Double> getPrior() {
		return prior;
	}

	public final void setTestProperties(HashMap<String, TestProperty> testProperties) {
		this.testProperties = testProperties;
	}

	public final HashMap<String, TestProperty> getTestProperties() {
		return testProperties;
	}

	public final void setCalibrations(HashMap<String, Calibration> calibrations) {
		this.calibrations = calibrations;
	}
	
	public final HashMap<String, Calibration> getCalibration() {
		return this.calibrations;
	}

	public final HashMap<Float, HashMap<String, ArrayList<Double>>> getProbability() {
		return probability;
	}

	public final void setProbability(HashMap<Float, HashMap<String, ArrayList<Double>>> probability) {
		this.probability = probability;
	}

	/**
	 * Returns the maps of the first element whose set is non-empty, or null when no element has
	 * any.
	 */
	private SortedSet<MapResponse> getResponseMaps(Item oItem) {
				
		for(Element oElement :oItem.getElements()){
			if(oElement.getMapResponses().size()!=0) 
				return oElement.getMapResponses();
		}
		return null;
	}


	public final void processResponses(final String[] itemIds, final String[] resIds) {
		processResponses( itemIds, resIds, null, null);
	}
	

	/**
	 * Only the first entry of each array is read. An uncalibrated item is recorded with its answer
	 * text and leaves Theta alone; the all-zero response ID, given directly or as a map's value,
	 * records the item at the current Theta and SE without scoring; any other match is ranked into
	 * a category and scored by calculateTheta.
	 */
	public final void processResponses(final String[] itemIds, final String[] resIds, final String[] dates, final String[] itemDataOIDs) {
		
		String  sID = itemIds[0];
		String  srId = resIds[0];
		int idx=0;
		String sDate = null;
		String sItemDataOID = null;
		
		if (dates != null) {
			sDate = dates[0];
		}
		
		if (itemDataOIDs != null) {
			sItemDataOID = itemDataOIDs[0];
		}

		Calibration oCalibration = calibrations.get(sID);
		Item oItem = pItems.get(sID);

		if (oCalibration == null && oItem != null) {
			//On somme les items non calibrés
			itemcount++;
			oItem.setPosition(itemcount);
			oItem.setDateCreated(sDate);
			oItem.setItemDataOID(sItemDataOID);
			// Reset first so an answer left from an earlier pass does not remain when no map
			// matches srId.
			oItem.setAnswer(null);
			
			for(Element oElement:oItem.getElements()){
				
				if(oElement.getMapResponses().size()!=0){					
					for(MapResponse oResponses: oElement.getMapResponses())	{						
						if(oResponses.getItemResponseOID().equals(srId)){		
							oItem.setAnswer(oResponses.getMapText());
						}
					}					
				}
			}
			pResults.add(oItem);
			return;
		}

		// Unknown item IDs and null response IDs are dropped without counting or recording.
		if (oItem == null) {
			return;
		}

		if (srId == null){
			return;
		}
		
		if(srId.equals("00000000-0000-0000-0000-000000000000")){
			itemcount++;
			oCalibration.setAdministered(true);
			oItem.setTheta(this.Theta);
			oItem.setSE(this.SE);
			oItem.setPosition(itemcount);
			oItem.setDateCreated(sDate);
			oItem.setItemDataOID(sItemDataOID);
			oItem.setAnswer(null);
			pResults.add(oItem);
			return;
		}
				
		// The loop keeps going after a match so orderedChoices holds every numeric value before
		// ranking; any value other than the all-zero ID must parse as an integer or
		// NumberFormatException is thrown.
		Iterator<MapResponse> i = getResponseMaps(oItem).iterator();
		// TreeSet sorts ascending and collapses duplicate values, so two maps sharing a value
		// share a category.
		SortedSet<Integer> orderedChoices = new TreeSet<Integer>();
		int newIdx=-1;
		
		while (i.hasNext())	{
			MapResponse oTmpResponseMap = i.next();
			String sResponseId = oTmpResponseMap.getValue();		

			if(!sResponseId.equals("00000000-0000-0000-0000-000000000000"))
			{
				Integer limit = Integer.parseInt(sResponseId);				
				orderedChoices.add(limit);										
			}
			
			if(oTmpResponseMap.getItemResponseOID().equals(srId))
			{								
				if(oTmpResponseMap.getValue().equals("00000000-0000-0000-0000-000000000000"))
				{
					itemcount++;
					oCalibration.setAdministered(true);
					oItem.setTheta(this.Theta);
					oItem.setSE(this.SE);
					oItem.setPosition(itemcount);
					oItem.setDateCreated(sDate);
					oItem.setItemDataOID(sItemDataOID);
					oItem.setAnswer(oTmpResponseMap.getMapText());
					pResults.add(oItem);
					return;
				}

				newIdx = Integer.parseInt(oTmpResponseMap.getValue());
			}
		}

		if(newIdx == -1){
			return;
		}

		if(newIdx > -1)	{

			// categories are numbered from 1 in ascending order of their values
			Iterator<Integer> y = orderedChoices.iterator();
			
			while (y.hasNext()){
				Integer limit = y.next();
								
				idx++;
				
				// Example: values 0, 1 and 2 with the response mapped to 2 give idx 3, which is
				// passed on as the Order.
				if(limit.intValue()==newIdx){
					
					oCalibration.setAdministered(true);
					calculateTheta(sID, idx, srId,sDate,sItemDataOID);
					break;					
				}
			}
		}
	}

	
	
	/**
	 * calculateEAP returns a numerator and a denominator whose ratio is the new Theta; the prior
	 * is then updated with the same item and category, and SE is the square root of the updated
	 * weights' spread about the new Theta over that denominator. ID must name an item in pItems,
	 * since the item is dereferenced.
	 */
	public final void calculateTheta(final String ID, final int Order, final String responseId, final String sDate, final String sItemDataOID)
	{		
			double[] dTmpEAP = IRTFunctions.calculateEAP(this.prior, this.probability, ID,Order);
			
			double dTmpTheta;

			dTmpTheta = dTmpEAP[0] / dTmpEAP[1];

			double initialValue = 0;

			this.prior = IRTFunctions.updatePrior(this.prior, this.probability, ID, Order);

			Iterator<Entry<Float, Double>> entries = this.prior.entrySet().iterator();
			Map.Entry tmpEntry;

			while (entries.hasNext()) {
				tmpEntry = (Map.Entry) entries.next();

				Float key = (Float) tmpEntry.getKey();
				Double value = (Double) tmpEntry.getValue();

				initialValue += Math.pow((key - dTmpTheta), 2) * value;
			}

			this.SE = Math.sqrt(initialValue / dTmpEAP[1]);
			this.Theta = dTmpTheta;

			//on incrémente le compteur d'items que si la calibration n'est pas null
			itemcount++;
			Item oItem = pItems.get(ID);

			// The item is appended once for every map whose OID equals responseId, carrying the
			// Theta and SE just computed.
			for(Element oElement:oItem.getElements()){
				
				if(oElement.getMapResponses().size()!=0){					
					for(MapResponse oResponses: oElement.getMapResponses())	{						
						if(oResponses.getItemResponseOID().equals(responseId)){		
							oItem.setTheta(this.Theta);
							oItem.setSE(this.SE);
							oItem.setPosition(itemcount);
							oItem.setDateCreated(sDate);
							oItem.setItemDataOID(sItemDataOID);
							oItem.setAnswer(oResponses.getMapText());
							pResults.add(oItem);
						}

					}
					
				}
			}			
	}

	/**
	 * Undoes the last recorded item: it is removed, a fresh normal prior over the grid is updated
	 * with the remaining results, and Theta and SE come from it. getLast throws
	 * NoSuchElementException when no result is recorded.
	 */
	public final String[] getPreviousItems() {
		String[] oTmpArrayItems = new String[1];
		LinkedList<Item> oTmpResults = this.getResults();
		String sTmpRemovedItem = oTmpResults.getLast().getFormItemOID();
		oTmpResults.remove(oTmpResults.getLast());
		itemcount--;

		this.setPrior(IRTFunctions.setpriorProbability(
				IRTFunctions.setThetaIntervals(
						Float.parseFloat(this.getTestProperties().get("MinTheta").getValue()), 
						Float.parseFloat(this.getTestProperties().get("MaxTheta").getValue()),
						Float.parseFloat(this.getTestProperties().get("ThetaIncrement").getValue())
						), MEAN, STDDEV));

		HashMap<Float, Double> oStartPrior = this.getPrior();
		this.setPrior(IRTFunctions.updatePrior(this.getPrior(), this.getProbability(), this.getResults(), this.getItems()));
		// Theta and SE are taken again from the rebuilt prior, as calculateTheta gives them; with no
		// scored result left, the prior is unchanged and they go back to their starting values.
		if (this.prior == oStartPrior) {
			Theta = 0;
			SE = 99.9f;
		} else {
			double[] oEstimate = IRTFunctions.posteriorMeanAndSE(prior);
			Theta = oEstimate[0];
			SE = oEstimate[1];
		}

		oTmpArrayItems[0] = sTmpRemovedItem;
		pItemID = oTmpArrayItems[0];

		return oTmpArrayItems;
	}

	/**
	 * Example: with 10 items loaded and 3 recorded, the ID with order 4 is returned; once
	 * itemcount reaches the item count, finished is set and null comes back.
	 */
	public final String[] getNextItems() {
		String[] sTmpItemID = new String[1];
		
		if (this.itemcount >= this.itemslist.size()) {
			this.finished = true;
			return null;
		}
						
		sTmpItemID[0] = this.getOrderedItemList().get(itemcount+1);

		pItemID = sTmpItemID[0];

		return sTmpItemID;
	}
	
	/**
	 * Standard normal density at each grid point, replacing the whole prior: theta 0 gets about
	 * 0.3989 and theta 1 about 0.2420.
	 */
	public final void setpriorProbability(float[] oThetaIntervals) {
		this.prior = new HashMap<Float, Double>();
		for (int i = 0; i < oThetaIntervals.length; i++) {
			double basicvalue = ((oThetaIntervals[i] - (double) MEAN) / (double) STDDEV);
			double thetavalue = (1 / Math.sqrt(2 * Math.PI)) * Math.exp(-(0.5) * basicvalue * basicvalue);
			this.prior.put(oThetaIntervals[i], thetavalue);
		}
	}

	public final float[] setThetaIntervals(float MinTheta, float MaxTheta, float ThetaIncrements) {
		float oThetaStart = MinTheta;
		float oValue;
		
		// The point count is the number of increments between the bounds, plus one.
		// With -4 and 4 and an increment of 0.1 that gives 81 points, which reach 4.0.
		int oThetaEnd = Math.round((MaxTheta - MinTheta) / ThetaIncrements) + 1;

		float[] oArrayThetaIntervals = new float[oThetaEnd];
		int counter = 0;
		while (counter < oThetaEnd) {
			// Each point is start plus counter times increment, not a running sum, so float
			// rounding does not build up along the grid.
			oValue = oThetaStart + ((float) counter) * ThetaIncrements;
			oArrayThetaIntervals[counter] = oValue;
			counter++;
		}
		return oArrayThetaIntervals;
	}

	/**
	 * Fills calibrations, test properties, the prior over the grid from MinTheta, MaxTheta and
	 * ThetaIncrement, and the per-point probabilities; a missing property throws
	 * NullPointerException and a non-numeric one NumberFormatException.
	 */
	public final void loadParamFile(final String path) {

		this.setCalibrations(BaseParser.parseParamForm(path));	
		this.setTestProperties(BaseParser.parseTestProperties(path));
			this.setPrior(IRTFunctions.setpriorProbability(
									IRTFunctions.setThetaIntervals(
									Float.parseFloat(this.getTestProperties().get("MinTheta").getValue()),
									Float.parseFloat(this.getTestProperties().get("MaxTheta").getValue()),
									Float.parseFloat(this.getTestProperties().get("ThetaIncrement").getValue())
									), MEAN, STDDEV));
			
			this.setProbability(IRTFunctions.setProbability(this.getPrior(), this.getCalibration()));
	}

	public final Item[] getItems (final String[] sItemsOIDs) {
		
		if(sItemsOIDs == null){
			return null;
		}
		
		Item[] oItemArray = new Item[1];

		oItemArray[0] = pItems.get(sItemsOIDs[0]);

		return oItemArray;

	}
	
	/**
	 * Loads items and builds itemslist, an empty pResults and the order map; throws
	 * LicenseException when IRTFunctions.getExpiration is negative.
	 */
	public final void loadItemsFile(final String path) throws LicenseException{
		
		setItems(BaseParser.parseForm(path));
		itemslist = new ArrayList<String>();
		for (Entry<String, Item> entry : getItems().entrySet()) {
			itemslist.add(entry.getKey());
		}
		pResults = new LinkedList<Item>();
		HashMap<Integer,String> oList = new HashMap<Integer,String>();
		
		Set<Entry<String, Item>> entrySet = getItems().entrySet();
		
		for (Entry<String, Item> entry : entrySet) {			
			// HashMap put overwrites, so of items sharing an order number only one stays reachable
			// through getNextItems.
			oList.put(Integer.valueOf(entry.getValue().getOrder()),entry.getKey());			
		}
		
		this.setOrderedItemList(oList);		
		
		// Check Trial period is valid
		long validfor = IRTFunctions.getExpiration();
		if (validfor < 0){
			throw new LicenseException("Trial period expired [" + validfor + "]" );
		}


		setItems(BaseParser.parseForm(path));
		itemslist = new ArrayList<String>();

		Set<Entry<String, Item>> set = getItems().entrySet();
		for (Entry<String, Item> entry : set) {
			itemslist.add(entry.getKey());
		}
		pResults = new LinkedList<Item>();
		
	}

	public final Item[] getItemResults () {
		return pResults.toArray(new Item[0]);
	}

	/**
	 * Replays saved results in order: each Id is matched to an item's form ID and each Answer to a
	 * map text to recover the response OID, then fed to processResponses, rebuilding Theta, SE,
	 * itemcount and pResults. Items must be loaded first; an Id matching no item leaves a null
	 * item ID, which processResponses ignores.
	 */
	public final void setPreviousResults ( final String sPreviousResults) {

		JSONObject oParsedObject = (JSONObject) JSONValue.parse(sPreviousResults);

		JSONArray oArray = (JSONArray) oParsedObject.get("Items");
				
		Iterator<HashMap<?, ?>> i = oArray.iterator();
		
		while (i.hasNext()){
			JSONObject innerObj = (JSONObject) i.next();

			String[] oTmpFormItemOID = new String[1];
			String[] oTmpResponseOID = new String[1];			

			String sFormId  = (String) innerObj.get( "Id");
			String sAnswer = (String) innerObj.get("Answer");

			Set<Entry<String,Item>> oItems = getItems().entrySet();

			for(Entry<String, Item> oEntrySet:oItems){
				Item oTmpItem = oEntrySet.getValue();
				if(oTmpItem.getFormID().equals(sFormId)){
					oTmpFormItemOID[0] = oTmpItem.getFormItemOID();
					SortedSet<MapResponse> oMapResponses = getResponseMaps(oTmpItem);

					for (MapResponse oMaps: oMapResponses){
						if(oMaps.getMapText().equals(sAnswer)){
							oTmpResponseOID[0] = oMaps.getItemResponseOID();
						}
					}
				}
			}

			// The all-zero answer is passed through as the response ID so the replay takes the
			// unscored branch again.
			if ("00000000-0000-0000-0000-000000000000".equals(sAnswer)) {
				oTmpResponseOID[0] = sAnswer;
			}

			this.processResponses(oTmpFormItemOID, oTmpResponseOID);
		}
	}
	
	/**
	 * Writes results in recording order as escaped JSON; a null answer is set on the item itself
	 * to the all-zero ID, which setPreviousResults reads back as unscored.
	 */
	public final String getPreviousResults () {
		String sResults = "{\"Items\":[";
		
		Iterator<Item> i = pResults.iterator();
		int counter = 0;
		
		while ( i.hasNext() ) {
			Item oItem = (Item)i.next();
			
			if (oItem.getAnswer() == null)
				oItem.setAnswer("00000000-0000-0000-0000-000000000000");
						

			String sResultItem = String.format("{\"TimeStamp\":\"%s\",\"ItemDataOID\":\"%s\",\"Id\":\"%s\",\"Answer\":\"%s\"}", JSONValue.escape(oItem.getDateCreated()), JSONValue.escape(oItem.getItemDataOID()), JSONValue.escape(oItem.getFormID()), JSONValue.escape(oItem.getAnswer()));

			if ( counter>0) {
				sResultItem = String.format(",%s", sResultItem);
			}
			
			sResults += sResultItem;
			counter++;				
		}		
		
		sResults = String.format("%s]}",sResults);
		
		return sResults;
	}
}

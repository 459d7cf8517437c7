package irt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Map.Entry;
import java.util.SortedSet;
import java.util.TreeSet;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Serves items in order-number sequence. Calibrated items are scored with an EAP ability estimate.
 * Criteria can jump ahead to a target item or end the form, depending on an answer.
 */
public class SequenceBranchingIRTScored implements IRTInterface, Serializable {
	
	private static final long serialVersionUID = 1L;
	static final String GUID_Empty = "00000000-0000-0000-0000-000000000000";

	public final LinkedList<Item> getResults() {return pResults;}
	public final void setResults(LinkedList<Item> items) {pResults = items;}

	public final void setItems(HashMap<String,Item> itemLibrary) {pItems = itemLibrary;}
	public final HashMap<String,Item> getItems() {return pItems;}

	public final String getItemID() {return pItemID;}
	public final boolean getFinished() {return finished;}
	
	public final double getTheta() {return Theta;}
	public final double getSE() {return SE;}
	
	public final void setOrderedItemList(HashMap<Integer,String> oil) {orderedItemList = oil;}
	public final HashMap<Integer,String> getOrderedItemList(){return orderedItemList;}
	
	//HashMap to store theta prior probabilities
	private HashMap<Float,Double> prior;
	
	public final void setPrior(HashMap<Float,Double> newPrior){prior = newPrior;}
	public final HashMap<Float,Double> getPrior() {return prior;}
	
	//HashMap to store testProperties
    private HashMap<String,TestProperty> testProperties;
	
	public final void setTestProperties(HashMap<String,TestProperty> tp) {testProperties = tp;}
	public final HashMap<String,TestProperty> getTestProperties(){return testProperties;}
	
	//HashMap to store item calibrations
    private HashMap<String,Calibration> calibrations;
	
	public final void setCalibrations(HashMap<String,Calibration> newCalibrations) {calibrations = newCalibrations;}
	public final HashMap<String,Calibration> getCalibration(){return calibrations;}
	
	//Nth Dimension HashMap Storing Probability of Theta Intervals ~ Response 
	private HashMap<Float,HashMap<String,ArrayList<Double>>> probability;
	
	public final HashMap<Float,HashMap<String,ArrayList<Double>>> getProbability() {return probability;}
	public final void setProbability(HashMap<Float,HashMap<String,ArrayList<Double>>> prob) {probability = prob;}
	

	public double Theta = 0;
	/**
	 * 99.9f is a float literal widened to double, so SE starts at about 99.9000015, not exactly
	 * 99.9.
	 */
	public double SE = 99.9f;
	
	// number of items administered
	public int itemcount=0;

	private LinkedList<Item> pResults;
	
	private HashMap<String,Item> pItems;
	private HashMap<Integer,String> orderedItemList;
	
	private HashMap<String,Integer> targetItems;
	
	private boolean finished = false;
	private String pItemID = null;
	
	private ArrayList<String> itemslist;
	
	/**
	 * Keeps only the target, the trigger item and the trigger response. The operator, threshold
	 * and condition arguments are not stored.
	 */
	private class Criteria{
		public String OID;
		public String FormItemOID;
		public String ItemResponseOID;
		
		public Criteria(String oid,String firoid,String iroid,int operator,int threshold,String conditionInd){

			this.OID=oid;
			this.FormItemOID=firoid;
			this.ItemResponseOID=iroid;

		}
		
		public final String getOID() {return this.OID;}
		public final String getItemResponseOID() {return this.ItemResponseOID;}
	}
	
	private HashMap<String, ArrayList<Criteria>> criterias;
	
	static final float MEAN=0f;
	static final float STDDEV=1f;
	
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
	
	public final void processResponses(String[] formItemOID, String[]itemResponseOID, String[]itemDateCreated, String itemDataOID[]) {
		
		// parse important information from parameters
		String fioid = formItemOID[0];
		String iroid = itemResponseOID[0];
		String dateCreated= null;
		String itemDataOid= null;
		
		if (itemDateCreated!=null) dateCreated=itemDateCreated[0];
		if (itemDataOID!=null) itemDataOid=itemDataOID[0];
		
		// access the calibrations array
		Calibration cal = calibrations.get(fioid);
		Item item = pItems.get(fioid);
		
		// Items with no calibration are recorded without changing Theta or SE. Only criteria are
		// applied to them.
		if (cal == null) {
			
			this.itemcount++;
			item.setPosition(this.itemcount);
			item.setDateCreated(dateCreated);
			item.setItemDataOID(itemDataOid);
			item.setAnswer(null);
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
				
				
			// process any criterias affecting this item as a target
			if (criterias.containsKey(fioid)) this.setCriteriaValue(fioid, iroid);
		
			// no calibration found, so theta is not adjusted
			return;
		}
		
		// check for non response, if so, don't adjust theta score, increment itemcount
		if (item == null) return;
		if (iroid == null) return;
		
		// GUID_Empty marks a non-response. The item is counted and recorded with the current Theta
		// and SE and a null answer, but Theta is not recomputed.
		if (iroid.equals(GUID_Empty)) {
			this.itemcount++;
			cal.setAdministered(true);
			item.setTheta(this.Theta);
			item.setSE(this.SE);
			item.setPosition(this.itemcount);
			item.setDateCreated(dateCreated);
			item.setItemDataOID(itemDataOid);
			item.setAnswer(null);
			pResults.add(item);
			if (criterias.containsKey(fioid)) this.setCriteriaValue(fioid, iroid);
			return;
		}
		
		// find the index of the result
		// first make sure there is a map response for processor to calculate against 
		SortedSet<MapResponse> mrs = this.getResponseMaps(item);
		// rank is the 1-based position of the response's value among the distinct values of the
		// item's map responses, in ascending order. For example, values 0, 1, 2, 3 with a response
		// value of 2 give rank 3. Every value must parse as an integer, or NumberFormatException
		// is thrown.
		int rank=0;
		
		Iterator<MapResponse> it = mrs.iterator();
		SortedSet<Integer> ss = new TreeSet<Integer>();
		int intResponse=-1;
		while (it.hasNext()){
			MapResponse m = it.next();
			ss.add(Integer.parseInt(m.getValue()));
			if (m.getItemResponseOID().equals(iroid)) intResponse=Integer.parseInt(m.getValue());
			
		}
		
		// An iroid not found among the map responses is dropped, and itemcount stays unchanged.
		if (intResponse==-1) return;
		
		if (intResponse>-1){
			Iterator<Integer> it2 = ss.iterator();
			while (it2.hasNext()){
				Integer i = it2.next();
				rank++;
				// The Integer is unboxed, so this compares values, not references.
				if (i == intResponse) {
					cal.setAdministered(true);
					this.calculateTheta(fioid,rank,iroid, dateCreated,itemDataOid);
					// process any criterias affecting this item as a target
					if (criterias.containsKey(fioid)) this.setCriteriaValue(fioid, iroid);
					return;
				}
			}

		}
		

	}
	
	public final void calculateTheta(String formItemOID,int rank,String itemResponseOID, String dateCreated, String itemDataOID){
				
		// Use EAP statistic to estimate new person ability
		double[] results = IRTFunctions.calculateEAP(prior,probability,formItemOID,rank);	
		// The estimate is results[0] / results[1]. A zero results[1] gives NaN or infinity.
		double newTheta=results[0] / results[1];
	
		// Use  equation to determine row sum or prior nAdjustedTheta
		// we should not update the prior and the prob arrays (hashmaps), we should instead use clones
		prior = IRTFunctions.updatePrior(prior,probability,formItemOID,rank);
		
		double x=0;
		// SE = sqrt(sum((theta - newTheta)^2 * p) / results[1]). For example, points -1 and 1 with
		// p 0.5 each, newTheta 0 and results[1] = 1 give x = 1 and SE = 1.
		for(Map.Entry<Float,Double> e: prior.entrySet()){
			Float theta = (Float) e.getKey();
			Double p = (Double) e.getValue();
			x+=(Math.pow((theta-newTheta),2))*p;
		}
		
		// Calculate the Standard Error
		SE = Math.sqrt(x/results[1]);
		
		Theta = newTheta;
		
		// update the itemcount
		this.itemcount++;
		Item item = pItems.get(formItemOID);
		for (Element element : item.getElements()) {
			if (element.getMapResponses().size() != 0) {
				for (MapResponse mr : element.getMapResponses()) {
					if (mr.getItemResponseOID().equals(itemResponseOID)) {
						item.setTheta(Theta);
						item.setSE(SE);
						item.setPosition(this.itemcount);
						item.setDateCreated(dateCreated);
						item.setItemDataOID(itemDataOID);
						item.setAnswer(mr.getMapText());
						pResults.add(item);
					}
				}
			}
		}
		
	}

	
	public final String[] getPreviousItems() {
		
		String[] items = new String[1];
		
		// retrieve last form item oid from pending items queue
		LinkedList<Item> responses = this.getResults();
		String FormItemOID = responses.getLast().getFormItemOID();
		responses.remove(responses.getLast());
				
		this.itemcount--;

		// The prior cannot drop one answer incrementally. So a fresh normal prior is built over
		// the configured grid, and every remaining result is re-applied. Theta and SE are taken
		// again from it, as calculateTheta gives them; with no scored result left, the prior is
		// unchanged and they go back to their starting values.
		float[] tempthetaIntervals = IRTFunctions.setThetaIntervals(Float.parseFloat(testProperties.get("MinTheta").getValue()),
				Float.parseFloat(testProperties.get("MaxTheta").getValue()),
				Float.parseFloat(testProperties.get("ThetaIncrement").getValue()));
		
		HashMap<Float,Double> tempPrior=IRTFunctions.setpriorProbability(tempthetaIntervals,SequenceBranchingIRTScored.MEAN,SequenceBranchingIRTScored.STDDEV);
		this.setPrior(tempPrior);
		
		this.setPrior(IRTFunctions.updatePrior(this.getPrior(),this.getProbability(),this.getResults(), this.getItems()));
		if (this.prior == tempPrior) {
			Theta = 0;
			SE = 99.9f;
		} else {
			double[] oEstimate = IRTFunctions.posteriorMeanAndSE(prior);
			Theta = oEstimate[0];
			SE = oEstimate[1];
		}
		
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
		
		
		// access next form item oid from item order list
		//TODO: try to move this into processResponse, as opposed to constantly retrieving a new list
		items[0]=this.getOrderedItemList().get(this.itemcount + 1);
		pItemID = items[0];
		
		
		return items;
	}
	
	/**
	 * Fills the prior with the standard normal density at each point, without normalizing. For
	 * example, t = 0 gives about 0.3989 and t = 1 about 0.2420.
	 */
	public final void setpriorProbability(float[] t)
	{
		this.prior= new HashMap<Float,Double>();
			
		for (int z=0; z<t.length; z++)
		{
	    	double x = (t[z]-MEAN)/STDDEV;
	    	double n = ((1f/Math.sqrt(2*Math.PI))*Math.exp(-.5*x*x));
	    	this.prior.put(t[z],n);
		}
	}

// builds the theta intervals from the lower to the upper bound, an increment apart
public final float[]  setThetaIntervals(float minTheta, float maxTheta, float increment)
{
    // The point count is the number of increments between the bounds, plus one. For example, -4
    // to 4 with an increment of 0.1 gives 81 points, which reach 4.
    int count=Math.round((maxTheta-minTheta)/increment)+1;
    float[]  intervals= new float[count];

    for(int i=0; i<count;i++)
    {
		intervals[i]=minTheta+i*increment;
    }
	
    return intervals;
}
	
	/**
	 * processResponses reads the criteria map, so criteria must be loaded before any answer is
	 * processed.
	 */
	public final void loadParamFiles(String tempCriteria, String paramFilePath){
		loadCriterias(tempCriteria);
		this.loadParamFile(paramFilePath);
	}
	
	/**
	 * The properties MinTheta, MaxTheta and ThetaIncrement must be present and numeric. The prior
	 * is set first because the probability table is built from it.
	 */
	public final void loadParamFile(String restFormFilePath){
		

		this.setCalibrations(BaseParser.parseParamForm(restFormFilePath));	
		this.setTestProperties(BaseParser.parseTestProperties(restFormFilePath));
		
		this.setPrior(IRTFunctions.setpriorProbability(IRTFunctions.setThetaIntervals(Float.parseFloat(testProperties.get("MinTheta").getValue()),
				Float.parseFloat(testProperties.get("MaxTheta").getValue()),
				Float.parseFloat(testProperties.get("ThetaIncrement").getValue())),
				SequenceBranchingIRTScored.MEAN,
				SequenceBranchingIRTScored.STDDEV));

		this.setProbability(IRTFunctions.setProbability(getPrior(),getCalibration()));
    			

	}
	
	/**
	 * Criteria are grouped by the item whose answer triggers them. Operator and DefaultResult must
	 * be numeric strings even though they are not kept.
	 */
	private void loadCriterias(String inCriterias){
		
		this.criterias = new HashMap<String, ArrayList<Criteria>>();
		
		JSONObject jojb = (JSONObject) JSONValue.parse(inCriterias);
		JSONArray ja = (JSONArray) jojb.get("Criterias");

		Iterator<JSONObject> iterator = ja.iterator();
		while (iterator.hasNext()) {
			JSONObject jo = iterator.next();
			
			Criteria criteria= new SequenceBranchingIRTScored.Criteria(
					(String)jo.get("Target_FormItemOID"),
					(String)jo.get("Criteria_FormItemOID"),
					(String) jo.get("Criteria_ItemResponseOID"),
					Integer.parseInt((String)jo.get("Operator")),
					Integer.parseInt((String)jo.get("DefaultResult")),
					null);
			
			if (!this.criterias.containsKey(criteria.FormItemOID)) {
				ArrayList<Criteria> criterias= new ArrayList<Criteria>();
				criterias.add(criteria);
				this.criterias.put(criteria.FormItemOID,criterias);
			} else {
				ArrayList<Criteria> criterias = this.criterias.get(criteria.FormItemOID);
				criterias.add(criteria);
				this.criterias.put(criteria.FormItemOID,criterias);
			}

		}
		
	}
	
	
	public final Item[] getItems(String[] FormItemOIDs){
		
		if (FormItemOIDs==null) return null;
		
		Item[] items = new Item[1];

		items[0]=pItems.get(FormItemOIDs[0]);
		
		return items;
		
	}
	
	/**
	 * If a criterion's response matches the answer, a GUID_Empty target ends the form by setting
	 * itemcount to the library size. Any other target sets itemcount to the target's order minus
	 * 1, so getNextItems returns the target next. For example, order 7 gives 6. A later match in
	 * the list overrides an earlier one.
	 */
	private void setCriteriaValue(String formItemOID, String iroid) {
		
		ArrayList<Criteria> criterias = this.criterias.get(formItemOID);
		for(int i=0;i <= criterias.size() - 1;i++){
			Criteria c = criterias.get(i);
			String criteriaContition = this.getResponseKey(formItemOID, iroid, c.getItemResponseOID());
			if (c.getItemResponseOID().equals(criteriaContition)) {
				if (GUID_Empty.equals(c.getOID())) {
					this.itemcount=itemslist.size();
					this.finished=true;
					System.out.println("we should end form");
				}
				else {					
					// The target must be in the item library, or unboxing the missing order throws
					// NullPointerException.
					this.itemcount=this.targetItems.get(c.getOID()) - 1;
				}
			}
			criterias.set(i, c);
		}
		this.criterias.put(formItemOID, criterias);
	}
	
	private String getResponseKey(String formItemOID, String iroid,String respFilter){
		// determine response that matches the criteria
		// use the response permutation data structure to simplify matching the accumulated response with a filter
		//TODO: order may be important, look closer at how this all works
		if (iroid.equals(GUID_Empty) && pItems.get(formItemOID).getAnswer() != null){
			Item item = pItems.get(formItemOID);
			SortedSet<MapResponse> mrs = this.getResponseMaps(item);
			for (MapResponse mr : mrs){
				int answerTotal = Integer.parseInt(this.parseItemValue(item,item.getAnswer()));
				int itemFilter = Integer.parseInt(mr.getValue());
				if ((answerTotal & itemFilter) == itemFilter) {		
					if (mr.getItemResponseOID().equals(respFilter)) return respFilter;
				}
			}

		}
		// Any answer other than GUID_Empty is its own key, so criteria match the exact item
		// response OID.
		return iroid;
	}

	private String parseItemValue(Item item, String mapText){
		
		if (mapText==null) return "";
		
		String value = null;
		if (item!=null){
			for (Element element : item.getElements()) {
				if (element.getMapResponses().size() > 0) {
					for (MapResponse mr : element.getMapResponses()) {
						if (mapText.equals(mr.getMapText())) value=mr.getValue();
					}
				}
			}
		}
		return value;
	}
	
	public final void loadItemsFile(String formsFilePath) throws LicenseException{
		
		pItems=BaseParser.parseForm(formsFilePath);
		itemslist = new ArrayList<String>();
		for (Entry<String, Item> entry : this.getItems().entrySet()) itemslist.add(entry.getKey());
		
		// initialize the results
		pResults = new LinkedList<Item>();
		// Maps each item OID to its order number. Criteria use it to jump to a target.
		targetItems= new HashMap<String,Integer>();
				
		//set the ordered item list
		HashMap<Integer,String> oil = new HashMap<Integer,String>();
		for (Entry<String, Item> entry : this.getItems().entrySet()) {
			Item item = entry.getValue();
			oil.put(Integer.valueOf(item.getOrder()),entry.getKey());
			targetItems.put(entry.getKey(), Integer.valueOf(item.getOrder()));
		}

		this.setOrderedItemList(oil);
		
		long licenseTime=IRTFunctions.getExpiration();
		if (licenseTime < 0) throw new LicenseException("Trial period expired ["+licenseTime+"]");

		pItems=BaseParser.parseForm(formsFilePath);
		itemslist = new ArrayList<String>();
		for (Entry<String, Item> entry : this.getItems().entrySet()) itemslist.add(entry.getKey());
		
		// initialize the results
		pResults = new LinkedList<Item>();
		
	}
	
	public final Item[] getItemResults(){
		return pResults.toArray(new Item[0]);
	}
	/**
	 * Replaying through processResponses recomputes Theta, SE and criteria jumps, so the stored
	 * order of the answers matters.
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
					if (GUID_Empty.equals(answer)) iroids[0] = GUID_Empty;
				}
			}
			

			this.processResponses(oids, iroids);
						
		}
	}
	public final String getPreviousResults(){
		
		String ss = "{\"Items\":[";
		int z=0;
		for (Item item : this.pResults){
	    	// The answer is written back into the item, so it stays non-null afterwards.
	    	if (item.getAnswer()==null) item.setAnswer(SequenceBranchingIRTScored.GUID_Empty);
	    	
	    	String r = String.format("{\"TimeStamp\":\"%s\",\"ItemDataOID\":\"%s\",\"Id\":\"%s\",\"Answer\":\"%s\"}",
	    			JSONValue.escape(item.getDateCreated()),JSONValue.escape(item.getItemDataOID()),JSONValue.escape(item.getFormID()),JSONValue.escape(item.getAnswer())
	    	);
	    	if (z > 0) r = String.format(",%s",r);
	    	ss+=r; 
	    	z++;
	    }
		ss=String.format("%s]}",ss);
		return ss;
	}
	
	
}

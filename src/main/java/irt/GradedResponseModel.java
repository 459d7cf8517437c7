package irt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map.Entry;
import java.util.SortedSet;
import java.util.TreeSet;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Base class of the IRT module containing all functions processing responses and determining sequences and sizes of adaptive tests.
 *
 */

public class GradedResponseModel implements IRTInterface, Serializable  {

	private static final long serialVersionUID = 1L;

	/**
	 * Parent model variable containing the results for the selected test item.
	 */
	private LinkedList<Item> pResults;
	
	/**
	 * Parent model variable containing the item bank.
	 */
	private HashMap<String,Item> pItems;

	/**
	 * Parent model variable containing the item ID of the currently presented item.
	 */
	private String pItemID = null;

	/**
	 * Parent model variable containing the latest standard error of the trait score determination.
	 */
	private double SE = 99.9f;

	/**
	 * Parent model variable containing the latest trait score of the scoring process.
	 */
	private double Theta;

	/**
	 * Parent model variable containing the number of items presented in the current test.
	 */
	public int itemcount = 0;

	/**
	 * Parent model variable containing descriptive information about the test properties.
	 */
	private HashMap<String,TestProperty> testProperties;

	/**
	 * Parent model variable containing the item parameter (calibration) information.
	 */
	private HashMap<String, Calibration> calibrations;
	
	/**
	 * Parent model variable containing the prior probability distribution for the trait score.
	 */
	private HashMap<Float, Double> prior;
	
	/**
	 * Parent model variable containing the probability matrix for the calculation.
	 */
	private HashMap <Float , HashMap <String , ArrayList <Double> > > probability;

	/**
	 * Parent model variable containing the cumulative category probability matrix for the calculation.
	 */
	private HashMap <Float , HashMap <String , ArrayList <Double> > > cumulativeCategoryResponse;
	
	/**
	 * Parent model variable containing the information function matrix for the calculation.
	 */
	private HashMap <Float , HashMap <String , Double > > informationFunction;

	/**
	 * Parent model variable containing the test status.
	 */
	private boolean finished = false;
	
	/** 
	 * Accesses the current results
	 * <p>
	 * @return The current results
	 */
	public final LinkedList<Item> getResults() {
		return pResults;
	}

	/**
	 * Set the current results
	 * <p>
	 * @param Results currently linked list of results (e.g. for loading results from previous tests)
	 */
	public final void setResults(LinkedList<Item> Results) {
		this.pResults = Results;
	}
	/**
	 * Set the Items of the current engine
	 * <p>
	 * @param Items HashMap of StringKey and Item
	 */
	public final void setItems(HashMap<String,Item> Items) {
		this.pItems = Items;
	}

	/**
	 * Accesses the items of the current engine
	 * <p>
	 * @return HashMap of StringKey and Item
	 */
	public final HashMap<String, Item> getItems() {
		return pItems;
	}

	/**
	 * Handles the return of the last item identifier
	 * <p>
	 * @return string identifying itemID of the last item given to the user
	 */
	@Override
	public final String getItemID() {
		return pItemID;
	}

	/**
	 * Provides the current test status
	 * <p>
	 * @return test status, i.e., (TRUE, if the test is finished, FALSE if not)
	 */
	@Override
	public final boolean getFinished() {
		return finished;
	}

	/**
	 * Provides the interim and final trait score (Theta)
	 * <p>
	 * @return Theta, i.e., calculated theta score after each response and at the end of the test
	 */
	@Override
	public final double getTheta() {
		return Theta;
	}

	/**
	 * Provides the interim and final trait score standard error (SE)
	 * <p>
	 * @return SE, i.e., standard error of the calculated theta score after each response and at the end of the test
	 */
	@Override
	public final double getSE()  {
		return SE;
	}

	/**
	 * Set the prior probability distribution for the trait score.
	 * <p>
	 * @param oPrior distribution of trait score values
	 */
	public final void setPrior(HashMap<Float, Double> oPrior) {
		this.prior = oPrior;
	}

	/**
	 * Get the prior probability distribution for the trait score.
	 * <p>
	 * @return Density distribution of trait score values
	 */
	public final HashMap<Float, Double> getPrior() {
		return prior;
	}

	/**
	 * Set the test parameter for the engine (e.g., for dynamic configuration)
	 * <p>
	 * @param TestProperties HashMap of StringKey and TestProperty object holding the test parameter
	 */
	public final void setTestProperties(HashMap<String,TestProperty> TestProperties){
		this.testProperties = TestProperties;
	}

	/**
	 * Get the test parameter for the engine
	 * <p>
	 * @return HashMap of StringKey and TestProperty object holding the test parameter
	 */
	public final HashMap<String,TestProperty> getTestProperties(){
		return testProperties;
	}

	/**
	 * Set the item parameter (calibration) of the current engine
	 * <p>
	 * @param Calibrations HashMap of StringKey and Calibration object holding the item parameter
	 */
	public final void setCalibrations(HashMap<String,Calibration> Calibrations) {
		this.calibrations = Calibrations;
	}

	/**
	 * Get the item parameter (calibration) of the current engine
	 * <p>
	 * @return HashMap of StringKey and Calibration object holding the item parameter
	 */
	public final HashMap<String,Calibration> getCalibration() {
		return calibrations;
	}

	/**
	 * Get the probability matrix for the calculation
	 * <p>
	 * @return HashMap containing the probability matrix for the calculation
	 */
	public final HashMap<Float , HashMap <String , ArrayList<Double>> > getProbability() {
		return probability;
	}

	/**
	 * Set the probability matrix for the calculation
	 * <p>
	 * @param oProbability HashMap containing the probability matrix for the calculation
	 */
	public final void setProbability( HashMap <Float , HashMap<String , ArrayList<Double> > > oProbability) {
		this.probability = oProbability;
	}

	/**
	 * Set the cumulative category probability matrix for the calculation
	 * <p>
	 * @param oCumulativeCategoryResponse HashMap containing the cumulative probability matrix for the calculation
	 */
	public final void setCumulativeCategoryResponse(HashMap <Float , HashMap <String , ArrayList<Double>> > oCumulativeCategoryResponse) {
		this.cumulativeCategoryResponse = oCumulativeCategoryResponse;
	}

	/**
	 * Set the information function matrix for the item selection calculation
	 * <p>
	 * @param oInformationFunction HashMap containing the information function matrix for the item selection calculation
	 */
	public final void setInformationFunction(HashMap <Float , HashMap <String , Double> > oInformationFunction) {
		this.informationFunction = oInformationFunction;
	}

	/**
	 * Checks for response maps
	 * <p>
	 * @param oSubElement Individual question
	 * @return the response maps of the first element that has any, or null
	 */
	private final SortedSet<MapResponse> getResponseMaps(Item oSubElement){
		// Returns the live response set of the first element that has any mappings, or null when
		// no element has any.
		for (Element oElement : oSubElement.getElements()) {
			if(oElement.getMapResponses().size() != 0){ return oElement.getMapResponses(); }
		}
		return null;
	}

	/**
	 * Checks whether a recorded result was scored, i.e. counted in itemcount
	 * <p>
	 * @param oResult recorded result
	 * @return true if the recorded answer maps to a scored value
	 */
	private boolean isScored(Item oResult) {
		String sAnswer = oResult.getAnswer();
		SortedSet<MapResponse> oMaps = getResponseMaps(oResult);
		if (sAnswer == null || oMaps == null) { return false; }
		for (MapResponse oMap : oMaps) {
			if (sAnswer.equals(oMap.getMapText())) {
				return !oMap.getValue().equals("00000000-0000-0000-0000-000000000000");
			}
		}
		return false;
	}

	/**
	 * Formats a value as a JSON string literal, or as null
	 * <p>
	 * @param sValue value to format
	 * @return JSON representation of the value
	 */
	private static String toJSONLiteral(String sValue) {
		return sValue == null ? "null" : "\"" + JSONValue.escape(sValue) + "\"";
	}

	/**
	 * Any item can deliver an arbitrary number of item responses. Such item responses might be part of a single element or in a matrix as separate elements
	 * as part of an item. For the internal processing the IRT engine requires a unique identifier for each processed response. The IRT engine expects the
	 * unique identifiers combined of the unique item usage identifier (FormItemOID) and the unique response identifier (ItemResponseOID). Any mapping from
	 * values provided in item responses (i.e., value of a matrix element) have to be mapped to and between these identifiers.
	 * <p>
	 * @param itemIDArray An array implementation of the unique item usage and ItemResponse identifier FormItemOID as provided for the individual item usage in the item bank
	 * @param ItemResponseOID An array of unique response identifiers, i.e. the EItemResponseOID from the itembank
	 */
	@Override
	public final void processResponses(String[] itemIDArray, String[] ItemResponseOID) {
		this.processResponses(itemIDArray,ItemResponseOID,null,null);
	}

	/**
	 * Any item can deliver an arbitrary number of item responses. Such item responses might be part of a single element or in a matrix as separate elements
	 * as part of an item. For the internal processing the IRT engine requires a unique identifier for each processed response. The IRT engine expects the
	 * unique identifiers combined of the unique item usage identifier (FormItemOID) and the unique response identifier (ItemResponseOID). Any mapping from
	 * values provided in item responses (i.e., value of a matrix element) have to be mapped to and between these identifiers.
	 * <p>
	 * @param itemIDArray An array implementation of the unique item usage and ItemResponse identifier FormItemOID as provided for the individual item usage in the item bank
	 * @param ItemResponseOID An array of unique response identifiers, i.e. the EItemResponseOID from the itembank
	 * @param DateCreated An array of corresponding DateCreated data (string formatted)
	 * @param ItemDataOID An array of corresponding ItemDataOID data
	 */
	@Override
	public final void processResponses(String[] itemIDArray, String[] ItemResponseOID, String[] DateCreated, String[] ItemDataOID) {
		// iNum becomes the 1-based rank of the chosen value among the item's distinct numeric map
		// values. For example, values {0,1,2,3} and a choice mapped to "2" give iNum 3. The
		// probability lists built in setProbability also hold their categories from index 1, after
		// a 1.0 placeholder.
		int iNum = 0;
		// process first element for response
		String sItemIDArray = itemIDArray[0];
		// Only the first entry of each array is read. An empty itemIDArray or ItemResponseOID
		// throws ArrayIndexOutOfBoundsException.
		String sItemResponseOID = ItemResponseOID[0];
		//these DateCreated and ItemDataOIDs may not be set, so their arrays could be null
		String sDateCreated = DateCreated != null ? DateCreated[0] : null;
		String sItemDataOID = ItemDataOID != null ? ItemDataOID[0] : null;
		// A FormItemOID missing from either the calibrations or the item bank is ignored, and
		// nothing is recorded.
		Calibration oCalibrationItem = calibrations.get(sItemIDArray);
		Item oItem = pItems.get(sItemIDArray);
		// check if item exists based on itemid
		if (oItem != null && oCalibrationItem != null) { 
				if (sItemResponseOID == null) {
					// if SelectedResponse null (user did not select a response)
					return;
				} else {
					// The all-zero identifier marks an empty response. The item is marked
					// administered and recorded with the current Theta and SE and a null answer,
					// but theta is not re-estimated and itemcount stays the same.
					if (sItemResponseOID.equals("00000000-0000-0000-0000-000000000000")) {
						// empty response id (item with empty response)
						oCalibrationItem.setAdministered(true);
						oItem.setTheta(Theta);
						oItem.setSE(SE);
						// Positions are 1-based and follow the order of pResults.
						oItem.setPosition(pResults.size() + 1);
						oItem.setDateCreated(sDateCreated);
						oItem.setItemDataOID(sItemDataOID);
						oItem.setAnswer(null);
						pResults.add(oItem);
						return;
					} else {
						SortedSet<MapResponse> oMaps = getResponseMaps(oItem);	
						Iterator<MapResponse> oMapsIteratorNull = oMaps.iterator();
						// Collects the distinct numeric values in ascending order. Any map value
						// other than the sentinel must parse as an int, or NumberFormatException
						// is thrown.
						SortedSet<Integer> oMap_values = new TreeSet<Integer>();
						int iUserResponse = -1;
						while (oMapsIteratorNull.hasNext()) {
							MapResponse oMapsEntryNull = oMapsIteratorNull.next();
							if (!oMapsEntryNull.getValue().equals("00000000-0000-0000-0000-000000000000")) {
								oMap_values.add(Integer.parseInt(oMapsEntryNull.getValue()));
							}
							if (oMapsEntryNull.getItemResponseOID().equals(sItemResponseOID)) {
								// go on with respose
								if (oMapsEntryNull.getValue().equals("00000000-0000-0000-0000-000000000000")) {
									// A response whose own mapped value is the sentinel is
									// recorded with its text but left unscored, like the empty
									// response above.
									oCalibrationItem.setAdministered(true);
									oItem.setTheta(Theta);
									oItem.setSE(SE);
									oItem.setPosition(pResults.size() + 1);
									oItem.setDateCreated(sDateCreated);
									oItem.setItemDataOID(sItemDataOID);
									oItem.setAnswer(oMapsEntryNull.getMapText());
									pResults.add(oItem);
									return;
								} else {
									iUserResponse = Integer.parseInt(oMapsEntryNull.getValue());
								}
							}
						}
						// A response OID that matches no map entry records nothing and leaves the
						// item available for selection.
						if (iUserResponse == -1) {
							return;
						} else if (iUserResponse > -1) {
							Iterator<Integer> oMap_valuesIterator = oMap_values.iterator();
							while (oMap_valuesIterator.hasNext()) {
								Integer oMaps_value = oMap_valuesIterator.next();
								iNum++;
								// Comparing an Integer with an int unboxes it, so this compares
								// values, not identity.
								if (oMaps_value == iUserResponse) {
									// use to set administered, only if valid value
									oCalibrationItem.setAdministered(true);
									// Administered is set before scoring, so getNextItems never
									// offers this item again.
									calculateTheta(sItemIDArray, iNum,sItemResponseOID,sDateCreated,sItemDataOID);
									break;
								}
							}
						}
					}
				}
			
		}
	}

	/**
	 * Calculates the current ability level of an user based on all previously used items and his answers to them.
	 * <p>
	 * The current latent score is estimated as expected a posteriori (EAP) value; the standard error is derived from the updated prior.
	 * 
	 * @param sItemIDArray FormItemOID of the previous response
	 * @param iNum number of the item in the sequence
	 * @param sItemResponseOID unique Item Response OID of the response
	 * @param sDateCreated time stamp of response input by user
	 * @param sItemDataOID unique Item Data OID of the response
	 */
	//CALCULATE THETA
	public final void calculateTheta(String sItemIDArray, int iNum, String sItemResponseOID, String sDateCreated, String sItemDataOID) {
		// Order matters here. The EAP estimate uses the prior as it stood before this response,
		// while the SE uses the prior after updatePrior has taken the response in.
		double Z[] = IRTFunctions.calculateEAP(prior, probability, sItemIDArray, iNum);

		//report Theta
		double theta = Z[0] / Z[1];
		double tmp = 0;
		prior = IRTFunctions.updatePrior(prior, probability, sItemIDArray, iNum);
		Iterator<Entry<Float, Double>> Sigma = prior.entrySet().iterator();
		while (Sigma.hasNext()) {
			Entry pairs = (Entry) Sigma.next();
			Float iTheta = (Float) pairs.getKey();
			Double iDensity = (Double) pairs.getValue();
			// SE = sqrt(sum((theta_i - theta)^2 * density_i) / Z[1]). For example, densities of
			// 0.5 at -1 and at 1, with theta 0 and Z[1] = 1, give SE = 1.
			tmp = tmp + Math.pow(iTheta - theta, 2) * iDensity;
		}
		SE = Math.sqrt(tmp / Z[1]);

		//report Theta
		Theta = theta;
		// Only scored responses count toward itemcount, which drives the MinNumItems and
		// MaxNumItems stop rules.
		itemcount += 1;

		// update pResults 
		Item oItem = pItems.get(sItemIDArray);
		// The item is appended once for each map entry that matches the response OID.
		for (Element oElement : oItem.getElements()) {
			// checks if the elements are processed (contain a Map-Node)
			if (oElement.getMapResponses().size() != 0) {
				for (MapResponse oMap : oElement.getMapResponses()) {
					if (oMap.getItemResponseOID().equals(sItemResponseOID)) {
						oItem.setTheta(Theta);
						oItem.setSE(SE);
						oItem.setPosition(pResults.size() + 1);
						oItem.setDateCreated(sDateCreated);
						oItem.setItemDataOID(sItemDataOID);
						oItem.setAnswer(oMap.getMapText());
						pResults.add(oItem);
					}
				}
			}
		}

	}

	/**
	 * Get an item based on the FormItemID (EFormItemOID from the linked list)
	 * <p>
	 * @param FormItemID unique identifier of the item usage
	 * @return item matching the FormItemID
	 */
	@Override
	public final Item[] getItems(String[] FormItemID){
		if (FormItemID == null) {
			return null;
		} else {
			// Only the first ID is looked up. An unknown ID yields a one-element array holding
			// null.
			return new Item[]{pItems.get(FormItemID[0])};
		}
	}

	/**
	 * Get the previous item
	 * <p>
	 * @return FormItemID of the previous item
	 */
	@Override
	public final String[] getPreviousItems(){
		String[] FormItemID = new String[1];
		LinkedList<Item>oPrevious = this.getResults();
		// Undoes the last result. LinkedList.getLast throws NoSuchElementException when there are
		// no results.
		FormItemID[0] = oPrevious.getLast().getFormItemOID();

		//update results
		Item oLast = oPrevious.getLast();
		oPrevious.remove(oLast);
		
		//update 
		if (isScored(oLast)) itemcount--;
		
		// Makes the item selectable again. Its FormItemOID must have a calibration, or this throws
		// NullPointerException.
		calibrations.get(FormItemID[0]).setAdministered(false);
		
		//calculate prior and probabilities
		float fMinTheta = Float.parseFloat(testProperties.get("MinTheta").getValue());
		// The prior cannot be rolled back one step, so it is rebuilt from the test properties and
		// the remaining results are replayed over it.
		float fMaxTheta = Float.parseFloat(testProperties.get("MaxTheta").getValue());
		float fThetaIncrement  = Float.parseFloat(testProperties.get("ThetaIncrement").getValue());
		float fMean = Float.parseFloat(testProperties.get("DistMean").getValue());
		float fSd = Float.parseFloat(testProperties.get("DistStdDev").getValue());
		float Z[] = IRTFunctions.setThetaIntervals(fMinTheta, fMaxTheta, fThetaIncrement); 
		this.setPrior(IRTFunctions.setpriorProbability(Z, fMean, fSd));
		this.setPrior(IRTFunctions.updatePrior(this.getPrior(), this.getProbability(), this.getResults(), this.getItems()));
		if (itemcount == 0) {
			Theta = 0;
			SE = 99.9f;
		} else {
			double[] oEstimate = IRTFunctions.posteriorMeanAndSE(prior);
			Theta = oEstimate[0];
			SE = oEstimate[1];
		}
		// The undone item becomes the current item again.
		pItemID = FormItemID[0];
		return FormItemID;
	}

	/**
	 * Get the next item
	 * <p>
	 * @return FormItemID of the next item
	 */
	@Override
	public final String[] getNextItems(){
		String[] FormItemID = new String[1];
		// Information for every calibrated item at the current prior. Each key must have a
		// calibration, or the administered check below throws NullPointerException.
		HashMap <String, Double > iInformation = IRTFunctions.updateInformation(prior, informationFunction);
		SortedSet<ItemInformation> iInformationTmp = new TreeSet<ItemInformation>();
		Iterator<Entry<String, Double>> iIterator = iInformation.entrySet().iterator();
		while (iIterator.hasNext()) {
			Entry pairs = (Entry)iIterator.next();
			if (!calibrations.get((String) pairs.getKey()).getAdministered()) {
				// Candidates are ordered by ItemInformation's compareTo, and first() is the one
				// chosen.
				iInformationTmp.add(new ItemInformation((String) pairs.getKey(), (Double) pairs.getValue()));
			}
		}
		// The stop rules are checked in this order: no unadministered item is left; itemcount has
		// reached MaxNumItems (with "12", the test stops once itemcount is 12); SE is below
		// MaxStdErr after at least MinNumItems scored items; the candidate id is null. Each rule
		// sets finished and returns null.
		if (iInformationTmp.size() == 0) {
			finished = true;
			return null;
		} else {
			ItemInformation oInfo = iInformationTmp.first();
			TestProperty oTestProperty = testProperties.get("MaxStdErr");
			TestProperty oMaxNumItems = testProperties.get("MaxNumItems");
			TestProperty oMinNumItems = testProperties.get("MinNumItems");
			if (itemcount > Integer.parseInt(oMaxNumItems.getValue()) - 1) {
				finished = true;
				return null;

			} else if (SE < Double.valueOf(oTestProperty.getValue()) && itemcount > Integer.parseInt(oMinNumItems.getValue()) - 1) {
				finished = true;
				return null;

			} else {
				if (oInfo.getID() == null) {
					finished = true;
					return null;

				} else {
					FormItemID[0] = oInfo.getID();
				}
			}
		}

		pItemID = FormItemID[0];
		return FormItemID;
	}

	/**
	 * Handles the retrieval of the theta interval information based on important test parameter.
	 * <p>
	 * @param fMinTheta minimum trait score (theta) value
	 * @param fMaxTheta maximum trait score (theta) value
	 * @param fThetaIncrements increment for areas presented between the min and max trait score (theta) values
	 */
	public final float[] setThetaIntervals(float fMinTheta, float fMaxTheta, float fThetaIncrements) {
		return IRTFunctions.setThetaIntervals(fMinTheta, fMaxTheta, fThetaIncrements);
	}

	/**
	 * Loads the parameter file from JSON-string and prepares the probability matrixes and other needed information for the calculation.
	 * <p>
	 * @param sParamFileJSON The parameter file as JSON-string containing item parameter and other information required for the Bayesian IRT algorithm.
	 */
	@Override
	public final void loadParamFile(String sParamFileJSON) {
		
		// parse and set the main parts of the param File
		this.setCalibrations(BaseParser.parseParamForm(sParamFileJSON));
		// Both parsers read the same JSON: calibrations come from "Items" and test properties from
		// "Properties".
		this.setTestProperties(BaseParser.parseTestProperties(sParamFileJSON));
		
		// MinTheta, MaxTheta, ThetaIncrement, DistMean and DistStdDev are required numeric-string
		// properties. A missing key throws NullPointerException.
		float fMinTheta = Float.parseFloat(testProperties.get("MinTheta").getValue());
		float fMaxTheta = Float.parseFloat(testProperties.get("MaxTheta").getValue());
		float fThetaIncrement = Float.parseFloat(testProperties.get("ThetaIncrement").getValue());
		float fMean = Float.parseFloat(testProperties.get("DistMean").getValue());
		float fSd = Float.parseFloat(testProperties.get("DistStdDev").getValue());

		// calculate prior and probabilities
		float fPriorInterval[] = this.setThetaIntervals(fMinTheta, fMaxTheta, fThetaIncrement);
		// The prior must be set first, because the probability and information matrices are keyed
		// by its theta points.
		this.setPrior(IRTFunctions.setpriorProbability(fPriorInterval, fMean, fSd));

		//build probability, cumulative category and information function matrices
		this.setProbability(IRTFunctions.setProbability(prior, calibrations));
		this.setCumulativeCategoryResponse(IRTFunctions.setCumulativeCategoryResponse(prior, calibrations));
		// This needs probability and cumulativeCategoryResponse, which the two calls above have
		// just set.
		this.setInformationFunction(IRTFunctions.setInformationFunction(probability, cumulativeCategoryResponse, calibrations));

	}
	
	/**
	 * Calculates the boundary response probabilities, the conditional category response probabilities and the probabilities of selecting the specific response category within the
	 * adaptive testing process. Furthermore, the process calculates the information functions for all category responses.<br>
	 * 
	 * The calculations also include the calculation of information function matrix required for the calculation of the next item.
	 * <p>
	 * @param Z array of boundaries for the trait score densities
	 */
	public final void setProbability(float[] Z) {

		this.probability = new HashMap<Float, HashMap<String, ArrayList<Double>>>();
		this.cumulativeCategoryResponse = new HashMap<Float, HashMap<String, ArrayList<Double>>>();

		Iterator<Entry<Float, Double>> iPrior = prior.entrySet().iterator();

		while (iPrior.hasNext()) {

			Entry pairs = (Entry) iPrior.next();
			HashMap<String, ArrayList<Double>> probabilityTemp = new HashMap<String, ArrayList<Double>>();
			HashMap<String, ArrayList<Double>> categoryTemp = new HashMap<String, ArrayList<Double>>();

			//loop over items
			Iterator<Entry<String, Calibration>> iParam = calibrations.entrySet().iterator();
			while (iParam.hasNext()) {

				// with every round adapt cumulative steps
				Entry pairsParam = (Entry) iParam.next();
				Calibration iItem = (Calibration) pairsParam.getValue();
				Iterator<Map> iTresholds = iItem.getMap().iterator();
				ArrayList<Double> iCategory = new ArrayList<Double>();
				ArrayList<Double> iCategoryCumulative = new ArrayList<Double>();
				// Both lists open with a 1.0 placeholder, and the cumulative list closes with 0.0,
				// so for k thresholds the categories sit at indices 1 to k+1. For example, a = 1,
				// theta = 0 and thresholds -1 and 1 give cumulative [1.0, 0.731, 0.269, 0.0] and
				// category [1.0, 0.269, 0.462, 0.269].
				iCategoryCumulative.add(1.0);
				iCategory.add(1.0);
				double cumulatedCategoryTemp = 1.0;

				while (iTresholds.hasNext()) {
					Map iTreshold = iTresholds.next();
					// Boundary probability of responding above this threshold. Thresholds must
					// arrive in ascending order, or the category differences turn negative.
					double iCategoryCumulativeTemp = (1 / (1 + Math.exp(-1.0 * iItem.getAbility() * ((float) pairs.getKey() - iTreshold.getThreshold()))));
					iCategoryCumulative.add(iCategoryCumulativeTemp);
					iCategory.add(cumulatedCategoryTemp - iCategoryCumulativeTemp);
					cumulatedCategoryTemp = iCategoryCumulativeTemp;
				}
				iCategoryCumulative.add(0.0);
				// The last category takes the whole final boundary probability.
				iCategory.add(cumulatedCategoryTemp - 0.0);
				probabilityTemp.put(iItem.getFormItemOID(), iCategory);
				categoryTemp.put(iItem.getFormItemOID(), iCategoryCumulative);

			}

			probability.put((Float) pairs.getKey(), probabilityTemp);
			cumulativeCategoryResponse.put((Float) pairs.getKey(), categoryTemp);

		}

		//CREATE IFUNCTION ARRAY
		informationFunction = new HashMap<Float, HashMap<String, Double>>();

		Iterator<Entry<Float, HashMap<String, ArrayList<Double>>>> iIterator = probability.entrySet().iterator();

		while (iIterator.hasNext()) {

			Entry pairs = (Entry) iIterator.next();
			float iTheta = (Float) pairs.getKey();

			// get the cumulative steps
			HashMap<String, ArrayList<Double>> currentProbability = probability.get(iTheta);
			HashMap<String, ArrayList<Double>> currentCumulativeProbability = cumulativeCategoryResponse.get(iTheta);
			HashMap<String, Double> tmpHash = new HashMap<String, Double>();

			//loop over items
			Iterator<Entry<String, ArrayList<Double>>> iInnerIterator = currentProbability.entrySet().iterator();
			while (iInnerIterator.hasNext()) {

				Entry pairsInner = (Entry) iInnerIterator.next();
				Calibration iItem = calibrations.get(pairsInner.getKey());
				ArrayList<Double> currentProbabilityList = currentProbability.get(pairsInner.getKey());
				ArrayList<Double> currentCumulativeProbabilityList = currentCumulativeProbability.get(pairsInner.getKey());

				double iInformation = 0.0f;
				// do calculation of item information
				for (int i = 1; i < currentProbabilityList.size(); i++) {
					// Category information is (a*(P*_{i-1}(1-P*_{i-1}) - P*_i(1-P*_i)))^2 / P_i,
					// summed from i = 1 to skip the placeholder. A category probability that
					// underflows to 0 makes the sum infinite or NaN.
					double iFactor = (iItem.getAbility() * (currentCumulativeProbabilityList.get(i - 1) * (1 - currentCumulativeProbabilityList.get(i - 1))
							- currentCumulativeProbabilityList.get(i) * (1 - currentCumulativeProbabilityList.get(i))));
					iInformation = iInformation + (iFactor * iFactor) / currentProbabilityList.get(i);
				}

				// add to item information 
				tmpHash.put(iItem.getFormItemOID(), iInformation);
			}
			// add to hashtable (theta / items)
			informationFunction.put(iTheta, tmpHash);

		}
	}

	/**
	 * Loads the item definition file from JSON-string and prepares all required information for the calculation
	 * <p>
	 * @param sItemsFileJSON The item definition file as JSON-string containing item parameter and other information required for the Bayesian IRT algorithm.
	 */
	@Override
	public final void loadItemsFile(String sItemsFileJSON) throws LicenseException {
		this.setItems(BaseParser.parseForm(sItemsFileJSON));
		// Resets the results, so loading an items file discards any earlier responses.
		this.pResults = new LinkedList<Item>();
		//Test is allowed to run?
		long TimeLeft = IRTFunctions.getExpiration();
		// Throws LicenseException when getExpiration reports a negative remaining time.
		if (TimeLeft < 0) {
			throw new LicenseException("Trial period expired [" + TimeLeft + "]");
		}
		this.setItems(BaseParser.parseForm(sItemsFileJSON));
		this.pResults = new LinkedList<Item>();

	}
	

	/**
	 * Provides a copy of the linked results list.
	 * @return copy of the linked results list
	 */
	@Override
	public final Item[] getItemResults(){
		// The array is new, but it holds the same Item objects as the results list.
		return pResults.toArray(new Item[0]);
	}

	/**
	 * Takes previous responses and initializes all of them as part of the test.
	 * Provides a copy containing ItemID and Response Value of each response
	 * @param sJSONResults results from the previous responses in a JSON-formatted string
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final void setPreviousResults(String sJSONResults){

		// Expects the format that getPreviousResults writes:
		// {"Items":[{"TimeStamp","ItemDataOID","Id","Answer"}]}. Each entry is replayed through
		// processResponses in order, so theta, SE and the prior end up as if the answers had been
		// given live.
		JSONObject oObj = (JSONObject) JSONValue.parse(sJSONResults);
		JSONArray oItems = (JSONArray) oObj.get("Items");
		Iterator<JSONObject> oItemIterator = oItems.iterator();
		while (oItemIterator.hasNext()) {
			JSONObject oItem = oItemIterator.next();
			String[] formItemOID = new String[1];
			String[] answer = new String[1];
			String[] DateCreated = new String[1];
			String[] ItemDataOID = new String[1];
			
			// get the old formItemOID
			String oldFormItemOID = (String) oItem.get("Id");
			String oldAnswer = (String) oItem.get("Answer");            
			// "Answer" must be present, or this throws NullPointerException. The sentinel passes
			// through unchanged; other answers are mapped to an ItemResponseOID below.
			if (((String) oItem.get("Answer")).equals("00000000-0000-0000-0000-000000000000")) {
				answer[0] = "00000000-0000-0000-0000-000000000000";
			}     
			
			// get optional features of the previous response
			DateCreated[0] = (String) oItem.get("TimeStamp");
			ItemDataOID[0] = (String) oItem.get("ItemDataOID");
			
			// loop the items
			for (Entry<String, Item> pairs : getItems().entrySet()) {
				// Id is matched against the item's FormID, not its FormItemOID, and Answer against
				// the map text. If nothing matches, the slot stays null and processResponses
				// records nothing. If several items share a FormID, the last one visited wins.
				Item item = pairs.getValue();
				// loop through elements to access the correct element
				if (item.getFormID().equals(oldFormItemOID)) {
					formItemOID[0] = item.getFormItemOID();
					SortedSet<MapResponse> oMaps = getResponseMaps(item);
					// loop through the maps (answer options)
					for (MapResponse oMap : oMaps) {
						if (oMap.getMapText().equals(oldAnswer)) {
							answer[0] = oMap.getItemResponseOID();
						}
					}
				}
			}
			this.processResponses(formItemOID, answer, DateCreated, ItemDataOID);
		}
		
	} 
	
	/**
	 * Provides a copy of the linked results list to be handed over to the module runtime as a previous results JSON-string.
	 * @return results from the previous responses in a JSON-formatted string
	 */
	@Override
	public final String getPreviousResults() {
		String prevResponses = "{\"Items\":[";
		int i = 0;
		for (Item item : getResults()) {
			String response;
			// A null answer is written out as the sentinel, and the item itself is changed to hold
			// it.
			if(item.getAnswer() == null) item.setAnswer("00000000-0000-0000-0000-000000000000");
			// Values are escaped as JSON strings, and a null date or ItemDataOID is written as a
			// JSON null.
			response = String.format("{\"TimeStamp\":%s,\"ItemDataOID\":%s,\"Id\":%s,\"Answer\":%s}", toJSONLiteral(item.getDateCreated()), toJSONLiteral(item.getItemDataOID()), toJSONLiteral(item.getFormID()), toJSONLiteral(item.getAnswer()));
			if (i > 0) response = String.format(",%s", response);
			prevResponses += response;
			i++;
		}
		prevResponses = String.format("%s]}", prevResponses);
		return prevResponses;
	}

}

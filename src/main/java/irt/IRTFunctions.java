package irt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map.Entry;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * 
 * @brief IRTFunctions is a combination of utilities for processing items using 
 * response theory items.
 * 
 */
public class IRTFunctions implements Serializable {
    
    /************************************************************************** 
                        Members
    **************************************************************************/
    private static final long serialVersionUID = 1L;
    
    /************************************************************************** 
                        Methods
    **************************************************************************/    
    /**
     * 
     * @brief Returns the expiration time; currently always 0.
     * 
     */
    public static final long getExpiration() {
    	
		Calendar calendar = Calendar.getInstance();
		calendar.set(2018, Calendar.DECEMBER, 31);
	
	    return 0;
	    
	}
    
    /**
    * @brief Defines theta intervals in an array
    * @param pThetaStartNumber, pThetaEndNumber, pThetaSpacing
    * 
    */
    public static final float[] setThetaIntervals(float pThetaStartNumber, 
    											  float pThetaEndNumber, 
    											  float pThetaSpacing) {    	
    	// The count is the truncated 1/spacing times the span between the endpoints cut toward
    	// zero, plus one for the end point. For start -4, end 4, spacing 0.5 that is 2 * 8 + 1 =
    	// 17 points.
    	float[] temp = 
    			new float[
    			          (int)(1/pThetaSpacing) * 
    			          (Float.valueOf(pThetaEndNumber).intValue() - 
    			           Float.valueOf(pThetaStartNumber).intValue()) + 1
    			          ];
        for (int i = 0; i < temp.length; i++) {
            // Each point is computed from its index rather than by adding the spacing repeatedly,
            // so float rounding does not build up along the array. In the example above, index 16
            // gives 16 * 0.5 - 4 = 4.0.
            temp[i] = (i * pThetaSpacing) + pThetaStartNumber;
        }
        return temp;
    }

    /**
    * @brief Stores calculation of prior probability in HashMap
    * 
    * @param pIntervals, pMean, pStdDeviation
    * The prior function is the probability density function of a randomly
    * selected individual in the population, evaluated with the standard
    * normal density at the standardized value of each interval point.
    */
    public static final HashMap<Float, Double> setpriorProbability(
                                                                   float[] pIntervals, 
                                                                   float pMean, 
                                                                   float pStdDeviation) {
        
        // Keys are the exact float values from pIntervals, and every later map keyed by theta
        // reuses them. A theta recomputed by arithmetic may not match. Duplicate interval values
        // overwrite one entry.
        HashMap<Float, Double> temp = new HashMap<Float, Double>();
        
        // The values are the standard normal density, not divided by pStdDeviation, so they do not
        // sum to 1 over the grid. For mean 0 and deviation 1, theta 0 gives 0.3989 and theta 1
        // gives 0.2420. A constant factor here scales both sums returned by calculateEAP equally.
        for (int i = 0; i < pIntervals.length; i++) {
            // Standardize the interval point with the given mean and deviation
            double theta = (pIntervals[i] - pMean) / pStdDeviation;
            // Calculate the probability density function and store in
            // hashmap ("two pi" = 6.2831853...)
            double calculation = (1 / Math.sqrt(6.28318530717958647692)) * 
                                              Math.exp(-.5 * theta * theta);
            // Add this to hashmap with the interval point as the key
            temp.put(pIntervals[i], calculation);
            
        }
 
        return temp;

    }

    
    /**
    * @brief To include probability information in nested HashMap
    * A probability function describes the probability of all the possible 
    * response of a person at a particular ability level vs. achieving any  
    * another response at that ability level.
    * @param priorProbability, calibrationHashMap
    */
    public static final HashMap<Float, HashMap<String, ArrayList<Double>>> 
                                setProbability(
                                    HashMap<Float, Double> priorProbability, 
                                    HashMap<String, Calibration> calibrationHashMap
                                              ) {
        
        // Outer hashmap is keyed by theta; inner hashmap maps each form item
        // OID to its list of category probabilities
        HashMap<Float, HashMap<String, ArrayList<Double>>> result =
        		new HashMap<Float, HashMap<String, ArrayList<Double>>>();
        						
        // Iterate through priorProbability
        for (Entry<Float, Double> probabilityEntrySet : priorProbability
                                                        .entrySet()) {
        
            // One inner map per theta. Its keys come from each calibration's getFormItemOID, not
            // from the calibrationHashMap key, so two calibrations with the same form item OID
            // leave only the last one visited.
            HashMap<String, ArrayList<Double>> caclHashMap =
            		new HashMap<String, ArrayList<Double>>();
            
            // Iterate through the calibrationHashMap
            for (Entry<String, Calibration> calibrationHashMapEntry : 
                 calibrationHashMap.entrySet()) {
                
                // Copy over the value of calibrationHashMap entry
                Calibration hashMapValue = calibrationHashMapEntry.getValue();
                // Get the threshold maps and store them in Iterator 
                Iterator<Map> mapItemResponseOID = hashMapValue.getMap()
		                                               	       .iterator();
                
                // Instantiate array for holding of category probability    
                ArrayList<Double> categoryProbability = new ArrayList<Double>();
                               
                ArrayList<Double> probabilityList = new ArrayList<Double>();
                               
                probabilityList.add(1D);
                // Index 0 holds a leading 1.0, so real categories start at index 1. That is why
                // calculateEAP and updatePrior take a 1-based category.
                categoryProbability.add(1D);
                
                // previous value corresponds to 1.0 we are initilizing it for
                // iteration
                double previousValue = 1D;
                
                // Iterate through the mapItemResponseOID   
                while (mapItemResponseOID.hasNext()) {
                	
                	// Go to the next value in the iterator
               		Map temp = mapItemResponseOID.next();
               		
               		
               		// 1 / (1 + e^(-ability * (theta - threshold)))   
              	    		                                              
                	double probability = 
                		            1 / (1 + Math.
                		          				  exp(-1.0 * 
                		          						  hashMapValue.getAbility() * 
                    			    					  (probabilityEntrySet.getKey() - 
                    			    					   temp.getThreshold())));                		     
                	
                	probabilityList.add(probability);
                	
                	// Category k is the gap between adjacent boundary probabilities. When ability
                	// is positive, the logistic falls as the threshold rises, so the gaps stay
                	// non-negative only if thresholds arrive in ascending order.
                	categoryProbability.add(previousValue - probability);
                	
                	previousValue = probability;	   

                }               
                
                probabilityList.add(0D);
                // Closing with previousValue minus 0 makes entries 1 to n+1 sum to 1. With ability
                // 1, theta 0 and thresholds -1 and 1, the boundaries are 0.731 and 0.269, giving
                // [1, 0.269, 0.462, 0.269]. With no thresholds the list is [1, 1].
                categoryProbability.add(previousValue - 0D); 
               
                caclHashMap.put(
                		        hashMapValue.getFormItemOID(), 
                		        categoryProbability
                		       );
                
			}
            
            // Thetas are visited in HashMap order, which carries no meaning, so callers look
            // results up by theta key.
            result.put(probabilityEntrySet.getKey(), caclHashMap);   
            
		}
        
        return result;
    }
    
    
    /**
    * @brief Stores the cumulative category response probabilities in nested
    * HashMap, bounded by 1 at the start and 0 at the end of each list.
    * @param priorProbability, calibrationHashMap
    */
    public static final HashMap<Float, HashMap<String, ArrayList<Double>>> 
    							setCumulativeCategoryResponse(
    									HashMap<Float, Double> priorProbability,
    									HashMap<String, Calibration> calibrationHashMap
    													     ) {     
    	
    	// Outer hashmap is keyed by theta; inner hashmap maps each form item
        // OID to its list of cumulative probabilities
        HashMap<Float, HashMap<String, ArrayList<Double>>> result =
        		new HashMap<Float, HashMap<String, ArrayList<Double>>>();
        						
        // Iterate through priorProbability
        for (Entry<Float, Double> probabilityEntrySet : priorProbability
                                                        .entrySet()) {
        
            HashMap<String, ArrayList<Double>> caclHashMap =
            		new HashMap<String, ArrayList<Double>>();
            
            // Iterate through the calibrationHashMap
            for (Entry<String, Calibration> calibrationHashMapEntry : 
                 calibrationHashMap.entrySet()) {
                
                // Copy over the value of calibrationHashMap entry
                Calibration hashMapValue = calibrationHashMapEntry.getValue();
                // Get the threshold maps and store them in Iterator 
                Iterator<Map> mapItemResponseOID = hashMapValue.getMap()
		                                               	       .iterator();
                
                // Instantiate array for holding of cumulative probability    
                ArrayList<Double> categoryProbability = new ArrayList<Double>();
                               
                // This has the same layout as setProbability: a leading 1, one boundary per
                // threshold and a trailing 0. Both lists therefore have n+2 entries for n
                // thresholds and line up index by index. The example above gives [1, 0.731, 0.269,
                // 0].
                categoryProbability.add(1D);
                
                // Iterate through the mapItemResponseOID   
                while (mapItemResponseOID.hasNext()) {
                	
                	// Go to the next value in the iterator
               		Map temp = mapItemResponseOID.next();
               		
               		
               		// 1 / (1 + e^(-ability * (theta - threshold)))   
              	    		                                              
                	double probability = 
                		            1 / (1 + Math.
                		          				  exp(-1.0 * 
                		          						  hashMapValue.getAbility() * 
                    			    					  (probabilityEntrySet.getKey() - 
                    			    					   temp.getThreshold())));                		     
                	
                	categoryProbability.add(probability);

                }               
                
                // The trailing 0 makes C(1-C) vanish on the upper side of the last term in
                // setInformationFunction.
                categoryProbability.add(0D);
               
                caclHashMap.put(
                		        hashMapValue.getFormItemOID(), 
                		        categoryProbability
                		       );
                
			}
            
            result.put(probabilityEntrySet.getKey(), caclHashMap);   
            
		}
        
        return result;
        
    }
   
    
    /**
     * 
     * @brief Information Function
     * 
     * Information function simply states that the higher the value, more     
     * accurately a test calibration measures theta. This information function 
     * is useful when finding a range of theta values for which the information 
     * is optimum.
     * @param itemProbability category probabilities per theta and item
     * @param cumulativeCategoryResponse cumulative probabilities per theta and item
     * @param result calibrations keyed by form item OID
     * @return the information per theta and form item OID
     */
    public static final HashMap<Float, HashMap<String, Double>> 
									setInformationFunction(
											HashMap<Float, HashMap<String,ArrayList<Double>>> itemProbability, 
											HashMap<Float, HashMap<String, ArrayList<Double>>> cumulativeCategoryResponse, 
											HashMap<String, Calibration> result) {    	
    
    	// Declare a hash map with key = theta, value = hashmap      

        HashMap<Float, HashMap<String, Double>> caclHashMap =
        		new HashMap<Float, HashMap<String, Double>>();        
        
        for (Entry<Float, HashMap<String, ArrayList<Double>>> itemProbabilityEntrySet : 
        	 itemProbability.entrySet()) {
        	
        	float theta = itemProbabilityEntrySet.getKey();
        	
        	HashMap<String, ArrayList<Double>> currentTheta = 
        			itemProbability.get(theta);   
        	
        	// cumulativeCategoryResponse must hold every theta of itemProbability, with the same
        	// form item keys under each theta. A missing key yields null, and the next get fails.
        	HashMap<String, ArrayList<Double>> cumulativeCategories =
        			cumulativeCategoryResponse.get(theta);        	             
        	
            HashMap<String, Double> informationHashMap =
            		new HashMap<String, Double>();     
            
            
            for (Entry<String, ArrayList<Double>> informationValue : currentTheta.entrySet()) {
			
            	// The inner key came from getFormItemOID in setProbability, so result must be
            	// keyed by form item OID for this lookup to find the calibration.
            	Calibration calibrationHashMapValue = result.get(informationValue.getKey());
            	
            	ArrayList<Double> itemWithTheta = currentTheta.get(informationValue.getKey());  
            	
            	ArrayList<Double> cumulativeCategory =
            			cumulativeCategories.get(informationValue.getKey());
            	                             	                    
            	// Sum the probability square divided by categories.                     
            	double value = 0;
            		
            	// The loop starts at 1 to skip the leading 1.0. Category max sits between
            	// cumulative boundaries max-1 and max. A category probability of 0 makes the term
            	// infinite or NaN.
            	for (int max = 1; max < itemWithTheta.size(); max++) {
          		
					// Each term is (a * (C[k-1](1-C[k-1]) - C[k](1-C[k])))^2 / P[k]. In the
					// example above, C(1-C) is [0, 0.197, 0.197, 0] and P is [1, 0.269, 0.462,
					// 0.269], giving about 0.144 + 0 + 0.144 = 0.288.
					value = value 
							+ (
							           (
							        		  calibrationHashMapValue.getAbility() * 
							        		  (
											           					   	   (
											           					   			 cumulativeCategory.get(max - 1) * (1 - cumulativeCategory.get(max - 1)) 
											           					   	   ) 
											           					   	   - 
											           					   	   (
											           					   			 cumulativeCategory.get(max) * (1 - cumulativeCategory.get(max))  
											           					   	   )            		   									

							           					      )       
							           ) 
							           * 
							           (
							        		    						calibrationHashMapValue.getAbility() * 
											           					(
										           					            (
										           					   	             cumulativeCategory.get(max - 1) * (1 - cumulativeCategory.get(max - 1)) 
										           					   	        ) 
										           					   	        - 
										           					   	        (
										           					   			     cumulativeCategory.get(max) * (1 - cumulativeCategory.get(max))  
										           					   	        )            		   	    								
										           					 )
							           )
            		        ) / itemWithTheta.get(max);
					
				}        
                 
                informationHashMap.put(
					                      calibrationHashMapValue.getFormItemOID(), 
				                          value					           								   
				                      );	        
            	
            	
            }            
            
            caclHashMap.put(theta, informationHashMap);
            
        }    	
        
        return caclHashMap;
        
    }
    
    /**
    * @brief Weighs each theta by its prior and the probability of the given
    * response category of an item.
    * @return The sum of the weighted thetas and the sum of the weights
    * 
    */
    public static final double[] calculateEAP (HashMap<Float, Double> priorHashmap, 
    										   HashMap<Float, HashMap<String, ArrayList<Double>>> itemProbability, 
    										   String itemOID, 
    										   int categoryProbablity) { 
    	
    	// Element 0 of the result is the sum of P * prior * theta and element 1 is the sum of P *
    	// prior. The estimate is element 0 over element 1, which is undefined when element 1 is 0.
    	// With equal P at thetas -1, 0 and 1 and priors 0.242, 0.399 and 0.242, element 0 is 0, so
    	// the estimate is 0.
    	double eap = 0;
    	
    	double categorySum = 0;
    	
    	double prox = 0;
    	
    	// Essentially this is Expected A Posteriori: the Bayes Theorem weighs the probability of an event (given a prior),
    	// a likelihood of that event, and the total probability.
    	// iterate through priorHashmap, theta = priorEntrySet.getKey(), value is Probability Density Function calculation
    	for (Entry<Float, Double> priorEntrySet : priorHashmap.entrySet()) {  	
 		
       		// itemProbability must hold every prior theta, with itemOID under each one.
       		// categoryProbablity is 1-based because index 0 is the leading 1.0.
       		float theta = priorEntrySet.getKey();               		       		    		
    		
    		double priorProbability = priorEntrySet.getValue(); 
    		
    		// Category probabilities of the item at this theta
    		ArrayList<Double> caclList = itemProbability.get(theta).get(itemOID);
    		

    		// prox = the probability of the response category at this theta
    		// multiplied by the prior.
    		// Add prox to category sum (the sum of the total probable responses).    		
    		prox = (caclList.get(categoryProbablity) * priorProbability);            		    	
    		categorySum = categorySum + prox;
     		
     		// The same product weighted by theta
    		double poseteriorProbabibility = 
    								(caclList.get(categoryProbablity) * priorProbability * theta);
    		
    		// Add poseteriorProbability to eap which is the sum of all the eap values
    		eap = eap + poseteriorProbabibility;					
    	}
		
		// Pair of the weighted theta sum and the sum of the weights
		double[] triplet = new double[2];

		triplet[0] = eap;
		triplet[1] = categorySum;
		
    	return triplet;    	
    	
    }
    
    /**
     * 
     * @brief Returns the map responses of the first element of the item that has any
     * @param item
     * @return the map responses, or null when no element has any
     */
    private static final SortedSet<MapResponse> getResponseMaps(Item item) {
    	
    	// Elements are visited in their set's sort order. The first element with any map responses
    	// wins, and its set itself is returned.
    	Iterator<Element> iterator = item.getElements().iterator();
    	
        while (iterator.hasNext()) {
            Element current = iterator.next();  
            
            if (current.getMapResponses().size() == 0) {
				continue;
			}
            
            return current.getMapResponses();
            
        }         
       
        // Null is returned when the item has no elements or none of them has map responses.
        return null;
        
    }
    
    /**
     * 
     * @brief Returns the ItemResponseOID of the last map response whose MapText equals the answer
     * @param item
     * @param answer
     * @return the ItemResponseOID, or null when none matches
     */
    private static final String getItemResponse(Item item, String answer) {

    	// The item must have an element with map responses, since the set is iterated directly.
    	// There is no break, so when several responses share a MapText the last one in position
    	// order wins.
    	String itemResponseOID = null;
    	
    	for (MapResponse mapResponseEntry : getResponseMaps(item)) {
	          
    		// Compare the MapText against the given answer
    		if (mapResponseEntry.getMapText().equals(answer)) {
	        		
    			// Keep the ItemResponseOID of the matching MapText		
    			itemResponseOID = mapResponseEntry.getItemResponseOID();
	        		
	        }
	        
	    }
    	
    	return itemResponseOID;
    }
    
    /**
     * 
     * @brief Returns the 1-based rank of the value of the given response among the sorted response values
     * @param item
     * @param itemResponseOID
     * @return the rank, or -1 when the response is not found
     */
    private static final int parseResponseIndex(Item item, String itemResponseOID) {
        
    	// Map responses arrive in ascending position order. Their values must parse as int. The
    	// rank is over distinct values and is 1-based, matching index 1 of the category lists. For
    	// example, values 0, 1, 2 and 3 with a matched value of 2 give rank 3.
    	int divergent = -1;
		
		Iterator<MapResponse> iterator = getResponseMaps(item).iterator();
				
		// Sort the values
		SortedSet<Integer> positionList = new TreeSet<Integer>();
		
		int currentValue = -1;
		
		// Iterate through the values
		while (iterator.hasNext()) {
			
			// Current recently added entry set
			MapResponse current = iterator.next();
			
			// Stop processing at the empty GUID value
			if (current.getValue().equals("00000000-0000-0000-0000-000000000000")) {
				// Responses after this one are neither ranked nor matched.
				break;
			}
			
			// Add the current value to the set
			positionList.add(Integer.parseInt(current.getValue()));
			
			// If the responseset refers to the item response in the map then bring this value
			if (current.getItemResponseOID().equals(itemResponseOID)) {
				
				// If several responses carry the matching OID, the value of the last one is used.
				currentValue = Integer.parseInt(current.getValue());
			}
				
		
		}
		
		// A value of -1, or any negative value, is reported as not found, because only values
		// above -1 are ranked.
		if (currentValue == -1) {
			divergent = -1;
		}
		else if (currentValue > -1) {
			
			int position = 0;
			
			for (Integer pos : positionList) {
			    
				position = (position + 1);
					
					// pos is unboxed for the comparison with the int, so the values are compared
					// numerically.
					if (pos == currentValue) {
						
						divergent = position;		
						
						break;
									
					}
			}

		}
        
		return divergent;

    }
    
	
    /**
    * @brief Mean and standard error of the updated prior, as calculateEAP and the SE sum give
    * them after a response: element 0 is Theta, element 1 is SE. The prior need not be normalized.
    * @param posterior
    */
    public static final double[] posteriorMeanAndSE(HashMap<Float, Double> posterior) {
    	double sum = 0, mean = 0, variance = 0;
    	for (Entry<Float, Double> entry : posterior.entrySet()) {
    		sum += entry.getValue();
    		mean += entry.getKey() * entry.getValue();
    	}
    	mean /= sum;
    	for (Entry<Float, Double> entry : posterior.entrySet()) {
    		variance += Math.pow(entry.getKey() - mean, 2) * entry.getValue();
    	}
    	return new double[] { mean, Math.sqrt(variance / sum) };
    }

	/**
    * @brief update prior probability with the joint probability which is calculated by multipying the new value with
    * separate on of item probabilities
    * @param priorHashmap, itemProbability, itemResultsList, itemMap
    */
    public static final HashMap<Float, Double> 
    			updatePrior(
    					HashMap<Float, Double> priorHashmap, 
    					HashMap<Float, HashMap<String, ArrayList<Double>>> itemProbability, 
    					LinkedList<Item> itemResultsList,
    					HashMap<String, Item> itemMap) {
    	
    	// Each answered item multiplies the prior by the probability of its ranked category, and
    	// the result is not renormalized. An item with a null answer, or whose answer matches no
    	// ranked response, leaves the prior unchanged. itemMap must hold each item's form item
    	// OID.
    	for (Item item : itemResultsList) {   		
       		
       		String itemOID = item.getFormItemOID();
       		
       		if (item.getAnswer() == null) 
				continue;
       		
       		Item returnMapResponse = itemMap.get(itemOID);
       		       				
			// itemResponse = OID
			String itemResponseOID = 
					getItemResponse(
							returnMapResponse,
							item.getAnswer()
								   );  	
		    
		    // Divergent point		    
		    int divergent = 
		    		parseResponseIndex(
		    				returnMapResponse, 
		    				itemResponseOID
		    						  );
			
			if (divergent == -1) 
				continue;
			
			// Update
			priorHashmap = 
					updatePrior(
								 priorHashmap, 
		            			 itemProbability, 
		            			 itemOID, 
		            			 divergent
		            		  );
       		
       	}	
    	
    	// Each step builds a new map, so the priorHashmap passed in is never modified.
    	return priorHashmap;
    	
    }
    
    /**
    * @brief updates item probability from the values of the categories and their probabilities
    * @param priorHashmap, itemProbability, itemOID, itemCategory (point of divergence)
    */
    public static final HashMap<Float, Double> 
    			updatePrior(
    					HashMap<Float, Double> priorHashmap, 
    					HashMap<Float, HashMap<String, ArrayList<Double>>> itemProbability, 
    					String itemOID, 
    					int itemCategory) {
    	
    	// This hashmap accepts relevant exposed prior categories 
    	HashMap<Float, Double> exposedHashmap = 
    				new HashMap<Float, Double>();
    	
    	// itemCategory is used directly as a list index, so it must be the 1-based rank from
    	// parseResponseIndex. Every prior theta must be present in itemProbability with itemOID
    	// under it.
    	for (Entry<Float, Double> priorEntrySet : priorHashmap.entrySet()) {
    		
    		float theta = priorEntrySet.getKey();     		    		
    		
    		// multiplies the prior with the probability of the item category
    		Double exposed = priorEntrySet.getValue() * itemProbability.get(theta)
      																   .get(itemOID)
      																   .get(itemCategory);	
    		
    		
    		// Adds the new exposed entry to exposed
    		exposedHashmap.put(
    				theta, 
    				exposed
    			);
    		
       	}
    	
    	// This is a new map; the input map is left as it was.
    	return exposedHashmap;
    	
    }
    
    
    /**
     * @brief Sums the information of each item weighted by the posterior
     * @param posterior, information
     */
    public static final HashMap<String, Double> 
    			updateInformation(
    					HashMap<Float, Double> posterior, 
    					HashMap<Float, HashMap<String, Double>> information
    							 ) {
    	
    	// For each form item OID, this sums posterior(theta) * information(theta, item) over all
    	// thetas. With posteriors 0.3 and 0.7 and information 0.2 and 0.4, the item gets 0.06 +
    	// 0.28 = 0.34. information must hold every posterior theta.
    	HashMap<String, Double> accumulatedHashMap = 
    								new HashMap<String, Double>();
    	
    	for (Entry<Float, Double> posteriorEntry : posterior.entrySet()) {    		
    		
    		float theta = posteriorEntry.getKey();
    		
    		double thetaValue = posteriorEntry.getValue();
    		
    		for (Entry<String, Double> informationEntry : information.get(theta).entrySet()) {
    			
    			String informationKey = informationEntry.getKey();
    			
    			double informationValue = informationEntry.getValue();
    			
    			double sum = thetaValue * informationValue;
     		    			
    			// The first product for a key is stored as is; later ones are added to it.
    			if (accumulatedHashMap.containsKey(informationKey)) {
    				
					accumulatedHashMap.put(
							                 informationKey, 
							                 accumulatedHashMap.get(informationKey) + sum
							              );					
					
				}
				else {
					
					accumulatedHashMap.put(
						                     informationKey, 
						                     sum
						                  );	
					
				}
    			    			    			
			}
    		
		}
    	
    	return accumulatedHashMap;
    	
    }
    
}

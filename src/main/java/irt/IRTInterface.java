package irt;

/**
 * The interface for the IRTHandler 
 * 
 */
public interface IRTInterface {
    /**
     * Loads the IRTClient parameter file from the path location specified.
     * @param parameterPath The path (file location) of the item parameter 
     * file
     */
    public void loadParamFile(String parameterPath);

    /**
     * Loads two IRTClient parameter files from the path locations specified.
     * @param parameterPath1 The path (file location) of the first parameter file
     * @param parameterPath2 The path (file location) of the second parameter file
     */
    default public void loadParamFiles(String parameterPath1, String parameterPath2) {
    	// does nothing by default
    }
    
    /**
     * Loads the IRTClient items file from the path location specified.
     * @param itemPath The path (file location) of the item file
     */
    public void loadItemsFile(String itemPath) throws LicenseException;
    
    /**
     * Each returned Item can carry its answer, theta, SE and position, as defined in Item.
     */
    public Item[] getItemResults();
    
    /**
     * Returns the current level of theta from the algorithm
     * @return The participant's current level of theta, as per the algorithm
     */
    public double getTheta();
    
    /**
     * The standard error pertaining to the current position of theta
     * @return The standard error pertaining to the current position of theta
     */
    public double getSE();
    
    /**
     * Returns an array of item identifiers to be delivered to the participant
     * as the next set of items as according to the algorithm.
     * @return The next set of items to be delivered.
     */
    public String[] getNextItems();
    
    /**
     * Returns an array of item identifiers that have been delivered to the 
     * participant as the previous set of items as according to the algorithm.
     * @return The previous set of items that have been delivered.
     */
    public String[] getPreviousItems();
    
    /**
     * Returns item objects based on a set of itemIDs passed into the delegate.
     * @param itemIDs The itemIDs to return the item objects for
     * @return An array of Items with their response item data associated into
     * them.
     */
    public Item[] getItems(String[] itemIDs);
    
    
    /**
     * Returns a boolean that denotes whether exit (truth) criteria has been met
     * @return A boolean that denotes whether exit (truth) criteria has been met
     */
    public boolean getFinished();
    
    /**
     * Returns a representation of the previous results.
     * @return A representation of the previous results.
     */
    public String getPreviousResults();
    
    /**
     * Sets previous results from their string representation.
     * @param previousResults A representation of previous results.
     */
    public void setPreviousResults(String previousResults);
    
    /**
     * Processes multiple responses from the user encapsulated into an item.
     * @param itemOIDs The OIDs of the items that comprise the element OIDs
     * @param elementOIDs The OIDs of the elements that the responses belong to
     * @param formItemOID The form item OIDs of the responses
     * @param answers The answers given
     */
    void processResponses(String[] itemOIDs, String[] elementOIDs, String[] formItemOID, String[] answers);
    
    /**
     * Processes responses to the given items.
     * @param itemOIDs The OIDs of the items
     * @param responseOIDs The OIDs of the responses
     */
    void processResponses(String[] itemOIDs, String[] responseOIDs);
    
    /**
     * An easy way to return known objects from the request of items.
     * @return the item identifier
     */
    String getItemID();

}

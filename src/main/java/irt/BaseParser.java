package irt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/*
 * parses the JSON item definition and parameter files
 */
public class BaseParser implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Parses a given JSON-string and returns a HashMap of all questions and mapping infos
	 * <p>
	 * @param json The item definition file content as JSON-string.
	 * @return The HashMap of all items in the item definition file.
	 * 
	 */
	@SuppressWarnings("unchecked")
	public static final HashMap<String, Item> parseForm(String json) {
		HashMap<String, Item> hResult = new HashMap<String, Item>();
		// The input must be a JSON object with an "Items" array. A missing key gives null, and the
		// iterator call then throws NullPointerException.
		JSONObject oObj = (JSONObject) JSONValue.parse(json);
		JSONArray oItems = (JSONArray) oObj.get("Items");
		Iterator<JSONObject> oItemIterator = oItems.iterator();
		while (oItemIterator.hasNext()) {
			JSONObject oItem = oItemIterator.next();
			// Every value is cast to String, so a numeric JSON value such as "Order": 3 instead of
			// "3" throws ClassCastException.
			Item oItemNew = new Item((String) oItem.get("ID"), (String) oItem.get("FormItemOID"), (String) oItem.get("Order"));
			JSONArray oElements = (JSONArray) oItem.get("Elements");
			Iterator<JSONObject> oElementIterator = oElements.iterator();
			while (oElementIterator.hasNext()) {
				JSONObject oElement = (JSONObject) oElementIterator.next();
				Element oElementNew = new Element((String) oElement.get("ElementOID"), (String) oElement.get("Description"),
						(String) oElement.get("ElementOrder"));
				JSONArray oMaps = (JSONArray) oElement.get("Map");
				// Map is optional, and an element without it keeps an empty response set.
				// Elements, by contrast, must be present on every item.
				if (oMaps != null) {
					Iterator<JSONObject> oMap = oMaps.iterator();
					while (oMap.hasNext()) {
						JSONObject oMapItem = (JSONObject) oMap.next();
						MapResponse oMapResponseNew;
						oMapResponseNew = new MapResponse((String) oMapItem.get("ElementOID"), (String) oMapItem.get("Description"),
								(String) oMapItem.get("Position"), (String) oMapItem.get("Value"), (String) oMapItem.get("ItemResponseOID"),
								(String) oMapItem.get("FormItemOID"));
						oElementNew.getMapResponses().add(oMapResponseNew);
					}
				}
				oItemNew.getElements().add(oElementNew);
			}
			// Items are keyed by FormItemOID, the same key parseParamForm uses, so items and
			// calibrations line up. A repeated FormItemOID replaces the earlier item.
			hResult.put((String) oItem.get("FormItemOID"), oItemNew);
		}
		return hResult;
	}

	/**
	 * Parses a given JSON-string and returns a HashMap of all test properties
	 * <p>
	 * @param json Parameter file content as JSON-string containing the test properties.
	 * @return HashMap&lt; String, TestProperty&gt; of all test properties.
	 */
	@SuppressWarnings("unchecked")
	public static final HashMap<String, TestProperty> parseTestProperties(String json) {
		HashMap<String, TestProperty> hResult = new HashMap<String, TestProperty>();
		JSONObject oObj = (JSONObject) JSONValue.parse(json);
		JSONArray oProperties = (JSONArray) oObj.get("Properties");
		Iterator<JSONObject> oItemIterator = oProperties.iterator();
		while (oItemIterator.hasNext()) {
			JSONObject oItem = oItemIterator.next();
			// Each property is a one-entry object such as {"MinTheta": "-4"}. Only its first
			// key/value pair is read, and an empty object throws ArrayIndexOutOfBoundsException.
			TestProperty oItemNew = new TestProperty((String) oItem.keySet().toArray()[0], (String) oItem.values().toArray()[0]);
			hResult.put((String) oItemNew.getKey(), oItemNew);
		}
		return hResult;
	}

	/**
	 * Parses a given JSON-string and returns a HashMap of all questions and calibration properties
	 * <p>
	 * @param json Parameter file content as JSON-string containing properties for items.
	 * @return HashMap&lt;String, Calibration&gt; of all item calibrations
	 */
	@SuppressWarnings("unchecked")
	public static final HashMap<String, Calibration> parseParamForm(String json) {
		HashMap<String, Calibration> hResult = new HashMap<String, Calibration>();
		JSONObject oObj = (JSONObject) JSONValue.parse(json);
		JSONArray oItems = (JSONArray) oObj.get("Items");
		Iterator<JSONObject> oItemsIterator = oItems.iterator();
		while (oItemsIterator.hasNext()) {
			JSONObject oItem = (JSONObject) oItemsIterator.next();
			// A_GRM must be a numeric string such as "1.5"; a missing or non-numeric value throws.
			// Unlike parseForm, Map is required on every item here.
			Calibration oCalibrationNew = new Calibration(Float.parseFloat((String) oItem.get("A_GRM")), (String) oItem.get("ID"),
					(String) oItem.get("FormItemOID"));
			JSONArray oTresholds = (JSONArray) oItem.get("Map");
			Iterator<JSONObject> oTresholdIterator = oTresholds.iterator();
			while (oTresholdIterator.hasNext()) {
				JSONObject oTreshold = (JSONObject) oTresholdIterator.next();
				Map oTresholdItemNew;
				oTresholdItemNew = new Map(Float.parseFloat((String) oTreshold.get("Threshold")), Integer.parseInt((String) oTreshold.get("StepOrder")),
						(String) oTreshold.get("ItemResponseOID"));
				// Thresholds go into a sorted set, so their order comes from Map's compareTo
				// rather than from the file. Entries that compare equal collapse to one.
				oCalibrationNew.getMap().add(oTresholdItemNew);
			}
			hResult.put(oCalibrationNew.getFormItemOID(), oCalibrationNew);
		}
		return hResult;
	}
}

/*
 * Checked exception that IRTInterface.loadItemsFile declares it may throw. Each constructor only
 * forwards its message, cause and flags to the matching Exception constructor.
 */
package irt;

import java.io.Serializable;

public class LicenseException extends Exception implements Serializable {

	private static final long serialVersionUID = 1L;

	public LicenseException() {
		
	}

	public LicenseException(String message) {
		super(message);
	
	}

	public LicenseException(Throwable cause) {
		super(cause);
		
	}

	public LicenseException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public LicenseException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);

	}

}

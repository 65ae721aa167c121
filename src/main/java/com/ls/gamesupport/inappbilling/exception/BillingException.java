/*
 * A checked exception, built with or without a message.
 */
package com.ls.gamesupport.inappbilling.exception;

public class BillingException extends Exception {

	public BillingException() {
		super();
	}

	public BillingException(String message) {
		super(message);
	}
	
}

/*
 * Checked throwable that extends Throwable directly rather than Exception, built with no argument,
 * a message, or a cause.
 */
package com.melrario.module_hand.net;

/**
 * Custom Exception
 */
public class CustomScanException extends Throwable {
	public CustomScanException() {
		super();
	}
	
	public CustomScanException(String message) {
		super(message);
	}
	
	public CustomScanException(Throwable cause) {
		super(cause);
	}
}

/*
 * Checked throwable holding an optional message or cause, built through one of three constructors.
 */
package com.melrario.module_star.net;

public class CustomScanException extends Throwable {

    public CustomScanException() {

    }

    public CustomScanException(Throwable t) {
        super(t);
    }

    public CustomScanException(String msg) {
        super(msg);
    }
}

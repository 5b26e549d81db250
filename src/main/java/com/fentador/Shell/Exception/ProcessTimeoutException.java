/*
 * Checked exception for a command that ran past its millisecond wait limit, naming both in its
 * message.
 */
package com.fentador.Shell.Exception;

/**
 * Thrown when a command outlives its limit; the process has been destroyed by then.
 */
public class ProcessTimeoutException extends Exception {
	
	public ProcessTimeoutException(String command, Integer maxWaitMillis) {
		super(command + " did not exit within " + maxWaitMillis + " ms");
	}
}

package com.selrovik.mnemokit.exception;

/**
 * Constants run from least to most severe, so ordinal() and compareTo() follow severity.
 */
public enum Criticity {
	/**
	 * Information that does not require to warn the user
	 */
	TRIVIAL,
	/**
	 * Could be processed without informing the user
	 */
	MEDIUM,
	/**
	 * Processing needs to warn the user
	 */
	CRITICAL,
	/**
	 * Processing can not continue 
	 */
	FATAL
}

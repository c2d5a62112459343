package com.selrovik.mnemokit.exception;

public class MnxException extends Exception {
	
	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 7161275884861125735L;
	
	/**
	 * Kept apart from the standard cause: super(message) leaves getCause() null, so the parent is
	 * reachable only through getSource().
	 */
	protected Exception source;
	protected Criticity criticity;
	protected Object[] paramArray;
	
	/**
	 * source stays null. paramArray is set to an empty array so getParamArray() returns a non-null
	 * value unless null is passed in later.
	 */
	public MnxException(String message, Criticity criticity) {
		super(message);
		this.criticity= criticity;
		paramArray=new Object[0];
	}
	
	/** Use this constructor to specify the exception that raised this one.
	 * @param message Specific contextual message
	 * @param criticity Criticity code
	 * @param source Exception triggering the raising of this one, if any (null if no)
	 */
	public MnxException(String message, Criticity criticity, Exception source) {
		super(message);
		this.criticity=criticity;
		this.source=source;
		paramArray= new Object[0];
	}
	
	public MnxException(String message, Criticity criticity, Exception source, Object[] paramArray) {
		super(message);
		this.criticity=criticity;
		this.source=source;
		// Stored as given, null included.
		this.paramArray=paramArray;
	}

	/** Get the source exception (parent)
	 * @return the Exception at the origin of this exception
	 */
	public Exception getSource() {
		return source;
	}

	/** Set the source exception (parent)
	 * @param source the source exception to set
	 */
	public void setSource(Exception source) {
		this.source = source;
	}

	/** Get the criticity to understand its effect on the code. See {@link Criticity}
	 * @return the criticity
	 */
	public Criticity getCriticity() {
		return criticity;
	}

	/** Set the criticity to understand its effect on the code. See {@link Criticity}
	 * @param criticity the criticity to set
	 */
	public void setCriticity(Criticity criticity) {
		this.criticity = criticity;
	}

	/** Get the array with the value of the method's args
	 * @return the array
	 */
	public Object[] getParamArray() {
		return paramArray;
	}

	/**
	 * Set the array with the value of the method's args
	 *  @param paramArray the array to set
	 */
	public void setParamArray(Object[] paramArray) {
		this.paramArray = paramArray;
	}
}

/*
 * Names the result formats a query can ask for; toString gives each one's short name for the
 * endpoint's format parameter.
 */
package com.selrovik.mnemokit.semweb;

/**
 * Result formats, named as the endpoint's "format" parameter takes them.
 */
public enum Format {

	JSON("json"), CSV("csv"), XML("xml"), RDF_XML("rdf"), N3_TURTLE("ttl");
	
	private final String name;
	
	private Format(String s) {
		name = s;
	}
	
	/**
	 * Returns the name sent as the endpoint's format parameter.
	 */
	@Override
	public String toString() {
	   return this.name;
	}
}

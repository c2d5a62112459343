/*
 * Names SPARQL keywords, each tied to the text written into a query; toString returns that text,
 * so FILTER_NOT_EXISTS prints as "FILTER NOT EXISTS".
 */
package com.selrovik.mnemokit.semweb;

public enum SPARQLClause {

	SELECT("SELECT"), CONSTRUCT("CONSTRUCT"), ASK("ASK"), WHERE("WHERE"),
	FROM("FROM"), GRAPH("GRAPH"), FILTER("FILTER"), FILTER_EXISTS("FILTER EXISTS"),
	FILTER_NOT_EXISTS("FILTER NOT EXISTS"), ORDER_BY("ORDER BY"), HAVING("HAVING"),
	LIMIT("LIMIT"), OFFSET("OFFSET");
	
	private final String name;
	
	private SPARQLClause(String s) {
		name = s;
	}
	
	/**
	 * The match is exact and case-sensitive, so "select" is not equal to SELECT; null gives false.
	 */
	public boolean equalsName(String otherName) {
		return (otherName == null)? false:name.equals(otherName); 
	}
	
	@Override
	public String toString() {
	   return this.name;
	}
}

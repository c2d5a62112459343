package com.selrovik.mnemokit.semweb;

import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

public class RDFWriter {

	private Format format;
	private Map<String, String> prefixes;
	
	public RDFWriter(Format format) {
		this.format = format;
		// Keeps the prefixes in the order they were added.
		this.prefixes = new LinkedHashMap<String, String>();
	}

	/** Get a triple whose object is a URI, as one line.
	 * @param subject
	 * @param predicate
	 * @param object
	 * @return the triple followed by a line break
	 */
	public String getTripleURIValue(String subject, String predicate, String object){
		return buildURIValue(subject)+" "+buildURIValue(predicate)+" "+buildURIValue(object)+" .\n";
	}
	
	/** Get a triple whose object is a plain literal, as one line.
	 * @param subject
	 * @param predicate
	 * @param object the literal's value
	 * @return the triple followed by a line break
	 */
	public String getTripleLiteralValue(String subject, String predicate, String object){
		return buildURIValue(subject)+" "+buildURIValue(predicate)+" "+buildLiteralValue(object, null)+" .\n";
	}
	
	public void writeTripleURIValue(Writer target, String subject, String predicate, String object) throws IOException{
		target.write(getTripleURIValue(subject, predicate, object));
	}
	
	public void writeTripleLiteralValue(Writer target, String subject, String predicate, String object) throws IOException{
		target.write(getTripleLiteralValue(subject, predicate, object));
	}
	
	/** Quote and escape a literal's value.
	 * @param value the literal's value
	 * @param type the datatype URI, or null for none
	 * @return the literal as written in a triple
	 */
	public String buildLiteralValue(String value, String type) {
		String literal = "\""+value.replace("\\", "\\\\").replace("\"", "\\\"")
				.replace("\n", "\\n").replace("\r", "\\r")+"\"";
		return (type == null)? literal : literal+"^^"+buildURIValue(type);
	}
	
	/** Get the prefix declarations, one a line.
	 * @return the declarations in N3_TURTLE, else an empty string
	 */
	public String getHeader(){
		StringBuilder header = new StringBuilder();
		if (format == Format.N3_TURTLE) {
			for (String prefix : prefixes.keySet()) {
				header.append("@prefix "+prefix+": <"+prefixes.get(prefix)+"> .\n");
			}
		}
		return header.toString();
	}
	
	public Format getFormat() {
		return format;
	}

	public void setFormat(Format format) {
		this.format = format;
	}

	public Map<String, String> getPrefixes() {
		return prefixes;
	}

	public void addPrefixes(String prefix, String namespaceURI) {
		prefixes.put(prefix, namespaceURI);
	}

	/**
	 * A prefixed name is written as given in N3_TURTLE when its prefix is declared; any other
	 * URI goes in angle brackets.
	 */
	private String buildURIValue(String uri) {
		int colon = uri.indexOf(':');
		if (format == Format.N3_TURTLE && colon >= 0 && prefixes.containsKey(uri.substring(0, colon)))
			return uri;
		return "<"+uri+">";
	}

}

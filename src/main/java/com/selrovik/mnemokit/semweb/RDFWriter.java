package com.selrovik.mnemokit.semweb;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class RDFWriter {

	private Format format;
	private Map<String, String> prefixes;
	
	public RDFWriter(Format format) {
		throw new Error("Unresolved compilation problems: \n\tN3_TURTLE cannot be resolved or is not a field\n\tN3_TURTLE cannot be resolved or is not a field\n\tN3_TURTLE cannot be resolved or is not a field\n\tN3_TURTLE cannot be resolved or is not a field\n");
	}

	public String getTripleURIValue(String subject, String predicate, String object){
		throw new Error("Unresolved compilation problem: \n\tN3_TURTLE cannot be resolved or is not a field\n");
	}
	
	public String getTripleLiteralValue(String subject, String predicate, String object){
		throw new Error("Unresolved compilation problem: \n\tN3_TURTLE cannot be resolved or is not a field\n");
	}
	
	public void writeTripleURIValue(Writer target, String subject, String predicate, String object) throws IOException{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void writeTripleLiteralValue(Writer target, String subject, String predicate, String object) throws IOException{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public String buildLiteralValue(String value, String type) {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public String getHeader(){
		throw new Error("Unresolved compilation problem: \n\tN3_TURTLE cannot be resolved or is not a field\n");
	}
	
	public Format getFormat() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void setFormat(Format format) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public Map<String, String> getPrefixes() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void addPrefixes(String prefix, String namespaceURI) {
		throw new Error("Unresolved compilation problem: \n");
	}

}

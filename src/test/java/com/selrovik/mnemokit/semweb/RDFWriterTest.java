/*
 * Checks that RDFWriter writes valid Turtle by reading it back with Jena and comparing graphs, and
 * checks typed literals and the non-Turtle output.
 */
package com.selrovik.mnemokit.semweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.junit.Test;

public class RDFWriterTest {

	private static final String EX = "http://example.org/";
	private static final String FOAF = "http://xmlns.com/foaf/0.1/";

	@Test
	public void writesTurtleThatLoadsBack() throws Exception {
		RDFWriter writer = new RDFWriter(Format.N3_TURTLE);
		writer.addPrefixes("ex", EX);
		writer.addPrefixes("foaf", FOAF);
		StringWriter text = new StringWriter();
		text.write(writer.getHeader());
		writer.writeTripleURIValue(text, "ex:alice", "foaf:knows", "ex:bob");
		// Full URIs are mixed with the prefixed names used above, and both forms must come out as
		// the same resources.
		writer.writeTripleURIValue(text, EX+"bob", FOAF+"knows", "urn:x:1");
		// The quote, newline and backslash must be escaped, or the Turtle parse fails or gives
		// back a different string.
		writer.writeTripleLiteralValue(text, "ex:alice", "foaf:name", "Al \"the\"\nfirst\\");

		Model model = ModelFactory.createDefaultModel().read(new StringReader(text.toString()), null, "TTL");
		Model expected = ModelFactory.createDefaultModel();
		expected.add(expected.createResource(EX+"alice"), expected.createProperty(FOAF+"knows"), expected.createResource(EX+"bob"));
		expected.add(expected.createResource(EX+"bob"), expected.createProperty(FOAF+"knows"), expected.createResource("urn:x:1"));
		expected.add(expected.createResource(EX+"alice"), expected.createProperty(FOAF+"name"), "Al \"the\"\nfirst\\");
		// The written text is the failure message, so a broken case shows the exact output.
		assertEquals(text.toString(), 3, model.size());
		assertTrue(text.toString(), model.isIsomorphicWith(expected));
	}

	@Test
	public void typesLiteralsAndWritesNoHeaderOutsideTurtle() {
		RDFWriter writer = new RDFWriter(Format.N3_TURTLE);
		writer.addPrefixes("xsd", "http://www.w3.org/2001/XMLSchema#");
		assertEquals("\"1\"^^xsd:int", writer.buildLiteralValue("1", "xsd:int"));
		// After switching to XML the header is empty, and names are wrapped in angle brackets as
		// given, with no prefix expansion.
		writer.setFormat(Format.XML);
		assertEquals("", writer.getHeader());
		assertEquals("<xsd:a> <xsd:b> \"c\" .\n", writer.getTripleLiteralValue("xsd:a", "xsd:b", "c"));
	}
}

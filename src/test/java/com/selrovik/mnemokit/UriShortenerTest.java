/*
 * Checks that shorten swaps a URI's host part for a short prefix and keeps the local name after
 * the last slash or hash.
 */
package com.selrovik.mnemokit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UriShortenerTest {

	@Test
	public void shortensHostAndKeepsLocalName() {
		assertEquals("dbpd:Person", UriShortener.shorten("http://dbpedia.org/ontology/Person"));
		assertEquals("smntcwb:hasAuthor", UriShortener.shorten("http://data.semanticweb2016.org/ns#hasAuthor"));
		assertEquals("xmpl:x", UriShortener.shorten("http://abc.example.def1234.org#x"));
	}
}

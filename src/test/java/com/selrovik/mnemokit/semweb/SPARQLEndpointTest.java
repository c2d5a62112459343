/*
 * Starts one in-process Fuseki server and drives SPARQLEndpoint and QueryUtils against it:
 * template filling, result formats, emptiness checks on result text, and crawling a query page by
 * page into files. The server and its URL are shared static state, set up before the tests run and
 * stopped after them.
 */
package com.selrovik.mnemokit.semweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.apache.jena.fuseki.main.FusekiServer;
import org.apache.jena.riot.RDFDataMgr;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.selrovik.mnemokit.exception.Criticity;
import com.selrovik.mnemokit.exception.MnxException;

/**
 * Runs against a real Fuseki endpoint started in-process on a free loopback port over
 * src/test/resources/sample.ttl.
 */
public class SPARQLEndpointTest {

	private static final String NAME = "<http://xmlns.com/foaf/0.1/name>";
	private static FusekiServer server;
	private static String url;

	@BeforeClass
	public static void startEndpoint() {
		// Port 0 lets the system pick a free port, and loopback keeps the server off other
		// interfaces, so runs do not clash.
		server = FusekiServer.create().port(0).loopback(true)
				.add("/ds", RDFDataMgr.loadDatasetGraph("src/test/resources/sample.ttl")).build().start();
		// The real port is only known after start, so the URL is built here.
		url = "http://localhost:"+server.getHttpPort()+"/ds/query";
	}

	@AfterClass
	public static void stopEndpoint() {
		server.stop();
	}

	@Test
	public void queriesTheEndpointFromATemplate() throws Exception {
		String q = QueryUtils.initQuery(new File("src/test/resources/names.rq"),
				Map.of("predicate", "http://xmlns.com/foaf/0.1/name"));
		SPARQLEndpoint endpoint = new SPARQLEndpoint(url);
		String json = endpoint.query(q);
		assertTrue(json, json.contains("\"value\": \"Alice\"") && json.contains("\"value\": \"Bob\""));
		// CSV rows end in CRLF, and the exact string also fixes the row order that the template
		// yields.
		assertEquals("name\r\nAlice\r\nBob\r\nChloé\r\n", endpoint.query(q, Format.CSV));
		try {
			// Turtle is not accepted for this SELECT, so query must throw an MnxException with
			// MEDIUM criticity.
			endpoint.query(q, Format.N3_TURTLE);
			fail();
		} catch (MnxException e) {
			assertEquals(Criticity.MEDIUM, e.getCriticity());
		}
		// Reading from index 1 skips the first argument; -a 1 and --b 2 fill a and b whatever the
		// dash count, while -c has no value, so param[c] stays.
		String args = new QueryUtils(){}.initQuery("?x param[a] param[b] param[c]",
				new String[] {"skipped", "-a", "1", "--b", "2", "-c"}, 1);
		assertEquals("?x 1 2 param[c]", args);
	}

	@Test
	public void tellsEmptyResults() throws Exception {
		SPARQLEndpoint endpoint = new SPARQLEndpoint(url);
		String rows = "SELECT ?s WHERE { ?s "+NAME+" ?n }";
		String none = "SELECT ?s WHERE { ?s "+NAME+" \"Nobody\" }";
		for (Format format : new Format[] {Format.JSON, Format.XML, Format.CSV}) {
			assertFalse(format.name(), SPARQLEndpoint.isEmptySPARQLResult(endpoint.query(rows, format), format));
			assertTrue(format.name(), SPARQLEndpoint.isEmptySPARQLResult(endpoint.query(none, format), format));
		}
		String triples = "CONSTRUCT WHERE { ?s "+NAME+" ?n }";
		String noTriple = "CONSTRUCT WHERE { ?s "+NAME+" \"Nobody\" }";
		// queryEndpoint takes either a Format or a raw format string; here "xml" for a CONSTRUCT
		// is checked as RDF_XML.
		assertFalse(SPARQLEndpoint.isEmptySPARQLResult(SPARQLEndpoint.queryEndpoint(url, triples, Format.N3_TURTLE), Format.N3_TURTLE));
		assertTrue(SPARQLEndpoint.isEmptySPARQLResult(SPARQLEndpoint.queryEndpoint(url, noTriple, Format.N3_TURTLE), Format.N3_TURTLE));
		assertFalse(SPARQLEndpoint.isEmptySPARQLResult(SPARQLEndpoint.queryEndpoint(url, triples, "xml"), Format.RDF_XML));
		assertTrue(SPARQLEndpoint.isEmptySPARQLResult(SPARQLEndpoint.queryEndpoint(url, noTriple, "xml"), Format.RDF_XML));
	}

	@Test
	public void findsAccentedTextAndCrawlsInPages() throws Exception {
		String chloe = new SPARQLEndpoint(url).query("SELECT ?s WHERE { ?s "+NAME+" \"Chloé\" }", Format.CSV);
		assertEquals("s\r\nhttp://example.org/chloe\r\n", chloe);
		Path out = Files.createTempDirectory("crawl").resolve("out");
		// With these arguments the three sorted names split into out_0 holding Alice and Bob and
		// out_1 holding Chloé, each file repeating the CSV header.
		SPARQLEndpoint.crawlEnpoint(url, "SELECT ?n WHERE { ?s "+NAME+" ?n } "+SPARQLClause.ORDER_BY+" ?n",
				Format.CSV, 2, 2, out.toString());
		assertEquals("n\r\nAlice\r\nBob\r\n", Files.readString(Path.of(out+"_0"), StandardCharsets.UTF_8));
		assertEquals("n\r\nChloé\r\n", Files.readString(Path.of(out+"_1"), StandardCharsets.UTF_8));
		int closedPort;
		// The socket closes on leaving the block, so nothing listens on that port afterwards.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		SPARQLEndpoint.crawlEnpoint("http://localhost:"+closedPort+"/ds/query", "SELECT ?n WHERE { ?s ?p ?n }",
				Format.CSV, 2, 2, out+"_failed");
		// A crawl whose connection is refused returns without throwing and writes no first page
		// file.
		assertFalse(Files.exists(Path.of(out+"_failed_0")));
	}
}

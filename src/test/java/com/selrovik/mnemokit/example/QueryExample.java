/*
 * Fills the template's param[predicate] slot from the map, then sends the same query twice to the
 * endpoint named by the first argument: once in its default format, once as CSV.
 */
package com.selrovik.mnemokit.example;

import java.util.Map;

import com.selrovik.mnemokit.semweb.Format;
import com.selrovik.mnemokit.semweb.QueryUtils;
import com.selrovik.mnemokit.semweb.SPARQLEndpoint;

/** Example: fills a query template and prints the endpoint's answer in JSON and in CSV.
 * Argument: the endpoint's URL, e.g. http://localhost:3030/ds/query
 */
public class QueryExample {

	public static void main(String[] args) throws Exception {
		String query = QueryUtils.initQuery("SELECT ?s ?name WHERE { ?s <param[predicate]> ?name } ORDER BY ?name",
				Map.of("predicate", "http://xmlns.com/foaf/0.1/name"));
		// With no argument, this line throws before any request is made.
		SPARQLEndpoint endpoint = new SPARQLEndpoint(args[0]);
		System.out.println(endpoint.query(query));
		System.out.println(endpoint.query(query, Format.CSV));
	}
}

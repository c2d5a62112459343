package com.selrovik.mnemokit.semweb;

import com.selrovik.mnemokit.exception.Criticity;
import com.selrovik.mnemokit.exception.MnxException;
import com.selrovik.mnemokit.http.HTTPClient;
import com.selrovik.mnemokit.semweb.api.QueryManager;

import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** This class represents one service of a SPARQL endpoint and allows to
 * communicate with the endpoint, with a limited number of formats.
 * 
 *
 */
public class SPARQLEndpoint implements QueryManager{

	public static final String PARAM_QUERY = "query";
	public static final String PARAM_FORMAT = "format";
	public static final String FORMAT_JSON = "json";
	public static final String FORMAT_XML = "xml";
	public static final String FORMAT_CSV = "csv";
	public static final String FORMAT_RDF = "rdf";
	public static final String FORMAT_TRIPLES = "nt";
	
	private String endpointURL;
	
	public SPARQLEndpoint(String endpointURL) {
		super();
		this.endpointURL = endpointURL;
	}
	
	@Override
	public String query(String query, Format format) throws MnxException {
		if(format==Format.JSON)
			return queryEndpoint(this.endpointURL, query, FORMAT_JSON);
		else if(format==Format.CSV)
			return queryEndpoint(this.endpointURL, query, FORMAT_CSV);
		else if(format==Format.XML)
			return queryEndpoint(this.endpointURL, query, FORMAT_XML);
		else if(format==Format.RDF_XML)
			return queryEndpoint(this.endpointURL, query, FORMAT_RDF);
		else
			throw new MnxException("UnsupportedFormat "+format,Criticity.MEDIUM);
			
	}
	
	/** To query the endpoint in JSON.
	 * 
	 * @param query
	 * @return
	 */
	@Override
	public String query(String query){
		return queryEndpoint(this.endpointURL, query, FORMAT_JSON);
	}

	public String getEndpointURL() {
		return endpointURL;
	}

	public void setEndpointURL(String endpointURL) {
		this.endpointURL = endpointURL;
	}

	/** Send a SPARQL interrogation to a servive.
	 * @param enpointURL the URL of SPARQL endpoint
	 * @param query the query to process on the endpoint
	 * @param format the format in which the result is asked
	 * @return the query result
	 */
	public static String queryEndpoint(String enpointURL, String query, Format format){
		// Sends format.toString(), the endpoint's name of the format.
		return queryEndpoint(enpointURL, query, format.toString());
	}
	
	/** Send a SPARQL interrogation to the entpoint.
	 * @param enpointURL the URL of SPARQL endpoint
	 * @param query the query to process on the endpoint
	 * @param format the format in which the result is asked
	 * @return the query result
	 */
	public static String queryEndpoint(String enpointURL, String query, String format){
		// A new client is created per call and shut down after it, so nothing is shared between
		// queries. The query and format go as the form fields "query" and "format".
		HTTPClient httpUtils= new HTTPClient();
		Map<String, String> postParametersMap = new HashMap<String, String>();
		postParametersMap.put(PARAM_QUERY, query);
		postParametersMap.put(PARAM_FORMAT, format);
		String response=httpUtils.postString(enpointURL, postParametersMap);
		httpUtils.getHttpClient().getConnectionManager().shutdown();
		return response;
	}

	/**
	 * @param query
	 * @param nbPages
	 * @param pageSize
	 * @param outputFilePath
	 */
	public static void crawlEnpoint(String enpointURL, String query, Format format, int nbPages, int pageSize, String outputFilePath){
		// nbPages of zero or less sends no request.
		for(int page=0;page<nbPages;page++){
			// e.g. page 2 with pageSize 100 gives "LIMIT 100 OFFSET 200", written to
			// outputFilePath_2. Large values overflow int.
			int offset = page*pageSize;
			// Appended after a space.
			String pageQuery=query+" "+SPARQLClause.LIMIT+" "+pageSize+" "+SPARQLClause.OFFSET+" "+offset;
			String result=queryEndpoint(enpointURL, pageQuery, format);
			// A failed query gives null: that page's file is not written and the crawl goes on.
			if(result==null)
				continue;
			try (FileWriter resultFileWriter = new FileWriter(outputFilePath+"_"+page)) {
				resultFileWriter.write(result);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
	
	/** Tell whether an endpoint's answer holds no solution or no triple.
	 * @param result the endpoint's answer
	 * @param format the format of the answer
	 * @return true if the answer is empty
	 */
	public static boolean isEmptySPARQLResult(String result, Format format){
		if(format==Format.JSON)
			return Pattern.compile("\"bindings\"\\s*:\\s*\\[\\s*\\]").matcher(result).find();
		else if(format==Format.XML)
			return !Pattern.compile("<result[\\s>]").matcher(result).find();
		else if(format==Format.RDF_XML)
			return Pattern.compile("<rdf:RDF[^>]*(/>|>\\s*</rdf:RDF>)").matcher(result).find();
		String[] lines = result.split("\r?\n");
		if(format==Format.CSV){
			// Any non-blank line after the header line is a row.
			for(int i=1; i<lines.length; i++)
				if(!lines[i].isBlank())
					return false;
			return true;
		}
		// N3_TURTLE: any line but comments and prefix or base declarations is a triple.
		for(String line : lines){
			line = line.trim();
			if(!(line.isEmpty() || line.startsWith("#") || line.matches("(?i)(@?prefix|@?base)\\s.*")))
				return false;
		}
		return true;
	}
}

package com.selrovik.mnemokit.semweb;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public abstract class QueryUtils {

	/**
	 * @param queryFile
	 * @param params
	 * @return
	 * @throws IOException 
	 */
	public static String initQuery(File queryFile, Map<String, String> params) throws IOException {
		// Read with the platform default encoding.
		String query = FileUtils.readFileToString(queryFile);
		return initQuery(query, params);
	}
	
	/**
	 * @param query
	 * @param params
	 * @return
	 */
	public static String initQuery(String query, Map<String, String> params) {
		// params must not be null. Each param[name] is replaced by its value as is, at every
		// occurrence and without regex, e.g. {"lang":"fr"} turns "param[lang]" into "fr". If a
		// value holds another placeholder, whether it is replaced depends on map order.
		for (String param : params.keySet()) {
			String pattern = "param["+param+"]";
			query = query.replace(pattern, params.get(param));
		}
		return query;
	}
	
	/** Get a template query and instantiate its params with the given the values.
	 * @param query
	 * @param args args to put in the string. In the template query, the parameters
	 * are formated as param[argName].
	 * @return the query with the parameters replaced by the corresponding values.
	 */
	public String initQuery(String query, String[] args, int debut){
		// Reads name/value pairs from index debut, with hyphens stripped from names, so
		// {"-lang","fr"} fills param[lang] with "fr". A trailing unpaired argument is ignored.
		for(int i=debut; i+1<args.length; i+=2){
			String param = "param["+args[i].replace("-", "")+"]";
			query = query.replace(param, args[i+1]);
		}
		return query;
	}
	
}

package com.selrovik.mnemokit.semweb.api;

import com.selrovik.mnemokit.exception.MnxException;
import com.selrovik.mnemokit.semweb.Format;

/** Sends queries to a service and gives back its answer as text.
 */
public interface QueryManager {

	/** Query the service in the given format.
	 * @param query the query to process
	 * @param format the format in which the result is asked
	 * @return the query result
	 * @throws MnxException if the format is not supported
	 */
	public String query(String query, Format format) throws MnxException;

	/** Query the service in its default format.
	 * @param query the query to process
	 * @return the query result
	 */
	public String query(String query);
}

package com.selrovik.mnemokit;

import java.net.URI;
import java.net.URISyntaxException;

public class MnxURI {

	URI uri;

	/** The instantiation of the class is implicitely converting the string
	 * to a URI object. If the conversion fails, a null is passed to the
	 * URI attribute.
	 * @param uriStr the URI in its string form
	 */
	public MnxURI(String uriStr){
		try {
			this.uri= new URI(uriStr);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}
}

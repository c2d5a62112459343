/*
 * Sends HTTP POST requests with form fields and headers through one Apache HttpClient, which the
 * constructor creates and every post call reuses. buildHttpPost and buildHttpPut build requests,
 * and both pass the header map to initHttpRequestHeader. post runs the request and returns the
 * response entity, and postString reads that entity into a string. Errors are printed rather than
 * thrown, so callers get null instead.
 */
package com.selrovik.mnemokit.http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/** Utility functions to use the Apache httpclient library
 *    
 *
 */
public class HTTPClient{

	/**
	 * Shared by every post call; a client set through setHttpClient is used from then on.
	 */
	private HttpClient httpClient;
	
	public HTTPClient() {
		super();
		httpClient=new DefaultHttpClient();
	}

	/** 
	 * @param url
	 * @param postParamsMap
	 * @param headerParamsMap
	 * @return
	 */
	public HttpPost buildHttpPost(String url, Map<String, String> postParamsMap, Map<String, String> headerParamsMap){
		HttpPost httpPost = new HttpPost(url);
		try {
			// With a null map the request has no body, but the headers are still added below.
			if (postParamsMap != null) {
				List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
				for (String paramName : postParamsMap.keySet()) {
					postParameters.add(new BasicNameValuePair(paramName, postParamsMap.get(paramName)));
				}   
				// Encoded in UTF-8, as endpoints read the form.
				httpPost.setEntity(new UrlEncodedFormEntity(postParameters, "UTF-8"));
			}   
		} catch (UnsupportedEncodingException e) {
			// On this failure the request is still returned, without a body.
			e.printStackTrace();
		}
		initHttpRequestHeader(httpPost, headerParamsMap);
		return httpPost;
	}
	
	/** 
	 * @param url
	 * @param headerParamsMap
	 * @return
	 */
	public HttpPut buildHttpPut(String url, Map<String, String> headerParamsMap){
		HttpPut httpPut = new HttpPut(url);
		initHttpRequestHeader(httpPut, headerParamsMap);
		return httpPut;
	}
	
	/**
	 * @param httpRequest
	 * @param headerParamsMap
	 */
	public void initHttpRequestHeader(HttpRequest httpRequest, Map<String, String> headerParamsMap){
		if (headerParamsMap != null) {
			for (String headerParamName : headerParamsMap.keySet()) {
				// addHeader appends a header, so headers already on the request are kept alongside
				// these.
				httpRequest.addHeader(headerParamName, headerParamsMap.get(headerParamName));
			}   
		}   
	}
	
	/**
	 * @param enpointURL
	 * @param postParamsMap
	 * @return
	 */
	public String postString(String enpointURL, Map<String, String> postParamsMap) {
		return postString(enpointURL, postParamsMap, null);
	}

	/**
	 * @param enpointURL
	 * @param postParamsMap
	 * @param headerParamsMap
	 * @return
	 */
	public String postString(String enpointURL, Map<String, String> postParamsMap, Map<String, String> headerParamsMap) {
		String result = null;
		HttpEntity entity = post(enpointURL, postParamsMap, headerParamsMap);
		// post returns null when the request failed, so null comes back here too.
		if (entity == null)
			return result;
		try {
			result = EntityUtils.toString(entity);
		} catch (ParseException | IOException e) {
			// A read failure leaves result null.
			e.printStackTrace();
		}
		return result;
	}
	
	public HttpEntity post(String enpointURL, Map<String, String> postParamsMap, Map<String, String> headerParamsMap){
		HttpEntity entity = null;
		HttpPost httpPost=buildHttpPost(enpointURL, postParamsMap, headerParamsMap);
		try {
			entity = httpClient.execute(httpPost).getEntity();
		} catch (IOException e) {
			// An I/O failure during execution leaves entity null, which postString turns into a
			// null string.
			e.printStackTrace();
		}
		return entity;
	}
	
	public HttpEntity post(String enpointURL, Map<String, String> postParamsMap){
		return post(enpointURL, postParamsMap, null);
	}

	public HttpClient getHttpClient() {
		return httpClient;
	}

	public void setHttpClient(HttpClient httpClient) {
		this.httpClient = httpClient;
	}

}

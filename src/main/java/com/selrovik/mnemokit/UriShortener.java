package com.selrovik.mnemokit;

public class UriShortener {
	public static String shorten(String uri){
		// TODO 1: Get longest juxtaposition of words between dots in URI's radical
		// TODO 2: In the radical, remove all integers (like 1, 19, 2016) and vowels
		// 			Idea : the ontology may have a configurable dictionary of ontology
		// 				   such as DOMAIN, MEASURE, ....
		// TODO 3: Remove the longest substring of alpha-characters of each word of the radical
		// TODO 4: have a length configuration to decide if ... are put in between each word
		// or not. This would be confusing in tables.
		return null;
	}
}

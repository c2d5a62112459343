package com.selrovik.mnemokit;

public class UriShortener {
	public static String shorten(String uri){
		// The local name follows the last # or /, the radical comes before it.
		int cut = Math.max(uri.lastIndexOf('#'), uri.lastIndexOf('/'));
		String radical = uri.substring(0, cut);
		// 1: Get the longest word between dots in the radical's host (the first of equal length)
		String host = radical.substring(radical.indexOf("//")+2).split("/")[0];
		String word = "";
		for (String hostWord : host.split("\\.")) {
			if (hostWord.length() > word.length())
				word = hostWord;
		}
		// 2: In that word, remove all integers (like 1, 19, 2016) and vowels
		// 			Idea : the ontology may have a configurable dictionary of ontology
		// 				   such as DOMAIN, MEASURE, ....
		// TODO 3: Remove the longest substring of alpha-characters of each word of the radical
		// TODO 4: have a length configuration to decide if ... are put in between each word
		// or not. This would be confusing in tables.
		return word.replaceAll("[0-9aeiouAEIOU]", "")+":"+uri.substring(cut+1);
	}
}

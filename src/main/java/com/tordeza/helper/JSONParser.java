package com.tordeza.helper;

/**
 * Held by each activity for fetching JSON; the lists are built from tables in code, so no member
 * is called yet.
 */
public class JSONParser {
}

/*
 * Creates one JsonHelper on the first getInstance call and returns it on every later call, so
 * every caller gets the same Gson.
 */
package com.veltetor.atlas.util;

import com.google.gson.Gson;

/**
 * One shared Gson parser for the JSON files in assets.
 */
public class JsonHelper {

    private static JsonHelper instance;
    private final Gson parser = new Gson();

    public static JsonHelper getInstance() {
        if (instance == null) {
            instance = new JsonHelper();
        }
        return instance;
    }

    public Gson getParser() {
        return parser;
    }
}

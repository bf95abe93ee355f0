package com.zenvano.sfshipper.util.sortlist;

/**
 * Shared parser instance for the sorted address lists.
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    private CharacterParser() {
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }
}

/*
 * Immutable language entry whose three fields are final and set once by the constructor.
 */
package com.talnotec.karate.workout.model;

/**
 * One entry of the language list: the name shown, its flag image and the language code saved as
 * ST_LANGUAGE.
 */
public final class Language {
    public final String name;
    public final int flag;
    public final String code;

    public Language(String name, int flag, String code) {
        this.name = name;
        this.flag = flag;
        this.code = code;
    }
}

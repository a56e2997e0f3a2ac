/*
 * Read-only search result filled by Gson from the id, name and description keys; id is a boxed
 * Long, so it is null when the key is absent.
 */
package com.talnotec.karate.workout.platform.model;

import com.google.gson.annotations.SerializedName;

/**
 * A food search result: id, name and a one-line description of its nutrition.
 */
public class CompactFood {
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }
}

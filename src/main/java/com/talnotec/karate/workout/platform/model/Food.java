/*
 * Describes one food with its servings, parsed by Gson from the SerializedName keys. The private
 * fields go through getters and setters, while isFavorite, scale and defaultServingIndex are
 * public and set directly.
 */
package com.talnotec.karate.workout.platform.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Food {

    @SerializedName("id")
    private Long          id;
    @SerializedName("name")
    private String        name;
    @SerializedName("type")
    private String        type;
    @SerializedName("brandName")
    private String        brandName;
    @SerializedName("url")
    private String        url;
    @SerializedName("description")
    private String        description;
    /**
     * May be null when the key is absent or the list was never set; getServings hands back this
     * same list, not a copy.
     */
    @SerializedName("servings")
    private List<Serving> servings;

    @SerializedName("isFavorite")
    public boolean isFavorite;
    /**
     * Portion multiplier applied to the first serving's values; a new food counts once.
     */
    @SerializedName("scale")
    public float   scale = 1f;
    /**
     * Defaults to 0, the first entry of servings; an index past the end of servings is not checked
     * here.
     */
    @SerializedName("defaultServingIndex")
    public int     defaultServingIndex;

    public String getBrandName() {
        return this.brandName;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public List<Serving> getServings() {
        return this.servings;
    }

    public void setBrandName(final String brandName) {
        this.brandName = brandName;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setServings(final List<Serving> servings) {
        this.servings = servings;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public String getDescription() {
        return this.description;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }
}

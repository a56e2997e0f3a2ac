/*
 * Mutable bean describing one ingredient: text fields, a URL, boxed Long food and serving ids, and
 * a BigDecimal unit count. The constructor sets nothing, so every getter returns null until its
 * setter is called, and each setter stores the given reference as is.
 */
package com.talnotec.karate.workout.platform.model;

import java.math.BigDecimal;

public class Ingredient {

    private String     description;
    /**
     * Both ids are Long, not long, so an unset id reads as null rather than 0.
     */
    private Long       foodId;
    private String     measurementDescription;
    private String     name;
    /**
     * BigDecimal keeps a quantity like 0.1 or 0.3 exact, with none of the binary rounding a double
     * would add.
     */
    private BigDecimal numberOfUnits;
    private Long       servingId;
    private String     url;

    public String getDescription() {
        return this.description;
    }

    public Long getFoodId() {
        return this.foodId;
    }

    public String getMeasurementDescription() {
        return this.measurementDescription;
    }

    public String getName() {
        return this.name;
    }

    public BigDecimal getNumberOfUnits() {
        return this.numberOfUnits;
    }

    public Long getServingId() {
        return this.servingId;
    }

    public String getUrl() {
        return this.url;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setFoodId(final Long foodId) {
        this.foodId = foodId;
    }

    public void setMeasurementDescription(final String measurementDescription) {
        this.measurementDescription = measurementDescription;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setNumberOfUnits(final BigDecimal numberOfUnits) {
        this.numberOfUnits = numberOfUnits;
    }

    public void setServingId(final Long servingId) {
        this.servingId = servingId;
    }
    
    public void setUrl(final String url) {
        this.url = url;
    }
}

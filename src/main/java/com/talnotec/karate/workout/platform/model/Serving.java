/*
 * Describes one serving of a food as a mutable bean. It has nineteen BigDecimal fields covering
 * the unit count, the metric amount and seventeen nutrient values, four strings for descriptions,
 * unit and URL, and a boxed Long id. The constructor sets every BigDecimal to BigDecimal.ZERO
 * while the strings and the id stay null, so a fresh Serving can be summed at once but its text
 * fields need null checks. Getters return the stored reference, and setters replace it without
 * copying or validation.
 */
package com.talnotec.karate.workout.platform.model;

import java.math.BigDecimal;

public class Serving {

    /**
     * The unit count starts at zero too, so a fresh Serving reports zero units until
     * setNumberOfUnits is called.
     */
    private BigDecimal numberOfUnits;
    private String     measurementDescription;
    /**
     * Nutrient amounts are plain numbers with no unit stored beside them; only the metric serving
     * amount has a companion unit string.
     */
    private BigDecimal calories;
    private BigDecimal carbohydrate;
    private BigDecimal protein;
    private BigDecimal fat;
    private BigDecimal saturatedFat;
    private BigDecimal polyunsaturatedFat;
    private BigDecimal monounsaturatedFat;
    private BigDecimal transFat;
    private BigDecimal cholesterol;
    private BigDecimal sodium;
    private BigDecimal potassium;
    private BigDecimal fiber;
    private BigDecimal sugar;
    private BigDecimal vitaminA;
    private BigDecimal vitaminC;
    private BigDecimal calcium;
    private BigDecimal iron;
    /**
     * metricServingAmount and metricServingUnit belong together. The amount starts at zero but the
     * unit starts null, so a fresh Serving has a number with no unit.
     */
    private BigDecimal metricServingAmount;
    private String     metricServingUnit;
    private String     servingDescription;
    /**
     * The id is boxed so an unset id reads as null, not 0; the constructor does not set it.
     */
    private Long       servingId;
    private String     servingUrl;

    /**
     * Returning the field directly keeps state intact because BigDecimal is immutable: arithmetic
     * such as getCalcium().add(x) yields a new object and leaves this one unchanged.
     */
    public BigDecimal getCalcium() {
        return this.calcium;
    }

    public BigDecimal getCalories() {
        return this.calories;
    }

    public BigDecimal getCarbohydrate() {
        return this.carbohydrate;
    }

    public BigDecimal getCholesterol() {
        return this.cholesterol;
    }

    public BigDecimal getFat() {
        return this.fat;
    }

    public BigDecimal getFiber() {
        return this.fiber;
    }

    public BigDecimal getIron() {
        return this.iron;
    }

    public String getMeasurementDescription() {
        return this.measurementDescription;
    }

    public BigDecimal getMetricServingAmount() {
        return this.metricServingAmount;
    }

    public String getMetricServingUnit() {
        return this.metricServingUnit;
    }

    public BigDecimal getMonounsaturatedFat() {
        return this.monounsaturatedFat;
    }

    public BigDecimal getNumberOfUnits() {
        return this.numberOfUnits;
    }

    public BigDecimal getPolyunsaturatedFat() {
        return this.polyunsaturatedFat;
    }

    public BigDecimal getPotassium() {
        return this.potassium;
    }

    public BigDecimal getProtein() {
        return this.protein;
    }

    public BigDecimal getSaturatedFat() {
        return this.saturatedFat;
    }

    public String getServingDescription() {
        return this.servingDescription;
    }

    public Long getServingId() {
        return this.servingId;
    }

    public String getServingUrl() {
        return this.servingUrl;
    }

    public BigDecimal getSodium() {
        return this.sodium;
    }

    public BigDecimal getSugar() {
        return this.sugar;
    }

    public BigDecimal getTransFat() {
        return this.transFat;
    }

    public BigDecimal getVitaminA() {
        return this.vitaminA;
    }

    public BigDecimal getVitaminC() {
        return this.vitaminC;
    }

    /**
     * Setters accept null, which replaces the zero default. After that, a call like
     * getCalcium().add(x) throws NullPointerException, so code that adds amounts needs non-null
     * values here.
     */
    public void setCalcium(final BigDecimal calcium) {
        this.calcium = calcium;
    }

    public void setCalories(final BigDecimal calories) {
        this.calories = calories;
    }

    public void setCarbohydrate(final BigDecimal carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public void setCholesterol(final BigDecimal cholesterol) {
        this.cholesterol = cholesterol;
    }

    public void setFat(final BigDecimal fat) {
        this.fat = fat;
    }

    public void setFiber(final BigDecimal fiber) {
        this.fiber = fiber;
    }

    public void setIron(final BigDecimal iron) {
        this.iron = iron;
    }

    public void setMeasurementDescription(final String measurementDescription) {
        this.measurementDescription = measurementDescription;
    }
    
    /**
     * Setting a metric amount does not touch metricServingUnit; set both so the number and its
     * unit match.
     */
    public void setMetricServingAmount(final BigDecimal metricServingAmount) {
        this.metricServingAmount = metricServingAmount;
    }

    public void setMetricServingUnit(final String metricServingUnit) {
        this.metricServingUnit = metricServingUnit;
    }

    public void setMonounsaturatedFat(final BigDecimal monounsaturatedFat) {
        this.monounsaturatedFat = monounsaturatedFat;
    }

    public void setNumberOfUnits(final BigDecimal numberOfUnits) {
        this.numberOfUnits = numberOfUnits;
    }

    public void setPolyunsaturatedFat(final BigDecimal polyunsaturatedFat) {
        this.polyunsaturatedFat = polyunsaturatedFat;
    }

    public void setPotassium(final BigDecimal potassium) {
        this.potassium = potassium;
    }

    public void setProtein(final BigDecimal protein) {
        this.protein = protein;
    }

    public void setSaturatedFat(final BigDecimal saturatedFat) {
        this.saturatedFat = saturatedFat;
    }

    public void setServingDescription(final String servingDescription) {
        this.servingDescription = servingDescription;
    }

    public void setServingId(final Long servingId) {
        this.servingId = servingId;
    }

    public void setServingUrl(final String servingUrl) {
        this.servingUrl = servingUrl;
    }

    public void setSodium(final BigDecimal sodium) {
        this.sodium = sodium;
    }

    public void setSugar(final BigDecimal sugar) {
        this.sugar = sugar;
    }

    public void setTransFat(final BigDecimal transFat) {
        this.transFat = transFat;
    }

    public void setVitaminA(final BigDecimal vitaminA) {
        this.vitaminA = vitaminA;
    }

    public void setVitaminC(final BigDecimal vitaminC) {
        this.vitaminC = vitaminC;
    }

    /**
     * Starting at ZERO lets totals be built without null checks: new
     * Serving().getCalories().add(new BigDecimal("120")) gives 120. Sharing the one ZERO instance
     * across fields and objects is harmless since it cannot change.
     */
    public Serving() {
        // ZERO has scale 0, so compare with compareTo rather than equals:
        // BigDecimal.ZERO.equals(new BigDecimal("0.00")) is false, while compareTo returns 0.
        this.metricServingAmount = BigDecimal.ZERO;
        this.numberOfUnits       = BigDecimal.ZERO;
        this.calories            = BigDecimal.ZERO;
        this.carbohydrate        = BigDecimal.ZERO;
        this.protein             = BigDecimal.ZERO;
        this.fat                 = BigDecimal.ZERO;
        this.saturatedFat        = BigDecimal.ZERO;
        this.polyunsaturatedFat  = BigDecimal.ZERO;
        this.monounsaturatedFat  = BigDecimal.ZERO;
        this.transFat            = BigDecimal.ZERO;
        this.cholesterol         = BigDecimal.ZERO;
        this.sodium              = BigDecimal.ZERO;
        this.potassium           = BigDecimal.ZERO;
        this.fiber               = BigDecimal.ZERO;
        this.sugar               = BigDecimal.ZERO;
        this.vitaminA            = BigDecimal.ZERO;
        this.vitaminC            = BigDecimal.ZERO;
        this.calcium             = BigDecimal.ZERO;
        this.iron                = BigDecimal.ZERO;
    }
}

/*
 * Holds five nullable strings, each written and read through a date-named setter and getter pair.
 * Getters never return a null reference: an unset or null value comes back as the four-letter text
 * "null", so callers cannot tell a missing value from that literal string.
 */
package com.solvito.eliquidrecipes.model;

public class TextRecord {

  private String firstValue;
  private String secondValue;
  private String thirdValue;
  private String fourthValue;
  private String fifthValue;

  public String getLastTasteDate() {
    // Example: after setLastTasteDate(null), this returns the string "null".
    return firstValue == null ? "null" : firstValue;
  }

  public String getLastManufacturerDate() {
    return secondValue == null ? "null" : secondValue;
  }

  public String getLastFlavorDate() {
    return thirdValue == null ? "null" : thirdValue;
  }

  public void setLastTasteDate(String firstValue) {
    this.firstValue = firstValue;
  }

  public void setLastManufacturerDate(String secondValue) {
    this.secondValue = secondValue;
  }

  public void setLastFlavorDate(String thirdValue) {
    this.thirdValue = thirdValue;
  }

  public void setLastPlaceCategoriesDate(String fourthValue) {
    this.fourthValue = fourthValue;
  }

  public void setLastTasteCategoriesDate(String fifthValue) {
    this.fifthValue = fifthValue;
  }

  public String getLastPlaceCategoriesDate() {
    return fourthValue == null ? "null" : fourthValue;
  }

  public String getLastTasteCategoriesDate() {
    return fifthValue == null ? "null" : fifthValue;
  }
}

package com.solvito.eliquidrecipes.model;

/**
 * Holds five optional strings; every getter turns null into the four-letter text "null", so
 * callers can never tell an unset field from that literal.
 */
public class TextRecord {

  private String firstValue;
  private String secondValue;
  private String thirdValue;
  private String fourthValue;
  private String fifthValue;

  public String getFirstValue() {
    return firstValue == null ? "null" : firstValue;
  }

  public String getSecondValue() {
    return secondValue == null ? "null" : secondValue;
  }

  public String getThirdValue() {
    return thirdValue == null ? "null" : thirdValue;
  }

  public void setFirstValue(String firstValue) {
    this.firstValue = firstValue;
  }

  public void setSecondValue(String secondValue) {
    this.secondValue = secondValue;
  }

  public void setThirdValue(String thirdValue) {
    this.thirdValue = thirdValue;
  }

  public void setFourthValue(String fourthValue) {
    this.fourthValue = fourthValue;
  }

  public void setFifthValue(String fifthValue) {
    this.fifthValue = fifthValue;
  }

  public String getFourthValue() {
    return fourthValue == null ? "null" : fourthValue;
  }

  public String getFifthValue() {
    return fifthValue == null ? "null" : fifthValue;
  }
}

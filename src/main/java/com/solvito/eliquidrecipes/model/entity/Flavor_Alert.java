/*
 * Holds one link between an Alert and a Flavor as a DBFlow BaseModel row; its id can be read, but
 * only the two references have setters.
 */
package com.solvito.eliquidrecipes.model.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class Flavor_Alert extends BaseModel {

  long _id;

  Alert alert;

  Flavor flavor;

  public final long getId() {
    return _id;
  }

  public final Alert getAlert() {
    return alert;
  }

  public final void setAlert(final Alert alert) {
    this.alert = alert;
  }

  public final Flavor getFlavor() {
    return flavor;
  }

  public final void setFlavor(final Flavor flavor) {
    this.flavor = flavor;
  }
}

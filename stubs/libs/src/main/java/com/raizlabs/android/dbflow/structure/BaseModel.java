// Stand-in for DBFlow 4's BaseModel, written for this project (the app only extends it).
package com.raizlabs.android.dbflow.structure;

public class BaseModel {
}

// Stand-in for DBFlow 4's TypeConverter, written for this project.
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<DataClass, Model> {
    public abstract DataClass getDBValue(Model model);

    public abstract Model getModelValue(DataClass data);
}

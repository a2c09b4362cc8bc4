// Stand-in for DBFlow 4's FastStoreModelTransaction (save only), written for this project.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.InternalAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FastStoreModelTransaction<T> implements ITransaction {
    private final InternalAdapter<T> internalAdapter;
    private final List<T> models;

    private FastStoreModelTransaction(InternalAdapter<T> internalAdapter, List<T> models) {
        this.internalAdapter = internalAdapter;
        this.models = models;
    }

    public static <T> Builder<T> saveBuilder(InternalAdapter<T> internalAdapter) {
        return new Builder<>(internalAdapter);
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        internalAdapter.saveAll(models, databaseWrapper);
    }

    /**
     * DBFlow's Builder also has add(model) for a single item.
     */
    public static final class Builder<T> {
        private final InternalAdapter<T> internalAdapter;
        private final List<T> models = new ArrayList<>();

        Builder(InternalAdapter<T> internalAdapter) {
            this.internalAdapter = internalAdapter;
        }

        public Builder<T> addAll(Collection<? extends T> models) {
            this.models.addAll(models);
            return this;
        }

        @SafeVarargs
        public final Builder<T> addAll(T... models) {
            Collections.addAll(this.models, models);
            return this;
        }

        public FastStoreModelTransaction<T> build() {
            return new FastStoreModelTransaction<>(internalAdapter, models);
        }
    }
}

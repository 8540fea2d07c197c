/*
 * databaseBuilder keeps the class and file name, and Builder.build creates the class through its
 * no-argument constructor; the context goes unused and the name appears only in the error text.
 */
package storage;

import android.content.Context;

/**
 * Builds a database object of the given class for a named database file.
 */
public final class DatabaseFactory {
    private DatabaseFactory() {
    }

    public static Builder databaseBuilder(Context context, Class<?> klass, String name) {
        return new Builder(klass, name);
    }

    public static final class Builder {
        private final Class<?> klass;
        private final String name;

        Builder(Class<?> klass, String name) {
            this.klass = klass;
            this.name = name;
        }

        public Object build() {
            try {
                return klass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // A missing or inaccessible no-argument constructor, an abstract class or a
                // throwing constructor all end up here, wrapped with the class and database name.
                throw new IllegalStateException("Cannot create " + klass.getName() + " for " + name, e);
            }
        }
    }
}

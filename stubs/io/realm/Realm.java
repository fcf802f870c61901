// In-memory stand-in for Realm's Realm class, for running on a JVM.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A handle on the shared in-memory store. Objects are held by reference, so edits made to them
 * are visible at once; transactions only mark when live results should refresh.
 */
public class Realm {

    /** The store every instance opened since the last {@link #init} shares. */
    private static Store sStore = new Store();

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    /** Starts a new, empty store that lives until the next call. */
    public static void init(Context context) {
        sStore = new Store();
    }

    public static Realm getDefaultInstance() {
        return new Realm(sStore);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz, null);
    }

    /** Makes a new object with the class's no-arg constructor and stores it. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            store.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    /** Stores the object unless it is already stored. */
    public void insertOrUpdate(RealmObject object) {
        store.add(object);
    }

    public void beginTransaction() {
    }

    /** Moves the store to a new version and refreshes every results object that has listeners. */
    public void commitTransaction() {
        store.version++;
        for (RealmResults<?> results : new ArrayList<>(store.listened)) {
            results.notifyListeners();
        }
    }

    public void close() {
    }

    /** The objects, a version bumped on each commit, and the results that have listeners. */
    static final class Store {
        final List<RealmObject> objects = new ArrayList<>();
        final List<RealmResults<?>> listened = new ArrayList<>();
        long version;

        void add(RealmObject object) {
            if (object.store != this) {
                objects.add(object);
                object.store = this;
            }
        }

        void remove(RealmObject object) {
            objects.removeIf(o -> o == object);
            object.store = null;
        }
    }
}

// In-memory stand-in for Realm's RealmObject class, for running on a JVM.
package io.realm;

/** Base class of the stored models. */
public abstract class RealmObject {

    /** The store holding this object, or null when it is not stored. */
    Realm.Store store;

    /** Removes this object from the store it is held in. */
    public void deleteFromRealm() {
        if (store != null) {
            store.remove(this);
        }
    }
}

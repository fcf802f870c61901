// In-memory stand-in for Realm's RealmChangeListener interface, for running on a JVM.
package io.realm;

/** Told when the watched results change. */
public interface RealmChangeListener<T> {
    void onChange(T t);
}

// In-memory stand-in for Realm's RealmList class, for running on a JVM.
package io.realm;

import java.util.ArrayList;

/** The list type the models hold; a plain list here. */
public class RealmList<E extends RealmObject> extends ArrayList<E> {
}

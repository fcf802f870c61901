// In-memory stand-in for Realm's RealmResults class, for running on a JVM.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * A query's matches as a live list: it re-runs the query when read after a commit. Results with
 * change listeners are registered with the store, which refreshes them and calls the listeners on
 * each commit.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm.Store store;
    private final Class<E> clazz;
    private final Supplier<List<E>> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows;
    private long version;

    RealmResults(Realm.Store store, Class<E> clazz, Supplier<List<E>> query) {
        this.store = store;
        this.clazz = clazz;
        this.query = query;
        refresh();
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** A query over these results. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(store, clazz, this);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listeners.isEmpty()) {
            store.listened.add(this);
        }
        listeners.add(listener);
    }

    /** Called by the store after a commit. */
    void notifyListeners() {
        refresh();
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }

    private List<E> rows() {
        if (version != store.version) {
            refresh();
        }
        return rows;
    }

    private void refresh() {
        version = store.version;
        rows = query.get();
    }
}

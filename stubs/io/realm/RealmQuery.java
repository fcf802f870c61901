// In-memory stand-in for Realm's RealmQuery class, for running on a JVM.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Filters the objects of one class, from the whole store or from earlier results. Conditions are
 * matched against the model's fields, read by reflection by name; all of them must match.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm.Store store;
    private final Class<E> clazz;
    /** Results to filter instead of the whole store, or null. */
    private final RealmResults<E> parent;
    private final List<Predicate<E>> conditions = new ArrayList<>();

    RealmQuery(Realm.Store store, Class<E> clazz, RealmResults<E> parent) {
        this.store = store;
        this.clazz = clazz;
        this.parent = parent;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        conditions.add(e -> Objects.equals(read(e, field), value));
        return this;
    }

    /** Matches dates from {@code from} to {@code to}, both included. */
    public RealmQuery<E> between(String field, Date from, Date to) {
        conditions.add(e -> {
            Date date = (Date) read(e, field);
            return date != null && !date.before(from) && !date.after(to);
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return findAllSorted(null);
    }

    /** Results in ascending order of the field's value (nulls first). */
    public RealmResults<E> findAllSorted(String field) {
        List<Predicate<E>> fixed = new ArrayList<>(conditions);
        return new RealmResults<>(store, clazz, () -> run(fixed, field));
    }

    /** The first match, or null when nothing matches. */
    public E findFirst() {
        List<E> matches = run(conditions, null);
        return matches.isEmpty() ? null : matches.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<E> run(List<Predicate<E>> filters, String sortField) {
        List<E> matches = new ArrayList<>();
        for (Object o : parent != null ? parent : new ArrayList<>(store.objects)) {
            if (o.getClass() == clazz && filters.stream().allMatch(p -> p.test(clazz.cast(o)))) {
                matches.add(clazz.cast(o));
            }
        }
        if (sortField != null) {
            matches.sort((a, b) -> {
                Comparable x = (Comparable) read(a, sortField);
                Comparable y = (Comparable) read(b, sortField);
                return x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
            });
        }
        return matches;
    }

    /** Reads a field by name, looking up the class hierarchy. */
    private static Object read(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' in " + object.getClass().getName());
    }
}

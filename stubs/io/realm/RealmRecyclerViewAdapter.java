// In-memory stand-in for Realm's RealmRecyclerViewAdapter class, for running on a JVM.
package io.realm;

import android.support.v7.widget.RecyclerView;

/** A RecyclerView adapter over live results; with autoUpdate it redraws when they change. */
public abstract class RealmRecyclerViewAdapter<T extends RealmObject, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private final RealmResults<T> data;

    public RealmRecyclerViewAdapter(RealmResults<T> data, boolean autoUpdate) {
        this.data = data;
        if (autoUpdate) {
            data.addChangeListener(results -> notifyDataSetChanged());
        }
    }

    public RealmResults<T> getData() {
        return data;
    }

    public T getItem(int index) {
        return data.get(index);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}

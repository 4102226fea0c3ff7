/*
 * Passes RecyclerView data-change callbacks to one of two targets, chosen by kind. With kind 0 the
 * target is a Kotlin Function0 that is invoked on every callback, and positions, counts and
 * payloads are ignored. With any other kind the target is cast to c_2, onChanged calls its b with
 * true, and each range callback forwards to onChanged.
 */
package app.grid;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class DataObserver extends RecyclerView.AdapterDataObserver {

    public final int kind;
    public final Object target;

    /**
     * kind must match the target's type, because each callback casts target without checking it. A
     * mismatch throws ClassCastException at the first notification.
     */
    public DataObserver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                ((androidx.viewpager2.adapter.c_2) this.target).b(true);
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                // Going through onChanged keeps the handling for non-zero kinds in one place.
                this.onChanged();
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                this.onChanged();
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                this.onChanged();
        }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                this.onChanged();
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                this.onChanged();
        }
    }
}

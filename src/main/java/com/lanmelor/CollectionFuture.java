/*
 * Gathers the results of a fixed set of futures into one slot per input, in input order, and
 * combines them once all have completed. setOneValue stores a result by index, handleAllCompleted
 * passes the slots to combine and sets the outcome, and releaseValues drops the list so later
 * calls to either do nothing. ListAggregateFuture turns the slots into an unmodifiable list.
 */
package com.lanmelor;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import javax.annotation.CheckForNull;

@Compatibility
@GwtIncompatible3(emulated = true)
public abstract class CollectionFuture<V, C> extends AggregateFutureBase<V, C> {

    public static final class ListAggregateFuture<V>
            extends CollectionFuture<V, List<V>> {
        public ListAggregateFuture(
                ImmutableCollection<? extends ListenableFuture<? extends V>> futures,
                boolean allMustSucceed) {
            super(futures, allMustSucceed);
            // init() runs only after CollectionFuture's constructor has built the values list, so
            // any setOneValue call from it finds the list in place.
            init();
        }

        @Override
        public List<V> combine(List<NullableValue<V>> values) {
            List<V> result =
                    Lists.newArrayListWithCapacity(values.size());
            for (NullableValue<V> value : values) {
                // An unset slot and a null result both become null, e.g. slots [a, unset,
                // NullableValue(null)] give [a, null, null].
                result.add((value != null) ? value.value : null);
            }
            return Collections.unmodifiableList(result);
        }
    }

    @CheckForNull public List<NullableValue<V>> values;

    public CollectionFuture(
            ImmutableCollection<? extends ListenableFuture<? extends V>> futures, boolean allMustSucceed) {
        super(futures, allMustSucceed, true);
        // Slots start as null so set(index) works; the shared empty list is used only for zero
        // futures, where the loop adds nothing.
        List<NullableValue<V>> values =
                futures.isEmpty()
                        ? Collections.<NullableValue<V>>emptyList()
                        : Lists.<NullableValue<V>>newArrayListWithCapacity(futures.size());
        for (int i = 0; i < futures.size(); ++i) {
            values.add(null);
        }
        this.values = values;
    }

    @Override
    public final void handleAllCompleted() {
        List<NullableValue<V>> localValues = values;
        if (localValues != null) {
            setFutureValue(combine(localValues));
        }
    }

    public abstract C combine(List<NullableValue<V>> values);

    @Override
    public final void setOneValue(int index, @ParametricNullness V newValue) {
        List<NullableValue<V>> localValues = values;
        if (localValues != null) {
            localValues.set(index, new NullableValue<>(newValue));
        }
    }

    @Override
    public void releaseValues(ReleaseReason reason) {
        super.releaseValues(reason);
        this.values = null;
    }

    public static final class NullableValue<V> {
        @ParametricNullness
        public final V value;

        public NullableValue(@ParametricNullness V value) {
            this.value = value;
        }
    }
}

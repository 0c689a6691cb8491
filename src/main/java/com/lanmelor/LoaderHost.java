package com.lanmelor;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import loader.loader.internal.loader.LoaderHostImpl;

public abstract class LoaderHost {

    /**
     * Returns a LoaderHost backed by the given owner's view model store.
     *
     * @param viewModelStoreOwner the owner whose view model store is used
     * @return an instance of LoaderHost
     */
    @SuppressWarnings("unchecked")
    public static <T extends EventPayload & ViewModelStoreOwner> LoaderHost
    getInstance(final T viewModelStoreOwner) {
        // The argument must be both EventPayload and ViewModelStoreOwner. Each call builds a new
        // host, and the store is read once here.
        return new LoaderHostImpl(viewModelStoreOwner,
                ((ViewModelStoreOwner) viewModelStoreOwner).getViewModelStore());
    }

    /**
     * Dumps this host's state to the given writer.
     *
     * @param prefix A string for prepending to each line of the dump.
     * @param fd     The raw file descriptor that the dump is being sent to.
     * @param writer A PrintWriter to which the dump is to be set.
     * @param args   Additional arguments to the dump request.
     */
    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd,
                              PrintWriter writer,
                              String[] args);
}

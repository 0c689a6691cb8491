package loader.loader.internal.loader;

import com.lanmelor.LoaderHost;
import com.lanmelor.ViewModelStore;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Stand-in for the relocated loader library's host implementation (not served): it keeps the
 * owner and its view model store and runs no loaders, so its dump has nothing to list.
 */
public class LoaderHostImpl extends LoaderHost {
    public final Object owner;
    public final ViewModelStore viewModelStore;

    public LoaderHostImpl(Object owner, ViewModelStore viewModelStore) {
        this.owner = owner;
        this.viewModelStore = viewModelStore;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }
}

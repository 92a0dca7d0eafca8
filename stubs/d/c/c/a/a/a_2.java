package d.c.c.a.a;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for the work library's listenable future, on Guava's.
 */
public interface a_2<V> extends ListenableFuture<V> {
}

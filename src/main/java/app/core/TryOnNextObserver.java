package app.core;

public interface TryOnNextObserver<T> extends io.reactivex.FlowableSubscriber<T> {
    /**
     * Provides the next element of the sequence, if possible.
     *
     * @param item the next element to process
     * @return true if the element has been processed successfully, false otherwise
     */
    boolean tryOnNext(T item);
}

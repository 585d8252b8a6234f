package app.core;

public interface TypedMapper<T, R> extends Source<T>, SubscribableSource<R> {

}

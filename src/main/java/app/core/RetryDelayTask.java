/*
 * On its own thread, waits three seconds, then re-requests point info with the observer's count
 * minus one.
 */
package app.core;

class RetryDelayTask implements Runnable {
    final RetryObserver observer;

    RetryDelayTask(RetryObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        try {
            // An interrupted sleep is printed and the retry still runs.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        observer.presenter.retryGetHandInfo(observer.retryCount - 1, observer.presenter.palmId);
    }
}

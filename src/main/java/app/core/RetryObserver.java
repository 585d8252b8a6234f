/*
 * Handles one delayed point-info request. Complete data goes to processHandInfo. Incomplete data
 * re-requests with one less count until the count reaches zero. A JSON parse error re-requests
 * after a further wait on a separate thread.
 */
package app.core;

import app.core.Logger2;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 错误处理策略: 在得出最终失败结论前尝试若干次
 */
class RetryObserver implements Observer<HandPointInfo> {
    final HandScanPresenter presenter;
    final int retryCount;

    RetryObserver(HandScanPresenter presenter, int retryCount) {
        this.presenter = presenter;
        this.retryCount = retryCount;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onNext(HandPointInfo handPointInfo) {
        if (handPointInfo == null || handPointInfo.getCode() != 1 || handPointInfo.getData() == null) {
            // At zero, incomplete data ends with dialog 131.
            if (retryCount <= 0) {
                if (presenter.view != null) {
                    presenter.view.showScanErrorDialog(131);
                }
            } else {
                presenter.retryGetHandInfo(retryCount - 1, presenter.palmId);
            }
            return;
        }

        presenter.processHandInfo(handPointInfo);
    }

    @Override
    public void onError(Throwable e) {
        Logger2.d(presenter.className, "e2=" + e.getMessage());
        // Any other error, or a parse error with no retries left, shows the network dialog.
        if ((e instanceof JsonSyntaxException) && (retryCount > 0)) {
            Thread thread = new Thread(new RetryDelayTask(this));
            thread.start();
        } else {
            if (presenter.view != null) {
                presenter.view.showNetworkErrorDialog();
            }
        }
    }

    @Override
    public void onComplete() {

    }
}

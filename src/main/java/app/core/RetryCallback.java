/*
 * Handles each delayed point-info retry that the presenter schedules, counting down retryCount. A
 * valid answer goes to processHandInfo. An invalid answer schedules the next retry with one less,
 * until count 0 shows dialog 131. A JSON parse error retries through RetryTask, because delay does
 * not hold back errors. Any other error shows the network dialog. It reads the presenter's
 * package-private palmId, view and className.
 */
package app.core;

import app.core.Logger2;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RetryCallback implements Observer<HandPointInfo> {

     final HandScanPresenter2 presenter;
     final int retryCount;

     RetryCallback(HandScanPresenter2 presenter,int retryCount){
        this.presenter=presenter;
        this.retryCount=retryCount;
    }
    @Override
    public void onSubscribe(Disposable d) {
        // Registered with the presenter so pending retries are cancelled with its other requests.
        presenter.addDisposable(d);
    }

    @Override
    public void onNext(HandPointInfo handPointInfo) {
        if(handPointInfo!=null
                &&handPointInfo.getCode()==1
                &&handPointInfo.getData()!=null){

            presenter.processHandInfo(handPointInfo);

        }else{
            if(retryCount >0){

                // Uses the presenter's current palmId for the next request.
                presenter.retryGetHandInfo(retryCount -1,presenter.palmId);

            }else{
                if (presenter.view!=null){
                    presenter.view.showScanErrorDialog(131);
                }
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        Logger2.d(presenter.className,"e2="+e.getMessage());
        if( e instanceof JsonSyntaxException){
            if( retryCount >0){
                // Waits on a separate thread so a parse error is retried after a pause as well,
                // not at once.
                new Thread(new RetryTask(this)).start();
            }else{
                if (presenter.view!=null){
                    presenter.view.showScanErrorDialog(131);
                }
            }
        }else{
            if (presenter.view!=null){
                presenter.view.showNetworkErrorDialog();
            }
        }

    }

    @Override
    public void onComplete() {

    }

}

package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer base for requests: keeps the subscription and only logs errors, so a failed call stays
 * silent toward the user. Subclasses handle onNext.
 */
public abstract class RxObserver<T> implements Observer<T> {
    protected Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.log("RxObserver", String.valueOf(e));
    }

    @Override
    public void onComplete() {
    }
}

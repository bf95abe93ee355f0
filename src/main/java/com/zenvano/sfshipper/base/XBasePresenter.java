/*
 * Base presenter: subclasses call addDisposable to run a request on the io scheduler and get
 * results on the main thread, and each subscription is kept in one CompositeDisposable. detachView
 * drops the view and disposes them all, cancelling pending requests.
 */
package com.zenvano.sfshipper.base;

import com.zenvano.sfshipper.util.http.RetrofitService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter base: holds the view and the shared RetrofitService. Requests run on the io scheduler,
 * report on the main thread and are disposed by detachView.
 */
public class XBasePresenter<V extends XBaseView> {

    public V baseView;
    protected RetrofitService retrofitService = RetrofitService.getInstance();
    private CompositeDisposable compositeDisposable;

    public XBasePresenter(V baseView) {
        this.baseView = baseView;
    }

    public void detachView() {
        baseView = null;
        removeDisposable();
    }

    public void addDisposable(Observable<?> observable, DisposableObserver observer) {
        // Created on first use, so a presenter that makes no requests allocates nothing.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void removeDisposable() {
        if (compositeDisposable != null) {
            // dispose(), not clear(): the composite stays disposed, and anything added to it later
            // is disposed at once.
            compositeDisposable.dispose();
        }
    }
}

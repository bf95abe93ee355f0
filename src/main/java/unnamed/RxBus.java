/*
 * One lazily created instance wraps a single serialized PublishSubject: post() pushes an event in,
 * and subscribe() filters by class and delivers on the Android main thread. A subscriber sees only
 * events posted after it subscribed. addSubscription groups disposables under the owner's class
 * name, and unSubscribe disposes the whole group, so two live owners of the same class share, and
 * clear, one group.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;

/**
 * Event bus: post() fans an object out to every subscriber of its type, on the main thread.
 */
public class RxBus {
    private static volatile RxBus instance;
    /**
     * toSerialized lets post() be called from several threads at once while the subject still
     * delivers one event at a time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final HashMap<String, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus getInstance() {
        // Double-checked locking; volatile makes the fully built instance visible to threads that
        // skip the lock.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Disposable subscribe(Class<T> eventType, Consumer<T> onNext, Consumer<Throwable> onError) {
        return bus.ofType(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    public synchronized void addSubscription(Object owner, Disposable disposable) {
        String key = owner.getClass().getName();
        CompositeDisposable composite = subscriptions.get(key);
        if (composite == null) {
            composite = new CompositeDisposable();
            subscriptions.put(key, composite);
        }
        composite.add(disposable);
    }

    public synchronized void unSubscribe(Object owner) {
        CompositeDisposable composite = subscriptions.remove(owner.getClass().getName());
        if (composite != null) {
            composite.dispose();
        }
    }
}

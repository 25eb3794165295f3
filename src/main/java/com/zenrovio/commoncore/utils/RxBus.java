package com.zenrovio.commoncore.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线（RxJava 2）。事件在 post 的线程上发给订阅者。
 */
public class RxBus {
    /**
     * volatile lets the double-checked creation below publish a fully built instance to other
     * threads.
     */
    private static volatile RxBus instance;
    /**
     * toSerialized lets post be called from several threads at once without breaking the subject's
     * call order.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * Events of the given type posted from now on. The tag names the subscriber; it does not
     * filter anything.
     */
    public <T> Observable<T> toObservable(Class<T> type, Object tag) {
        // ofType also passes on events whose class is a subclass of type.
        return bus.ofType(type);
    }

    public void post(Object event) {
        bus.onNext(event);
    }
}

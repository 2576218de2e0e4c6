/*
 * Process-wide event bus that routes posted objects to subscribers by tag. Each register call
 * makes a new PublishSubject and files it in a list under its tag. post pushes one object into
 * every subject in that list. unregister drops either one subject or the whole list. onEvent
 * attaches an action that runs on the Android main thread, and printing the stack trace is its
 * only handling of errors.
 */
package com.belvalix.bean.rx;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RxBus {
    /**
     * Created lazily by getInstance, which is synchronized so that only one bus is ever built.
     */
    private static RxBus instance;
    /**
     * Maps each tag to every subject registered under it. A tag with no subjects left is removed
     * rather than kept with an empty list.
     */
    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {

    }

    /**
     * Subscribes on the caller's behalf and returns the bus for chaining. The action runs on the
     * main thread, and an error ends the stream after its stack trace is printed.
     */
    public RxBus onEvent(Observable<?> observable, Action1<Object> action) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        return RxBus.getInstance();
    }

    /**
     * Registering the same tag twice gives two separate subjects, and both receive each post.
     * Callers must keep the returned observable to pass to unregister(tag, eventOb).
     */
    public <T> Observable<T> register(@NonNull Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList == null) {
            subjectList = new ArrayList<Subject>();
            subjectMapper.put(tag, subjectList);
        }
        Subject<T, T> subject;
        subjectList.add(subject = PublishSubject.create());
        return subject;
    }


    // 如果没有找到对应tag的Subjects，则什么都不做
    public void unregister(@NonNull Object tag) {
        // Removing the whole list detaches every observable registered under the tag at once. The
        // subjects are not completed, so their subscribers simply stop receiving.
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null) {
            subjectMapper.remove(tag);
        }
    }

    // 如果没有找到对应tag的Subjects或没有找到对应的事件，则什么都不做
    public RxBus unregister(@NonNull Object tag, @NonNull Observable<?> eventOb) {
        if (eventOb == null) {
            return RxBus.getInstance();
        }
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null) {
            // Matches the exact observable that register returned. An observable that is not a
            // Subject fails this cast with a ClassCastException.
            subjects.remove((Subject<?, ?>) eventOb);
            if (subjects == null || subjects.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
        return RxBus.getInstance();
    }

    public void post(@NonNull Object content) {
        // Uses the fully qualified class name as the tag, so posting a String reaches only
        // subjects registered under "java.lang.String".
        post(content.getClass().getName(), content);
    }

    public void post(@NonNull Object tag, @NonNull Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        // With no subjects under the tag the object is dropped, and PublishSubject keeps no
        // history, so anything posted before register is never seen.
        if (subjectList != null && subjectList.size() > 0) {
            for (Subject<Object, Object> subject : subjectList) {
                subject.onNext(content);
            }
        }
    }

}

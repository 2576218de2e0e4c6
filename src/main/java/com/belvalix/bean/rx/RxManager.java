package com.belvalix.bean.rx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the subscriptions of running requests so they can be cancelled together.
 */
public class RxManager {
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    /**
     * Unsubscribes everything added so far; the manager stays usable.
     */
    public void clear() {
        mSubscriptions.clear();
    }
}

/*
 * Lazily created, process-wide singleton holding a set of observer objects. The set compares
 * objects by identity, not equals, so two equal but distinct objects are separate entries and
 * unregister removes only the exact instance passed.
 */
package com.app.baseproduct.utils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The objects that observe app events; a screen leaves it when it is destroyed.
 */
public class ObserverRegistry {
    private static ObserverRegistry instance;

    private final Set<Object> observers = Collections.newSetFromMap(new IdentityHashMap<>());

    public static synchronized ObserverRegistry getInstance() {
        if (instance == null) {
            instance = new ObserverRegistry();
        }
        return instance;
    }

    public void unregister(Object observer) {
        observers.remove(observer);
    }
}

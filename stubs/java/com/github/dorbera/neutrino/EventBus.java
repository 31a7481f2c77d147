// Stand-in for the neutrino event bus library (not served): dispatches a posted event to every
// subscribed @EventListener method whose parameter type accepts it.
package com.github.dorbera.neutrino;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private record Listener(Object owner, Method method) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void subscribe(Object owner) {
        if (listeners.stream().anyMatch(l -> l.owner == owner)) return;
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(EventListener.class) || method.getParameterCount() != 1) continue;
                method.setAccessible(true);
                listeners.add(new Listener(owner, method));
            }
        }
    }

    public void unsubscribe(Object owner) { listeners.removeIf(l -> l.owner == owner); }

    public <E extends Event> E post(E event) {
        for (Listener l : listeners) {
            if (!l.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                l.method.invoke(l.owner, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException re) throw re;
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event;
    }
}

/*
 * Part of the Google Maps stand-in (see ShadowMapView): the renderer behind GoogleMap, Marker and UiSettings is a
 * Play services module that doesn't exist under Robolectric; this null object stands in for those delegates, so
 * that what the app sets on the map (markers, camera, settings) is accepted and draws nothing.
 */
package map;

import java.lang.reflect.Proxy;

final class NullDelegate {
    private NullDelegate() {}

    /** An object of the interface [type] whose methods do nothing and answer false, 0, null or another null object. */
    static Object of(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> answer = method.getReturnType();
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return "null " + type.getSimpleName();
                default:
            }
            if (answer == boolean.class) return false;
            if (answer == int.class) return 0;
            if (answer == long.class) return 0L;
            if (answer == float.class) return 0f;
            if (answer == double.class) return 0d;
            if (answer.isInterface()) return of(answer);
            return null;
        });
    }
}

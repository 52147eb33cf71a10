/*
 * Stand-in for Google Play services' FusedLocationProviderClient (play-services-location), which can't run under
 * Robolectric: LocationServices.getFusedLocationProviderClient(...) gives a client that answers the members the app
 * calls (getLastLocation()) from Android's LocationManager (see DeviceLocation). Registered in robolectric.properties.
 */
package location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity.getApplicationContext());
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context.getApplicationContext());
    }

    private static FusedLocationProviderClient client(Context context) {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(
            FusedLocationProviderClient.class.getClassLoader(),
            new Class<?>[] {FusedLocationProviderClient.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getLastLocation":
                        // The task is already complete when returned, whereas the Play services
                        // client completes it later.
                        return Tasks.forResult(DeviceLocation.last(context));
                    case "toString":
                        return "FusedLocationProviderClient stand-in";
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    default:
                        // Any other client method, such as the location update requests the real
                        // client serves, throws here.
                        throw new UnsupportedOperationException(method.getName() + " is not called by the app");
                }
            });
    }
}

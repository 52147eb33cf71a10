/*
 * Stand-in for RxLocation's FusedLocation (com.patloew.rxlocation, rxlocation 1.0.5), which connects to Google Play
 * services and can't run under Robolectric: location().lastLocation() and location().updates(request) answer from
 * Android's LocationManager (see DeviceLocation); updates() gives the current location first, then each new one.
 * Registered in robolectric.properties.
 */
package location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.FusedLocation;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import io.reactivex.Maybe;
import io.reactivex.Observable;

@Implements(FusedLocation.class)
public class ShadowFusedLocation {

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Implementation
    public Maybe<Location> lastLocation() {
        return Maybe.fromCallable(() -> DeviceLocation.last(context()));
    }

    @Implementation
    public Observable<Location> updates(LocationRequest locationRequest) {
        return Observable.create(emitter -> {
            Location last = DeviceLocation.last(context());
            if (last != null) emitter.onNext(last);
            Runnable stop = DeviceLocation.listen(context(), emitter::onNext);
            emitter.setCancellable(stop::run);
        });
    }
}

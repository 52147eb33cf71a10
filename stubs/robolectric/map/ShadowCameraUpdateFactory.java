/*
 * Part of the Google Maps stand-in (see ShadowMapView): CameraUpdateFactory needs the Play services renderer, which
 * can't run under Robolectric; newLatLngZoom(...) gives a camera update that the stand-in map accepts.
 */
package map;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(CameraUpdateFactory.class)
public class ShadowCameraUpdateFactory {

    @Implementation
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        IObjectWrapper position = ObjectWrapper.wrap(CameraPosition.fromLatLngZoom(latLng, zoom));
        return ReflectionHelpers.callConstructor(CameraUpdate.class, ClassParameter.from(IObjectWrapper.class, position));
    }
}

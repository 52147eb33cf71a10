/*
 * Stand-in for the Google Maps renderer of MapView (play-services-maps), which is a Play services module that can't
 * run under Robolectric: getMapAsync(...) answers on the main looper with a GoogleMap that accepts markers, camera
 * moves and settings and draws nothing (see NullDelegate); the lifecycle calls that would load the renderer do
 * nothing. With ShadowCameraUpdateFactory and ShadowBitmapDescriptorFactory; registered in robolectric.properties.
 */
package map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {
    private GoogleMap map;

    @Implementation
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) map = new GoogleMap((IGoogleMapDelegate) NullDelegate.of(IGoogleMapDelegate.class));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Implementation
    public void onCreate(Bundle savedInstanceState) {}

    @Implementation
    public void onStart() {}

    @Implementation
    public void onResume() {}

    @Implementation
    public void onPause() {}

    @Implementation
    public void onStop() {}

    @Implementation
    public void onLowMemory() {}

    @Implementation
    public void onSaveInstanceState(Bundle outState) {}
}

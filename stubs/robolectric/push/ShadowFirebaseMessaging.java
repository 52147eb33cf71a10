/*
 * Stand-in for the device's push registration (Firebase Cloud Messaging), which needs Google's servers and Play
 * services and can't run under Robolectric: FirebaseMessaging.getToken() gives this device's registration token at
 * once. The token is the stand-in's own, made once a run. Registered in robolectric.properties.
 */
package push;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {

    /** This device's registration token */
    public static final String TOKEN = "device-" + UUID.randomUUID();

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}

/*
 * Stand-in for Firebase Crashlytics under Robolectric, where the real one, once registered, ends the test JVM
 * (its reporting needs Google's servers anyway). FirebaseCrashlytics.getInstance() gives an instance whose
 * recordException(...) keeps the throwable here instead of sending a report. Registered in robolectric.properties.
 */
package crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(FirebaseCrashlytics.class)
public class ShadowFirebaseCrashlytics {

    /** What the app recorded in this run */
    public static final List<Throwable> recorded = new CopyOnWriteArrayList<>();

    private static FirebaseCrashlytics instance;

    @Implementation
    protected static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = ReflectionHelpers.callConstructor(FirebaseCrashlytics.class, ClassParameter.from(CrashlyticsCore.class, null));
        }
        return instance;
    }

    @Implementation
    protected void recordException(Throwable throwable) {
        recorded.add(throwable);
    }
}

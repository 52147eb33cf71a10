// Stand-in for rxpermissions3 (com.tbruyelle.rxpermissions3), which no registry here serves: only the members the app calls.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicInteger

/** The answer for one permission. */
data class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean = false,
)

/**
 * Asks [activity] for runtime permissions: those already granted answer at once, the others go to the system
 * dialog (ActivityCompat.requestPermissions, through the activity's result registry) and answer with its result.
 */
class RxPermissions(private val activity: FragmentActivity) {

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /** One `true` when every permission is granted, else one `false`. */
    fun request(vararg permissions: String): Observable<Boolean> =
        requestEach(*permissions).toList().map { answers -> answers.all { it.granted } }.toObservable()

    /** One [Permission] per permission, in the order asked. */
    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        require(permissions.isNotEmpty()) { "RxPermissions.request/requestEach requires at least one permission" }
        val ask = Runnable {
            val missing = permissions.filterNot(::isGranted).distinct()
            if (missing.isEmpty()) {
                permissions.forEach { emitter.onNext(Permission(it, true)) }
                emitter.onComplete()
                return@Runnable
            }
            val launcher = activity.activityResultRegistry.register(
                "rxpermissions3#${keys.incrementAndGet()}",
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                permissions.forEach { name ->
                    val granted = if (name in missing) result[name] == true else true
                    val rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name)
                    emitter.onNext(Permission(name, granted, rationale))
                }
                emitter.onComplete()
            }
            emitter.setCancellable { launcher.unregister() }
            launcher.launch(missing.toTypedArray())
        }
        if (Looper.myLooper() == Looper.getMainLooper()) ask.run() else Handler(Looper.getMainLooper()).post(ask)
    }

    private companion object {
        val keys = AtomicInteger()
    }
}

/*
 * Wraps a ComponentActivity as a no-argument function that returns the activity's default
 * ViewModel creation extras on every call.
 */
package app.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasLambda(val owner: ComponentActivity, val index: Int) : Lambda<CreationExtras>(0), () -> CreationExtras {

    fun extras(): CreationExtras = owner.defaultViewModelCreationExtras

    override fun invoke(): CreationExtras = extras()

}

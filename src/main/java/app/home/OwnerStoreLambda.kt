/*
 * Exposes a ComponentActivity's default ViewModelProvider.Factory or its ViewModelStore through
 * one no-argument function, with index choosing which. For example, index 2 yields the factory,
 * while 3, 27 or 28 yield the store.
 */
package app.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class OwnerStoreLambda(val owner: ComponentActivity, val index: Int) : Lambda<Any>(0), () -> Any {

    fun factory(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory

    fun store(): ViewModelStore = owner.viewModelStore

    // 偶数索引 0..26 返回 Factory，其余返回 ViewModelStore
    override fun invoke(): Any = when (index) {
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26 -> factory()
        else -> store()
    }

}

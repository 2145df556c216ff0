package await

import kotlinx.coroutines.CancellableContinuation

// The suspended ad load an SDK callback resumes, under the names the AdMob adapters use.
typealias AwaitHandle = CancellableContinuation<Any>

typealias AwaitHandleImpl = CancellableContinuation<Any>

/*
 * Turns home-screen callbacks into actions. The constructor's type decides what invoke does with
 * its untyped value: select a bottom-bar item, show the rating dialog, run the once-a-day check,
 * or route a star rating. The daily check shares the view model's requestInFlight flag, so a
 * second check cannot start while that flag is set.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import androidx.lifecycle.lifecycleScope
import app.ui.binding.MainScreenBinding
import com.pelvivik.scanner.R
import com.pelvivik.scanner.ui.feedback.FeedbackPageActivity
import com.pelvivik.scanner.ui.home.HomePageActivity
import dialogs.RatingDialogs
import app.pdf.files.KeyValueStore
import strings.StringDecoder
import support.ActivityNav

class HomePageHandler(
    val activity: HomePageActivity,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The value is cast per branch: type 0 expects an Int or null, types 1 and 2 a Boolean,
        // and every other type a Float.
        when (type) {
            // 根据传入值设置底栏选中项
            0 -> (activity.binding as MainScreenBinding).navBar.setSelectedItemId(if (((value as Int?) ?: 0) == 1) R.id.qw else R.id.qx)

            2 -> if (value == true) RatingDialogs.show(activity)

            1 -> if (value == true) {
                // 仅在没有进行中的检查时执行
                if (!activity.viewModel.requestInFlight.get()) {
                    // Set before any branch runs. Here only the dismissed-or-today branch clears
                    // it, so after either launch, later true values are ignored until other code
                    // resets it.
                    activity.viewModel.requestInFlight.set(true)
                    val startupFlag = KeyValueStore(StringDecoder.decode(""), false)
                    val lastShown = KeyValueStore(StringDecoder.decode(""), 0L)
                    val dismissed = KeyValueStore(StringDecoder.decode(""), false)
                    when {
                        startupFlag.readAll() == false -> activity.lifecycleScope.launchWhenCreated { homeStartupCoroutine(activity) }

                        // 已标记或今天已处理过，结束本次检查
                        dismissed.readAll() == true || DateUtils.isToday(lastShown.readAll() as Long) -> activity.viewModel.requestInFlight.set(false)

                        else -> activity.lifecycleScope.launchWhenCreated { showReviewDialogCoroutine(activity) }
                    }
                }
            }

            // 评分小于 4 进入反馈页，否则发起外部 Intent
            else -> if ((value as Float) < 4.0f) ActivityNav.start(ActivityNav.intentFor(FeedbackPageActivity::class.java), activity, false)
                    else try {
                        val dataIntent = Intent(StringDecoder.decode("")).apply { data = Uri.parse(StringDecoder.decode("")) }
                        activity.startActivity(dataIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
        }
    }

}

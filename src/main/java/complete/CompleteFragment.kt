package complete

import androidx.fragment.app.Fragment

// Added (without a view) once storage access is granted, marking the start-up permission step as complete.
class CompleteFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(): CompleteFragment = CompleteFragment()
    }
}

/*
 * Base fragment for screens that use data binding. A subclass gives its layout id and wires its
 * views in setupViews, which onCreateView calls right after inflating binding. The binding is
 * unbound when the view is destroyed.
 */
package app.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.torvobex.messagetroll.mainactivity.MainActivity
import androidx.databinding.DataBindingUtil

abstract class BindingFragment<V : ViewDataBinding> : Fragment() {


    /**
     * Initialized in onCreateView, so reading it earlier, such as in onCreate, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: V
    lateinit var mainActivity: MainActivity

    open var isReady = false

    abstract fun getLayoutId(): Int
    abstract fun setupViews()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException unless activity is a MainActivity, so this fragment
        // only works inside that activity.
        mainActivity = activity as MainActivity

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }

}

package app.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.torvobex.messagetroll.mainactivity.MainActivity
import o4.c_2
import w0.d_2

abstract class BindingFragment<V : ViewDataBinding> : Fragment() {


    open var binding: V? = null
    open lateinit var mainActivity: MainActivity

    open var isReady = false
    private var helper: c_2? = null

    abstract fun getLayoutId(): Int
    abstract fun setupViews()


    override fun U(savedInstanceState: Bundle?) {
        super.U(savedInstanceState)
        // The cast throws ClassCastException unless s() returns a MainActivity, so this fragment
        // only works inside that activity.
        mainActivity = s() as MainActivity

    }

    override fun V(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = d_2.c(
            inflater,
            getLayoutId(),
            container,
            false
        )
        // setupViews runs after binding is assigned, so subclasses may use binding there.
        setupViews()
        return binding!!.d
    }

    override fun W() {
        super.W()
        binding?.p()
    }

}

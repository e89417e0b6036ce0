/*
 * Lets subclasses supply their binding through createBinding. onCreateView stores it and returns
 * its root, then onViewCreated calls initView once the view exists. A MainScope is made with each
 * view and cancelled in onDestroyView, so coroutines launched on scope stop with the view.
 */
package base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Fragment over the binding that it creates, with a coroutine scope that lives as long as its view.
 */
abstract class BindingFragment<B : ViewDataBinding> : Fragment() {
    lateinit var binding: B
        private set
    /**
     * The scope is replaced on every onCreateView, so a scope captured before its view was
     * destroyed stays cancelled.
     */
    lateinit var scope: CoroutineScope
        private set

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): B

    open fun initView() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        scope = MainScope()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scope.cancel()
    }
}

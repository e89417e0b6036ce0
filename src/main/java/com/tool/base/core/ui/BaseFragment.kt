package com.tool.base.core.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * A fragment of one bound layout and one view model: the view model is made first, then the views
 * are set up, the data observed and loaded.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {
    protected lateinit var mBinding: B
    protected lateinit var viewModel: VM

    /** The spinner that showLoading puts over the page, with the name of what loads. */
    private var loading: ProgressBar? = null

    abstract fun layoutId(): Int

    abstract fun createViewModel(): VM

    open fun initView() {}

    open fun initData() {}

    open fun observeData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the root to the container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is made before initView, so initView, observeData and initData can all
        // use it.
        viewModel = createViewModel()
        initView()
        // Observers are attached before initData, so they see its first load.
        observeData()
        initData()
    }

    /**
     * Shows a spinner over the page (a FrameLayout root) until hideLoading.
     */
    fun showLoading(name: String) {
        // Only a FrameLayout root can hold the centred spinner; with any other root nothing is
        // shown.
        val root = view as? FrameLayout ?: return
        // A second call while a spinner shows adds nothing and keeps the first name.
        if (loading == null) {
            loading = ProgressBar(requireContext()).also {
                it.contentDescription = name
                root.addView(it, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
        }
    }

    fun hideLoading() {
        // Without a spinner this does nothing. Clearing the field lets the next showLoading add a
        // new one.
        loading?.let { (it.parent as? ViewGroup)?.removeView(it) }
        loading = null
    }
}

/*
 * Base for screens built on a view binding. onCreateView inflates the binding, onViewCreated hands
 * over to setupViews, and onDestroyView drops the binding. Subclasses should therefore touch views
 * only from setupViews onward.
 */
package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Inflates the screen's binding with [inflate] and calls [setupViews] once the view exists.
 * [binding] may be read only while the view lives.
 */
abstract class BaseFragment<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : Fragment() {

    private var viewBinding: VB? = null

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    val binding: VB get() = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment, which can outlive its view, does not keep holding them.
        viewBinding = null
    }

    abstract fun setupViews()

    val contextHolder: Context get() = requireContext()
}

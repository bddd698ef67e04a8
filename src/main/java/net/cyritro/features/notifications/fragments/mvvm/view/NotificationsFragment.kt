/*
 * Shows notifications in a ViewPager2 with a TabLayout: an inbox tab and, when the app config
 * enables promotions, a benefits tab. onCreateView inflates the binding and passes the fragment
 * arguments to initTabAdapter. That method installs TabAdapter, links tabs to pages, restyles tab
 * text as the selection changes, and picks the starting tab from the arguments. TabAdapter passes
 * the same Bundle to every tab fragment it creates and hides the tab strip when only one page
 * exists.
 */
package net.cyritro.features.notifications.fragments.mvvm.view

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import net.cyritro.databinding.NotificationsFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.us.R

class NotificationsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before initTabAdapter runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: NotificationsFragmentBinding
    /**
     * Set only by newInstance, as the fragment's arguments, so a restored fragment has them too.
     * onCreateView reads it, so the fragment must be built through newInstance.
     */
    private val argumentos: Bundle get() = requireArguments()

    private fun initTabAdapter(args: Bundle){
        // FragmentStateAdapter built from this fragment ties the tab fragments to its child
        // fragment manager and lifecycle, so they go with it.
        mBinding.viewPagerNotifications.setAdapter(TabAdapter(this, args, mBinding))
        // Position 0 is labelled inbox and any other position benefits, so with a single page only
        // the inbox label is used.
        TabLayoutMediator(mBinding.tabLayoutNotifications, mBinding.viewPagerNotifications, {
                tab, position -> tab.text = when (position) {
                    0 -> getString(R.string.MY_NOTIFICATIONS_INBOX)
                    else -> getString(R.string.MY_NOTIFICATIONS_BENEFITS)
                }
        }).attach()
        // Selected and reselected tabs get the XLarge link style and unselected tabs get the
        // regular body style, each as a span over the whole text (0 to length), with a transparent
        // background each time.
        mBinding.tabLayoutNotifications.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.view?.setBackgroundColor(Color.TRANSPARENT)
                val text = SpannableString(tab?.text)
                text.setSpan(TextAppearanceSpan(context, R.style.AppCrueStyleEnlaceXLarge), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tab?.text = text
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.setBackgroundColor(Color.TRANSPARENT)
                val text = SpannableString(tab?.text)
                text.setSpan(TextAppearanceSpan(context, R.style.AppCrueStyleEnlaceXLarge), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tab?.text = text

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.setBackgroundColor(Color.TRANSPARENT)
                val text = SpannableString(tab?.text)
                text.setSpan(TextAppearanceSpan(context, R.style.AppCrueStyleBodyRegular), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tab?.text = text

            }
        })
        // Only the presence of the key matters, not its value. With a single page, getTabAt(1)
        // returns null and the ?. call does nothing.
        if (args.containsKey("notificationsCommercial")) {
            mBinding.tabLayoutNotifications.getTabAt(1)?.select()
        } else {
            mBinding.tabLayoutNotifications.getTabAt(0)?.select()
        }
    }

    /**
     * Keeps the arguments and the binding so createFragment can pass the arguments on and hide the
     * tab strip.
     */
    class TabAdapter(fragment: Fragment, args: Bundle,
                        mBinding: NotificationsFragmentBinding) : FragmentStateAdapter(
        fragment) {
        var arguments: Bundle
        var binding: NotificationsFragmentBinding
        init {
            arguments = args
            this.binding = mBinding
        }

        /**
         * The promotions flag is read again on each call. With promotions, 0 gives the inbox tab
         * and 1 the commercial tab. Without them, the tab strip is hidden as a side effect and the
         * inbox tab is always returned.
         */
        override fun createFragment(position: Int): Fragment {
            return when {
                AppInfoDataModel.getInstance().appConfig.mustShowPromotions() -> {
                    if (position == 0) {
                        TabNotificationsFragment.newInstance(arguments)
                    } else {
                        TabCommNotificationsFragment.newInstance(arguments)
                    }

                }
                else -> {
                    binding.tabLayoutNotifications.visibility = View.GONE
                    TabNotificationsFragment.newInstance(arguments)
                }
            }
        }

        /**
         * Reads the same flag as createFragment, so position 1 exists only when promotions are
         * shown.
         */
        override fun getItemCount(): Int {
            return if (AppInfoDataModel.getInstance().appConfig.mustShowPromotions()) {
                2
            } else {
                1
            }
        }

    }

    companion object {
        /**
         * The same Bundle later goes to TabAdapter and from there to each tab fragment's
         * newInstance.
         */
        fun newInstance(args: Bundle): NotificationsFragment {
            val fragment = NotificationsFragment()
            fragment.arguments = args
            return fragment
        }

        const val TAG: String = "NotificationsFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, net.cyritro.R.layout.notifications_fragment, container, false)
        // This must come after inflation, because initTabAdapter and the adapter both read
        // mBinding.
        initTabAdapter(argumentos)
        return mBinding.root
    }

}

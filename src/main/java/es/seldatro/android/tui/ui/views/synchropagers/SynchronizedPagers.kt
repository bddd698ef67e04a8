package es.seldatro.android.tui.ui.views.synchropagers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import es.seldatro.android.tui.databinding.SynchronizedPagersViewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A custom view that manages two ViewPager2 instances that are kept in sync.
 *
 * This component allows two view pagers to display different content while maintaining
 * synchronized horizontal scrolling. When the user scrolls one pager, the other follows
 * automatically with the same scroll position.
 *
 * The component includes:
 * - Two ViewPager2 instances for displaying content
 * - A CircleIndicator3 for showing the current position
 * - Synchronized scrolling with smooth transitions
 * - Height synchronization for proper layout
 * - Flexible adapter support through SynchronizedAdapter
 *
 * @see SynchronizedAdapter for the adapter implementation that manages the paired fragments
 * @see ViewPager2.OnPageChangeCallback for custom page change handling
 */
class SynchronizedPagers @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callback to handle synchronized page changes between two ViewPager2 instances.
     *
     * This callback ensures that when one pager's page changes or scrolls, the other
     * pager follows to the same page with appropriate smooth scrolling effects.
     *
     * @property mainPager The primary ViewPager2 being interacted with by the user
     * @property synchronizedPager The secondary ViewPager2 that follows the main pager
     */
    class SynchronizedOnPageChangeCallback(
        private val mainPager: ViewPager2, private val synchronizedPager: ViewPager2
    ) : ViewPager2.OnPageChangeCallback() {

        private var lastPagePosition = 0
        private var lastScrollPosition = 0f

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            Timber.d("Estado synchronized: $state")
            // A pager moved by fake drag ignores its own events, so the follower never drives the
            // leader back.
            if (!mainPager.isFakeDragging) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        if (!synchronizedPager.isFakeDragging) {
                            synchronizedPager.beginFakeDrag()
                        }
                    }

                    // Settling or idle ends the follower's drag. After 200 ms it snaps to the
                    // leader's page if the drag left it short. With no lifecycle owner on the view
                    // tree, that snap is skipped.
                    ViewPager2.SCROLL_STATE_IDLE, ViewPager2.SCROLL_STATE_SETTLING -> {
                        if (synchronizedPager.isFakeDragging) {
                            synchronizedPager.endFakeDrag()
                            synchronizedPager.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                                delay(200)
                                if (synchronizedPager.currentItem != mainPager.currentItem) {
                                    synchronizedPager.currentItem = mainPager.currentItem
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            Timber.d("onPageScrolled: $position $positionOffset $positionOffsetPixels")
            if (!mainPager.isFakeDragging) {
                var toSleep = positionOffsetPixels
                // Crossing to a new page adds whole widths. For example, with width 1000,
                // lastPagePosition 0, position 1 and offset 20, toSleep is 1020. If
                // lastScrollPosition was 980, the drag is -40, which is 40 px forward.
                if (lastPagePosition != position) {
                    toSleep = mainPager.width * (position - lastPagePosition) + positionOffsetPixels
                    lastPagePosition = position
                }
                // The value is negated because fakeDragBy treats positive offsets as a move toward
                // the previous page.
                synchronizedPager.fakeDragBy(lastScrollPosition - toSleep)
                lastScrollPosition = positionOffsetPixels.toFloat()
            }
        }

        /**
         * Not guarded by fake drag, so both callbacks select the page on both pagers. Resetting
         * lastPagePosition makes the next scroll delta start from the selected page.
         */
        override fun onPageSelected(position: Int) {
            Timber.d("onPageSelected: $lastPagePosition $position")
            lastPagePosition = position
            mainPager.setCurrentItem(position)
            synchronizedPager.setCurrentItem(position)
        }
    }

    private var _binding: SynchronizedPagersViewBinding? = null
    /**
     * Non-null from init onward, since inflation happens in the init block.
     */
    private val binding get() = _binding!!

    /** The upper ViewPager2 instance */
    private val pagerSuperior: ViewPager2

    /** The lower ViewPager2 instance */
    private val pagerInferior: ViewPager2

    init {
        // Attaches the inflated layout directly to this ConstraintLayout.
        _binding = SynchronizedPagersViewBinding.inflate(LayoutInflater.from(context), this, true)

        pagerSuperior = binding.pager
        pagerInferior = binding.pager2

        // Each pager gets a callback in which it is the leader, so either one can drive the other.
        pagerSuperior.registerOnPageChangeCallback(
            SynchronizedOnPageChangeCallback(
                pagerSuperior, pagerInferior
            )
        )
        pagerInferior.registerOnPageChangeCallback(
            SynchronizedOnPageChangeCallback(
                pagerInferior, pagerSuperior
            )
        )

        /* Transformer will be a workaround to fix the size of pagers.
         * They will get the height of the children
         * */
        pagerSuperior.setPageTransformer { page, _ ->
            updatePagerHeightForChild(page, pagerSuperior)
        }
        // The transformer runs as pages scroll, so the pager's height follows the page it last
        // transformed.
        pagerInferior.setPageTransformer { page, _ ->
            updatePagerHeightForChild(page, pagerInferior)
        }
    }

    /**
     * Gets or sets the current item position of the pagers
     *
     * When getting this property, returns the current position of the upper pager.
     * When setting this property, the upper pager moves to the new position.
     */
    var currentItem: Int
        get() = pagerSuperior.currentItem
        set(value: Int) {
            // Only the upper pager is set here. The lower one follows through the page-change
            // callbacks.
            pagerSuperior.currentItem = value
        }

    /**
     * Registers a callback to be invoked when the upper pager's page changes
     *
     * @param callback The callback to receive notifications of page changes
     */
    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        // Callbacks registered here see only the upper pager's events.
        pagerSuperior.registerOnPageChangeCallback(callback)
    }

    fun unregisterOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        pagerSuperior.unregisterOnPageChangeCallback(callback)
    }

    /**
     * Configures both pagers to use the provided SynchronizedAdapter
     *
     * This method sets up both the upper and lower pagers with their respective
     * adapters and configures the dots indicator to reflect the current position.
     *
     * @param synchroAdapter The adapter containing the fragment pairs to display
     */
    fun setAdapter(synchroAdapter: SynchronizedAdapter) {
        binding.pager.adapter = synchroAdapter.upperAdapter
        binding.pager2.adapter = synchroAdapter.lowerAdapter
        val dotsIndicator = binding.dotsIndicator
        dotsIndicator.setViewPager(binding.pager)
        // The indicator tracks data changes on the upper adapter only.
        synchroAdapter.upperAdapter.registerAdapterDataObserver(dotsIndicator.adapterDataObserver)

        // The indicator is hidden for zero or one page. It is evaluated once, so later data
        // changes do not update this visibility.
        dotsIndicator.visibility =
            if (synchroAdapter.upperAdapter.itemCount > 1) View.VISIBLE else View.GONE
    }

    /**
     * Resizes [pager] to the measured height of [view], measured with the view's
     * own width, once the view has been laid out.
     *
     * @param view The page whose measured height will be used to resize the pager.
     * @param pager The ViewPager2 instance that should be resized.
     */
    private fun updatePagerHeightForChild(view: View, pager: ViewPager2) {
        // Posting defers measuring until the page has a laid-out width. Before layout that width
        // is zero.
        view.post {
            // An exact width with an unspecified height yields the page's natural content height.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            val params = pager.layoutParams
            params.height = view.measuredHeight
            pager.layoutParams = params
            pager.invalidate()
        }
    }
}

/*
 * Shows a horizontal strip of news items fetched through a NewsViewModel, with a header, a loader
 * and an error panel. onCreateView gets the view model, restores the widget item when needed,
 * reads the arguments, then registers the loading, error and news observers before setting up the
 * header. Each news response stores its access token if present, then the host activity decides
 * whether the list is shown or the container hidden; detail hosts need more than one item. Tapping
 * an item logs an analytics event, may finish the host, and opens a video or plain detail screen.
 * The error panel's retry listener runs the observers again.
 */
package net.cyritro.features.news.fragments.mvvm.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Singleton
import net.cyritro.AppCrueApplication
import net.cyritro.databinding.NewsWidgetLayoutBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.features.news.activities.INewsClickListener
import net.cyritro.features.news.activities.mvvm.view.NewsActivity
import net.cyritro.features.news.activities.mvvm.view.NewsDetailActivity
import net.cyritro.features.news.activities.mvvm.view.NewsVideoDetailActivity
import net.cyritro.features.news.fragments.adapter.NewsWidgetAdapter
import net.cyritro.features.news.fragments.mvvm.viewmodel.NewsViewModel
import net.cyritro.features.publicinfo.activities.PublicInfoActivity
import net.cyritro.global.models.News
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.NewsItemResponse
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

/**
 * Class creator for the Global News Widget
 */
@Singleton
class NewsWidgetFragment : BaseFragment, INewsClickListener {

    /**
     * One controller built from 1 and MAX_NEWS_IN_WIDGET is passed to every getNews call, retries
     * included.
     */
    private val mPagControl = PaginationController(1, MAX_NEWS_IN_WIDGET)
    private lateinit var mWidget: BaseItem
    private lateinit var mViewModel: NewsViewModel
    private lateinit var mNewsDataResponse: NewsItemResponse
    private lateinit var mBinding: NewsWidgetLayoutBinding
    /**
     * Each constructor sets this to call observeViewModel, so a retry from the error panel
     * requests the news again with the same controller.
     */
    private val mRefreshListener: IRefreshListener
    /**
     * Filled only from the CURRENT_NEW argument and handed to the adapter; it stays null when that
     * argument is absent.
     */
    private var mExcludedNew: News? = null
    /**
     * Defaults to true, so the see-all link is hidden only when SHOW_VIEW_MORE_BUTTON is passed as
     * false.
     */
    private var showViewMore = true
    /**
     * Changed only through setIsRelatedNews; it picks which analytics event onClickNew logs.
     */
    private var isRelatedNews = false

    /**
     * default constructor
     */
    constructor() {
        mRefreshListener = IRefreshListener {
            observeViewModel()
        }
    }

    /**
     * constructor with parameters
     * @param widget
     */
    constructor(widget: BaseItem) {
        mRefreshListener = IRefreshListener {
            observeViewModel()
        }
        mWidget = widget
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        // The view model must be assigned here, before observeViewModel runs further down.
        mViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.getNewsViewModel()
        // setUpHeader reads mWidget on any host other than the two detail activities, so that path
        // needs either the widget constructor or a saved WIDGET_STATE entry.
        if (!::mWidget.isInitialized) {
            savedInstanceState?.getParcelable<BaseItem>(WIDGET_STATE)?.let { mWidget = it }
        }
        mBinding = DataBindingUtil.inflate(
            inflater,
            net.cyritro.R.layout.news_widget_layout,
            container,
            false
        )

        // Arguments are read before any observer is registered, so mExcludedNew and showViewMore
        // are set by the time the list is built.
        if(arguments != null) {
            if (requireArguments().containsKey(CURRENT_NEW)) {
                mExcludedNew = requireArguments().getParcelable<News>(CURRENT_NEW)
            }
            if (requireArguments().containsKey(SHOW_VIEW_MORE_BUTTON)) {
                showViewMore = requireArguments().getBoolean(SHOW_VIEW_MORE_BUTTON)
            }
        }

        this.observeViewModel()
        this.setUpHeader()
        return mBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when a widget was set, which matches the conditional restore in
        // onCreateView.
        if (::mWidget.isInitialized) {
            outState.putParcelable(WIDGET_STATE, mWidget)
        }
    }

    /**
     * Configure UI Header Section elements
     */
    private fun setUpHeader() {
        // On detail hosts the strip shows the related-news title, and the see-all link never
        // appears, because setupNewsRecyclerView also checks for these hosts.
        if (activity is NewsDetailActivity || activity is NewsVideoDetailActivity) {
            mBinding.lyTopNewsPannel.visibility = View.VISIBLE
            mBinding.txtWidgetSeeAllNews.visibility = View.GONE
            mBinding.txtWidgetTitleNews.text =
                getCompatActivity().resources.getString(net.cyritro.us.R.string.NEWS_RELATED_NEWS_TITLE)
        } else {
            // mWidget is set by the widget constructor and restored from the saved state when the
            // instance is recreated with the default constructor.
            mBinding.txtWidgetTitleNews.text = mWidget.name
            mBinding.lyTopNewsPannel.visibility = View.VISIBLE
            mBinding.txtWidgetSeeAllNews.contentDescription = "${getString(net.cyritro.us.R.string.MY_PROFILE_NOTIFICATIONS_SEE_MORE)} ${getString(net.cyritro.us.R.string.NEWS_TITLE)}"

            mBinding.txtWidgetSeeAllNews.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {

                    // NewsActivity gets a new BaseItem built from the widget's name and "news"
                    // under the "mBaseInfoItem" key, not the widget item itself.
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "mBaseInfoItem",
                        BaseItem("", mWidget.name, "news")
                    )

                    NavigationManager.navigateToActivity(
                        activity,
                        NewsActivity::class.java,
                        bundle
                    )
                }
            })
        }
        // This link can still become visible later through setupNewsRecyclerView, which checks
        // showViewMore again.
        if (!showViewMore) {
            mBinding.txtWidgetSeeAllNews.visibility = View.GONE
        }
    }

    /**
     * mViewModel observers initializer
     */
    private fun observeViewModel() {

        // Loader visibility follows mLoading; updates are skipped while getCompatActivity returns
        // null.
        mViewModel.mLoading
                .observe(
                    viewLifecycleOwner
                ) { isLoading ->
                    if(getCompatActivity() != null) {
                        mBinding.fmNotFoundLoader.imgLoader.visibility = if (isLoading) View.VISIBLE else View.GONE
                    }
                }
        // Any non-null error value switches the strip to the error panel with the retry listener.
        mViewModel.mError
                .observe(
                    viewLifecycleOwner
                ) { errorType ->
                    if (errorType != null && getCompatActivity() != null) {
                        showErrorViews()
                    }
                }
        observeNews()
    }

    /**
     * observer for news data
     */
    private fun observeNews() {
        // A null response is passed on too, so processNewsDataResponse handles the missing-data
        // case.
        mViewModel.getNews(mPagControl).observe(viewLifecycleOwner) { newsResponse ->
            if(getCompatActivity() != null) {
                processNewsDataResponse(newsResponse)
            }
        }
    }

    /**
     * erorr views initializer
     */
    private fun showErrorViews() {
        mBinding.txtWidgetSeeAllNews.visibility = View.GONE
        mBinding.rvNews.visibility = View.GONE
        mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.visibility = View.VISIBLE
        mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.toggleErrorPanel(true, mRefreshListener)
    }

    /**
     * Process mViewModel networkd data response
     * @param newsDataResponse News data response
     */
    private fun processNewsDataResponse(newsDataResponse: NewsItemResponse?) {
        if (newsDataResponse != null) {
            mNewsDataResponse = newsDataResponse
            // The backend token is saved only when the response carries a non-empty one; a null or
            // empty token leaves the stored value unchanged.
            if(!mNewsDataResponse.accessToken.isNullOrEmpty()) {
                AppCrueCryptedPrefs.getInstance().saveBackendToken(mNewsDataResponse.accessToken)
            }
            setUpWidgetVisibility()
        } else {
            // A null response gets the same views as showErrorViews, retry panel included.
            mBinding.txtWidgetSeeAllNews.visibility = View.GONE
            mBinding.rvNews.visibility = View.GONE
            mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.visibility = View.VISIBLE
            mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.toggleErrorPanel(
                true,
                mRefreshListener
            )
        }
    }

    /**
     * Global News Widget visibility configurator
     */
    private fun setUpWidgetVisibility() {
        // An empty list hides the whole container rather than showing the error panel.
        if (mNewsDataResponse.news.isEmpty()) {
            hideNewsWidget()
        } else {
            // A host that is none of these five activities gets neither list nor hidden container;
            // the views keep their current state.
            if (activity is NewsDetailActivity || activity is NewsVideoDetailActivity) {
                checkNewsSize()
            } else if (activity is HomeActivity || activity is PublicInfoActivity || activity is NewsActivity) {
                showNews()
            }
        }
    }

    /**
     * Check if news size is big enought to be shown
     */
    private fun checkNewsSize() {
        // Detail hosts need at least two items: a size of 1 hides the container, a size of 2 shows
        // the list.
        if(mNewsDataResponse.news.size > 1)
            showNews()
        else
            hideNewsWidget()
    }

    /**
     * The widget must be shown
     */
    private fun showNews() {
        // The error panel is hidden here so that a successful retry replaces it with the list.
        mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.visibility = View.GONE
        this.setupNewsRecyclerView()
    }

    /**
     * The widget must be hidden
     */
    private fun hideNewsWidget() {
        mBinding.rlGlobalNewsContainer.visibility = View.GONE
    }

    override fun onClickNew(newItem: News?) {
        if (isRelatedNews) {
            logWatchRelatedNewsDetail(newItem)
        } else {
            logWatchNewsDetail(newItem)
        }

        val newDetail: Intent
        val bundle = Bundle()

        // Every host except Home and PublicInfo is finished before the detail screen starts, so
        // the new detail screen takes the place of the old host.
        if (activity !is HomeActivity && activity !is PublicInfoActivity)
            getCompatActivity().finish()

        // A null item or an empty videoUrl both make this false, so such taps open
        // NewsDetailActivity.
        if (!newItem?.videoUrl.isNullOrEmpty()) {
            newDetail = Intent(activity, NewsVideoDetailActivity::class.java)
            bundle.putParcelable("NEWS_DETAIL_KEY", newItem)
            bundle.putString("NEW_ORIGIN", "newsWidget")
            newDetail.putExtra("NEWS_DET_ARGUMENTS_KEY", bundle)
        } else {
            newDetail = Intent(activity, NewsDetailActivity::class.java)
            bundle.putParcelable("NEWS_DETAIL_KEY", newItem)
            bundle.putString("NEW_ORIGIN", "newsWidget")
            newDetail.putExtra("NEWS_DET_ARGUMENTS_KEY", bundle)
        }
        // Both branches fill the bundle with the same keys; only the target activity differs.
        newDetail.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        getCompatActivity().startActivity(newDetail)
    }

    /**
     * Configure the news recycleView
     */
    private fun setupNewsRecyclerView() {
        mBinding.fmNotFoundLoader.imgLoader.visibility = View.GONE
        // setUpHeader only ever hides this link, so the argument and the host screen have to be
        // checked again when the list is shown.
        mBinding.txtWidgetSeeAllNews.visibility =
            if (showViewMore && activity !is NewsDetailActivity && activity !is NewsVideoDetailActivity) View.VISIBLE else View.GONE
        mBinding.rvNews.visibility = View.VISIBLE
        val horizontalLayoutManager =
            LinearLayoutManager(getCompatActivity(), LinearLayoutManager.HORIZONTAL, false)
        // Two items are prefetched and two are kept in the view cache (see setItemViewCacheSize
        // below) to make horizontal scrolling smoother.
        horizontalLayoutManager.initialPrefetchItemCount = 2
        // Caps the adapter at NEWS_VISIBLE items: 12 items give the first 9, and 5 items give all
        // 5.
        var newsVisible = mNewsDataResponse.news.size
        if (newsVisible > NEWS_VISIBLE) {
            newsVisible = NEWS_VISIBLE
        }
        val adapter = NewsWidgetAdapter(
                getCompatActivity(),
                mNewsDataResponse.news.subList(0, newsVisible),
                mExcludedNew,
                this
        )
        mBinding.rvNews.layoutManager = horizontalLayoutManager
        mBinding.rvNews.setItemViewCacheSize(2)
        mBinding.rvNews.adapter = adapter
    }

    /**
     * Params for news analytics
     * @param newItem
     * @return Bundle
     */
    private fun getNewsParams(newItem: News?): Bundle {
        val params = Bundle()
        // The identifier is first stored as text ("null" for a null item). For a non-null item it
        // is then replaced by the Int id, because Bundle keeps the last value put under a key.
        params.putString("identifier", newItem?.id.toString())
        params.putString("access", "widget")
        if(newItem != null) {
            params.putInt("identifier", newItem.id)
            params.putString("name", newItem.newTitle)
        }
        return params
    }

    private fun logWatchNewsDetail(newItem: News?) {
        logAnalytics(getNewsParams(newItem), "whatchNew")
    }

    private fun logWatchRelatedNewsDetail(newItem: News?) {
        val params = getNewsParams(newItem)
        // Related-news clicks add the origin type and log under a different event name than plain
        // clicks.
        params.putString("originItemType", "widget")
        logAnalytics(params, "clickRelatedItem")
    }

    /**
     * Marks this widget as a related news widget
     * @param isRelatedNews
     */
    fun setIsRelatedNews( isRelatedNews: Boolean) {
       // Must be called before the user taps an item for the related-news event to be logged.
       this.isRelatedNews = isRelatedNews
    }

    companion object {
        /**
         * MAX_NEWS_IN_WIDGET goes to the pagination controller and NEWS_VISIBLE caps the adapter;
         * both are 9.
         */
        const val MAX_NEWS_IN_WIDGET = 9
        const val NEWS_VISIBLE = 9
        const val SHOW_VIEW_MORE_BUTTON = "showViewMore"
        const val CURRENT_NEW = "currentNew"
        const val TAG = "NewsWidget"
        /**
         * Bundle key under which onSaveInstanceState stores the widget item and onCreateView
         * restores it.
         */
        private const val WIDGET_STATE = "newsWidgetItem"
    }
}

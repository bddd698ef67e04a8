/*
 * Shows the user's subscription categories as a toggle list and sends each toggle to a shared view
 * model. onCreate takes the view model from the application's factory and inflates one of two
 * layouts by app style. It then sets up the toolbar and an adapter seeded with one local entry,
 * logs a screen-open event, and observes the view model's categories, loading and error LiveData.
 * A toggle comes back through onCheckedCategory; success is passed to the row's listener and
 * failure goes through checkErrorResponse. onStop cancels the repository's pending subscriptions
 * call.
 */
package net.cyritro.features.settings.activities.subscribe.activities.mvvm.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.net.HttpURLConnection

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.settings.activities.subscribe.ISubscriptionCheckListener
import net.cyritro.features.settings.activities.subscribe.ISubscriptionUpdateListener
import net.cyritro.features.settings.activities.subscribe.activities.adapter.UserSubscriptionsAdapter
import net.cyritro.features.settings.activities.subscribe.activities.mvvm.model.SettingsSubscriptionsViewModel
import net.cyritro.features.settings.activities.subscribe.activities.mvvm.model.SettingsSubscriptionsViewModel.SubscribeToCategoryListener
import net.cyritro.global.models.SubscriptionCategory
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.navigation.NavigationManager

/**
 * Implements ISubscriptionCheckListener so it can be passed to the adapter as the receiver of
 * toggle events.
 */
class SettingsSubscriptionsActivity : BaseActivity(),
    ISubscriptionCheckListener {

    private lateinit var tbSettingsSubscriptions: LinearLayout
    private lateinit var rlSettingsSubsLayout: RelativeLayout
    private lateinit var rvCategoriesItems: RecyclerView
    private lateinit var rlNotFoundLayout: RelativeLayout
    private lateinit var mCategoriesAdapter: UserSubscriptionsAdapter
    private lateinit var mSettingsSubscriptionsViewModel: SettingsSubscriptionsViewModel
    /**
     * Stays null until mapAppStyleViews runs; it picks the layout and is then passed to the
     * adapter.
     */
    private var mAppStyle: Int? = null

    private fun addCategoriesToRecyclerView(categories: List<SubscriptionCategory>?) {
        mCategoriesAdapter.addCategories(categories)
    }

    private fun checkErrorResponse(errorCode: Int?) {
        // A null code is ignored. For example, 401 triggers logout, 409 a restart, and any other
        // value such as 500 shows the generic no-internet toast.
        errorCode ?: return
        when (errorCode) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                launchLogoutEvent(true)
            }
            HttpURLConnection.HTTP_CONFLICT -> {
                launchRestartEvent()
            }
            else -> {
                NavigationManager.showCustomToast(
                    this,
                    resources.getString(net.cyritro.us.R.string.NO_INTERNET_BODY),
                    Toast.LENGTH_LONG
                )
            }
        }
    }

    /**
     * setContentView has to run before the findViewById calls below. A style equal to STYLE_1
     * picks the first layout, and any other value, null included, picks the second.
     */
    private fun mapAppStyleViews() {
        mAppStyle = AppCrueApplication.getAppInstance().appStyle
        when (mAppStyle) {
            Configuration.AppStyles.STYLE_1.value -> {
                setContentView(R.layout.appstyle1_settings_subscriptions_activity)
            }
            else -> {
                setContentView(R.layout.appstyle2_settings_subscriptions_activity)
            }
        }
        tbSettingsSubscriptions = findViewById(R.id.tbSettingsSubscriptions)
        rlSettingsSubsLayout = findViewById(R.id.rlSettingsSubsLayout)
        // The list and the not-found view are looked up inside rlSettingsSubsLayout, so both must
        // be its children in each layout.
        rvCategoriesItems = rlSettingsSubsLayout.findViewById(R.id.rvCategoriesItems)
        rlNotFoundLayout = rlSettingsSubsLayout.findViewById(R.id.rlNotFoundLayout)
    }

    private fun observeCategories() {
        mSettingsSubscriptionsViewModel.subscriptionCategories.observe(this,
            {
                val subscriptionCategories = it?.userSubscription
                // Only a non-null empty list hides the recycler. A null list is still handed to
                // the adapter's addCategories.
                if (subscriptionCategories != null && subscriptionCategories.isEmpty()) {
                    rvCategoriesItems.visibility = View.GONE
                } else {
                    addCategoriesToRecyclerView(subscriptionCategories)
                }
            })
        mSettingsSubscriptionsViewModel.mLoading.observe(this,
            {
                // Null loading values are skipped, so the loader keeps its last state.
                if (it != null) {
                    showLoader(it)
                }
            }
        )
        mSettingsSubscriptionsViewModel.mError.observe(this,
            {
                checkErrorResponse(it)
            }
        )
    }

    private fun setupRecyclerView() {
        // The adapter starts with one locally built notification-channel row marked accepted.
        // Server categories are added to it later through addCategories.
        val notificationChannel = ArrayList<SubscriptionCategory?>()
        val channelNotification = SubscriptionCategory().apply {
            title = getString(net.cyritro.us.R.string.NOTIFICATION_CHANNEL)
            acceptation = true
        }
        notificationChannel.add(channelNotification)

        val mLayoutManager = LinearLayoutManager(
            applicationContext,
            RecyclerView.VERTICAL,
            false
        )

        rvCategoriesItems.layoutManager = mLayoutManager
        mCategoriesAdapter = UserSubscriptionsAdapter(
            mAppStyle,
            this,
            notificationChannel,
            this
        )
        rvCategoriesItems.adapter = mCategoriesAdapter
    }

    private fun setupSubscriptionsToolbar() {
        tbSettingsSubscriptions.findViewById<AppCompatTextView>(R.id.tvCustomToolbarTitle).text =
            resources.getString(net.cyritro.us.R.string.SETTINGS_SUBSCRIPTIONS_TITLE)
        // The custom back button does the same as the home menu item in onOptionsItemSelected.
        tbSettingsSubscriptions.findViewById<FrameLayout>(R.id.flCustomToolbarBack).setOnClickListener(object :
            OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    //Implementation ISubscriptionCheckListener
    override fun onCheckedCategory(
        category: SubscriptionCategory?,
        isChecked: Boolean,
        listener: ISubscriptionUpdateListener?
    ) {
        // A null category sends a null key. On success only the row's listener is told and the
        // returned code is unused. On error the listener is not called, and checkErrorResponse
        // handles the code.
        mSettingsSubscriptionsViewModel.updateCategorySubscription(
            category?.key,
            isChecked,
            object : SubscribeToCategoryListener {
                override fun onSuccess(code: Int?) {
                    listener?.onUpdateSuccess()
                }

                override fun onError(error: Int?) {
                    checkErrorResponse(error)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must be set first because observeCategories and onStop read it.
        mSettingsSubscriptionsViewModel =
            AppCrueApplication.getAppInstance().appViewModelFactory.userSubscriptionsViewModel
        // Must run before setupRecyclerView, which needs mAppStyle and rvCategoriesItems.
        mapAppStyleViews()
        setupSubscriptionsToolbar()
        // The adapter must exist before observeCategories, because the categories observer calls
        // the lateinit mCategoriesAdapter.
        setupRecyclerView()
        setupAnalytics()
        observeCategories()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Cancels any pending subscriptions call each time the activity stops.
        mSettingsSubscriptionsViewModel.settingsSubscriptionsRepository.cancelSubscriptionsCall()
    }

    companion object {

        const val TAG = "SettingsSubscriptionsActivity"
    }

    fun setupAnalytics() {
        // Logs an openScreen event with screen_name set to userSubscriptions.
        val params: HashMap<String, String> = hashMapOf(
            Pair("screen_name", "userSubscriptions")
        )
        logAnalytics(params, "openScreen")
    }
}

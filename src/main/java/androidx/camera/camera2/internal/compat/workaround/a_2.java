/*
 * Adapts one object to many single-method callback interfaces, so a caller can register an a_2
 * wherever a resolver, listener, interpolator, critical section or continuation is needed. Each
 * callback forwards the stored target, plus the callback's own arguments, to a static handler. Two
 * final fields are set once in the constructor and shared by every callback. Methods with several
 * possible receivers switch on the action code and cast target to the chosen receiver's type,
 * while single-receiver methods ignore the code. A given code means different things in different
 * methods, so a creator must pick it for the interface the instance is registered under.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.graphics.Canvas;
import android.location.Location;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.os.CancellationSignal;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.tesa.tesalocklibrary.TESALockLib;
import com.twincoders.twinpush.sdk.DefaultTwinPushSDK;
import com.twincoders.twinpush.sdk.TwinPushSDK;
import com.twincoders.twinpush.sdk.util.PushPermissionRequest;
import com.witfulapps.carrousel.Carrousel;
import com.witfulapps.carrousel.g_2;

import es.seldatro.android.asistencia.adapter.sucesos.SucesosAdapter;
import es.seldatro.android.asistencia.ui.timetable.TimetableFragment;
import es.seldatro.android.asistencia.ui.ubicacion.UtilidadesBaseFragment;
import es.seldatro.android.didenty.ui.permission.NotGrantedPermissionFragment;
import es.seldatro.android.iseolock.domain.usecase.BuscarCerradurasUseCase;
import es.seldatro.android.iseolock.ui.viewmodel.EstadoBLEViewModel;
import es.seldatro.android.qractivation.livedata.LocationLiveData;

import it.evverel.modules.jagosdk.callback.DeviceFoundCallback;
import it.evverel.modules.jagosdk.dto.SmartLockIseo;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity;
import net.cyritro.features.challenges.fragments.mvvm.view.ChallengesListFragment;
import net.cyritro.features.challenges.fragments.mvvm.view.ChallengesWidgetFragment;
import net.cyritro.features.contact.fragments.mvvm.view.ContactFragment;
import net.cyritro.features.contact.fragments.mvvm.view.ContactWidgetFragment;
import net.cyritro.features.events.activities.view.EventsDetailActivity;
import net.cyritro.features.events.fragments.mvvm.view.EventsListFragment;
import net.cyritro.features.events.fragments.mvvm.view.EventsWidgetFragment;
import net.cyritro.features.form.fragments.general.mvvm.view.FormFragment;
import net.cyritro.features.lessons.mvvm.view.LessonsFragment;
import net.cyritro.features.login.fingerprint.PasswordFingerprintDialog;
import net.cyritro.features.marks.fragments.mvvm.view.MarksFragment;
import net.cyritro.features.navlist.fragments.mvvm.view.NavListFragment;
import net.cyritro.features.news.activities.mvvm.view.NewsDetailBaseActivity;
import net.cyritro.features.news.fragments.mvvm.view.NewsListFragment;
import net.cyritro.features.notices.fragments.NoticesLocationFragment;
import net.cyritro.features.notifications.fragments.mvvm.view.NotificationsFragment;
import net.cyritro.features.notifications.fragments.mvvm.view.TabCommNotificationsFragment;
import net.cyritro.features.notifications.fragments.mvvm.view.TabNotificationsFragment;
import net.cyritro.features.promotions.fragments.mvvm.view.PromotionsWidgetFragment;
import net.cyritro.features.publicinfo.fragments.mvvm.view.PublicInfoFragment;
import net.cyritro.features.simpletext.fragments.mvvm.view.SimpleTextFragment;
import net.cyritro.features.social.mvvm.fragments.social.mvvm.view.SocialFragment;
import net.cyritro.features.tesa.activities.mvvm.view.TesaBaseActivity;
import net.cyritro.utils.IRefreshListener;
import net.cyritro.utils.sharing.ShareUtils;

/**
 * An instance only makes sense under the interface its creator registered it for. Any other method
 * narrows target to a type of its own, so a target of another class fails that cast with
 * ClassCastException. The pairing of target type, action code and interface is the one rule every
 * creator must keep.
 */
public final class a_2 implements CallbackToFutureAdapter.Resolver, Interpolator, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, CancellationSignal.OnCancelListener, ListenerSet.Event, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, BinarySearchSeeker.SeekTimestampConverter, NavigationBarView.OnItemSelectedListener, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, OnCompleteListener, ActivityResultCallback, g_2, SucesosAdapter.OnOpcionesClickListener, DeviceFoundCallback, OnSuccessListener, ShareUtils.ShareReadyListener, IRefreshListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, TabLayoutMediator.TabConfigurationStrategy, TESALockLib.OnWebserviceResponseReceivedListener, OnMonthChangedListener {
    // Selects, per callback method, which target handler is invoked
    public final int action;
    /**
     * Declared as Object so one field can hold a repository, a future, a fragment, a Kotlin
     * function or a plain String. Each callback narrows it with a cast just before use.
     */
    public final Object target;

    /**
     * Both values are stored without any check. A wrong pairing only shows up later, when a
     * callback fires and its switch or cast picks a handler.
     */
    public a_2(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override // com.witfulapps.carrousel.g_2
    public final void a(int position) {
        // There is only one receiver for this callback, so action is not read. The position
        // reaches the Carrousel in target unchanged.
        Carrousel.a((Carrousel) this.target, position);
    }

    /**
     * Returns whatever the chosen helper returns. CallbackToFutureAdapter keeps that value only as
     * a tag describing the future. The completer itself is what the helper receives in order to
     * resolve the future.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int action = this.action;
        Object target = this.target;
        // Codes 0 to 4 pick the listed helpers. Any other value, for example 5 or 99, falls
        // through to AudioSource.c, so an unexpected code is routed to the audio source rather
        // than rejected.
        switch (action) {
            case 0:
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) target, completer);
            case 1:
                return CameraRepository.a((CameraRepository) target, completer);
            case 2:
                return LiveDataObservable.d((LiveDataObservable) target, completer);
            case 3:
                // Here target is a ListenableFuture itself rather than an owning object. It goes
                // to Futures.a together with the completer.
                return Futures.a((ListenableFuture) target, completer);
            case 4:
                return ExtensionsManager.b((ExtensionsManager) target, completer);
            default:
                return AudioSource.c((AudioSource) target, completer);
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Action is ignored here. Target must be a RandomTrackSelection.Factory, which gets every
        // definition the track-selection utility passes in.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    /**
     * A SynchronizationGuard calls this as the body of its critical section. The value returned
     * here is what the guard hands back to its own caller.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        int action = this.action;
        Object target = this.target;
        // Codes 16, 17 and 18 are specific; any other value, such as 19, runs WorkInitializer.a.
        // These numbers overlap with onRefreshView, where 16 means MarksFragment, so a code is
        // only meaningful together with the method that reads it.
        switch (action) {
            case 16:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            case 17:
                return ((EventStore) target).cleanUp();
            case 18:
                return Uploader.i((Uploader) target);
            default:
                return WorkInitializer.a((WorkInitializer) target);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float fraction) {
        // Here target is a String rather than an object. Transition.f receives it along with the
        // fraction, and its result is returned as the interpolated value; action is not read.
        return Transition.f((String) this.target, fraction);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        int action = this.action;
        Object target = this.target;
        // Codes 23 and 24 select the Crashlytics proxies. Every other code hands the provider to
        // FirebaseAuthCredentialsProvider.b.
        switch (action) {
            case 23:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target, provider);
                return;
            case 24:
                // For code 24 the target is cast to CrashlyticsRemoteConfigListener, not to the
                // proxy, even though the static helper is declared on RemoteConfigDeferredProxy.
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) target, provider);
                return;
            default:
                FirebaseAuthCredentialsProvider.b((FirebaseAuthCredentialsProvider) target, provider);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 10:
                SimpleBasePlayer.i((Tracks) target, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.w((MediaMetadata) target, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                PushPermissionRequest.a((PushPermissionRequest) target, (Boolean) obj);
                return;
            default:
                NotGrantedPermissionFragment.handlePermissionsResult((NotGrantedPermissionFragment) target, (Map) obj);
                return;
        }
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // Action is ignored here. The target being cancelled is a
        // SpecialEffectsController.Operation.
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    /**
     * This targets the TimetableFragment in the asistencia package, not the one in net.cyritro.
     */
    @Override // es.seldatro.android.asistencia.adapter.sucesos.SucesosAdapter.OnOpcionesClickListener
    public final void onClick(View view, int position) {
        // The clicked view and the adapter position are passed straight through; action is not
        // consulted.
        TimetableFragment.handleOpcionesClick((TimetableFragment) this.target, view, position);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        // Target is cast to View and handed over with the content info, flags and options bundle.
        // The boolean that comes back tells the input connection whether the content was taken.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, flags, bundle);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int action = this.action;
        Object target = this.target;
        // Code 0 gives the task to a TwinPush token listener, and codes 1 to 4 go to the location,
        // BLE and coroutine handlers. Any other code, for example 5 or 7, reaches
        // PasswordFingerprintDialog.
        switch (action) {
            case 0:
                DefaultTwinPushSDK.e((TwinPushSDK.GetTokenListener) target, task);
                return;
            case 1:
                UtilidadesBaseFragment.handleTaskComplete((UtilidadesBaseFragment) target, task);
                return;
            case 2:
                EstadoBLEViewModel.handleTaskComplete((EstadoBLEViewModel) target, task);
                return;
            case 3:
                // The simple name EstadoBLEViewModel already refers to the imported iseolock
                // class. This case targets a different class with the same simple name in the
                // saltolock package, so it must be fully qualified.
                es.seldatro.android.saltolock.ui.ble.EstadoBLEViewModel.handleTaskComplete((es.seldatro.android.saltolock.ui.ble.EstadoBLEViewModel) target, task);
                return;
            case 4:
                // Here target is a Kotlin CompletableDeferred, and it is passed to TasksKt.a
                // together with the finished task.
                TasksKt.a((CompletableDeferred) target, task);
                return;
            default:
                PasswordFingerprintDialog.handleTaskComplete((PasswordFingerprintDialog) target, task);
                return;
        }
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The mediator calls this once per tab, with the tab and its position, while it builds the
        // tab row; action is ignored.
        NotificationsFragment.handleConfigureTab((NotificationsFragment) this.target, tab, position);
    }

    @Override // androidx.media3.exoplayer.video.VideoFrameReleaseHelper.DisplayHelper.Listener
    public final void onDefaultDisplayChanged(Display display) {
        // Every default-display change is forwarded to the VideoFrameReleaseHelper held in target.
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // Target is a Kotlin two-argument function. The request key and result bundle go with it
        // to FragmentKt.a.
        FragmentKt.a((Function2) this.target, str, bundle);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapClickListener
    public final void onMapClick(LatLng latLng) {
        NoticesLocationFragment.handleMapClick((NoticesLocationFragment) this.target, latLng);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker marker) {
        // Returns the handler's verdict. Google Maps treats true as a consumed click and skips its
        // default marker behaviour, while false lets that behaviour run.
        return ContactFragment.handleMarkerClick((ContactFragment) this.target, marker);
    }

    /**
     * This targets the net.cyritro TimetableFragment, not the asistencia one.
     */
    @Override // com.prolificinteractive.materialcalendarview.OnMonthChangedListener
    public final void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
        net.cyritro.features.timetable.fragments.mvvm.view.TimetableFragment.handleMonthChanged((net.cyritro.features.timetable.fragments.mvvm.view.TimetableFragment) this.target, materialCalendarView, calendarDay);
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The returned boolean tells the navigation bar whether to show the item as selected.
        // Target is the NavController that is passed to NavigationUI.e with the item.
        return NavigationUI.e((NavController) this.target, menuItem);
    }

    @Override // net.cyritro.utils.sharing.ShareUtils.ShareReadyListener
    public final void onReadyToShare() {
        int action = this.action;
        Object target = this.target;
        // Codes 6 and 11 pick the challenge and event detail screens. Any other code, 12 for
        // example, is treated as a news detail screen. Code 11 here is unrelated to code 11 in
        // onRefreshView, which reaches SocialFragment.
        switch (action) {
            case 6:
                ChallengeDetailActivity.handleReadyToShare((ChallengeDetailActivity) target);
                return;
            case 11:
                EventsDetailActivity.handleReadyToShare((EventsDetailActivity) target);
                return;
            default:
                NewsDetailBaseActivity.handleReadyToShare((NewsDetailBaseActivity) target);
                return;
        }
    }

    @Override // net.cyritro.utils.IRefreshListener
    public final void onRefreshView(Boolean[] boolArr) {
        int action = this.action;
        Object target = this.target;
        // Codes 9, 11, 18, 20 and 21 are listed only to share the default branch. Those codes, and
        // any value outside 7 to 26, cast target to SocialFragment. For example, action 20 reaches
        // SocialFragment, while 19 and 22 go to the news list and the communication notifications
        // tab.
        switch (action) {
            case 7:
                ChallengesListFragment.handleRefreshView((ChallengesListFragment) target, boolArr);
                return;
            case 8:
                ChallengesWidgetFragment.handleRefreshView((ChallengesWidgetFragment) target, boolArr);
                return;
            case 9:
            case 11:
            case 18:
            case 20:
            case 21:
            default:
                SocialFragment.handleRefreshView((SocialFragment) target, boolArr);
                return;
            case 10:
                ContactWidgetFragment.handleRefreshView((ContactWidgetFragment) target, boolArr);
                return;
            case 12:
                EventsListFragment.handleRefreshView((EventsListFragment) target, boolArr);
                return;
            case 13:
                EventsWidgetFragment.handleRefreshView((EventsWidgetFragment) target, boolArr);
                return;
            case 14:
                FormFragment.handleRefreshView((FormFragment) target, boolArr);
                return;
            case 15:
                LessonsFragment.handleRefreshView((LessonsFragment) target, boolArr);
                return;
            case 16:
                MarksFragment.handleRefreshView((MarksFragment) target, boolArr);
                return;
            case 17:
                NavListFragment.handleRefreshView((NavListFragment) target, boolArr);
                return;
            case 19:
                NewsListFragment.handleRefreshView((NewsListFragment) target, boolArr);
                return;
            case 22:
                TabCommNotificationsFragment.handleRefreshView((TabCommNotificationsFragment) target, boolArr);
                return;
            case 23:
                TabNotificationsFragment.handleRefreshView((TabNotificationsFragment) target, boolArr);
                return;
            case 24:
                PromotionsWidgetFragment.handleRefreshView((PromotionsWidgetFragment) target, boolArr);
                return;
            case 25:
                PublicInfoFragment.handleRefreshView((PublicInfoFragment) target, boolArr);
                return;
            case 26:
                SimpleTextFragment.handleRefreshView((SimpleTextFragment) target, boolArr);
                return;
        }
    }

    @Override // it.evverel.modules.jagosdk.callback.DeviceFoundCallback
    public final void onSmartLockFound(SmartLockIseo smartLockIseo) {
        // The found SmartLockIseo is passed unchanged to the use case held in target.
        BuscarCerradurasUseCase.handleSmartLockFound((BuscarCerradurasUseCase) this.target, smartLockIseo);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The success value is cast to Location, so this instance only fits a Task whose result is
        // a Location. Action is ignored.
        LocationLiveData.handleLocation((LocationLiveData) this.target, (Location) obj);
    }

    @Override // com.tesa.tesalocklibrary.TESALockLib.OnWebserviceResponseReceivedListener
    public final void onWebserviceResponseReceived(boolean result) {
        // Action is ignored here. The boolean outcome of the TESA web-service call goes to the
        // activity in target.
        TesaBaseActivity.handleWebserviceResponse((TesaBaseActivity) this.target, result);
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // The returned boolean reports to the accessibility framework whether the command was
        // carried out.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        int action = this.action;
        Object target = this.target;
        // Code 21 draws through MaskableFrameLayout.a. Every other code, for example 22, goes to
        // NavigationView.b with the same canvas.
        switch (action) {
            case 21:
                MaskableFrameLayout.a((MaskableFrameLayout) target, canvas);
                return;
            default:
                NavigationView.b((NavigationView) target, canvas);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        int action = this.action;
        Object target = this.target;
        // Codes 25 and 26 pick the Crashlytics helpers; for code 26 the target is a CountDownLatch
        // rather than an owning object. Any other code continues a Firestore Transaction. Whatever
        // is returned becomes the result of the Task produced by continueWith.
        switch (action) {
            case 25:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) target, task);
            case 26:
                return Utils.c((CountDownLatch) target, task);
            default:
                return Transaction.b((Transaction) target, task);
        }
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long timeUs) {
        // Converts the seek position from microseconds into a FLAC sample number, so the binary
        // search works on sample indices rather than times. Action is ignored.
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }
}

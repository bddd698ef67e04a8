/*
 * Checks that the app's generated DataBinderMapperImpl is what DataBindingUtil uses. Inflating a
 * binding layout yields its Impl class, and binding an already inflated root finds the binding
 * stored on that root. The mapper rejects a root whose tag names another layout, and returns null
 * for an untagged view with layout id 0.
 */
package net.cyritro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import net.cyritro.databinding.LmsAssignmentsExpiredFragmentBinding;
import net.cyritro.databinding.LmsAssignmentsExpiredFragmentBindingImpl;
import net.cyritro.databinding.NotificationsActivityBinding;
import net.cyritro.databinding.NotificationsActivityBindingImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bindings are created by the runtime through the generated mapper, from a layout id or a root's tag. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // The inflater carries the app theme, because the layouts may resolve theme attributes
        // while inflating.
        inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void inflatingABindingLayoutCreatesItsImplThroughTheMapper() {
        NotificationsActivityBinding binding = NotificationsActivityBinding.inflate(inflater);

        assertTrue(binding instanceof NotificationsActivityBindingImpl);
        assertNotNull(binding.tbToolbarNotifications);
        // The binding is kept on its root view, so a lookup from the root gives back the same
        // object.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        View root = inflater.inflate(R.layout.lms_assignments_expired_fragment, null, false);
        ViewDataBinding bound = DataBindingUtil.bind(root);
        assertTrue(bound instanceof LmsAssignmentsExpiredFragmentBindingImpl);
        // Binding a root a second time returns the binding already attached to it rather than a
        // new one.
        assertSame(bound, LmsAssignmentsExpiredFragmentBinding.bind(root));
    }

    @Test
    public void aRootWhoseTagIsNotTheLayoutsIsRefused() {
        View root = inflater.inflate(R.layout.notifications_activity, null, false);
        // The tag is set in the "layout/<name>_0" form that data binding writes on a root, but it
        // names the other layout.
        root.setTag("layout/lms_assignments_expired_fragment_0");

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, root, R.layout.notifications_activity));
        assertEquals("The tag for notifications_activity is invalid. Received: layout/lms_assignments_expired_fragment_0",
                e.getMessage());
        // An untagged FrameLayout with layout id 0 gives null rather than an exception.
        assertNull(new DataBinderMapperImpl().getDataBinder(null, new FrameLayout(root.getContext()), 0));
    }
}

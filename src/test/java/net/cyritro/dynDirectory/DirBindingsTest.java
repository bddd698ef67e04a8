/*
 * Inflates each directory binding under the host app's theme and checks one view each binding
 * holds. A non-null field shows that inflate found that view in its layout.
 */
package net.cyritro.dynDirectory;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import net.cyritro.dynDirectory.databinding.DirActivityContactDetailBinding;
import net.cyritro.dynDirectory.databinding.DirActivityDirectoryBinding;
import net.cyritro.dynDirectory.databinding.DirActivityWebviewContentBinding;
import net.cyritro.dynDirectory.databinding.DirFragmentWebviewBinding;
import net.cyritro.dynDirectory.databinding.DirItemListContactBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H17: the directory's views bind to its layouts (its screens are a dynamic feature, not in this tree). */
@RunWith(RobolectricTestRunner.class)
public class DirBindingsTest {
    @Test
    public void everyDirectoryLayoutHasTheViewsItsBindingRequires() {
        // The theme comes from net.cyritro.R, the host app, because the directory layouts are
        // inflated under it.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), net.cyritro.R.style.AppTheme));

        DirActivityDirectoryBinding directory = DirActivityDirectoryBinding.inflate(inflater);
        // The container view is the layout's root itself, not a child of it.
        assertSame(directory.getRoot(), directory.rlDirContainer);
        // dirSearchView holds the binding of an included layout, so its own root is checked.
        assertNotNull(directory.dirSearchView.getRoot());
        assertNotNull(DirActivityContactDetailBinding.inflate(inflater).rvFiliationList);
        assertNotNull(DirActivityWebviewContentBinding.inflate(inflater).fragWebViewcontainer);
        assertNotNull(DirFragmentWebviewBinding.inflate(inflater).dirWebView);
        assertNotNull(DirItemListContactBinding.inflate(inflater).tvContactFiliation);
    }
}

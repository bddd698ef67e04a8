package net.cyritro.features.webview.fragments.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.navigation.NavigationManager;

/**
 * Shows the item it is given: its url in a web view (with the user's tokens where the item asks
 * for them), or its name when it has no url.
 */
public class WebviewBaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BaseItem item = getArguments() == null ? null : getArguments().getParcelable(NavigationManager.BASE_INFO_ITEM);
        if (item == null || StringUtils.isEmptyOrNull(item.getUrl())) {
            TextView text = new TextView(requireContext());
            text.setText(item == null ? "" : item.getName());
            return text;
        }
        WebView webView = new WebView(requireContext());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The signed-in user's tokens go in as the item asks, as for the external browser.
        webView.loadUrl(UserInfoDataModel.getInstance().getUserInfo() != null
                ? NavigationManager.checkAddBackendTokenKey(item) : item.getUrl());
        return webView;
    }
}

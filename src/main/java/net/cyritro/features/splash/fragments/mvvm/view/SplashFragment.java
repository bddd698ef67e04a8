package net.cyritro.features.splash.fragments.mvvm.view;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

/**
 * The splash screen (issue #4 brings its content); here only the listener the screens loading the
 * custom navigation icon call back.
 */
public class SplashFragment extends Fragment {

    public interface OnLoadResourceListener {
        void onLoaded(Drawable drawable);
    }
}

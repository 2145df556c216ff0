/*
 * Hosts a TabbedFragment inside this fragment's container and passes it the default scan mode as
 * an argument. When data is loaded it logs an analytics event; the other lifecycle hooks are
 * empty.
 */
package app.mode;

import android.os.Bundle;
import com.pelvivik.scanner.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base2.BaseFragment;

import app.search.TabbedFragment;

import app.ui.binding.ScrollBarBinding;

import androidx.viewbinding.ViewBinding;

import util.StringDecoder;

import analytics.Analytics;

import scan.ScanMode;

public final class ModeTabFragment extends BaseFragment<ScrollBarBinding> {
    @Override
    public final void initData() {
    }

    @Override
    public final void initViews() {
        TabbedFragment tabbedFragment = new TabbedFragment();
        Bundle bundle = new Bundle();
        // Only the ordinal is stored, so the receiving fragment must map it back by position;
        // reordering the ScanMode constants changes what this argument means.
        bundle.putInt(StringDecoder.decode(""), ScanMode.DEFAULT.ordinal());
        tabbedFragment.setArguments(bundle);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        String name = TabbedFragment.class.getName();
        // replace swaps out whatever already sits in the container, so running this again does not
        // stack tabs, and the class-name tag lets the child be found later.
        transaction.replace(R.id.container, tabbedFragment, name);
        transaction.commit();
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initObservers() {
    }

    @Override
    public final void loadData() {
        Analytics.logEvent(StringDecoder.decode(""), null, null, 14);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ScrollBarBinding.inflate(inflater, container);
    }
}

/*
 * Builds the fragment for each tab position of a pager. `pageType`, fixed at construction, picks
 * the fragment class: 0 gives `ItemListFragment`, 1 gives `ViewModelFragment`, and any other value
 * gives `ItemFragment`. In every case the position indexes `DocumentTypes.typeCodes`, and the type
 * code found there goes into a `FilterArgs` bundle set as the fragment's arguments. A position
 * outside that array throws `ArrayIndexOutOfBoundsException`.
 */
package app.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.data.DocumentTypes;
import app.flow2.FilterArgs;
import app.flow2.TabPagerAdapter;
import app.ui.base.ViewModelFragment;

import items.ItemFragment;

public final class SectionPagerAdapter extends TabPagerAdapter {
    public final int pageType;

    public SectionPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int pageType) {
        super(fragmentManager, lifecycle);
        this.pageType = pageType;
    }

    @Override
    public final Fragment createFragment(int position) {
        int pageType = this.pageType;
        // Page type 0 builds list pages.
        if (pageType == 0) {
            int idx = ItemListFragment.FIRST_TAB;
            DocumentTypes.INSTANCE.getClass();
            // The position maps straight to a type code; for example, position 2 reads
            // `typeCodes[2]`.
            int typeCode = DocumentTypes.typeCodes[position];
            ItemListFragment itemListFragment = new ItemListFragment();
            // Each branch passes its own four flags and final number to `FilterArgs`; here they
            // are true, false, true, false and 10.
            Bundle arguments = new FilterArgs(true, false, true, false, typeCode, 10).toBundle();
            itemListFragment.setArguments(arguments);
            return itemListFragment;
        }
        // Any value other than 0 or 1, negatives included, builds an `ItemFragment`.
        if (pageType != 1) {
            int idx2 = ItemFragment.KEY;
            DocumentTypes.INSTANCE.getClass();
            int typeCode2 = DocumentTypes.typeCodes[position];
            ItemFragment itemFragment = new ItemFragment();
            Bundle arguments2 = new FilterArgs(false, true, true, true, typeCode2, 1).toBundle();
            itemFragment.setArguments(arguments2);
            return itemFragment;
        }
        // Only `pageType` exactly 1 reaches this branch.
        int idx3 = ViewModelFragment.FLAG;
        DocumentTypes.INSTANCE.getClass();
        int typeCode3 = DocumentTypes.typeCodes[position];
        ViewModelFragment viewModelFragment = new ViewModelFragment();
        Bundle arguments3 = new FilterArgs(false, false, false, false, typeCode3, 15).toBundle();
        viewModelFragment.setArguments(arguments3);
        return viewModelFragment;
    }
}

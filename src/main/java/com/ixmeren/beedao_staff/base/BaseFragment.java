/*
 * Gives each tab one fixed hook order. The layout is inflated into a detached view, views are
 * bound to fields, and only then does initData run, so initData can use bound views.
 */
package com.ixmeren.beedao_staff.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the tab fragments: inflates getLayoutResID, binds the views, then runs initData.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; with true, inflate would return container instead of the new view.
        View view = inflater.inflate(getLayoutResID(), container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    public abstract int getLayoutResID();

    protected abstract void initData();
}

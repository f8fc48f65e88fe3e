/*
 * Shows the static fragment_sen_lun layout and has no logic of its own.
 */
package com.ixrebex.androidapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrebex.androidapp.R;

public class ExpalinFragment extends Fragment {

    /**
     * Kept public and empty because Android re-creates fragments through this constructor.
     */
    public ExpalinFragment() {
        // Required empty public constructor
    }

    public static ExpalinFragment newInstance() {
        return new ExpalinFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sen_lun, container, false);
    }
}

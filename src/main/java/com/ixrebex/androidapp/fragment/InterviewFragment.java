/*
 * Shows a fixed layout with no logic of its own, and newInstance takes no arguments.
 */
package com.ixrebex.androidapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrebex.androidapp.R;

public class InterviewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_mian_shi,container,false);
    }

    public static InterviewFragment newInstance()
    {
        return new InterviewFragment();
    }
}

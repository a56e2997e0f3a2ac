/*
 * Shows one onboarding page. h0 copies a title, intro text and asset file name out of C, and
 * onCreateView inflates fragment_onboarding. v0 then puts the texts into the two text views and
 * hands Glide an asset URI for imgOnboardIntro.
 */
package com.talnotec.karate.workout.activity.ui.onboarding.content;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnotec.karate.workout.R;

public class OnboardFragment extends Fragment {

    @BindView(R.ViewIds.imgOnboardIntro)
    public ImageView imgOnboardIntro;
    @BindView(R.ViewIds.tvOnboardTitle)
    public TextView tvOnBoardTitle;
    @BindView(R.ViewIds.tvOnboardIntro)
    public TextView tvOnBoardIntro;
    public String title;
    public String intro;
    public String imageAsset;

    @Override
    public final void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
        // When C is null the three strings stay null, so v0 shows empty text and the image path
        // ends in the literal text null.
        if (C != null) {
            title = C.getString("param1");
            intro = C.getString("param2");
            imageAsset = C.getString("param3");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflated layout out of container; the view is returned for the
        // host to place.
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        ButterKnife.a(view, this);
        return view;
    }

    @Override
    public final void v0(Bundle bundle, View view) {
        tvOnBoardTitle.setText(title);
        tvOnBoardIntro.setText(intro);
        Context context = C0();
        Glide.c(context).f(context).l(Uri.parse("file:///android_asset/onboards/" + imageAsset)).z(imgOnboardIntro);
    }
}

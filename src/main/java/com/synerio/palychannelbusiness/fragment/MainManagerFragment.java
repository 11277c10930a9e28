/*
 * Manager tab: inflates fr_main_manager, binds it with ButterKnife, and opens the promotion,
 * random-present or terminal screen on tap, without any permission or fast-click check.
 */
package com.synerio.palychannelbusiness.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.activity.promotion.PromotionActivity;
import com.synerio.palychannelbusiness.activity.promotion.RandomPresentActivity;
import com.synerio.palychannelbusiness.activity.terminal.TerminalActivity;

public class MainManagerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_main_manager, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The annotation lists no id; the binding class attaches this to R.id.promotion, and the two
     * methods below to random_present and termina_manager.
     */
    @OnClick
    public void openPromotion() {
        startActivity(new Intent(getActivity(), PromotionActivity.class));
    }

    @OnClick
    public void openRandomPresent() {
        startActivity(new Intent(getActivity(), RandomPresentActivity.class));
    }

    @OnClick
    public void openTerminal() {
        startActivity(new Intent(getActivity(), TerminalActivity.class));
    }
}

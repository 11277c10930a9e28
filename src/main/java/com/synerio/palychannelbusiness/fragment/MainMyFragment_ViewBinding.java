/*
 * Connects MainMyFragment's layout to its fields and click handlers, and undoes that on unbind.
 * The constructor looks up each required view by id and stores the avatar and nickname views into
 * the fragment. It attaches to each clickable view a debouncing listener that calls the matching
 * open method, and keeps that view in a field. unbind clears the fragment's view fields, removes
 * every listener and nulls the target, so a second call throws.
 */
package com.synerio.palychannelbusiness.fragment;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.view.CircleImageView;

public class MainMyFragment_ViewBinding<T extends MainMyFragment> implements Unbinder {
    /**
     * Fragment being bound; it becomes null after unbind, and that null is what marks the binding
     * as cleared.
     */
    protected T target;

    /**
     * Each of these fields holds a clickable view only so that unbind can remove its listener;
     * nulling them afterwards drops the references.
     */
    private View viewHeadImg;
    private View viewWithdrawCash;
    private View viewWithdrawCashAccount;
    private View viewRole;
    private View viewEmployee;
    private View viewStoreGift;
    private View viewPduPacket;
    private View viewSubcontract;
    private View viewSetting;

    /**
     * source is the inflated root view; findRequiredView fails if an id is absent, and the
     * description string names the affected field or method in the error.
     */
    public MainMyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.headImg, "field 'mHeadImg' and method 'openImage'");
        // The headImg view serves twice: as the mHeadImg field after a checked cast to
        // CircleImageView, and as the click source for openImage.
        target.mHeadImg = Utils.castView(view, R.id.headImg, "field 'mHeadImg'", CircleImageView.class);
        viewHeadImg = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables
        // itself on the main thread, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openImage();
            }
        });
        // The nickname view has no click handler, so it is only found and cast, not kept for
        // unbinding.
        target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNicknameTv'", TextView.class);
        // From here on, each view is bound only for a click method, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.withdraw_cash, "method 'openWithdrawCash'");
        viewWithdrawCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openWithdrawCash();
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_cash_account, "method 'openAccount'");
        viewWithdrawCashAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.role, "method 'openRole'");
        viewRole = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openRole();
            }
        });
        view = Utils.findRequiredView(source, R.id.employee, "method 'openEmployee'");
        viewEmployee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openEmployee();
            }
        });
        view = Utils.findRequiredView(source, R.id.store_gift, "method 'openStoreGift'");
        viewStoreGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openStoreGift();
            }
        });
        view = Utils.findRequiredView(source, R.id.pdu_packet, "method 'openPduPacket'");
        viewPduPacket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openPduPacket();
            }
        });
        view = Utils.findRequiredView(source, R.id.subcontract, "method 'openSubcontract'");
        viewSubcontract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openSubcontract();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "method 'openSetting'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openSetting();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on the already-nulled
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fragment's view fields stops it from holding views from a destroyed layout.
        target.mHeadImg = null;
        target.mNicknameTv = null;

        viewHeadImg.setOnClickListener(null);
        viewHeadImg = null;
        viewWithdrawCash.setOnClickListener(null);
        viewWithdrawCash = null;
        viewWithdrawCashAccount.setOnClickListener(null);
        viewWithdrawCashAccount = null;
        viewRole.setOnClickListener(null);
        viewRole = null;
        viewEmployee.setOnClickListener(null);
        viewEmployee = null;
        viewStoreGift.setOnClickListener(null);
        viewStoreGift = null;
        viewPduPacket.setOnClickListener(null);
        viewPduPacket = null;
        viewSubcontract.setOnClickListener(null);
        viewSubcontract = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;

        // Nulled last, so the guard above rejects any later call.
        this.target = null;
    }
}

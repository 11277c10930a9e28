/*
 * Connects AboutActivity's view fields and click handlers to a given root view, and later
 * disconnects them. The constructor finds each id with Utils' required-view helpers, stores the
 * results in the target's fields, and attaches debouncing listeners to the logo and the out-query
 * row that call openImage and outQueryClick. Those two views are kept so unbind can remove their
 * listeners. unbind nulls every bound field and the target, and a second call throws.
 */
package com.synerio.palychannelbusiness.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class AboutActivity_ViewBinding
<T extends AboutActivity>
        implements Unbinder {
    /**
     * Set to null by unbind, which makes a later unbind call fail with the "already cleared"
     * error.
     */
    protected T target;
    private View orgLogoView;
    private View outQueryLayoutView;

    public AboutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mOrgName = Utils.findRequiredViewAsType(source, R.id.orgName, "field 'mOrgName'", TextView.class);
        // One lookup serves both as the mOrgLogo field and as the click source; the description
        // names both so a missing view is reported for each use.
        View view = Utils.findRequiredView(source, R.id.orgLogo, "field 'mOrgLogo' and method 'openImage'");
        target.mOrgLogo = Utils.castView(view, R.id.orgLogo, "field 'mOrgLogo'", ImageView.class);
        this.orgLogoView = view;
        // Debouncing drops a click that comes right after another, so a fast double tap opens
        // ImageActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openImage();
            }
        });

        target.mCashMacNum = Utils.findRequiredViewAsType(source, R.id.cashMacNum, "field 'mCashMacNum'", TextView.class);
        target.mCashMacVersion = Utils.findRequiredViewAsType(source, R.id.cashMacVersion, "field 'mCashMacVersion'", TextView.class);
        target.mCashMacStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mCashMacStatus'", TextView.class);
        target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mArrowImg'", ImageView.class);
        target.mCheckTicketMacNum = Utils.findRequiredViewAsType(source, R.id.checkTicketMacNum, "field 'mCheckTicketMacNum'", TextView.class);
        target.mCheckTicketMacVersion = Utils.findRequiredViewAsType(source, R.id.checkTicketMacVersion, "field 'mCheckTicketMacVersion'", TextView.class);
        target.mQueryMacNum = Utils.findRequiredViewAsType(source, R.id.queryMacNum, "field 'mQueryMacNum'", TextView.class);
        target.mQueryMacVersion = Utils.findRequiredViewAsType(source, R.id.queryMacVersion, "field 'mQueryMacVersion'", TextView.class);
        target.mHandCashMacNum = Utils.findRequiredViewAsType(source, R.id.handCashMacNum, "field 'mHandCashMacNum'", TextView.class);
        target.mHandCashMacVersion = Utils.findRequiredViewAsType(source, R.id.handCashMacVersion, "field 'mHandCashMacVersion'", TextView.class);
        target.mOtherSysCard = Utils.findRequiredViewAsType(source, R.id.otherSysCard, "field 'mOtherSysCard'", TextView.class);

        // out_query_layout has no field in the activity; it is looked up only to attach
        // outQueryClick.
        View view2 = Utils.findRequiredView(source, R.id.out_query_layout, "method 'outQueryClick'");
        this.outQueryLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.outQueryClick();
            }
        });
    }

    /**
     * Must be called at most once per binding, and only after the constructor has finished.
     */
    public void unbind() {
        AboutActivity t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.mOrgName = null;
            t.mOrgLogo = null;
            t.mCashMacNum = null;
            t.mCashMacVersion = null;
            t.mCashMacStatus = null;
            t.mCheckTicketMacNum = null;
            t.mCheckTicketMacVersion = null;
            t.mQueryMacNum = null;
            t.mQueryMacVersion = null;
            t.mHandCashMacNum = null;
            t.mHandCashMacVersion = null;
            t.mOtherSysCard = null;
            t.mArrowImg = null;
            // The listeners capture target, so clearing them stops the views from keeping the
            // activity reachable after unbind.
            this.orgLogoView.setOnClickListener(null);
            this.orgLogoView = null;
            this.outQueryLayoutView.setOnClickListener(null);
            this.outQueryLayoutView = null;
            this.target = null;
        }
    }
}

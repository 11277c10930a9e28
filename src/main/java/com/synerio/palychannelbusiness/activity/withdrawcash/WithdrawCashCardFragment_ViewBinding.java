/*
 * Connects WithdrawCashCardFragment to its inflated layout: the constructor looks up the eight
 * views by id, casts them into the fragment's fields and wires the two buttons to the fragment's
 * click methods, and unbind clears the fields and listeners. The fragment's labels are usable only
 * between construction and unbind.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class WithdrawCashCardFragment_ViewBinding<T extends WithdrawCashCardFragment> implements Unbinder {
    protected T target;

    /**
     * The two buttons have no fields on the fragment; they are kept here only so unbind can detach
     * their listeners.
     */
    private View withdrawCashView;

    private View withdrawCashRecordView;

    public WithdrawCashCardFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // expected class, and the text argument names the member in that error.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mCardAmountTv = Utils.findRequiredViewAsType(source, R.id.card_amount, "field 'mCardAmountTv'", TextView.class);
        target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmountTv'", TextView.class);
        target.mUseAmountTv = Utils.findRequiredViewAsType(source, R.id.use_amount, "field 'mUseAmountTv'", TextView.class);
        target.mYesServiceTv = Utils.findRequiredViewAsType(source, R.id.yes_service, "field 'mYesServiceTv'", TextView.class);
        target.mNoServiceTv = Utils.findRequiredViewAsType(source, R.id.no_service, "field 'mNoServiceTv'", TextView.class);
        target.mLimitTv = Utils.findRequiredViewAsType(source, R.id.limit, "field 'mLimitTv'", TextView.class);
        target.mCanWithdrawCashTv = Utils.findRequiredViewAsType(source, R.id.can_withdraw_cash, "field 'mCanWithdrawCashTv'", TextView.class);
        
        withdrawCashView = Utils.findRequiredView(source, R.id.btn_withdraw_cash, "method 'withdrawCashClick'");

        // The debouncing listener ignores further taps until the current click has been handled,
        // so a double tap does not open the withdrawal screen twice.
        withdrawCashView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.withdrawCashClick();
            }
        });
        
        withdrawCashRecordView = Utils.findRequiredView(source, R.id.btn_withdraw_cash_record, "method 'withdrawCashRecordClick'");

        withdrawCashRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.withdrawCashRecordClick();
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the fragment's label fields stay null until another binding sets them.
        target.mSwipeRefreshLayout = null;
        target.mCardAmountTv = null;
        target.mTotalAmountTv = null;
        target.mUseAmountTv = null;
        target.mYesServiceTv = null;
        target.mNoServiceTv = null;
        target.mLimitTv = null;
        target.mCanWithdrawCashTv = null;
        
        // Removing the listener stops the button from still holding it, and with it the reference
        // to the fragment.
        withdrawCashView.setOnClickListener(null);
        withdrawCashView = null;
        
        withdrawCashRecordView.setOnClickListener(null);
        withdrawCashRecordView = null;

    }
}

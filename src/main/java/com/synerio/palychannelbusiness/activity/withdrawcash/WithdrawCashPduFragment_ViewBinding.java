/*
 * Connects WithdrawCashPduFragment to its layout: the constructor looks up four views by id into
 * the fragment's fields and routes the two buttons' clicks to withdrawCashClick and
 * withdrawCashRecordClick, and unbind nulls the fields and detaches both listeners.
 */
package com.synerio.palychannelbusiness.activity.withdrawcash;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

public class WithdrawCashPduFragment_ViewBinding<T extends WithdrawCashPduFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the button listeners.
     */
    private View withdrawCashView;

    private View withdrawCashRecordView;

    public WithdrawCashPduFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or wrong view class makes the lookup throw, naming the member from the text
        // argument.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mPduAmountTv = Utils.findRequiredViewAsType(source, R.id.pdu_amount, "field 'mPduAmountTv'", TextView.class);
        target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmountTv'", TextView.class);
        target.mUseAmountTv = Utils.findRequiredViewAsType(source, R.id.use_amount, "field 'mUseAmountTv'", TextView.class);
        
        withdrawCashView = Utils.findRequiredView(source, R.id.btn_withdraw_cash, "method 'withdrawCashClick'");

        // Debouncing drops taps that arrive before the current click is handled, so one double tap
        // starts one withdrawal screen.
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

        // From here the fragment's fields are null, so binding must happen again before they are
        // used.
        target.mSwipeRefreshLayout = null;
        target.mPduAmountTv = null;
        target.mTotalAmountTv = null;
        target.mUseAmountTv = null;
        
        // Detaching first means the buttons stop holding listeners that reference the fragment.
        withdrawCashView.setOnClickListener(null);
        withdrawCashView = null;
        
        withdrawCashRecordView.setOnClickListener(null);
        withdrawCashRecordView = null;

    }
}

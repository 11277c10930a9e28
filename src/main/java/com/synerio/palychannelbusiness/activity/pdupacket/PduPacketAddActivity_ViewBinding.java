/*
 * Binds PduPacketAddActivity's form by id. Views with a handler (project picker, both date
 * buttons, save) are kept in private fields so their listeners can be removed. Plain fields are
 * only assigned. The save button gets a handler but no field. findRequiredView throws if an id is
 * absent, naming the field or method from the description string. unbind() nulls every field it
 * assigned and detaches each listener, and a second call throws.
 */
package com.synerio.palychannelbusiness.activity.pdupacket;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerio.palychannelbusiness.R;

/**
 * Binds PduPacketAddActivity's views by id and routes clicks to its handlers. unbind() reverses each
 * assignment and listener.
 */
public class PduPacketAddActivity_ViewBinding<T extends PduPacketAddActivity> implements Unbinder {
    /**
     * Null after unbind(), which is how a repeated call is detected.
     */
    protected T target;

    private View choosePduView;
    private View startDateView;
    private View endDateView;
    private View saveBtnView;

    public PduPacketAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;

        // Plain fields are assigned directly and keep no view of their own.
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.pdu_packet_name, "field 'mNameEt'", EditText.class);
        target.mOnLineCb = Utils.findRequiredViewAsType(source, R.id.cb_online, "field 'mOnLineCb'", CheckBox.class);
        target.mOffLineCb = Utils.findRequiredViewAsType(source, R.id.cb_offline, "field 'mOffLineCb'", CheckBox.class);
        target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmountEt'", EditText.class);
        target.mTimeEt = Utils.findRequiredViewAsType(source, R.id.timeSpan, "field 'mTimeEt'", EditText.class);

        // Views that also have a handler are kept in a private field so unbind() can remove their
        // listener later.
        view = Utils.findRequiredView(source, R.id.choose_pdu, "field 'mChoosePduTv' and method 'choosePduClick'");
        target.mChoosePduTv = Utils.castView(view, R.id.choose_pdu, "field 'mChoosePduTv'", TextView.class);
        choosePduView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choosePduClick();
            }
        });

        // Display-only field, so it has no handler.
        target.mParTv = Utils.findRequiredViewAsType(source, R.id.par, "field 'mParTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.start_date, "field 'mStartDateBtn' and method 'startDateClick'");
        target.mStartDateBtn = Utils.castView(view, R.id.start_date, "field 'mStartDateBtn'", Button.class);
        startDateView = view;
        // Date buttons route to their handlers through DebouncingOnClickListener, which drops a
        // click that arrives right after one just delivered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startDateClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.end_date, "field 'mEndDateBtn' and method 'endDateClick'");
        target.mEndDateBtn = Utils.castView(view, R.id.end_date, "field 'mEndDateBtn'", Button.class);
        endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.endDateClick();
            }
        });

        // The list's rows are handled by its adapter, so no click is bound here.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);

        // Save has a handler but no field, so its view is kept only for unbind().
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveBtnClick'");
        saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNameEt = null;
        target.mOnLineCb = null;
        target.mOffLineCb = null;
        target.mAmountEt = null;
        target.mTimeEt = null;

        // The listener is removed before the reference is dropped, since the kept field is the
        // only handle on that view.
        choosePduView.setOnClickListener(null);
        target.mChoosePduTv = null;
        choosePduView = null;

        target.mParTv = null;

        startDateView.setOnClickListener(null);
        target.mStartDateBtn = null;
        startDateView = null;

        endDateView.setOnClickListener(null);
        target.mEndDateBtn = null;
        endDateView = null;

        target.mListView = null;

        saveBtnView.setOnClickListener(null);
        saveBtnView = null;

        // Cleared last, marking this binding as released.
        this.target = null;
    }
}

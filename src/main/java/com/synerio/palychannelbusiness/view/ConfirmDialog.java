/*
 * Builds and shows an AlertDialog in one call per form and sends button taps to the caller's
 * callback; no dialog is kept or returned. Three forms take a ConfirmCallback, whose two empty
 * hooks let each form call its own hook. The fourth takes Callback, which must handle both
 * outcomes. The password form reads its EditText only when the positive button is tapped, so the
 * text passed is what the field holds at that moment.
 */
package com.synerio.palychannelbusiness.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

/**
 * Yes/no questions on an AlertDialog with "确定" and "取消".
 */
public class ConfirmDialog {

    /**
     * Called when the user confirms. The message forms call onConfirm(); the password form calls
     * onConfirm(String). A caller overrides the one its form calls; the other does nothing.
     */
    public abstract static class ConfirmCallback {

        public void onConfirm() {
        }

        public void onConfirm(String text) {
        }
    }

    /**
     * Both methods must be implemented. The form that takes this interface reports a tap on either
     * button and any cancel, so the caller always hears one of the two.
     */
    public interface Callback {

        void onConfirm();

        void onCancel();
    }

    /**
     * The message with "确定" (calls onConfirm()) and "取消" (closes).
     */
    public static void show(Context context, String message, final ConfirmCallback callback) {
        // 取消 has a null listener here and in the next two forms, so it only closes the dialog and
        // the callback never hears of a refusal. A caller that must know uses the Callback form.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The title with a confirm button of the given text (calls onConfirm()) and "取消" (closes).
     */
    public static void show(Context context, String title, String confirmText, final ConfirmCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Asks for the trade password; "确定" calls onConfirm(String) with the text typed.
     */
    public static void show(Context context, final ConfirmCallback callback) {
        // Created before the builder and final, so the anonymous click listener can capture the
        // field and read it when 确定 is tapped.
        final EditText input = new EditText(context);
        // A variation only takes effect together with TYPE_CLASS_TEXT. Combined here, it masks the
        // characters as they are typed.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setHint("请输入交易密码");
        new AlertDialog.Builder(context)
                .setTitle("请输入交易密码")
                .setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty field gives the empty string, never null. Any check of the
                        // password is left to the callback.
                        callback.onConfirm(input.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The message with "确定" (calls onConfirm()) and "取消" (calls onCancel(), as does closing the
     * dialog with the back key or a touch outside).
     */
    public static void show(Context context, String message, final Callback callback) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Reached when the dialog is cancelled by the back key or a touch outside
                        // rather than tapped. Without this listener those exits would give the
                        // caller neither call.
                        callback.onCancel();
                    }
                })
                .show();
    }
}

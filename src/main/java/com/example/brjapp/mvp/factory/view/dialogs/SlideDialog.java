/*
 * Shows a bottom dialog holding an EasyPickerView. The constructor keeps the list and the cancel
 * settings. onCreate inflates the layout, docks the window at the bottom at full width, hands the
 * list to the picker and wires the two buttons. Both click handlers call onSelectListener without
 * a null check, so setOnSelectClickListener must be called before either button can be pressed.
 */
package com.example.brjapp.mvp.factory.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.example.brjapp.R;

import java.util.List;

/**
 * Bottom sheet with a wheel of items: "确定" reports the item in the middle, "取消" reports a cancel;
 * both close the dialog.
 */
public class SlideDialog extends Dialog {

    private final List<String> list;
    private OnSelectListener onSelectListener;

    public SlideDialog(Context context, List<String> list, boolean cancelable, boolean canceledOnTouchOutside) {
        // R.style.SlideDialog is the theme applied to the dialog window.
        super(context, R.style.SlideDialog);
        this.list = list;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_slide_template);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Applied after setContentView so the window spans the screen width and wraps the content
        // height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EasyPickerView pickerView = findViewById(R.id.pickerView);
        // The picker keeps this same list and starts again at index 0 each time onCreate runs.
        pickerView.setDataList(list);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            onSelectListener.onCancel();
            dismiss();
        });
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // The chosen text is looked up in the list shared with the picker, so its index stays
            // valid as long as that list is not changed while the dialog is showing.
            onSelectListener.onAgree(list.get(pickerView.getCurIndex()));
            dismiss();
        });
    }

    public void setOnSelectClickListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onCancel();

        void onAgree(String txt);
    }
}
